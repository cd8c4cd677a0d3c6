package com.ie.utility;

import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

/**
 * Small checks shared by the home screen and the push listener.
 */
public class AppUtil {

    /**
     * True when the user lets the app post notifications.
     */
    public static boolean isNotificationPermissionEnabled(Context context) {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    /**
     * True when the string is made of digits only; null and "" are not numeric.
     */
    public static boolean isNumeric(String value) {
        return value != null && value.matches("[0-9]+");
    }
}
