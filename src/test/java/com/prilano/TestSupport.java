/*
 * Helpers shared by the Robolectric tests: they route plain-HTTP traffic to the e-book API stub,
 * set or clear the user held in Utils, build activities, pop the intents an activity started, and
 * drive the drawer, pull-to-refresh and list cards without touch input. The stub lives in a static
 * field, so one instance serves every test in the JVM; startStub runs before any network call, and
 * waitFor lets asynchronous callbacks land.
 */
package com.prilano;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.navigation.NavigationView;
import com.ilovelibrary.v3.patch1.technicchan2.R;
import com.prilano.ui.mainhome.MainhomeActivity;
import com.prilano.utils.Utils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import ebookapi.EbookApiStub;

public final class TestSupport {

    private static EbookApiStub stub;

    /** Starts the e-book API stub (once) as the JVM's HTTP proxy, and signs the user out. */
    public static void startStub() throws IOException {
        // Created on the first call only; later calls still reset the proxy and the user, undoing
        // a test that pointed the proxy at another server.
        if (stub == null) {
            stub = new EbookApiStub(Paths.get("stubs", "ebookapi"), 0);
        }
        useProxy(stub.getPort());
        Utils.setUser(null, null, null);
    }

    /**
     * Sets the JVM-wide proxy properties, which cover plain http URLs only, so http requests that
     * use the default proxy settings go to this port.
     */
    public static void useProxy(int port) {
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(port));
    }

    public static void signIn() {
        Utils.setUser("7", "สมชาย ใจดี", "somchai@elibrary.example");
    }

    /** Runs the main looper, where Retrofit calls back, until the condition holds. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Up to 1000 rounds of a 10 ms sleep plus a looper drain, roughly ten seconds, before
        // giving up.
        for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Checked once more so a condition that never held fails the test here.
        assertTrue("timed out", condition.getAsBoolean());
    }

    public static void goOffline() {
        Context context = RuntimeEnvironment.getApplication();
        // A null active network makes Utils.isOnline return false.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    public static <T extends Activity> T launch(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    public static MainhomeActivity mainhome(String url, int number) {
        return launch(MainhomeActivity.class, new Intent().putExtra("KEY_BUNDLE_URL", url).putExtra("KEY_BUNDLE_NUMBER", number));
    }

    public static Intent next(Activity activity) {
        // Each call removes the intent it returns, and returns null once none is left.
        return shadowOf(activity).getNextStartedActivity();
    }

    public static void drawerItem(Activity activity, int id) {
        ((NavigationView) activity.findViewById(R.id.sideNavView)).getMenu().performIdentifierAction(id, 0);
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Taps the hamburger, then lets the drawer slide in (it moves as frames are drawn). */
    public static boolean drawerOpensOnHamburger(Activity activity) {
        DrawerLayout drawer = activity.findViewById(R.id.drawerLayout);
        activity.findViewById(R.id.layoutHamburgerMenu).performClick();
        // Idling for a second advances the clock so the drawer animation runs; computeScroll then
        // settles its position and the last idle runs what that posted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        drawer.computeScroll();
        shadowOf(Looper.getMainLooper()).idle();
        return drawer.isDrawerOpen(GravityCompat.START);
    }

    /** What the pull-to-refresh gesture calls. */
    public static void pullToRefresh(Activity activity) throws ReflectiveOperationException {
        // The listener sits in a private field with no getter, so it is read by reflection and
        // called directly.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(activity.findViewById(R.id.swipeRefreshLayout))).onRefresh();
    }

    /** The card that the list's adapter makes for that position. */
    @SuppressWarnings("unchecked")
    public static View card(RecyclerView list, int position) {
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = list.getAdapter();
        // View type 0 is used for every position and each call builds a fresh holder, so the card
        // is a detached copy whose click listeners still come from the adapter.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, 0);
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    public static String title(RecyclerView list, int position) {
        return text(card(list, position), R.id.textTitle);
    }
}
