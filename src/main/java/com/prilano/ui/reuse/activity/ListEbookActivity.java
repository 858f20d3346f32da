/*
 * Template for the full-list screens. onCreate sets the title and a vertical LinearLayoutManager,
 * then calls request, which fetches the list and builds the adapter through newAdapter. Subclasses
 * change the fetch by overriding getJsonFile or request, the cards through newAdapter, and the tap
 * through onItemClick. EbookDownloadActivity, ListNewsActivity and ListVideoActivity each override
 * one or more of these.
 */
package com.prilano.ui.reuse.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ilovelibrary.v3.patch1.technicchan2.R;
import com.prilano.adapter.CardAdapter;
import com.prilano.adapter.EbookAdapter;
import com.prilano.services.MyServices;
import com.prilano.services.ResultCallback;
import com.prilano.services.model.Content;
import com.prilano.services.model.Contents;
import com.prilano.utils.Utils;

import java.util.ArrayList;

/**
 * Under KEY_BUNDLE_TITLE, the whole list of the home row that KEY_BUNDLE_TYPE_ACTION names
 * (popularEbook, newEbook or recEbook; none gives the newest), asked for with that row's orderby.
 */
public class ListEbookActivity extends AppCompatActivity {

    /**
     * The endpoint file that request asks for; subclasses override it to read another endpoint.
     */
    protected String getJsonFile() {
        return "get_ebooks.json";
    }

    protected CardAdapter<Content> newAdapter(ArrayList<Content> contents) {
        return new EbookAdapter(this, contents, RecyclerView.VERTICAL);
    }

    /**
     * By default, a tap opens the e-book's detail screen using its nid.
     */
    protected void onItemClick(Content item) {
        startActivity(new Intent(this, BookDetailActivity.class).putExtra("KEY_BUNDLE_NID", item.getNid()));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        if (getIntent().hasExtra("KEY_BUNDLE_TITLE")) {
            setTitle(getIntent().getStringExtra("KEY_BUNDLE_TITLE"));
        }
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is set only once the answer arrives, so the list stays empty until then and
        // remains empty on failure.
        request(recyclerView);
    }

    protected void request(RecyclerView recyclerView) {
        // String.valueOf turns a missing extra into the text null, so the checks below never meet
        // a null reference and fall through to no orderby.
        String typeAction = String.valueOf(getIntent().getStringExtra("KEY_BUNDLE_TYPE_ACTION"));
        // For example, popularEbook and popularVideo both start with popular and get the
        // bestsellers order, recEbook gets recommend, and newEbook or any other value sends no
        // orderby.
        String orderby = typeAction.startsWith("popular") ? "&orderby=ib.field_bestsellers_value"
                : typeAction.equals("recEbook") ? "&orderby=recommend" : "";
        MyServices.create().getContents(MyServices.BASE_URL + getJsonFile() + "?uid=" + Utils.getUid() + orderby)
                .enqueue(new ResultCallback<Contents>(this, "ไม่พบข้อมูล") {
                    @Override
                    protected void onResult(Contents body) {
                        CardAdapter<Content> adapter = newAdapter(body.getOutput());
                        // The listener drops the position and passes only the item, so overriding
                        // onItemClick changes the tap for the whole list.
                        adapter.setItemClickListener((position, item) -> onItemClick(item));
                        recyclerView.setAdapter(adapter);
                    }
                });
    }
}
