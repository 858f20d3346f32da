/*
 * Reuses ListEbookActivity's request unchanged and swaps its three hooks. Rows are read from the
 * video endpoint, shown with VideoAdapter and opened in VideoDetailActivity, and popularVideo
 * still gets the popular orderby.
 */
package com.prilano.ui.reuse.activity;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.prilano.adapter.CardAdapter;
import com.prilano.adapter.VideoAdapter;
import com.prilano.services.model.Content;

import java.util.ArrayList;

/**
 * The whole list of the video row that KEY_BUNDLE_TYPE_ACTION names (popularVideo or newVideo).
 */
public class ListVideoActivity extends ListEbookActivity {

    @Override
    protected String getJsonFile() {
        return "get_videos.json";
    }

    @Override
    protected CardAdapter<Content> newAdapter(ArrayList<Content> contents) {
        return new VideoAdapter(this, contents, RecyclerView.VERTICAL);
    }

    @Override
    protected void onItemClick(Content item) {
        startActivity(new Intent(this, VideoDetailActivity.class).putExtra("KEY_BUNDLE_NID", item.getNid()));
    }
}
