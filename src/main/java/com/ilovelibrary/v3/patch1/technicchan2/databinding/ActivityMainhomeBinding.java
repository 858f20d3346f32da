/*
 * Binds the views of the main home layout: a DrawerLayout root holding an app bar, bottom
 * navigation, a side navigation drawer, a pull-to-refresh container, a WebView and a circular
 * progress bar. inflate builds the tree, and the constructor finds each view by id once and stores
 * it in a public final field.
 */
package com.ilovelibrary.v3.patch1.technicchan2.databinding;

import android.view.LayoutInflater;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;
import com.ilovelibrary.v3.patch1.technicchan2.R;

/** View binding of layout/activity_mainhome.xml, written by hand as the generator would make it (no Gradle here). */
public final class ActivityMainhomeBinding {

    private final DrawerLayout rootView;
    public final AppbarBinding appbar;
    public final BottomNavigationView bottomNavigationView;
    public final DrawerLayout drawerLayout;
    public final ProgressBar progressCircular;
    public final NavigationView sideNavView;
    public final SwipeRefreshLayout swipeRefreshLayout;
    public final WebView webView;

    private ActivityMainhomeBinding(DrawerLayout rootView) {
        this.rootView = rootView;
        // The included app bar gets its own binding, whose bind casts the found view to
        // FrameLayout.
        appbar = AppbarBinding.bind(rootView.findViewById(R.id.appbar));
        bottomNavigationView = rootView.findViewById(R.id.bottomNavigationView);
        drawerLayout = rootView;
        progressCircular = rootView.findViewById(R.id.progressCircular);
        sideNavView = rootView.findViewById(R.id.sideNavView);
        swipeRefreshLayout = rootView.findViewById(R.id.swipeRefreshLayout);
        webView = rootView.findViewById(R.id.webView);
    }

    @NonNull
    public DrawerLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMainhomeBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflated without a parent; the cast requires the layout's root element to be a
        // DrawerLayout.
        return new ActivityMainhomeBinding((DrawerLayout) inflater.inflate(R.layout.activity_mainhome, null, false));
    }
}
