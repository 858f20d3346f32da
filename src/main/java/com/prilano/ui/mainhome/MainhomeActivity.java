/*
 * Hosts the main home screen, which is a WebView page chosen by the launching intent. onCreate
 * reads a page path and a bottom-bar index from the extras, loads that path, and checks the
 * matching bottom-navigation item. The bottom bar and the side drawer share one selection handler.
 * That handler either restarts this same activity with a new path and index, or opens the login,
 * shelf, download, settings or a separate web-page screen, mostly only when a connection exists.
 * Login state passes through the PREF_SETTING_LOGIN preference: side-nav setup writes it from the
 * current user name, onCreate then reads it to choose which drawer groups show, and logout clears
 * it. Inner client classes remember the last finished URL for pull-to-refresh and lay fullscreen
 * video over the whole window.
 */
package com.prilano.ui.mainhome;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.GravityCompat;

import com.google.android.material.navigation.NavigationView;
import com.ilovelibrary.v3.patch1.technicchan2.R;
import com.ilovelibrary.v3.patch1.technicchan2.databinding.ActivityMainhomeBinding;
import com.prilano.download.EbookDownloadActivity;
import com.prilano.handler.HandlerLogout;
import com.prilano.settings2.LoginActivity;
import com.prilano.shelf.ShelfListView;
import com.prilano.thread.LogoutThread;
import com.prilano.ui.reuse.activity.SettingActivity;
import com.prilano.ui.reuse.activity.WebViewActivity;
import com.prilano.utils.Constant;
import com.prilano.utils.Logger;
import com.prilano.utils.Utils;

/**
 * The class implements the drawer's item listener itself, and the bottom bar is wired to the same
 * method by method reference, so one switch serves both menus.
 */
