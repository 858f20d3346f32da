/*
 * Builds a home screen with a side drawer, a banner pager and horizontal lists of news, ebooks and
 * videos, but onCreate ends by starting MainhomeActivity and finishing itself. Lists fill only
 * through pull-to-refresh, which calls requestDataFromApi. That method fires seven independent
 * Retrofit requests. Each response callback shows or hides its own section and passes the output
 * list to a matching setup method, which attaches a RecyclerView adapter whose item click opens a
 * detail screen or a Custom Tab. Every method works through the shared binding field, so it must
 * be assigned in onCreate before any setup or callback touches a view.
 */
package com.prilano.ui.home;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;
import com.ilovelibrary.v3.patch1.technicchan2.R;
import com.ilovelibrary.v3.patch1.technicchan2.databinding.ActivityHomeBinding;
import com.prilano.adapter.BannerIndicatorAdapter;
import com.prilano.adapter.EbookAdapter;
import com.prilano.adapter.NewsAdapter;
import com.prilano.adapter.PagerBannerAdapter;
import com.prilano.adapter.VideoAdapter;
import com.prilano.services.MyServices;
import com.prilano.services.model.ArrayNews;
import com.prilano.services.model.Banner;
import com.prilano.services.model.Banners;
import com.prilano.services.model.Content;
import com.prilano.services.model.Contents;
import com.prilano.services.model.News;
import com.prilano.ui.mainhome.MainhomeActivity;
import com.prilano.ui.reuse.activity.BookDetailActivity;
import com.prilano.ui.reuse.activity.ListEbookActivity;
import com.prilano.ui.reuse.activity.ListNewsActivity;
import com.prilano.ui.reuse.activity.ListVideoActivity;
import com.prilano.ui.reuse.activity.SettingActivity;
import com.prilano.ui.reuse.activity.VideoDetailActivity;
import com.prilano.utils.Constant;
import com.prilano.utils.Utils;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * One onNavigationItemSelected(MenuItem) method satisfies both listener interfaces because their
 * signatures match, so side-drawer and bottom-bar selections reach the same code.
 */
public class HomeActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener, BottomNavigationView.OnNavigationItemSelectedListener, Constant {

    /**
     * Log tag built from the fully qualified class name, shared by every log call in this class.
     */
    private final String TAG = HomeActivity.class.getName();

    /**
     * View binding for the whole layout; every view access in the class goes through it, including
     * from network callbacks that run after onCreate.
     */
    private ActivityHomeBinding binding;
    private View rootView;
    private Menu menu;

    /**
     * Sent verbatim as the orderby query value for both the popular-ebook and popular-video
     * requests.
     */
    private String orderbyPopular = "ib.field_bestsellers_value";
    /**
     * Sent verbatim as the orderby query value for the recommended-ebook request.
     */
    private String orderbyRecomment = "recommend";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Inflate and set the content view first, because every setup method below reads views
        // from binding.
        binding = ActivityHomeBinding.inflate(getLayoutInflater());
        rootView = binding.getRoot();
        setContentView(rootView);

