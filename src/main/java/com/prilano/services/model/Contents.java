/*
 * Gson target of the e-book and video endpoints; its output is the list of items.
 */
package com.prilano.services.model;

import java.util.ArrayList;

public class Contents extends Result<ArrayList<Content>> {
}
