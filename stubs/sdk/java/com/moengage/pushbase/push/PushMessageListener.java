// Stand-in for the MoEngage push SDK (not served): the default callbacks an app listener overrides.
package com.moengage.pushbase.push;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

public class PushMessageListener {

    public boolean isNotificationRequired(Context context, Bundle payload) {
        return true;
    }

    public void onNotificationCleared(Context context, Bundle payload) {
    }

    protected void onPostNotificationReceived(Context context, Bundle payload) {
    }

    public void onNotificationClick(Activity activity, Bundle payload) {
    }
}
