package com.prilano.thread;

import com.prilano.ui.mainhome.MainhomeActivity;
import com.prilano.utils.Utils;

/**
 * Ends the session: clears the signed-in user, then tells the activity's handlerLogout.
 */
public class LogoutThread extends Thread {

    private final MainhomeActivity activity;

    public LogoutThread(MainhomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Utils.setUser(null, null, null);
        activity.handlerLogout.sendEmptyMessage(0);
    }
}
