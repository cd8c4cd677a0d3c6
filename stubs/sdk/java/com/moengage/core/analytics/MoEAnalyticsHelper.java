// Stand-in for the MoEngage push SDK (not served): keeps the last app status the app reported.
package com.moengage.core.analytics;

import android.content.Context;

import com.moengage.core.model.AppStatus;

public final class MoEAnalyticsHelper {
    public static final MoEAnalyticsHelper INSTANCE = new MoEAnalyticsHelper();

    private AppStatus appStatus;

    public void setAppStatus(Context context, AppStatus status) {
        appStatus = status;
    }

    public AppStatus getAppStatus() {
        return appStatus;
    }
}
