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
 * The whole list of the home row that KEY_BUNDLE_TYPE_ACTION names (popularEbook, newEbook or
 * recEbook), asked for as that row asks, under KEY_BUNDLE_TITLE.
 */
public class ListEbookActivity extends AppCompatActivity {

    protected String getJsonFile() {
        return "get_ebooks.json";
    }

    protected CardAdapter<Content> newAdapter(ArrayList<Content> contents) {
        return new EbookAdapter(this, contents, RecyclerView.VERTICAL);
    }

    protected Class<?> getDetailActivity() {
        return BookDetailActivity.class;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        setTitle(getIntent().getStringExtra("KEY_BUNDLE_TITLE"));

        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The orderby of HomeActivity's row: popular rows by best-sellers, recEbook the
        // recommended ones, new rows none.
        String typeAction = getIntent().getStringExtra("KEY_BUNDLE_TYPE_ACTION");
        String orderby = typeAction.startsWith("popular") ? "&orderby=ib.field_bestsellers_value"
                : typeAction.equals("recEbook") ? "&orderby=recommend" : "";
        MyServices.create().getContents(MyServices.BASE_URL + getJsonFile() + "?uid=" + Utils.getUid() + orderby)
                .enqueue(new ResultCallback<Contents>(this, "ไม่พบข้อมูล") {
                    @Override
                    protected void onResult(Contents body) {
                        CardAdapter<Content> adapter = newAdapter(body.getOutput());
                        adapter.setItemClickListener((position, item) ->
                                startActivity(new Intent(ListEbookActivity.this, getDetailActivity())
                                        .putExtra("KEY_BUNDLE_NID", item.getNid())));
                        recyclerView.setAdapter(adapter);
                    }
                });
    }
}
