/*
 * Keeps ListEbookActivity's onCreate but replaces request entirely: it fetches get_news.json with
 * the user's uid and binds a vertical NewsAdapter. As a result, the parent's getJsonFile,
 * newAdapter and onItemClick are not used on this screen.
 */
package com.prilano.ui.reuse.activity;

import android.net.Uri;

import androidx.browser.customtabs.CustomTabsIntent;
import androidx.recyclerview.widget.RecyclerView;

import com.ilovelibrary.v3.patch1.technicchan2.R;
import com.prilano.adapter.NewsAdapter;
import com.prilano.services.MyServices;
import com.prilano.services.ResultCallback;
import com.prilano.services.model.ArrayNews;
import com.prilano.utils.Utils;

/**
 * The whole news list under KEY_BUNDLE_TITLE; a tap opens the news as the home row does.
 */
public class ListNewsActivity extends ListEbookActivity {

    @Override
    protected void request(RecyclerView recyclerView) {
        MyServices.create().getArrayNews(MyServices.BASE_URL + "get_news.json?uid=" + Utils.getUid())
                .enqueue(new ResultCallback<ArrayNews>(this, "ไม่พบข้อมูล") {
                    @Override
                    protected void onResult(ArrayNews body) {
                        NewsAdapter newsAdapter = new NewsAdapter(ListNewsActivity.this, body.getOutput(), RecyclerView.VERTICAL);
                        // A tap opens the news page, built from the item's nid, in a Custom Tab
                        // with a colorMain toolbar instead of in the app's own screens.
                        newsAdapter.setItemClickListener((position, item) -> new CustomTabsIntent.Builder()
                                .setToolbarColor(getColor(R.color.colorMain)).build()
                                .launchUrl(ListNewsActivity.this, Uri.parse("http://ebook.example/tm/news/" + item.getNid())));
                        recyclerView.setAdapter(newsAdapter);
                    }
                });
    }
}
