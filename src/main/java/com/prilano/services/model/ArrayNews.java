/*
 * Gson target of the news endpoint: output holds the list of news items.
 */
package com.prilano.services.model;

import java.util.ArrayList;

public class ArrayNews extends Result<ArrayList<News>> {
}
