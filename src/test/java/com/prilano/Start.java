/*
 * Runs the launch path once and prints a summary rather than asserting anything. Each step feeds
 * the next: the launcher activity is built from the package's launch intent, the intent it starts
 * is built in turn, and that screen's views are read into one string.
 */
package com.prilano;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.Menu;
import android.view.View;
import android.webkit.WebView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;
import com.ilovelibrary.v3.patch1.technicchan2.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app in its host, Robolectric: the e-book API stub, the launcher intent's activity and
 * the one it hands off to; prints what that screen shows. Not a test (the suite leaves it out):
 * mvn -B test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    /**
     * Builds whichever activity the intent names, resolved by class name; asSubclass throws if the
     * named class is not an Activity.
     */
    private static Activity launch(Intent intent) throws ClassNotFoundException {
        return TestSupport.launch(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
    }

    @Test
    public void start() throws Exception {
        TestSupport.startStub();
        Context app = RuntimeEnvironment.getApplication();
        Activity launcher = launch(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        // getNextStartedActivity returns the intent the launcher started while it was being set
        // up, which is the screen it hands off to.
        Activity screen = launch(shadowOf(launcher).getNextStartedActivity());
        Menu tabs = ((BottomNavigationView) screen.findViewById(R.id.bottomNavigationView)).getMenu();
        View drawer = screen.findViewById(R.id.sideNavView);
        String shown = launcher.getClass().getSimpleName() + " handed off to " + screen.getClass().getSimpleName()
                + "\nloading " + shadowOf((WebView) screen.findViewById(R.id.webView)).getLastLoadedUrl()
                + "\nheader: " + TestSupport.text(drawer, R.id.txt_username_from_side_nav)
                + " / " + TestSupport.text(drawer, R.id.txt_email_from_side_nav) + "\nchecked tab:";
        // Only checked tabs add their title, so the line names the selected tab.
        for (int i = 0; i < tabs.size(); i++) {
            shown += tabs.getItem(i).isChecked() ? " " + tabs.getItem(i).getTitle() : "";
        }
        shown += "\ndrawer:";
        Menu items = ((NavigationView) drawer).getMenu();
        for (int i = 0; i < items.size(); i++) {
            // Hidden drawer items are skipped; each visible title ends with a semicolon.
            shown += items.getItem(i).isVisible() ? " " + items.getItem(i).getTitle() + ";" : "";
        }
        System.out.println(shown);
    }
}
