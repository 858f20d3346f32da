/*
 * Gson target of the banner endpoint; its output is the list of banners.
 */
package com.prilano.services.model;

import java.util.ArrayList;

public class Banners extends Result<ArrayList<Banner>> {
}
