/*
 * Fixes the card adapter to News items for the news lists, adding nothing else.
 */
package com.prilano.adapter;

import android.content.Context;

import com.prilano.services.model.News;

import java.util.ArrayList;

public class NewsAdapter extends CardAdapter<News> {

    public NewsAdapter(Context context, ArrayList<News> news, int orientation) {
        super(context, news, orientation);
    }
}
