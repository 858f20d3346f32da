/*
 * Fetches one item by putting the user's uid and KEY_BUNDLE_NID into the query of getJsonFile().
 * It then fills the title, detail and image views from the answer. getJsonFile is the one step a
 * subclass can change to read another endpoint with the same screen.
 */
package com.prilano.ui.reuse.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.ilovelibrary.v3.patch1.technicchan2.R;
import com.prilano.services.MyServices;
import com.prilano.services.ResultCallback;
import com.prilano.services.model.Content;
import com.prilano.services.model.Contents;
import com.prilano.utils.Utils;

/**
 * Shows the e-book of KEY_BUNDLE_NID: its image, title and detail.
 */
public class BookDetailActivity extends AppCompatActivity {

    /**
     * The API file that holds this screen's item.
     */
    protected String getJsonFile() {
        return "get_ebooks.json";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail);

        // If the extra is missing, nid is null and string concatenation puts the text nid=null
        // into the query.
        String nid = getIntent().getStringExtra("KEY_BUNDLE_NID");
        MyServices.create().getContents(MyServices.BASE_URL + getJsonFile() + "?uid=" + Utils.getUid() + "&nid=" + nid)
                .enqueue(new ResultCallback<Contents>(this, "ไม่พบข้อมูล") {
                    @Override
                    protected void onResult(Contents body) {
                        // Only the first item of output is used.
                        Content content = body.getOutput().get(0);
                        // The title goes both to the screen title and to the layout's text view.
                        setTitle(content.getTitle());
                        ((TextView) findViewById(R.id.textTitle)).setText(content.getTitle());
                        ((TextView) findViewById(R.id.textDetail)).setText(content.getDetail());
                        // Glide uses the application context here, so the load is not tied to this
                        // activity's lifecycle.
                        Glide.with(getApplicationContext()).load(content.getImage()).into((ImageView) findViewById(R.id.imageItem));
                    }
                });
    }
}
