/*
 * Reports whether the given activity's device currently has a connected active network, read from
 * the system connectivity service.
 */
package com.ie.utility;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;

public class WaitForInternetCallback {
    protected Activity activity;

    public WaitForInternetCallback(Activity activity) {
        this.activity = activity;
    }

    public boolean checkConnection() throws Exception{
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing active network gives null, so the method returns false instead of calling
        // isConnected.
        return cm.getActiveNetworkInfo() != null && cm.getActiveNetworkInfo().isConnected();
    }
}
