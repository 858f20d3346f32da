/*
 * Binds the app bar's hamburger and notification texts to fields of a binding built around an
 * existing FrameLayout. Unlike the activity bindings, it inflates nothing and only wraps a view
 * that another binding has already found.
 */
package com.ilovelibrary.v3.patch1.technicchan2.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.ilovelibrary.v3.patch1.technicchan2.R;

/** View binding of layout/appbar.xml, written by hand as the generator would make it (no Gradle here). */
public final class AppbarBinding {

    private final FrameLayout rootView;
    public final TextView layoutHamburgerMenu;
    public final TextView layoutNotificationMenu;

    private AppbarBinding(FrameLayout rootView) {
        this.rootView = rootView;
        layoutHamburgerMenu = rootView.findViewById(R.id.layoutHamburgerMenu);
        layoutNotificationMenu = rootView.findViewById(R.id.layoutNotificationMenu);
    }

    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AppbarBinding bind(@NonNull View rootView) {
        // The cast throws a ClassCastException if the given view is not a FrameLayout.
        return new AppbarBinding((FrameLayout) rootView);
    }
}
