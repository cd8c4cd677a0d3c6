/*
 * Reports the app moving to the background and back to the foreground as analytics events.
 * onTrimMemory at the UI-hidden level sets a shared static flag, logs a background event and
 * resets the session id. The next onActivityResumed sees the flag, clears it and logs a foreground
 * screen and event, so each return is reported once. Both callbacks fire only if this object is
 * registered with the Application for activity lifecycle and component callbacks.
 */
package com.ie.utility;

import activity.ie.com.quaviBex.quaviBexApp;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentCallbacks2;
import android.content.res.Configuration;
import android.os.Bundle;

public class ApplicationLifecycleHandler implements Application.ActivityLifecycleCallbacks, ComponentCallbacks2 {
    /**
     * Static, so the flag set in onTrimMemory is seen by whichever activity resumes next. It
     * starts false, so a cold launch logs no foreground event.
     */
    private static boolean isInBackground = false;
    private static final String TAG = "ApplicationLifecycleHandler";

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        try {
            if (isInBackground) {
                isInBackground = false;
                Util.getInstance().sendScreensGAFirebase(activity,
                        "SCREEN", Constants.GA_KEY_FOREGROUND,
                        null, null);


                Util.getInstance().sendEventGAFirebase(activity, "App_fb_activity", "Foreground", "");
            }
        } catch (Exception exception) {
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }

    @Override
    public void onTrimMemory(int level) {
        // TRIM_MEMORY_UI_HIDDEN arrives when none of the app's UI is visible any longer, and it is
        // used here as the background signal. Other trim levels are ignored.
        if (level == TRIM_MEMORY_UI_HIDDEN) {
            try {
                isInBackground = true;
                Util.getInstance().sendEventGAFirebase(quaviBexApp.getInstance().context, "App_fb_activity", "Background", "");
                Util.resetSessionId();
            } catch (Exception exception) {
            }
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
    }

    @Override
    public void onLowMemory() {
    }
}
