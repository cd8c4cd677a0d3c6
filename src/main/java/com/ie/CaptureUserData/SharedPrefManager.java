/*
 * Static access to a preference file named after the app package; init must run before read or
 * write, since both use the shared field directly.
 */
package com.ie.CaptureUserData;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPrefManager {

    private static SharedPreferences mSharedPref;
    public static final String AUTHORS_FOLLOWED = "authors_followed";

    private SharedPrefManager() {}

    /**
     * Only the first call creates the preferences; later calls ignore their context.
     */
    public static void init(Context context) {
        if (mSharedPref == null)
            mSharedPref = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
    }

    public static String read(String key, String defValue) {
        return mSharedPref.getString(key, defValue);
    }

    /**
     * Uses apply, so the write goes to disk asynchronously while readers see the new value at
     * once.
     */
    public static void write(String key, String value) {
        SharedPreferences.Editor prefsEditor = mSharedPref.edit();
        prefsEditor.putString(key, value);
        prefsEditor.apply();
    }

    public static boolean read(String key, boolean defValue) {
        return mSharedPref.getBoolean(key, defValue);
    }
}
