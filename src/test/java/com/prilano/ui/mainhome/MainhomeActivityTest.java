/*
 * Tests MainhomeActivity, the web-view screen: the page it loads from its URL extra and the login
 * state, which drawer items show, bottom tabs that restart it, the settings and web-view screens
 * it opens, and its WebViewClient and WebChromeClient callbacks, called directly through
 * Robolectric shadows. Each test starts signed out; goOffline cuts the connection where offline
 * behaviour is checked.
 */
package com.prilano.ui.mainhome;

import static com.prilano.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Switch;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;
import com.ilovelibrary.v3.patch1.technicchan2.R;
import com.prilano.ui.reuse.activity.SettingActivity;
import com.prilano.ui.reuse.activity.WebViewActivity;
import com.prilano.utils.Utils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Proxy;

@RunWith(RobolectricTestRunner.class)
public class MainhomeActivityTest {

    /**
     * Base the signed-out pages and the tested links use; signed-in pages load from
     * Utils.getBuildUrl instead.
     */
    private static final String SITE = "http://elibrary.example/";
    /**
     * Holds a zero-width space, so it matches only the no-connection toast shown by the web-view
     * paths (refresh and link taps), not the plain one shown by tabs.
     */
    private static final String OFFLINE_WEB = "ไม่ได้เชื่อมต่ออินเทอร\u200b์เน็ต";

    @Before
    public void signOut() {
        Utils.setUser(null, null, null);
    }

    private static String loaded(MainhomeActivity activity) {
        return shadowOf((WebView) activity.findViewById(R.id.webView)).getLastLoadedUrl();
    }

    private static BottomNavigationView tabs(MainhomeActivity activity) {
        return activity.findViewById(R.id.bottomNavigationView);
    }

    /** Which of login, logout, borrowed e-books and quiz (groups 1 to 4) the drawer shows. */
    private static String drawer(MainhomeActivity activity) {
        // One digit per item, in the order login, logout, borrowed e-books, quiz: signed out gives
        // 1000, signed in 0111.
        StringBuilder visible = new StringBuilder();
        for (int id : new int[]{R.id.menu_login, R.id.menu_logout, R.id.menu_borrow_ebook, R.id.menu_quiz}) {
            visible.append(((NavigationView) activity.findViewById(R.id.sideNavView)).getMenu().findItem(id).isVisible() ? 1 : 0);
        }
        return visible.toString();
    }

    @Test
    public void homePageFollowsTheLoginState() {
        // Tab index 2 selects the search-book tab, and a signed-out page is the path appended to
        // SITE.
        MainhomeActivity signedOut = mainhome("mobile/a07p0035", 2);
        assertEquals(SITE + "mobile/a07p0035", loaded(signedOut));
        assertEquals(R.id.menu_searchbook, tabs(signedOut).getSelectedItemId());
        assertEquals("1000", drawer(signedOut));

        signIn();
        MainhomeActivity signedIn = mainhome("mobile/", 0);
        // Signed in, the same path is appended to the build URL, and the drawer header shows the
        // user's name and e-mail.
        assertEquals(Utils.getBuildUrl(signedIn) + "mobile/", loaded(signedIn));
        View header = signedIn.findViewById(R.id.sideNavView);
        assertEquals("สมชาย ใจดี somchai@elibrary.example", text(header, R.id.txt_username_from_side_nav) + " " + text(header, R.id.txt_email_from_side_nav));
        assertEquals("0111", drawer(signedIn));
    }

