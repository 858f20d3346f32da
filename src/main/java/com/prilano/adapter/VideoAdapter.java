/*
 * Fixes the card adapter to Content items for the video lists and behaves exactly like
 * EbookAdapter.
 */
package com.prilano.adapter;

import android.content.Context;

import com.prilano.services.model.Content;

import java.util.ArrayList;

public class VideoAdapter extends CardAdapter<Content> {

    public VideoAdapter(Context context, ArrayList<Content> contents, int orientation) {
        super(context, contents, orientation);
    }
}