public class MainhomeActivity extends AppCompatActivity implements Constant,
        NavigationView.OnNavigationItemSelectedListener {
    private final String TAG = MainhomeActivity.class.getName();
    private ActivityMainhomeBinding binding;
    /**
     * This field is public and is built at construction time with this activity, so it already
     * exists before onCreate runs.
     */
    public HandlerLogout handlerLogout = new HandlerLogout(this);

    private Menu menu;
    private Bundle bundle;
    private SharedPreferences logincheck;

    private View rootView;
    /**
     * Position in the bottom bar's menu. It must be a valid index, because onCreate calls
     * getItem(build_number) without a range check.
     */
    private int build_number = 0;
    /**
     * Path appended to a base address for the first load, for example "mobile/ebookall/search".
     */
    private String build_url = "";
    /**
     * Holds the last URL that the WebViewClient reported as finished. The refresh gesture reloads
     * it, and it stays empty until the first page finishes.
     */
    private String current_url = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMainhomeBinding.inflate(getLayoutInflater());
        rootView = binding.getRoot();
        setContentView(rootView);

        // get intent extra data
        bundle = getIntent().getExtras();
        // The launching intent must carry extras, because getExtras() is used without a null
        // check. Every relaunch from onNavigationItemSelected supplies both keys.
        build_url = bundle.getString("KEY_BUNDLE_URL");
        // index of the selected bottom navigation item
        build_number = bundle.getInt("KEY_BUNDLE_NUMBER");
        Log.d(TAG, "webview url : " + build_url);
        // setupAppbar must run before the login check below, because setupSideNav rewrites
        // KEY_BUNDLE_LOGIN from the current user name. Reading the flag first would give its
        // previous value.
        setupAppbar();
        setupWebView();
        setupOnRefresh();
        binding.bottomNavigationView.setOnNavigationItemSelectedListener(this::onNavigationItemSelected);
        menu = binding.bottomNavigationView.getMenu();
        // Checks the item for the passed index. For example, a relaunch from the video item passes
        // 3 and checks the fourth item, so the numbers in the switch must follow the menu's item
        // order.
        menu.getItem(build_number).setChecked(true);

        // check user login
        logincheck = getSharedPreferences("PREF_SETTING_LOGIN", Context.MODE_PRIVATE);
        boolean key_login_ok = logincheck.getBoolean("KEY_BUNDLE_LOGIN", false);
        // This local variable holds the drawer's menu and shadows the field that holds the bottom
        // bar's menu.
        Menu menu = binding.sideNavView.getMenu();
        // When logged in, group_1 is hidden and group_2 is shown, while groups 3 and 4 keep their
        // layout default. When logged out, only group_1 stays visible.
        if (key_login_ok) {
            menu.setGroupVisible(R.id.group_1, false);
            menu.setGroupVisible(R.id.group_2, true);
        } else {
            menu.setGroupVisible(R.id.group_1, true);
            menu.setGroupVisible(R.id.group_2, false);
            menu.setGroupVisible(R.id.group_3, false);
            menu.setGroupVisible(R.id.group_4, false);
        }
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        SharedPreferences sharedPreferences_setting_shelf = getSharedPreferences("PREF_SETTING_SHELF", Context.MODE_PRIVATE);
        int shelfKey = sharedPreferences_setting_shelf.getInt("KEY_PREF_SETTING_SHELF", 0);
        SharedPreferences.Editor shelfKeyEditor = sharedPreferences_setting_shelf.edit();

        SharedPreferences sharedPreferences_setting_mode_read = getSharedPreferences("PREF_SETTING_MODE_READ", Context.MODE_PRIVATE);
        boolean is_modeReadKey = sharedPreferences_setting_mode_read.getBoolean("KEY_PREF_SETTING_MODE_READ", false);
        SharedPreferences.Editor modeReadKeyEditor = sharedPreferences_setting_mode_read.edit();

        // The four bottom-bar cases restart this activity instead of reloading the WebView, so
        // onCreate rebuilds the page, the checked item and the drawer groups from the new extras.
        // Drawer cases mostly open another screen on top of this one.
        switch (item.getItemId()) {
            case R.id.menu_home:
                if (Utils.isOnline(MainhomeActivity.this)) {
                    startActivity(new Intent(getApplicationContext(), MainhomeActivity.class)
                            .putExtra("KEY_BUNDLE_URL", "mobile/")
                            .putExtra("KEY_BUNDLE_NUMBER", 0));
                    finish();
                    // Called right after starting the new instance and finishing this one. It
                    // removes the transition animation, so the swap looks like an in-place page
                    // change.
                    overridePendingTransition(0, 0);
                } else {
                    Toast.makeText(MainhomeActivity.this, "ไม่ได้เชื่อมต่ออินเทอร์เน็ต", Toast.LENGTH_SHORT).show();
                }
                // Returns true even when offline, so the bottom bar still shows the tapped item as
                // selected although nothing new loads.
                return true;

            case R.id.menu_searchbook:
                if (Utils.isOnline(MainhomeActivity.this)) {
                    startActivity(new Intent(getApplicationContext(), MainhomeActivity.class)
                            .putExtra("KEY_BUNDLE_URL", "mobile/a07p0035")
                            .putExtra("KEY_BUNDLE_NUMBER", 2));
                    finish();
                    overridePendingTransition(0, 0);
                } else {
                    Toast.makeText(MainhomeActivity.this, "ไม่ได้เชื่อมต่ออินเทอร์เน็ต", Toast.LENGTH_SHORT).show();
                }
                return true;

            case R.id.menu_searchebook:
                if (Utils.isOnline(MainhomeActivity.this)) {
                    startActivity(new Intent(getApplicationContext(), MainhomeActivity.class)
                            .putExtra("KEY_BUNDLE_URL", "mobile/ebookall/search")
                            .putExtra("KEY_BUNDLE_NUMBER", 1));
                    finish();
                    overridePendingTransition(0, 0);
                } else {
                    Toast.makeText(MainhomeActivity.this, "ไม่ได้เชื่อมต่ออินเทอร์เน็ต", Toast.LENGTH_SHORT).show();
                }
                return true;

            case R.id.menu_searchvideo:
                if (Utils.isOnline(MainhomeActivity.this)) {
                    startActivity(new Intent(getApplicationContext(), MainhomeActivity.class)
                            .putExtra("KEY_BUNDLE_URL", "mobile/videoall")
                            .putExtra("KEY_BUNDLE_NUMBER", 3));
                    finish();
                    overridePendingTransition(0, 0);
                } else {
                    Toast.makeText(MainhomeActivity.this, "ไม่ได้เชื่อมต่ออินเทอร์เน็ต", Toast.LENGTH_SHORT).show();
                }
                return true;

            case R.id.menu_shelfebook:
                // Login is judged here by a non-null user name from Utils, not by the stored
                // preference.
                if (Utils.getUserName() != null) {
                    startActivity(new Intent(getApplicationContext(), ShelfListView.class));
                } else {
                    Toast.makeText(getApplicationContext(), "กรุณาเข้าสู่ระบบ", Toast.LENGTH_LONG).show();
                }
                return true;

            case R.id.menu_login:
                if (Utils.isOnline(MainhomeActivity.this)) {
                    startActivity(new Intent(getApplicationContext(), LoginActivity.class));
                    // The login screen replaces this one: finish() takes this activity off the
                    // back stack.
                    finish();
                } else {
                    Toast.makeText(MainhomeActivity.this, "ไม่ได้เชื่อมต่ออินเทอร์เน็ต", Toast.LENGTH_SHORT).show();
                }
                return true;

            // The flag is cleared and the logout thread started only after confirmation and only
            // when online. commit() writes the flag synchronously before the thread starts. Any
            // exception in this step is appended to the app log through Logger instead of
            // propagating.
            case R.id.menu_logout:
                AlertDialog.Builder builder = new AlertDialog.Builder(MainhomeActivity.this);
                builder.setMessage("ต้องการออกจากระบบหรือไม่?")
                        .setPositiveButton("ใช่", (dialog, id) -> {
                            try {
                                if (Utils.isOnline(MainhomeActivity.this)) {
                                    SharedPreferences.Editor editor = logincheck.edit();
                                    editor.putBoolean("KEY_BUNDLE_LOGIN", false);
                                    editor.commit();
                                    LogoutThread logoutThread = new LogoutThread(MainhomeActivity.this);
                                    logoutThread.start();
                                } else {
                                    Toast.makeText(MainhomeActivity.this, "ไม่ได้เชื่อมต่ออินเทอร์เน็ต", Toast.LENGTH_SHORT).show();
                                }
                            } catch (Exception e) {
                                String msg = TAG + " : " + e.toString();
                                Logger.appendLog(MainhomeActivity.this, msg);
                            }
                        })
                        .setNegativeButton("ไม่", (dialog, id) -> {
                        });
                builder.show();
                // Cases that end with break, unlike the early returns above, fall through to
                // closing the drawer before returning.
                break;

            case R.id.menu_borrow_ebook:
                if (Utils.isOnline(MainhomeActivity.this)) {
                    // The borrowed-ebook, borrowed-video, course, quiz and quiz-result cases build
                    // the address from Utils.getBuildUrl plus a fixed path. They open it in
                    // WebViewActivity with a title extra, and this screen stays underneath.
                    String url = Utils.getBuildUrl(MainhomeActivity.this) + "mobile/mylibrary/ebook";
                    startActivity(new Intent(MainhomeActivity.this, WebViewActivity.class)
                            .putExtra("KEY_BUNDLE_URL", url)
                            .putExtra("KEY_BUNDLE_TITLE", "รายการยืมหนังสือ"));
                } else {
                    Toast.makeText(MainhomeActivity.this, "ไม่ได้เชื่อมต่ออินเทอร์เน็ต", Toast.LENGTH_SHORT).show();
                }
                break;

            case R.id.menu_borrow_video:
                if (Utils.isOnline(MainhomeActivity.this)) {
                    String url = Utils.getBuildUrl(MainhomeActivity.this) + "mobile/mylibrary/video";
                    startActivity(new Intent(MainhomeActivity.this, WebViewActivity.class)
                            .putExtra("KEY_BUNDLE_URL", url)
                            .putExtra("KEY_BUNDLE_TITLE", "รายการยืมวีดีโอ"));
                } else {
                    Toast.makeText(MainhomeActivity.this, "ไม่ได้เชื่อมต่ออินเทอร์เน็ต", Toast.LENGTH_SHORT).show();
                }
                break;

            case R.id.menu_download_ebook:
                if (Utils.isOnline(MainhomeActivity.this)) {
                    startActivity(new Intent(MainhomeActivity.this, EbookDownloadActivity.class));
                } else {
                    Toast.makeText(MainhomeActivity.this, "ไม่ได้เชื่อมต่ออินเทอร์เน็ต", Toast.LENGTH_SHORT).show();
                }

                break;

            case R.id.menu_course:
                if (Utils.isOnline(MainhomeActivity.this)) {
                    String url = Utils.getBuildUrl(MainhomeActivity.this) + "mobile/courseall/search";
                    startActivity(new Intent(MainhomeActivity.this, WebViewActivity.class)
                            .putExtra("KEY_BUNDLE_URL", url)
                            .putExtra("KEY_BUNDLE_TITLE", "หลักสูตร"));
                } else {
                    Toast.makeText(MainhomeActivity.this, "ไม่ได้เชื่อมต่ออินเทอร์เน็ต", Toast.LENGTH_SHORT).show();
                }
                break;

            case R.id.menu_quiz:
                if (Utils.isOnline(MainhomeActivity.this)) {
                    String url = Utils.getBuildUrl(MainhomeActivity.this) + "mobile/test/quiz";
                    startActivity(new Intent(MainhomeActivity.this, WebViewActivity.class)
                            .putExtra("KEY_BUNDLE_URL", url)
                            .putExtra("KEY_BUNDLE_TITLE", "ประเมินวัดผลความรู้"));
                } else {
                    Toast.makeText(MainhomeActivity.this, "ไม่ได้เชื่อมต่ออินเทอร์เน็ต", Toast.LENGTH_SHORT).show();
                }
                break;

            case R.id.menu_quiz_result:
                if (Utils.isOnline(MainhomeActivity.this)) {
                    String url = Utils.getBuildUrl(MainhomeActivity.this) + "mobile/quiz/score/mymember";
                    startActivity(new Intent(MainhomeActivity.this, WebViewActivity.class)
                            .putExtra("KEY_BUNDLE_URL", url)
                            .putExtra("KEY_BUNDLE_TITLE", "ผลสอบของฉัน"));
                } else {
                    Toast.makeText(MainhomeActivity.this, "ไม่ได้เชื่อมต่ออินเทอร์เน็ต", Toast.LENGTH_SHORT).show();
                }
                break;

            case R.id.menu_register:
                if (Utils.isOnline(MainhomeActivity.this)) {
                    // Registration and password recovery use a fixed absolute address instead of
                    // getBuildUrl and pass no title extra.
                    startActivity(new Intent(MainhomeActivity.this, WebViewActivity.class)
                            .putExtra("KEY_BUNDLE_URL", "http://elibrary.example/mobile/a3mp019.html"));
                } else {
                    Toast.makeText(MainhomeActivity.this, "ไม่ได้เชื่อมต่ออินเทอร์เน็ต", Toast.LENGTH_SHORT).show();
                }
                break;

            case R.id.menu_forgetpassword:
                if (Utils.isOnline(MainhomeActivity.this)) {
                    startActivity(new Intent(MainhomeActivity.this, WebViewActivity.class)
                            .putExtra("KEY_BUNDLE_URL", "http://elibrary.example/mobile/a3mp020.html"));
                } else {
                    Toast.makeText(MainhomeActivity.this, "ไม่ได้เชื่อมต่ออินเทอร์เน็ต", Toast.LENGTH_SHORT).show();
                }
                break;

            case R.id.menu_contact:
                if (Utils.isOnline(MainhomeActivity.this)) {
                    startActivity(new Intent(MainhomeActivity.this, WebViewActivity.class)
                            .putExtra("KEY_BUNDLE_URL", "http://elibrary.example/mobile/contact")
                            .putExtra("KEY_BUNDLE_TITLE", "ติดต่อเรา"));
                } else {
                    Toast.makeText(MainhomeActivity.this, "ไม่ได้เชื่อมต่ออินเทอร์เน็ต", Toast.LENGTH_SHORT).show();
                }
                break;

            case R.id.menu_setting_display:
                // Display settings open without a connectivity check because they need no network.
                startActivity(new Intent(MainhomeActivity.this, SettingActivity.class));
                break;
        }

        // Reached by every break case and by unmatched item IDs. Bottom-bar, shelf and login
        // selections return earlier and leave the drawer as it is.
        binding.drawerLayout.closeDrawer(binding.sideNavView);

        // Item IDs that match no case also arrive here and are reported as handled.
        return true;
    }

    /**
     * Wiring the side drawer here also refreshes the stored login flag, which onCreate depends on.
     */
    private void setupAppbar() {
        setupSideNav();

        // notification
        binding.appbar.layoutNotificationMenu.setOnClickListener(view -> {
        });
    }

    private void setupSideNav() {
        // menu and action
        binding.appbar.layoutHamburgerMenu.setOnClickListener(view -> binding.drawerLayout.openDrawer(GravityCompat.START));

        binding.sideNavView.setNavigationItemSelectedListener(this);
        // Raises the drawer above its sibling views, so content drawn over it cannot take its
        // touches.
        binding.sideNavView.bringToFront();
        binding.sideNavView.getMenu();

        // Header 0 must exist and contain both text views. They show the name and email that Utils
        // currently holds.
        View header = binding.sideNavView.getHeaderView(0);
        TextView txt_username_nav = header.findViewById(R.id.txt_username_from_side_nav);
        TextView txt_email_nav = header.findViewById(R.id.txt_email_from_side_nav);

        txt_username_nav.setText(Utils.getUserName());
        txt_email_nav.setText(Utils.getUserEmail());

        SharedPreferences logincheck = getSharedPreferences("PREF_SETTING_LOGIN", Context.MODE_PRIVATE);
        SharedPreferences.Editor loginsetKey = logincheck.edit();

        // Derives the login flag from the user name every time the activity is created. The
        // preference therefore follows Utils rather than the last login or logout action.
        if (Utils.getUserName() != null) {
            loginsetKey.putBoolean("KEY_BUNDLE_LOGIN", true);
            loginsetKey.commit();
        } else {
            loginsetKey.putBoolean("KEY_BUNDLE_LOGIN", false);
            loginsetKey.commit();
        }
    }

    private void setupOnRefresh() {
        binding.swipeRefreshLayout.setOnRefreshListener(() -> {
            // Clears the swipe spinner at once instead of waiting for the page. The
            // WebViewClient's own progress circle then shows the reload.
            if (binding.swipeRefreshLayout.isRefreshing()) {
                binding.swipeRefreshLayout.setRefreshing(false);
            }
            if (Utils.isOnline(MainhomeActivity.this)) {
                // Reloads the last finished URL rather than build_url, so pages reached by in-page
                // navigation survive a refresh.
                binding.webView.loadUrl(current_url);
            } else {
                Toast.makeText(getApplicationContext(), "ไม่ได้เชื่อมต่ออินเทอร\u200b์เน็ต", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void setupWebView() {
        binding.webView.getSettings().setJavaScriptEnabled(true);
        // Compatibility mode lets a secure page load some plain-HTTP subresources, such as images,
        // instead of blocking them all.
        binding.webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        binding.webView.setWebViewClient(new MyWebViewClient());
        binding.webView.setWebChromeClient(new MyChrome());
        // With a uid present, the page loads from the base that Utils.getBuildUrl returns;
        // otherwise it loads from a fixed site root. For example, build_url "mobile/videoall" with
        // no uid loads the fixed root plus "mobile/videoall".
        if (Utils.getUid() != null) {
            binding.webView.loadUrl(Utils.getBuildUrl(MainhomeActivity.this) + build_url);
        } else {
            binding.webView.loadUrl("http://elibrary.example/" + build_url);
        }
    }

    /**
     * Keeps navigation inside this WebView, sends marked links to a separate screen, shows
     * progress, and records the finished URL for refresh.
     */
    private class MyWebViewClient extends WebViewClient {
        /**
         * On a load error, stops loading and steps back one page if history allows, so the
         * previous page shows again. With no history, the failed page stays.
         */
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            try {
                view.stopLoading();
            } catch (Exception e) {
            }
            if (view.canGoBack()) {
                view.goBack();
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            String webUrl = request.getUrl().toString();
            if (Utils.isOnline(MainhomeActivity.this)) {
                if (webUrl.indexOf("#mobile") > -1) {
                    startActivity(new Intent(MainhomeActivity.this, WebViewActivity.class)
                            .putExtra("KEY_BUNDLE_URL", webUrl));
                    return true;
                } else {
                    view.loadUrl(webUrl);
                    return true;
                }
            } else {
                Toast.makeText(getApplicationContext(), "ไม่ได้เชื่อมต่ออินเทอร\u200b์เน็ต", Toast.LENGTH_SHORT).show();
                return true;
            }
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            Log.d(TAG, "onPageStarted url : " + url);
            // When the bare site root starts loading, it is stopped and replaced with its
            // "mobile/" path, so the root itself is never shown. The spinner is skipped for this
            // redirect and appears when the replacement load starts.
            if (url.equals("http://elibrary.example/")) {
                binding.webView.stopLoading();
                binding.webView.loadUrl("http://elibrary.example/mobile/");
            } else {
                binding.progressCircular.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            Log.d(TAG, "onPageFinished url : " + url);
            // Hides the progress circle and shows the WebView once any page finishes, then records
            // the URL that the refresh gesture uses.
            binding.progressCircular.setVisibility(View.GONE);
            binding.webView.setVisibility(View.VISIBLE);
            current_url = url;
        }
    }

    /**
     * Fullscreen video support: the page's custom view is added over the window's decor view, and
     * the fields keep what is needed to undo this.
     */
    private class MyChrome extends WebChromeClient {
        /**
         * Non-null exactly while a custom view is on screen: onShowCustomView sets it and
         * onHideCustomView clears it.
         */
        private View mCustomView;
        private WebChromeClient.CustomViewCallback mCustomViewCallback;
        protected FrameLayout mFullscreenContainer;
        /**
         * The orientation and system UI flags in force before fullscreen, saved by
         * onShowCustomView and restored by onHideCustomView.
         */
        private int mOriginalOrientation;
        private int mOriginalSystemUiVisibility;

        MyChrome() {
        }

        /**
         * Returns no poster unless a custom view is showing. While one is showing, it decodes the
         * video_poster drawable on each call.
         */
        public Bitmap getDefaultVideoPoster() {
            if (mCustomView == null) {
                return null;
            }
            return BitmapFactory.decodeResource(MainhomeActivity.this.getApplicationContext().getResources(), R.drawable.video_poster);
        }

        /**
         * Undoes onShowCustomView: removes the view, restores the saved flags and orientation,
         * then tells WebView through the saved callback. It expects an earlier show, because it
         * uses that callback and then drops it.
         */
        public void onHideCustomView() {
            ((FrameLayout) MainhomeActivity.this.getWindow()
                    .getDecorView()).removeView(this.mCustomView);
            this.mCustomView = null;
            MainhomeActivity.this.getWindow()
                    .getDecorView()
                    .setSystemUiVisibility(this.mOriginalSystemUiVisibility);
            MainhomeActivity.this.setRequestedOrientation(this.mOriginalOrientation);
            this.mCustomViewCallback.onCustomViewHidden();
            this.mCustomViewCallback = null;
        }

        public void onShowCustomView(View view, WebChromeClient.CustomViewCallback callback) {
            // A second show request while a view is already up hides the current view instead of
            // stacking a second one. The new view is not shown.
            if (this.mCustomView != null) {
                onHideCustomView();
                return;
            }
            this.mCustomView = view;
            // The current flags and orientation are saved before anything changes, so
            // onHideCustomView can restore the exact prior state.
            this.mOriginalSystemUiVisibility = MainhomeActivity.this.getWindow()
                    .getDecorView()
                    .getSystemUiVisibility();
            this.mOriginalOrientation = MainhomeActivity.this.getRequestedOrientation();
            this.mCustomViewCallback = callback;
            ((FrameLayout) MainhomeActivity.this.getWindow()
                    .getDecorView()).addView(this.mCustomView, new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            // These flags hide the status and navigation bars and lay content out beneath them.
            // SYSTEM_UI_FLAG_IMMERSIVE keeps the bars hidden until the user swipes in from an
            // edge.
            MainhomeActivity.this.getWindow()
                    .getDecorView()
                    .setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE);
        }
    }

}
