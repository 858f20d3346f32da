/*
 * Binds two switches to two private preference files: the shelf layout is stored as an int, 0 or
 * 1, and the read mode as a boolean. Each switch is set from the stored value before its listener
 * is attached, so showing the saved state never writes it back, and apply() saves without blocking
 * the UI thread.
 */
package com.prilano.ui.reuse.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.Switch;

import androidx.appcompat.app.AppCompatActivity;

import com.ilovelibrary.v3.patch1.technicchan2.R;

/**
 * Edits the two settings that MainhomeActivity reads; each switch saves its change at once.
 */
public class SettingActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);

        // KEY_PREF_SETTING_SHELF: 0 shows the shelf as a list, 1 as a grid.
        SharedPreferences shelf = getSharedPreferences("PREF_SETTING_SHELF", Context.MODE_PRIVATE);
        Switch switchShelf = findViewById(R.id.switchShelf);
        // A missing key reads as 0, so the switch starts unchecked; any stored value other than 1
        // also shows unchecked.
        switchShelf.setChecked(shelf.getInt("KEY_PREF_SETTING_SHELF", 0) == 1);
        switchShelf.setOnCheckedChangeListener((button, checked) ->
                shelf.edit().putInt("KEY_PREF_SETTING_SHELF", checked ? 1 : 0).apply());

        SharedPreferences modeRead = getSharedPreferences("PREF_SETTING_MODE_READ", Context.MODE_PRIVATE);
        Switch switchModeRead = findViewById(R.id.switchModeRead);
        switchModeRead.setChecked(modeRead.getBoolean("KEY_PREF_SETTING_MODE_READ", false));
        switchModeRead.setOnCheckedChangeListener((button, checked) ->
                modeRead.edit().putBoolean("KEY_PREF_SETTING_MODE_READ", checked).apply());
    }
}
