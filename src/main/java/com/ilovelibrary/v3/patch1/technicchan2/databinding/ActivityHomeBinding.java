/*
 * Gives the home screen typed access to the views of its layout. inflate builds the view tree with
 * a DrawerLayout at its root, then the private constructor looks up each child view by id once and
 * keeps it in a public final field, so callers read fields instead of calling findViewById
 * themselves. The appbar field wraps the included app bar in its own AppbarBinding, and its two
 * menu views are reached through it. drawerLayout and getRoot() return the same root object.
 */
package com.ilovelibrary.v3.patch1.technicchan2.databinding;

import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.navigation.NavigationView;
import com.ilovelibrary.v3.patch1.technicchan2.R;

/** View binding of layout/activity_home.xml, written by hand as the generator would make it (no Gradle here). */
public final class ActivityHomeBinding {

    private final DrawerLayout rootView;
    /**
     * Bound from the view whose id is appbar. AppbarBinding.bind casts that view to FrameLayout,
     * so it must be one, or building this binding throws a ClassCastException.
     */
    public final AppbarBinding appbar;
    public final DrawerLayout drawerLayout;
    public final FrameLayout layoutBanner;
    public final RecyclerView recyclerViewIndicatorBanner;
    public final NavigationView sideNavView;
    public final SwipeRefreshLayout swipeRefreshLayout;
    public final ViewPager viewPagerBanner;
    /**
     * Each home section comes as three views: its container, its view-more text and its
     * RecyclerView. The three are matched by the same suffix: News, PopularEbook, NewEbook,
     * RecEbook, PopularVideo or NewVideo.
     */
    public final LinearLayout layoutNews;
    public final LinearLayout layoutPopularEbook;
    public final LinearLayout layoutNewEbook;
    public final LinearLayout layoutRecEbook;
    public final LinearLayout layoutPopularVideo;
    public final LinearLayout layoutNewVideo;
    public final TextView layoutViewMoreNews;
    public final TextView layoutViewMorePopularEbook;
    public final TextView layoutViewMoreNewEbook;
    public final TextView layoutViewMoreRecEbook;
    public final TextView layoutViewMorePopularVideo;
    public final TextView layoutViewMoreNewVideo;
    public final RecyclerView recyclerViewNews;
    public final RecyclerView recyclerViewPopularEbook;
    public final RecyclerView recyclerViewNewEbook;
    public final RecyclerView recyclerViewRecEbook;
    public final RecyclerView recyclerViewPopularVideo;
    public final RecyclerView recyclerViewNewVideo;

    /**
     * Each lookup searches the whole tree under the root and takes the first view with that id, so
     * ids must be unique in the layout. An id that is absent leaves its field null instead of
     * failing here.
     */
    private ActivityHomeBinding(DrawerLayout rootView) {
        this.rootView = rootView;
        appbar = AppbarBinding.bind(rootView.findViewById(R.id.appbar));
        // The root is itself the drawer, so no lookup is needed.
        drawerLayout = rootView;
        layoutBanner = rootView.findViewById(R.id.layoutBanner);
        recyclerViewIndicatorBanner = rootView.findViewById(R.id.recyclerViewIndicatorBanner);
        sideNavView = rootView.findViewById(R.id.sideNavView);
        swipeRefreshLayout = rootView.findViewById(R.id.swipeRefreshLayout);
        viewPagerBanner = rootView.findViewById(R.id.viewPagerBanner);
        layoutNews = rootView.findViewById(R.id.layoutNews);
        layoutPopularEbook = rootView.findViewById(R.id.layoutPopularEbook);
        layoutNewEbook = rootView.findViewById(R.id.layoutNewEbook);
        layoutRecEbook = rootView.findViewById(R.id.layoutRecEbook);
        layoutPopularVideo = rootView.findViewById(R.id.layoutPopularVideo);
        layoutNewVideo = rootView.findViewById(R.id.layoutNewVideo);
        layoutViewMoreNews = rootView.findViewById(R.id.layoutViewMoreNews);
        layoutViewMorePopularEbook = rootView.findViewById(R.id.layoutViewMorePopularEbook);
        layoutViewMoreNewEbook = rootView.findViewById(R.id.layoutViewMoreNewEbook);
        layoutViewMoreRecEbook = rootView.findViewById(R.id.layoutViewMoreRecEbook);
        layoutViewMorePopularVideo = rootView.findViewById(R.id.layoutViewMorePopularVideo);
        layoutViewMoreNewVideo = rootView.findViewById(R.id.layoutViewMoreNewVideo);
        recyclerViewNews = rootView.findViewById(R.id.recyclerViewNews);
        recyclerViewPopularEbook = rootView.findViewById(R.id.recyclerViewPopularEbook);
        recyclerViewNewEbook = rootView.findViewById(R.id.recyclerViewNewEbook);
        recyclerViewRecEbook = rootView.findViewById(R.id.recyclerViewRecEbook);
        recyclerViewPopularVideo = rootView.findViewById(R.id.recyclerViewPopularVideo);
        recyclerViewNewVideo = rootView.findViewById(R.id.recyclerViewNewVideo);
    }

    @NonNull
    public DrawerLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
        // Nothing is attached because no parent is given. The result is cast to DrawerLayout, so
        // the layout's root element must be one, or a ClassCastException follows.
        return new ActivityHomeBinding((DrawerLayout) inflater.inflate(R.layout.activity_home, null, false));
    }
}