    @Test
    public void bottomTabsRestartWithTheirPathAndIndex() {
        // Parallel arrays: tab i must restart the activity with path i and index i.
        int[] ids = {R.id.menu_home, R.id.menu_searchebook, R.id.menu_searchbook, R.id.menu_searchvideo};
        String[] paths = {"mobile/", "mobile/ebookall/search", "mobile/a07p0035", "mobile/videoall"};
        for (int i = 0; i < ids.length; i++) {
            // The home tab is tested from index 1, so the picked tab is never the one already
            // selected.
            MainhomeActivity activity = mainhome("mobile/", i == 0 ? 1 : 0);
            tabs(activity).setSelectedItemId(ids[i]);
            Intent next = next(activity);
            assertEquals(paths[i], next.getStringExtra("KEY_BUNDLE_URL"));
            assertEquals(i, next.getIntExtra("KEY_BUNDLE_NUMBER", -1));
            // Picking a tab restarts the screen: a new one is started and this one finishes.
            assertTrue(activity.isFinishing());
        }
        goOffline();
        MainhomeActivity offline = mainhome("mobile/", 0);
        // Offline, a tab change starts nothing and only toasts.
        tabs(offline).setSelectedItemId(R.id.menu_searchvideo);
        assertNull(next(offline));
        assertEquals("ไม่ได้เชื่อมต่ออินเทอร์เน็ต", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shelfTabAsksASignedOutUserToSignIn() {
        MainhomeActivity activity = mainhome("mobile/", 0);
        // A signed-out shelf tap starts nothing and asks the user to sign in.
        tabs(activity).setSelectedItemId(R.id.menu_shelfebook);
        assertNull(next(activity));
        assertEquals("กรุณาเข้าสู่ระบบ", ShadowToast.getTextOfLatestToast());
    }

    private static String shown(WebViewActivity activity) {
        // WebViewActivity sets its WebView as the content view, so child 0 of the content frame is
        // the page.
        return shadowOf((WebView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0)).getLastLoadedUrl()
                + " " + activity.getTitle();
    }

    @Test
    public void drawerPagesOpenWebViewActivityWithTheirUrlAndTitle() {
        signIn();
        MainhomeActivity activity = mainhome("mobile/", 0);
        drawerItem(activity, R.id.menu_quiz_result);
        // The quiz-result item passes a title extra, which becomes the screen title.
        assertEquals(SITE + "mobile/quiz/score/mymember ผลสอบของฉัน", shown(launch(WebViewActivity.class, next(activity))));
        drawerItem(activity, R.id.menu_forgetpassword);
        // The forgot-password item passes no title, so the app's label stays.
        WebViewActivity untitled = launch(WebViewActivity.class, next(activity));
        assertEquals(SITE + "mobile/a3mp020.html " + untitled.getString(R.string.app_name), shown(untitled));
    }

    @Test
    public void settingsOpenAndStoreTheTwoSettings() {
        MainhomeActivity activity = mainhome("mobile/", 0);
        drawerItem(activity, R.id.menu_setting_display);
        SettingActivity setting = launch(SettingActivity.class, next(activity));
        // Fresh preferences leave both switches off, so one click turns each on and its listener
        // stores 1 and true.
        setting.findViewById(R.id.switchShelf).performClick();
        setting.findViewById(R.id.switchModeRead).performClick();
        assertEquals(1, setting.getSharedPreferences("PREF_SETTING_SHELF", 0).getInt("KEY_PREF_SETTING_SHELF", 0));
        assertTrue(setting.getSharedPreferences("PREF_SETTING_MODE_READ", 0).getBoolean("KEY_PREF_SETTING_MODE_READ", false));
        // A new instance with no intent reads the saved values back into the switches.
        SettingActivity again = launch(SettingActivity.class, null);
        assertTrue(((Switch) again.findViewById(R.id.switchShelf)).isChecked());
        assertTrue(((Switch) again.findViewById(R.id.switchModeRead)).isChecked());
    }

    @Test
    public void pullToRefreshReloadsTheLastFinishedPage() throws Exception {
        MainhomeActivity activity = mainhome("mobile/", 0);
        WebView page = activity.findViewById(R.id.webView);
        // onPageFinished records this URL; the later loadUrl does not, so refresh reloads the
        // recorded page.
        shadowOf(page).getWebViewClient().onPageFinished(page, SITE + "mobile/videoall");
        page.loadUrl(SITE + "mobile/other");
        pullToRefresh(activity);
        assertEquals(SITE + "mobile/videoall", loaded(activity));
        goOffline();
        page.loadUrl(SITE + "mobile/other");
        // Offline, refresh leaves the current page and shows the web-view toast.
        pullToRefresh(activity);
        assertEquals(SITE + "mobile/other", loaded(activity));
        assertEquals(OFFLINE_WEB, ShadowToast.getTextOfLatestToast());
    }

    /** A link tap: the screen asks it for its URL alone. */
    private static WebResourceRequest request(String url) {
        // Every method of the proxy returns the parsed Uri, so only getUrl answers with the right
        // type.
        return (WebResourceRequest) Proxy.newProxyInstance(WebResourceRequest.class.getClassLoader(),
                new Class<?>[]{WebResourceRequest.class}, (proxy, method, args) -> Uri.parse(url));
    }

    @Test
    public void linksLoadInPlaceOrOpenWebViewActivityAndErrorsStepBack() {
        MainhomeActivity activity = mainhome("mobile/", 0);
        WebView page = activity.findViewById(R.id.webView);
        WebViewClient client = shadowOf(page).getWebViewClient();
        View spinner = activity.findViewById(R.id.progressCircular);
        // A link ending in #mobile is handed to a new screen through its URL extra, while another
        // site link loads in place with no intent; both calls report the load as handled.
        assertTrue(client.shouldOverrideUrlLoading(page, request(SITE + "b/5#mobile")));
        assertEquals(SITE + "b/5#mobile", next(activity).getStringExtra("KEY_BUNDLE_URL"));
        assertTrue(client.shouldOverrideUrlLoading(page, request(SITE + "b/6")));
        assertEquals(SITE + "b/6", loaded(activity));
        assertNull(next(activity));

        // A page start at the bare site address is sent to mobile/ and keeps the spinner hidden;
        // other pages show it until they finish.
        client.onPageStarted(page, SITE, null);
        assertEquals(SITE + "mobile/", loaded(activity));
        assertEquals(View.GONE, spinner.getVisibility());
        client.onPageStarted(page, SITE + "b/6", null);
        assertEquals(View.VISIBLE, spinner.getVisibility());
        client.onPageFinished(page, SITE + "b/6");
        assertEquals(View.GONE, spinner.getVisibility());

        // An error steps back only when the page has history: no goBack while canGoBack is false,
        // one after it is set.
        client.onReceivedError(page, -2, "lookup", SITE + "x");
        assertEquals(0, shadowOf(page).getGoBackInvocations());
        shadowOf(page).setCanGoBack(true);
        client.onReceivedError(page, -2, "lookup", SITE + "x");
        assertEquals(1, shadowOf(page).getGoBackInvocations());

        goOffline();
        // Offline, a link tap loads mobile/ instead of the link and toasts.
        assertTrue(client.shouldOverrideUrlLoading(page, request(SITE + "b/7")));
        assertEquals(SITE + "mobile/", loaded(activity));
        assertEquals(OFFLINE_WEB, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void fullScreenVideoIsShownAndHiddenWithItsPoster() {
        MainhomeActivity activity = mainhome("mobile/", 0);
        WebChromeClient chrome = shadowOf((WebView) activity.findViewById(R.id.webView)).getWebChromeClient();
        View decor = activity.getWindow().getDecorView();
        int uiVisibility = decor.getSystemUiVisibility();
        assertNull(chrome.getDefaultVideoPoster());
        View video = new View(activity);
        boolean[] hidden = {false};
        // Showing the video attaches it to the decor view, switches the system UI flags and
        // creates a default poster; hiding detaches it, restores the saved flags and calls the
        // callback.
        chrome.onShowCustomView(video, () -> hidden[0] = true);
        assertEquals(decor, video.getParent());
        assertEquals(3846, decor.getSystemUiVisibility());
        assertNotNull(chrome.getDefaultVideoPoster());
        chrome.onHideCustomView();
        assertNull(video.getParent());
        assertEquals(uiVisibility, decor.getSystemUiVisibility());
        assertTrue(hidden[0]);
    }

    @Test
    public void hamburgerOpensTheDrawer() {
        assertTrue(drawerOpensOnHamburger(mainhome("mobile/", 0)));
    }
}