        // Appbar, refresh and view-more wiring run before setupHome because setupHome finishes this activity;
        // anything placed after it still runs, but on an activity that is already closing.
        setupAppbar();
        setupOnRefresh();
        setupViewMore();
        setupHome();

    }

    /**
     * Hands off to MainhomeActivity with a relative path under KEY_BUNDLE_URL and a true login
     * flag, then finishes this activity so it does not stay in the back stack.
     */
    public void setupHome(){
        Intent intent = new Intent(getApplicationContext(), MainhomeActivity.class);
        intent.putExtra("KEY_BUNDLE_URL", "mobile/");
        intent.putExtra("KEY_BUNDLE_LOGIN", true);
        startActivity(intent);
        finish();
        // Passing 0 for both animations right after startActivity and finish makes the switch to
        // the next screen appear with no transition animation.
        this.overridePendingTransition(0, 0);

    }

    /**
     * Only the settings item opens a screen. Any other item just closes the drawer. Returning true
     * marks the selected item as handled and selected.
     */
    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == R.id.menu_setting_display) {
            Intent intent = new Intent(HomeActivity.this, SettingActivity.class);
            startActivity(intent);
        }

        // The drawer closes after every selection, including the settings case, so returning from
        // settings finds it already shut.
        binding.drawerLayout.closeDrawer(binding.sideNavView);
        return true;
    }

    private void setupOnRefresh() {

        // The refresh listener only enqueues requests, which return at once. The spinner is
        // therefore cleared right after enqueuing, not when the responses arrive.
        binding.swipeRefreshLayout.setOnRefreshListener(() -> {

            requestDataFromApi();

            if (binding.swipeRefreshLayout.isRefreshing()) {
                binding.swipeRefreshLayout.setRefreshing(false);
            }
        });

    }

    /**
     * Seven requests run in parallel with no ordering between their responses. Each section
     * updates itself when its own reply arrives, so a slow or failed call affects only that
     * section.
     */
    private void requestDataFromApi() {
        requestBanner();
        requestNews();
        requestPopularEbook();
        requestNewEbook();
        requestRecEbook();
        requestPopularVideo();
        requestNewVideo();
    }

    /**
     * Loads banner data. A new Retrofit instance and service proxy are built on every call; the
     * base URL given to the builder ends with a slash, as Retrofit requires.
     */
    private void requestBanner() {

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("http://ebook.example/silovelibrarydotnet/")
                .addConverterFactory(GsonConverterFactory.create()).build();
        MyServices client = retrofit.create(MyServices.class);
        // The full request URL, with the user id from Utils.getUid() as a query parameter, is
        // passed to the service method.
        Call<Banners> bannerCall = client.getBanners("http://ebook.example/silovelibrarydotnet/" +
                "/get_banners.json?uid=" + Utils.getUid());
        // Retrofit on Android delivers enqueue callbacks on the main thread, which is why the
        // callbacks change view visibility directly.
        bannerCall.enqueue(new Callback<Banners>() {

            @Override
            public void onResponse(@NonNull Call<Banners> call, @NonNull Response<Banners> response) {

                // A non-2xx HTTP status hides the banner section and stops before the body is
                // read.
                if (!response.isSuccessful()) {
                    binding.layoutBanner.setVisibility(View.GONE);
                    return;
                }

                // A 2xx body whose result flag is false also hides the section. Only a true flag
                // shows it and builds the pager from the output list.
                if (!response.body().isResult()) {
                    binding.layoutBanner.setVisibility(View.GONE);
                } else {
                    binding.layoutBanner.setVisibility(View.VISIBLE);
                    setupBanner(response.body().getOutput());
                }

            }

            // Called on network or conversion errors. The section is hidden, and any exception
            // thrown while touching the view is caught and discarded.
            @Override
            public void onFailure(@NonNull Call<Banners> call, @NonNull Throwable t) {
                Log.d(TAG, "Request banner data fail : " + t);
                try {
                    binding.layoutBanner.setVisibility(View.GONE);
                } catch (Exception e) {
                }
            }
        });
    }

    /**
     * Same request and show/hide pattern as requestBanner, against the news endpoint, feeding
     * setupNews and toggling the news section.
     */
    private void requestNews() {

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("http://ebook.example/silovelibrarydotnet/")
                .addConverterFactory(GsonConverterFactory.create()).build();
        MyServices client = retrofit.create(MyServices.class);
        Call<ArrayNews> newsCall = client.getArrayNews("http://ebook.example/silovelibrarydotnet/" +
                "/get_news.json?uid=" + Utils.getUid());
        newsCall.enqueue(new Callback<ArrayNews>() {

            @Override
            public void onResponse(@NonNull Call<ArrayNews> call, @NonNull Response<ArrayNews> response) {
                if (!response.isSuccessful()) {
                    binding.layoutNews.setVisibility(View.GONE);
                    return;
                }

                // Section visibility follows the body's result flag, as with the banner: false
                // hides the section, true shows it and fills the list.
                if (!response.body().isResult()) {
                    binding.layoutNews.setVisibility(View.GONE);
                } else {
                    binding.layoutNews.setVisibility(View.VISIBLE);
                    setupNews(response.body().getOutput());
                }

            }

            @Override
            public void onFailure(@NonNull Call<ArrayNews> call, @NonNull Throwable t) {
                Log.d(TAG, "Request news data fail : " + t);
                try {
                    binding.layoutNews.setVisibility(View.GONE);
                } catch (Exception e) {
                }
            }
        });
    }

    /**
     * Ebook request ordered by orderbyPopular. Its result fills the popular-ebook list, and it
     * uses the same three-way show/hide handling.
     */
    private void requestPopularEbook() {

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("http://ebook.example/silovelibrarydotnet/")
                .addConverterFactory(GsonConverterFactory.create()).build();
        MyServices client = retrofit.create(MyServices.class);
        // Appends the orderby parameter after uid. Apart from requestRecEbook, this is the only
        // difference from the new-ebook call.
        Call<Contents> ebookCall = client.getContents("http://ebook.example/silovelibrarydotnet/" +
                "/get_ebooks.json?uid=" + Utils.getUid() + "&orderby=" + orderbyPopular);
        ebookCall.enqueue(new Callback<Contents>() {

            @Override
            public void onResponse(@NonNull Call<Contents> call, @NonNull Response<Contents> response) {
                if (!response.isSuccessful()) {
                    binding.layoutPopularEbook.setVisibility(View.GONE);
                    return;
                }

                if (!response.body().isResult()) {
                    binding.layoutPopularEbook.setVisibility(View.GONE);
                } else {
                    binding.layoutPopularEbook.setVisibility(View.VISIBLE);
                    setupPopularEbook(response.body().getOutput());
                }

            }

            @Override
            public void onFailure(@NonNull Call<Contents> call, @NonNull Throwable t) {
                Log.d(TAG, "Request news data fail : " + t);
                try {
                    binding.layoutPopularEbook.setVisibility(View.GONE);
                } catch (Exception e) {
                }
            }
        });
    }

    /**
     * Ebook request with no orderby parameter, so the server's default order decides what fills
     * the new-ebook section.
     */
    private void requestNewEbook() {

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("http://ebook.example/silovelibrarydotnet/")
                .addConverterFactory(GsonConverterFactory.create()).build();
        MyServices client = retrofit.create(MyServices.class);
        Call<Contents> ebookCall = client.getContents("http://ebook.example/silovelibrarydotnet/" +
                "/get_ebooks.json?uid=" + Utils.getUid());
        ebookCall.enqueue(new Callback<Contents>() {

            @Override
            public void onResponse(@NonNull Call<Contents> call, @NonNull Response<Contents> response) {
                if (!response.isSuccessful()) {
                    binding.layoutNewEbook.setVisibility(View.GONE);
                    return;
                }

                if (!response.body().isResult()) {
                    binding.layoutNewEbook.setVisibility(View.GONE);
                } else {
                    binding.layoutNewEbook.setVisibility(View.VISIBLE);
                    setupNewEbook(response.body().getOutput());
                }

            }

            @Override
            public void onFailure(@NonNull Call<Contents> call, @NonNull Throwable t) {
                Log.d(TAG, "Request news data fail : " + t);
                try {
                    binding.layoutNewEbook.setVisibility(View.GONE);
                } catch (Exception e) {
                }
            }
        });
    }

    /**
     * Ebook request ordered by orderbyRecomment. The output fills the recommended-ebook section.
     */
    private void requestRecEbook() {

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("http://ebook.example/silovelibrarydotnet/")
                .addConverterFactory(GsonConverterFactory.create()).build();
        MyServices client = retrofit.create(MyServices.class);
        // Same endpoint as the other two ebook requests; only the orderby value differs.
        Call<Contents> ebookCall = client.getContents("http://ebook.example/silovelibrarydotnet/" +
                "/get_ebooks.json?uid=" + Utils.getUid() + "&orderby=" + orderbyRecomment);
        ebookCall.enqueue(new Callback<Contents>() {

            @Override
            public void onResponse(@NonNull Call<Contents> call, @NonNull Response<Contents> response) {
                if (!response.isSuccessful()) {
                    binding.layoutRecEbook.setVisibility(View.GONE);
                    return;
                }

                if (!response.body().isResult()) {
                    binding.layoutRecEbook.setVisibility(View.GONE);
                } else {
                    binding.layoutRecEbook.setVisibility(View.VISIBLE);
                    setupRecEbook(response.body().getOutput());
                }

            }

            @Override
            public void onFailure(@NonNull Call<Contents> call, @NonNull Throwable t) {
                Log.d(TAG, "Request news data fail : " + t);
                try {
                    binding.layoutRecEbook.setVisibility(View.GONE);
                } catch (Exception e) {
                }
            }
        });
    }

    /**
     * Video request ordered by orderbyPopular, the same value the popular-ebook request uses,
     * feeding setupPopularVideo.
     */
    private void requestPopularVideo() {

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("http://ebook.example/silovelibrarydotnet/")
                .addConverterFactory(GsonConverterFactory.create()).build();
        MyServices client = retrofit.create(MyServices.class);
        Call<Contents> videoCall = client.getContents("http://ebook.example/silovelibrarydotnet/" +
                "/get_videos.json?uid=" + Utils.getUid() + "&orderby=" + orderbyPopular);
        videoCall.enqueue(new Callback<Contents>() {

            @Override
            public void onResponse(@NonNull Call<Contents> call, @NonNull Response<Contents> response) {
                if (!response.isSuccessful()) {
                    binding.layoutPopularVideo.setVisibility(View.GONE);
                    return;
                }

                if (!response.body().isResult()) {
                    binding.layoutPopularVideo.setVisibility(View.GONE);
                } else {
                    binding.layoutPopularVideo.setVisibility(View.VISIBLE);
                    setupPopularVideo(response.body().getOutput());
                }

            }

            @Override
            public void onFailure(@NonNull Call<Contents> call, @NonNull Throwable t) {
                Log.d(TAG, "Request news data fail : " + t);
                try {
                    binding.layoutPopularVideo.setVisibility(View.GONE);
                } catch (Exception e) {
                }
            }
        });
    }

    /**
     * Video request with no orderby parameter, feeding setupNewVideo. The failure handling matches
     * the other six requests.
     */
    private void requestNewVideo() {

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("http://ebook.example/silovelibrarydotnet/")
                .addConverterFactory(GsonConverterFactory.create()).build();
        MyServices client = retrofit.create(MyServices.class);
        Call<Contents> videoCall = client.getContents("http://ebook.example/silovelibrarydotnet/" +
                "/get_videos.json?uid=" + Utils.getUid());
        videoCall.enqueue(new Callback<Contents>() {

            @Override
            public void onResponse(@NonNull Call<Contents> call, @NonNull Response<Contents> response) {
                if (!response.isSuccessful()) {
                    binding.layoutNewVideo.setVisibility(View.GONE);
                    return;
                }

                if (!response.body().isResult()) {
                    binding.layoutNewVideo.setVisibility(View.GONE);
                } else {
                    binding.layoutNewVideo.setVisibility(View.VISIBLE);
                    setupNewVideo(response.body().getOutput());
                }

            }

            @Override
            public void onFailure(@NonNull Call<Contents> call, @NonNull Throwable t) {
                Log.d(TAG, "Request news data fail : " + t);
                try {
                    binding.layoutNewVideo.setVisibility(View.GONE);
                } catch (Exception e) {
                }
            }
        });
    }

    /**
     * Wires the app bar. The hamburger button and the drawer header are set up through
     * setupSideNav.
     */
    private void setupAppbar() {

        setupSideNav();

        binding.appbar.layoutNotificationMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

    }

    private void setupSideNav() {

        // The hamburger button opens the drawer from the start edge, which is the left edge in
        // left-to-right layouts.
        binding.appbar.layoutHamburgerMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.drawerLayout.openDrawer(Gravity.START);
            }
        });

        // Registers this activity as the drawer's item listener, so drawer taps land in
        // onNavigationItemSelected.
        binding.sideNavView.setNavigationItemSelectedListener(this);
        // Raises the navigation view above its siblings in the drawer so it draws on top and
        // receives touches.
        binding.sideNavView.bringToFront();

        // Index 0 is the first header view attached to the navigation view; the two text views are
        // looked up inside it.
        final View headerView = binding.sideNavView.getHeaderView(0);

        TextView txtUsername = headerView.findViewById(R.id.txt_username_from_side_nav);
        TextView txtEmail = headerView.findViewById(R.id.txt_email_from_side_nav);

        // The header shows the name and email that Utils returns at setup time; they are not
        // refreshed later.
        txtUsername.setText(Utils.getUserName());
        txtEmail.setText(Utils.getUserEmail());

    }

    /**
     * Attaches the banner pager and a dot-style indicator row, keeps the indicator in step with
     * the selected page, and sizes the banner from the screen width.
     */
    private void setupBanner(final ArrayList<Banner> banners) {

        PagerBannerAdapter pagerBannerAdapter = new PagerBannerAdapter(getSupportFragmentManager(), 0, banners);
        binding.viewPagerBanner.setAdapter(pagerBannerAdapter);

        // This method can run on every refresh, so old listeners are cleared first; otherwise each
        // refresh would stack another listener on the pager.
        binding.viewPagerBanner.clearOnPageChangeListeners();
        binding.viewPagerBanner.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                Log.d(TAG, "onPageScrolled position : " + position);

            }

            @Override
            public void onPageSelected(int position) {

                Log.d(TAG, "onPageSelected position : " + position);

                // A fresh layout manager and indicator adapter are built with the newly selected
                // position, so the indicator row redraws with that page highlighted.
                LinearLayoutManager layoutManager = new
                        LinearLayoutManager(HomeActivity.this, RecyclerView.HORIZONTAL, false);
                binding.recyclerViewIndicatorBanner.setLayoutManager(layoutManager);
                BannerIndicatorAdapter bannerIndicatorAdapter =
                        new BannerIndicatorAdapter(HomeActivity.this, banners, position);
                binding.recyclerViewIndicatorBanner.setAdapter(bannerIndicatorAdapter);

            }

            @Override
            public void onPageScrollStateChanged(int state) {
                Log.d(TAG, "onPageScrollStateChanged state : " + state);
            }
        });

        // Builds the initial indicator with position 0, matching the first page a new pager
        // adapter shows before any page is selected.
        LinearLayoutManager layoutManager = new
                LinearLayoutManager(HomeActivity.this, RecyclerView.HORIZONTAL, false);
        binding.recyclerViewIndicatorBanner.setLayoutManager(layoutManager);
        BannerIndicatorAdapter bannerIndicatorAdapter =
                new BannerIndicatorAdapter(HomeActivity.this, banners, 0);
        binding.recyclerViewIndicatorBanner.setAdapter(bannerIndicatorAdapter);

        //adjust height and width viewpager of banner
        DisplayMetrics displayMetrics = new DisplayMetrics();
        // Reads the full display size in pixels. Only the width is used in sizing below.
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int height = displayMetrics.heightPixels;
        int width = displayMetrics.widthPixels;

        ViewGroup.LayoutParams layoutParams = binding.layoutBanner.getLayoutParams();
        float density = binding.layoutBanner.getContext().getResources().getDisplayMetrics().density;
        // The height is 0.3 of the screen width: for a width of 1080 px, 1080 × 1.5 = 1620, and
        // 1620 / 5 = 324 px. The int cast truncates any fraction.
        layoutParams.height = ((int) ((width * 1.5) / 5));
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // The layout params object was changed in place rather than passed to setLayoutParams, so
        // requestLayout is needed for the new size to take effect.
        binding.layoutBanner.requestLayout();

    }

    /**
     * Fills the horizontal news list. A new layout manager and adapter replace the previous ones,
     * so each refresh shows only the latest list.
     */
    private void setupNews(final ArrayList<News> news) {

        RecyclerView recyclerView = binding.recyclerViewNews;
        LinearLayoutManager layoutManager = new LinearLayoutManager(HomeActivity.this,
                RecyclerView.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
        NewsAdapter newsAdapter = new NewsAdapter(HomeActivity.this, news, 0);
        recyclerView.setAdapter(newsAdapter);

        // A tapped item opens its news page in a Custom Tab rather than a screen inside the app.
        // The page address is built from the item's nid.
        newsAdapter.setItemClickListener((position, item) -> {

            String url = "http://ebook.example/tm/news/" + item.getNid();
            CustomTabsIntent.Builder intentBuilder = new CustomTabsIntent.Builder();
            // Colours the Custom Tab toolbar with the app's colorMain resource.
            intentBuilder.setToolbarColor(getColor(R.color.colorMain));
            CustomTabsIntent mCustomTabsIntent = intentBuilder.build();
            mCustomTabsIntent.launchUrl(HomeActivity.this, Uri.parse(url));

        });

    }

    /**
     * Fills the popular-ebook list. Tapping an item opens BookDetailActivity with that item's nid.
     */
    private void setupPopularEbook(final ArrayList<Content> contents) {

        RecyclerView recyclerView = binding.recyclerViewPopularEbook;
        LinearLayoutManager layoutManager = new LinearLayoutManager(HomeActivity.this,
                RecyclerView.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
        EbookAdapter ebookAdapter = new EbookAdapter(HomeActivity.this, contents, 0);
        recyclerView.setAdapter(ebookAdapter);

        // The nid passes under KEY_BUNDLE_NID, the same key the new and recommended ebook lists
        // and both video lists use.
        ebookAdapter.setItemClickListener((position, item) -> {

            Intent intent = new Intent(HomeActivity.this, BookDetailActivity.class);
            intent.putExtra("KEY_BUNDLE_NID", item.getNid());
            startActivity(intent);

        });

    }

    /**
     * Same list and click handling as setupPopularEbook, applied to the new-ebook RecyclerView.
     */
    private void setupNewEbook(final ArrayList<Content> contents) {

        RecyclerView recyclerView = binding.recyclerViewNewEbook;
        LinearLayoutManager layoutManager = new LinearLayoutManager(HomeActivity.this,
                RecyclerView.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
        EbookAdapter ebookAdapter = new EbookAdapter(HomeActivity.this, contents, 0);
        recyclerView.setAdapter(ebookAdapter);

        ebookAdapter.setItemClickListener((position, item) -> {

            Intent intent = new Intent(HomeActivity.this, BookDetailActivity.class);
            intent.putExtra("KEY_BUNDLE_NID", item.getNid());
            startActivity(intent);

        });

    }

    /**
     * Same list and click handling as setupPopularEbook, applied to the recommended-ebook
     * RecyclerView.
     */
    private void setupRecEbook(final ArrayList<Content> contents) {

        RecyclerView recyclerView = binding.recyclerViewRecEbook;
        LinearLayoutManager layoutManager = new LinearLayoutManager(HomeActivity.this,
                RecyclerView.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
        EbookAdapter ebookAdapter = new EbookAdapter(HomeActivity.this, contents, 0);
        recyclerView.setAdapter(ebookAdapter);

        ebookAdapter.setItemClickListener((position, item) -> {

            Intent intent = new Intent(HomeActivity.this, BookDetailActivity.class);
            intent.putExtra("KEY_BUNDLE_NID", item.getNid());
            startActivity(intent);

        });

    }

    /**
     * Fills the popular-video list with VideoAdapter. A tap opens VideoDetailActivity instead of
     * the book screen.
     */
    private void setupPopularVideo(final ArrayList<Content> contents) {

        RecyclerView recyclerView = binding.recyclerViewPopularVideo;
        LinearLayoutManager layoutManager = new LinearLayoutManager(HomeActivity.this,
                RecyclerView.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
        VideoAdapter videoAdapter = new VideoAdapter(HomeActivity.this, contents, 0);
        recyclerView.setAdapter(videoAdapter);

        // The item's nid is the only extra the video detail screen receives.
        videoAdapter.setItemClickListener((position, item) -> {

            Intent intent = new Intent(HomeActivity.this, VideoDetailActivity.class);
            intent.putExtra("KEY_BUNDLE_NID", item.getNid());
            startActivity(intent);

        });

    }

    /**
     * Same list and click handling as setupPopularVideo, applied to the new-video RecyclerView.
     */
    private void setupNewVideo(final ArrayList<Content> contents) {

        RecyclerView recyclerView = binding.recyclerViewNewVideo;
        LinearLayoutManager layoutManager = new LinearLayoutManager(HomeActivity.this,
                RecyclerView.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
        VideoAdapter videoAdapter = new VideoAdapter(HomeActivity.this, contents, 0);
        recyclerView.setAdapter(videoAdapter);

        videoAdapter.setItemClickListener((position, item) -> {

            Intent intent = new Intent(HomeActivity.this, VideoDetailActivity.class);
            intent.putExtra("KEY_BUNDLE_NID", item.getNid());
            startActivity(intent);

        });

    }

    /**
     * Each "view more" link opens a full list screen with a display title. Every link except news
     * also sends a KEY_BUNDLE_TYPE_ACTION string that tells the list screen which list to load.
     */
    private void setupViewMore() {

        // The news list gets only a title extra, since ListNewsActivity serves a single kind of
        // list.
        binding.layoutViewMoreNews.setOnClickListener(v -> {
            Intent intent = new Intent(HomeActivity.this, ListNewsActivity.class);
            intent.putExtra("KEY_BUNDLE_TITLE", "ข่าวประชาสัมพันธ์");
            startActivity(intent);
        });

        // Ebook links share ListEbookActivity and differ only by title and by the action string:
        // popularEbook, newEbook or recEbook.
        binding.layoutViewMorePopularEbook.setOnClickListener(v -> {
            Intent intent = new Intent(HomeActivity.this, ListEbookActivity.class);
            intent.putExtra("KEY_BUNDLE_TITLE", "หนังสือยอดนิยม");
            intent.putExtra("KEY_BUNDLE_TYPE_ACTION", "popularEbook");
            startActivity(intent);
        });

        binding.layoutViewMoreNewEbook.setOnClickListener(v -> {
            Intent intent = new Intent(HomeActivity.this, ListEbookActivity.class);
            intent.putExtra("KEY_BUNDLE_TITLE", "หนังสือมาใหม่");
            intent.putExtra("KEY_BUNDLE_TYPE_ACTION", "newEbook");
            startActivity(intent);
        });

        binding.layoutViewMoreRecEbook.setOnClickListener(v -> {
            Intent intent = new Intent(HomeActivity.this, ListEbookActivity.class);
            intent.putExtra("KEY_BUNDLE_TITLE", "หนังสือแนะนำ");
            intent.putExtra("KEY_BUNDLE_TYPE_ACTION", "recEbook");
            startActivity(intent);
        });

        // Video links share ListVideoActivity, selected by the action string popularVideo or
        // newVideo.
        binding.layoutViewMorePopularVideo.setOnClickListener(v -> {
            Intent intent = new Intent(HomeActivity.this, ListVideoActivity.class);
            intent.putExtra("KEY_BUNDLE_TITLE", "วีดิโอยอดนิยม");
            intent.putExtra("KEY_BUNDLE_TYPE_ACTION", "popularVideo");
            startActivity(intent);
        });

        binding.layoutViewMoreNewVideo.setOnClickListener(v -> {
            Intent intent = new Intent(HomeActivity.this, ListVideoActivity.class);
            intent.putExtra("KEY_BUNDLE_TITLE", "วีดิโอมาใหม่");
            intent.putExtra("KEY_BUNDLE_TYPE_ACTION", "newVideo");
            startActivity(intent);
        });
    }
}
