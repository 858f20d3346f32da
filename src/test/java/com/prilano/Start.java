package com.prilano;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.Menu;
import android.webkit.WebView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;
import com.ilovelibrary.v3.patch1.technicchan2.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app in its host, Robolectric: the e-book API stub, then the launcher intent's
 * activity and the one it hands off to; prints what that screen shows. Not a test (the suite
 * leaves it out): run it with mvn -B test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    private static Activity launch(Intent intent) throws ClassNotFoundException {
        return TestSupport.launch(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
    }

    @Test
    public void start() throws Exception {
        TestSupport.startStub();
        Application app = RuntimeEnvironment.getApplication();
        Activity launcher = launch(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        Activity screen = launch(shadowOf(launcher).getNextStartedActivity());

        BottomNavigationView tabs = screen.findViewById(R.id.bottomNavigationView);
        Menu drawer = ((NavigationView) screen.findViewById(R.id.sideNavView)).getMenu();
        StringBuilder items = new StringBuilder();
        for (int i = 0; i < drawer.size(); i++) {
            items.append(drawer.getItem(i).isVisible() ? drawer.getItem(i).getTitle() + "; " : "");
        }
        System.out.println(launcher.getClass().getSimpleName() + " handed off to " + screen.getClass().getSimpleName()
                + "\nloading " + shadowOf((WebView) screen.findViewById(R.id.webView)).getLastLoadedUrl()
                + "\nchecked tab: " + tabs.getMenu().findItem(tabs.getSelectedItemId()).getTitle()
                + "\ndrawer: " + items
                + "\nheader: " + TestSupport.text(screen.findViewById(R.id.sideNavView), R.id.txt_username_from_side_nav)
                + " / " + TestSupport.text(screen.findViewById(R.id.sideNavView), R.id.txt_email_from_side_nav));
    }
}
