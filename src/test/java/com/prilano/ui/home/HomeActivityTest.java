/*
 * Tests HomeActivity, the launcher screen, which starts MainhomeActivity and finishes, yet whose
 * home sections the tests keep driving. The @Before method builds it fresh from the package's
 * launch intent against the API stub and stores the hand-off intent; each test then pulls to
 * refresh or uses the drawer and compares rows, banner, card clicks and view-more lists with the
 * stub's data.
 */
package com.prilano.ui.home;

import static com.prilano.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import androidx.browser.customtabs.CustomTabsIntent;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.ilovelibrary.v3.patch1.technicchan2.R;
import com.prilano.ui.mainhome.MainhomeActivity;
import com.prilano.ui.reuse.activity.BookDetailActivity;
import com.prilano.ui.reuse.activity.ListEbookActivity;
import com.prilano.ui.reuse.activity.ListNewsActivity;
import com.prilano.ui.reuse.activity.ListVideoActivity;
import com.prilano.ui.reuse.activity.SettingActivity;
import com.prilano.ui.reuse.activity.VideoDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.file.Files;
import java.nio.file.Path;

import ebookapi.EbookApiStub;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    /**
     * allSections requires every one of these seven containers, banner included, to share one
     * visibility.
     */
    private static final int[] SECTIONS = {R.id.layoutBanner, R.id.layoutNews, R.id.layoutPopularEbook,
            R.id.layoutNewEbook, R.id.layoutRecEbook, R.id.layoutPopularVideo, R.id.layoutNewVideo};
    /**
     * Ordered like the view-more links in viewMoreLinksOpenTheWholeListInTheRowOrder, where
     * ROWS[i] is compared with the list opened by link i; the banner has no row.
     */
    private static final int[] ROWS = {R.id.recyclerViewNews, R.id.recyclerViewPopularEbook, R.id.recyclerViewNewEbook,
            R.id.recyclerViewRecEbook, R.id.recyclerViewPopularVideo, R.id.recyclerViewNewVideo};

    private HomeActivity home;
    private Intent handOff;

    @Before
    public void startHome() throws Exception {
        startStub();
        Context app = RuntimeEnvironment.getApplication();
        home = launch(HomeActivity.class, app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        // Taken here because next pops the intent; a later call would not see it.
        handOff = next(home);
    }

    private RecyclerView row(int id) {
        return home.findViewById(id);
    }

    /**
     * Returns false at the first section whose visibility differs.
     */
    private boolean allSections(int visibility) {
        for (int section : SECTIONS) {
            if (home.findViewById(section).getVisibility() != visibility) {
                return false;
            }
        }
        return true;
    }

    private void refresh() throws Exception {
        pullToRefresh(home);
        // Waiting for all seven to show makes the later row reads see loaded data.
        waitFor(() -> allSections(View.VISIBLE));
    }

    @Test
    public void launcherHandsOffToMainhomeAndFinishes() {
        assertEquals(MainhomeActivity.class.getName(), handOff.getComponent().getClassName());
        assertEquals("mobile/", handOff.getStringExtra("KEY_BUNDLE_URL"));
        assertTrue(handOff.getBooleanExtra("KEY_BUNDLE_LOGIN", false));
        assertTrue(home.isFinishing());
    }

    @Test
    public void drawerOpensAndItsSettingsItemOpensSettingActivity() {
        assertTrue(drawerOpensOnHamburger(home));
        drawerItem(home, R.id.menu_setting_display);
        assertEquals(SettingActivity.class.getName(), next(home).getComponent().getClassName());
    }

    /**
     * Reads which drawable resource the indicator's dot was made from; card binds a fresh holder,
     * so it reflects the current page.
     */
    private static int dot(RecyclerView indicator, int position) {
        return shadowOf(((ImageView) card(indicator, position)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void refreshFillsTheBannerAndRowsFromTheApi() throws Exception {
        refresh();
        assertEquals("อบรมการใช้ฐานข้อมูล", title(row(R.id.recyclerViewNews), 0));
        assertEquals("ประวัติศาสตร์ไทย", title(row(R.id.recyclerViewNewEbook), 1));
        assertEquals("การอ่านเบื้องต้น", title(row(R.id.recyclerViewPopularEbook), 1));
        assertEquals(2, row(R.id.recyclerViewRecEbook).getAdapter().getItemCount());
        assertEquals("สอนวาดภาพ", title(row(R.id.recyclerViewPopularVideo), 0));
        assertEquals("ทดลองวิทยาศาสตร์", title(row(R.id.recyclerViewNewVideo), 0));

        // The banner is sized to 30% of the screen width, truncated: a 1080-pixel-wide screen
        // gives 324.
        assertEquals((int) (home.getResources().getDisplayMetrics().widthPixels * 0.3),
                home.findViewById(R.id.layoutBanner).getLayoutParams().height);
        ViewPager pager = home.findViewById(R.id.viewPagerBanner);
        assertEquals(2, pager.getAdapter().getCount());
        RecyclerView indicator = home.findViewById(R.id.recyclerViewIndicatorBanner);
        assertEquals(R.drawable.dot_selected, dot(indicator, 0));
        // Moving the pager moves the selected dot: dot 0 goes back to normal and dot 1 becomes
        // selected.
        pager.setCurrentItem(1);
        assertEquals(R.drawable.dot_normal, dot(indicator, 0));
        assertEquals(R.drawable.dot_selected, dot(indicator, 1));
    }

    @Test
    public void rowsHideWhenTheApiFindsNothingOrFails() throws Exception {
        Path empty = Files.createTempDirectory("api");
        // Every list in the data is empty, so each section has nothing to show.
        Files.writeString(empty.resolve("data.json"), "{'banners': [], 'news': [], 'ebooks': [], 'videos': []}");
        EbookApiStub emptyApi = new EbookApiStub(empty, 0);
        useProxy(emptyApi.getPort());
        // Round 0 gets empty data, round 1 gets failing requests after the stub stops; both must
        // end with all sections hidden.
        for (int round = 0; round < 2; round++) {
            for (int section : SECTIONS) {
                // Sections are forced visible first so that reaching GONE proves this refresh hid
                // them.
                home.findViewById(section).setVisibility(View.VISIBLE);
            }
            pullToRefresh(home);
            waitFor(() -> allSections(View.GONE));
            emptyApi.stop(); // the second round fails
        }
    }

    @Test
    public void newsCardOpensTheNewsInACustomTab() throws Exception {
        refresh();
        // A news card opens a custom tab with the news link and the app's main color on its
        // toolbar.
        card(row(R.id.recyclerViewNews), 0).performClick();
        Intent tab = next(home);
        assertEquals(Uri.parse("http://ebook.example/tm/news/12"), tab.getData());
        assertEquals(home.getColor(R.color.colorMain), tab.getIntExtra(CustomTabsIntent.EXTRA_TOOLBAR_COLOR, 0));
    }

    /**
     * Checks the next intent's target and NID, then launches it and waits for the detail request
     * to fill the title.
     */
    private void assertDetail(Class<? extends Activity> type, String nid, String title, String detail) throws Exception {
        Intent intent = next(home);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        assertEquals(nid, intent.getStringExtra("KEY_BUNDLE_NID"));
        View root = launch(type, intent).getWindow().getDecorView();
        // The title stays empty until the detail response arrives.
        waitFor(() -> !text(root, R.id.textTitle).isEmpty());
        assertEquals(title, text(root, R.id.textTitle));
        assertEquals(detail, text(root, R.id.textDetail));
    }

    @Test
    public void ebookAndVideoCardsOpenTheirDetailScreens() throws Exception {
        refresh();
        // The first recommended e-book and the second popular video carry NIDs 23 and 32, opening
        // BookDetailActivity and its video subclass.
        card(row(R.id.recyclerViewRecEbook), 0).performClick();
        assertDetail(BookDetailActivity.class, "23", "ประวัติศาสตร์ไทย", "เรื่องราวตั้งแต่สมัยสุโขทัย");
        card(row(R.id.recyclerViewPopularVideo), 1).performClick();
        assertDetail(VideoDetailActivity.class, "32", "ทดลองวิทยาศาสตร์", "การทดลองง่าย ๆ ที่บ้าน");
    }

    @Test
    public void viewMoreLinksOpenTheWholeListInTheRowOrder() throws Exception {
        refresh();
        int[] links = {R.id.layoutViewMoreNews, R.id.layoutViewMorePopularEbook, R.id.layoutViewMoreNewEbook,
                R.id.layoutViewMoreRecEbook, R.id.layoutViewMorePopularVideo, R.id.layoutViewMoreNewVideo};
        Class<?>[] lists = {ListNewsActivity.class, ListEbookActivity.class, ListEbookActivity.class,
                ListEbookActivity.class, ListVideoActivity.class, ListVideoActivity.class};
        // The news list takes no type extra, so its expected value is null.
        String[] types = {null, "popularEbook", "newEbook", "recEbook", "popularVideo", "newVideo"};
        for (int i = 0; i < links.length; i++) {
            home.findViewById(links[i]).performClick();
            Intent intent = next(home);
            assertEquals(lists[i].getName(), intent.getComponent().getClassName());
            assertEquals(types[i], intent.getStringExtra("KEY_BUNDLE_TYPE_ACTION"));
            Activity list = launch(lists[i].asSubclass(Activity.class), intent);
            // Each list screen takes its title from the intent's title extra.
            assertEquals(intent.getStringExtra("KEY_BUNDLE_TITLE"), list.getTitle().toString());
            RecyclerView listView = list.findViewById(R.id.recyclerView);
            waitFor(() -> listView.getAdapter() != null);
            // The full list must hold as many items as the home row, with the same titles in the
            // same order.
            assertEquals(row(ROWS[i]).getAdapter().getItemCount(), listView.getAdapter().getItemCount());
            for (int position = 0; position < listView.getAdapter().getItemCount(); position++) {
                assertEquals(title(row(ROWS[i]), position), title(listView, position));
            }
        }
    }
}
