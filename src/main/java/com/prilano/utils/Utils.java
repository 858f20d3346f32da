package com.prilano.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.ilovelibrary.v3.patch1.technicchan2.R;

/**
 * Holds the signed-in user in memory: every getter is null until LoginActivity sets the user,
 * and again after LogoutThread clears it.
 */
public class Utils {

    private static String uid;
    private static String userName;
    private static String userEmail;

    public static String getUid() {
        return uid;
    }

    public static String getUserName() {
        return userName;
    }

    public static String getUserEmail() {
        return userEmail;
    }

    public static void setUser(String uid, String userName, String userEmail) {
        Utils.uid = uid;
        Utils.userName = userName;
        Utils.userEmail = userEmail;
    }

    public static boolean isOnline(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }

    /**
     * The signed-in site address, ending in "/": callers append a path such as "mobile/".
     */
    public static String getBuildUrl(Context context) {
        return context.getString(R.string.build_url);
    }
}
