package com.prilano.shelf;

import static com.prilano.TestSupport.*;
import static org.junit.Assert.*;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AbsListView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.ilovelibrary.v3.patch1.technicchan2.R;
import com.prilano.download.EbookDownloadActivity;
import com.prilano.ui.mainhome.MainhomeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class ShelfTest {

    private MainhomeActivity home;

    @Before
    public void setUp() throws Exception {
        startStub();
        signIn();
        home = mainhome("mobile/", 0);
    }

    @Test
    public void downloadSavesTheEbookAndAMissingFileLeavesNothing() throws Exception {
        drawerItem(home, R.id.menu_download_ebook);
        EbookDownloadActivity download = launch(EbookDownloadActivity.class, next(home));
        RecyclerView list = download.findViewById(R.id.recyclerView);
        waitFor(() -> list.getAdapter() != null);

        assertEquals("คณิตศาสตร์สนุก", title(list, 0));
        card(list, 0).performClick();
        waitFor(() -> ShadowToast.shownToastCount() == 1);
        assertEquals("ดาวน์โหลดเรียบร้อย", ShadowToast.getTextOfLatestToast());
        assertTrue(Files.readString(new File(download.getFilesDir(), "shelf/คณิตศาสตร์สนุก.pdf").toPath()).startsWith("%PDF"));

        assertEquals("ประวัติศาสตร์ไทย", title(list, 1));
        card(list, 1).performClick();
        waitFor(() -> ShadowToast.shownToastCount() == 2);
        assertEquals("ดาวน์โหลดไม่สำเร็จ", ShadowToast.getTextOfLatestToast());
        assertEquals(1, new File(download.getFilesDir(), "shelf").list().length);
    }

    private ShelfListView openShelf() {
        ((BottomNavigationView) home.findViewById(R.id.bottomNavigationView)).setSelectedItemId(R.id.menu_shelfebook);
        return launch(ShelfListView.class, next(home));
    }

    @Test
    public void shelfListsTheEbooksAsAListOrAGridAndOpensThem() throws Exception {
        assertEquals(View.VISIBLE, openShelf().findViewById(R.id.textEmpty).getVisibility());
        File shelf = new File(home.getFilesDir(), "shelf");
        shelf.mkdirs();
        Files.writeString(new File(shelf, "การอ่านเบื้องต้น.pdf").toPath(), "%PDF-1.4");
        AbsListView list = openShelf().findViewById(R.id.listShelf);
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals("การอ่านเบื้องต้น.pdf", list.getAdapter().getItem(0));

        home.getSharedPreferences("PREF_SETTING_SHELF", Context.MODE_PRIVATE).edit().putInt("KEY_PREF_SETTING_SHELF", 1).commit();
        ShelfListView shelfView = openShelf();
        AbsListView grid = shelfView.findViewById(R.id.gridShelf);
        assertEquals(View.VISIBLE, grid.getVisibility());
        grid.performItemClick(null, 0, 0);
        Intent open = next(shelfView);
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertTrue(open.getData().toString().startsWith("content://com.ilovelibrary.v3.patch1.technicchan2.fileprovider/shelf/"));
        assertEquals("application/pdf", open.getType());
    }
}
