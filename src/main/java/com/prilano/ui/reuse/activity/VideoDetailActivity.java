package com.prilano.ui.reuse.activity;

/**
 * Shows the video of KEY_BUNDLE_NID, as BookDetailActivity shows an e-book.
 */
public class VideoDetailActivity extends BookDetailActivity {

    @Override
    protected String getJsonFile() {
        return "get_videos.json";
    }
}
