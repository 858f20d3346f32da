package com.prilano.shelf;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.ilovelibrary.v3.patch1.technicchan2.R;

import java.io.File;
import java.util.Arrays;

/**
 * The e-books downloaded to the shelf folder, as a list or, when KEY_PREF_SETTING_SHELF is 1, as
 * a grid. A tap opens the e-book in another app.
 */
public class ShelfListView extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shelf);

        int shelfKey = getSharedPreferences("PREF_SETTING_SHELF", Context.MODE_PRIVATE).getInt("KEY_PREF_SETTING_SHELF", 0);
        AbsListView shelfView = findViewById(shelfKey == 1 ? R.id.gridShelf : R.id.listShelf);
        File shelf = new File(getFilesDir(), "shelf");
        String[] names = shelf.isDirectory() ? shelf.list() : new String[0];
        Arrays.sort(names);
        // The empty view shows instead of the list while it has no e-book.
        shelfView.setEmptyView(findViewById(R.id.textEmpty));
        shelfView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        shelfView.setOnItemClickListener((parent, view, position, id) -> {
            Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", new File(shelf, names[position]));
            startActivity(new Intent(Intent.ACTION_VIEW)
                    .setDataAndType(uri, getContentResolver().getType(uri))
                    .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION));
        });
    }
}
