/*
 * Bound to the main looper, so LogoutThread can send from its background thread while the work
 * below runs on the UI thread. Every message, whatever its what, triggers the same restart.
 */
package com.prilano.handler;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.prilano.ui.mainhome.MainhomeActivity;

/**
 * On LogoutThread's message, brings the home back signed out in place of the old one.
 */
public class HandlerLogout extends Handler {

    private final MainhomeActivity activity;

    public HandlerLogout(MainhomeActivity activity) {
        super(Looper.getMainLooper());
        this.activity = activity;
    }

    @Override
    public void handleMessage(@NonNull Message msg) {
        // The same two extras, mobile/ and 0, that LoginActivity sends after signing in.
        activity.startActivity(new Intent(activity.getApplicationContext(), MainhomeActivity.class)
                .putExtra("KEY_BUNDLE_URL", "mobile/")
                .putExtra("KEY_BUNDLE_NUMBER", 0));
        activity.finish();
        Toast.makeText(activity.getApplicationContext(), "ออกจากระบบแล้ว", Toast.LENGTH_SHORT).show();
    }
}
