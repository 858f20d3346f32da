/*
 * Covers sign-in, sign-out, the file log, e-book download and the on-device shelf through
 * activities built against the API stub. Screens are chained by launching the intent the previous
 * one started, and asynchronous results are awaited by counting toasts or polling isFinishing.
 * setUp signs the user out, since Utils keeps the user in static fields across tests.
 */
package com.prilano.settings2;

import static com.prilano.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.AbsListView;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.ilovelibrary.v3.patch1.technicchan2.R;
import com.prilano.download.EbookDownloadActivity;
import com.prilano.shelf.ShelfListView;
import com.prilano.ui.mainhome.MainhomeActivity;
import com.prilano.utils.Logger;
import com.prilano.utils.Utils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    @Before
    public void setUp() throws Exception {
        startStub();
    }

    private static void submit(LoginActivity login, String username, String password) {
        ((EditText) login.findViewById(R.id.editUsername)).setText(username);
        ((EditText) login.findViewById(R.id.editPassword)).setText(password);
        login.findViewById(R.id.buttonLogin).performClick();
    }

    @Test
    public void loginSignsTheUserInAndBringsTheHomeBack() throws Exception {
        MainhomeActivity signedOut = mainhome("mobile/", 0);
        drawerItem(signedOut, R.id.menu_login);
        LoginActivity login = launch(LoginActivity.class, next(signedOut));

        // An empty password is rejected before any request: the toast is already there without
        // waiting.
        submit(login, "somchai", "");
        assertEquals("กรุณากรอกชื่อผู้ใช้และรหัสผ่าน", ShadowToast.getTextOfLatestToast());
        // The wrong password goes to the stub, so the test waits for the second toast, and the
        // user stays unset.
        submit(login, "somchai", "wrong");
        waitFor(() -> ShadowToast.shownToastCount() == 2);
        assertEquals("ชื่อผู้ใช้หรือรหัสผ่านไม่ถูกต้อง", ShadowToast.getTextOfLatestToast());
        assertNull(Utils.getUserName());

        // The right password signs in, finishes the login screen and starts the home whose intent
        // is launched next.
        submit(login, "somchai", "library123");
        waitFor(login::isFinishing);
        MainhomeActivity home = launch(MainhomeActivity.class, next(login));
        assertEquals("สมชาย ใจดี", text(home.findViewById(R.id.sideNavView), R.id.txt_username_from_side_nav));
    }

    /** Signs in, taps the logout item, then the dialog's button (which answers through the main looper). */
    private static MainhomeActivity logout(int button) {
        // Signing in first means every call starts from a signed-in home, whatever an earlier call
        // did.
        signIn();
        MainhomeActivity activity = mainhome("mobile/videoall", 3);
        drawerItem(activity, R.id.menu_logout);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * Reads the stored login flag, defaulting to false when the key is absent.
     */
    private static boolean loginFlag(MainhomeActivity activity) {
        return activity.getSharedPreferences("PREF_SETTING_LOGIN", Context.MODE_PRIVATE).getBoolean("KEY_BUNDLE_LOGIN", false);
    }

    @Test
    public void logoutAsksThenSignsOutAndBringsTheHomeBackWhenOnline() throws Exception {
        // Cancelling leaves both the stored flag and the user in place.
        assertTrue(loginFlag(logout(DialogInterface.BUTTON_NEGATIVE)));
        assertEquals("7", Utils.getUid());

        // Confirming clears the flag at once, but the user is cleared and the home restarted at
        // mobile/ only after the logout request returns, hence the wait.
        MainhomeActivity activity = logout(DialogInterface.BUTTON_POSITIVE);
        assertFalse(loginFlag(activity));
        waitFor(activity::isFinishing);
        assertNull(Utils.getUid());
        assertEquals("ออกจากระบบแล้ว", ShadowToast.getTextOfLatestToast());
        assertEquals("mobile/", next(activity).getStringExtra("KEY_BUNDLE_URL"));

        // Offline, confirming only shows the no-connection toast: the flag and the user are kept.
        goOffline();
        assertTrue(loginFlag(logout(DialogInterface.BUTTON_POSITIVE)));
        assertEquals("ไม่ได้เชื่อมต่ออินเทอร์เน็ต", ShadowToast.getTextOfLatestToast());
        assertEquals("7", Utils.getUid());
    }

    @Test
    public void loggerAppendsTimeStampedLines() throws Exception {
        MainhomeActivity activity = mainhome("mobile/", 0);
        Logger.appendLog(activity, "first");
        Logger.appendLog(activity, "second");
        String log = Files.readString(new File(activity.getFilesDir(), "log.txt").toPath());
        // The first line carries a full stamp; on the second line .{20} covers the 19-character
        // stamp plus its space.
        assertTrue(log.matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d first\n.{20}second\n"));
    }

    @Test
    public void downloadSavesTheEbookAndAMissingFileLeavesNothing() throws Exception {
        signIn();
        MainhomeActivity home = mainhome("mobile/", 0);
        drawerItem(home, R.id.menu_download_ebook);
        EbookDownloadActivity download = launch(EbookDownloadActivity.class, next(home));
        RecyclerView list = download.findViewById(R.id.recyclerView);
        // The adapter is set only when the list has arrived from the stub.
        waitFor(() -> list.getAdapter() != null);

        assertEquals("คณิตศาสตร์สนุก", title(list, 0));
        // Tapping a card downloads it into files/shelf under its title plus .pdf; the content is
        // checked for the PDF header.
        card(list, 0).performClick();
        waitFor(() -> ShadowToast.shownToastCount() == 1);
        assertEquals("ดาวน์โหลดเรียบร้อย", ShadowToast.getTextOfLatestToast());
        assertTrue(Files.readString(new File(download.getFilesDir(), "shelf/คณิตศาสตร์สนุก.pdf").toPath()).startsWith("%PDF"));

        assertEquals("ประวัติศาสตร์ไทย", title(list, 1));
        // The second e-book's file fails to download, and the shelf folder still holds one file,
        // so a failed download leaves no partial file behind.
        card(list, 1).performClick();
        waitFor(() -> ShadowToast.shownToastCount() == 2);
        assertEquals("ดาวน์โหลดไม่สำเร็จ", ShadowToast.getTextOfLatestToast());
        assertEquals(1, new File(download.getFilesDir(), "shelf").list().length);
    }

    /**
     * Each call signs in, builds a new home and picks the shelf tab, then launches the shelf
     * screen it started, so the shelf folder is read afresh.
     */
    private static ShelfListView openShelf() {
        signIn();
        MainhomeActivity home = mainhome("mobile/", 0);
        ((BottomNavigationView) home.findViewById(R.id.bottomNavigationView)).setSelectedItemId(R.id.menu_shelfebook);
        return launch(ShelfListView.class, next(home));
    }

    @Test
    public void shelfListsTheEbooksAsAListOrAGridAndOpensThem() throws Exception {
        ShelfListView empty = openShelf();
        assertEquals(View.VISIBLE, empty.findViewById(R.id.textEmpty).getVisibility());
        File shelf = new File(empty.getFilesDir(), "shelf");
        // A file written straight into files/shelf is what the next shelf screen lists.
        shelf.mkdirs();
        Files.writeString(new File(shelf, "การอ่านเบื้องต้น.pdf").toPath(), "%PDF-1.4");
        AbsListView list = openShelf().findViewById(R.id.listShelf);
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals("การอ่านเบื้องต้น.pdf", list.getAdapter().getItem(0));

        // commit() writes synchronously, so the next shelf screen reads 1 and shows the grid
        // instead of the list.
        empty.getSharedPreferences("PREF_SETTING_SHELF", 0).edit().putInt("KEY_PREF_SETTING_SHELF", 1).commit();
        ShelfListView shelfView = openShelf();
        AbsListView grid = shelfView.findViewById(R.id.gridShelf);
        assertEquals(View.VISIBLE, grid.getVisibility());
        // Clicking the first grid item opens the PDF with ACTION_VIEW through a FileProvider
        // content URI.
        grid.performItemClick(null, 0, 0);
        Intent open = next(shelfView);
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertTrue(open.getData().toString().startsWith("content://com.ilovelibrary.v3.patch1.technicchan2.fileprovider/shelf/"));
        assertEquals("application/pdf", open.getType());
    }
}
