/*
 * Fixes the card adapter to Content items for the e-book lists and adds no behaviour of its own.
 */
package com.prilano.adapter;

import android.content.Context;

import com.prilano.services.model.Content;

import java.util.ArrayList;

public class EbookAdapter extends CardAdapter<Content> {

    public EbookAdapter(Context context, ArrayList<Content> contents, int orientation) {
        super(context, contents, orientation);
    }
}
