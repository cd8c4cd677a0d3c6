/*
 * Wraps one private SharedPreferences file, named after the app package, behind static typed read
 * and write pairs and a set of key constants. init must run before any read or write, because
 * every accessor uses the static mSharedPref that init sets; later init calls do nothing. Writes
 * use apply, so the in-memory value changes at once and the disk write happens in the background.
 */
package com.ie.utility;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPrefManager {

    private SharedPrefManager() {
    }

    public static void init(Context app) {
        // The file is opened on the first init in a process. If "update_required" is missing or
        // true, every stored key is cleared and the flag is set to false. The wipe therefore runs
        // once, on a fresh install or after the flag is removed.
        if (mSharedPref == null) {
            mSharedPref = app.getSharedPreferences(app.getPackageName(), Context.MODE_PRIVATE);
            boolean updateRequired = mSharedPref.getBoolean("update_required", true);
            if (updateRequired) {
                SharedPreferences.Editor editor = mSharedPref.edit();
                editor.clear();
                editor.putBoolean("update_required", false);
                editor.apply();
            }

        }
    }

    public static String read(String key, String defValue) {
        // As with SharedPreferences itself, reading a key that holds a different type throws
        // ClassCastException instead of returning the default.
        return mSharedPref.getString(key, defValue);
    }

    public static void write(String key, String value) {
        SharedPreferences.Editor editor = mSharedPref.edit();
        editor.putString(key, value);
        editor.apply();
    }

    public static boolean read(String key, boolean defValue) {
        return mSharedPref.getBoolean(key, defValue);
    }

    public static void write(String key, boolean value) {
        SharedPreferences.Editor editor = mSharedPref.edit();
        editor.putBoolean(key, value);
        editor.apply();
    }

    /**
     * Returns a boxed Integer although the stored value is an int. The default is returned when
     * the key is absent.
     */
    public static Integer read(String key, int defValue) {
        return mSharedPref.getInt(key, defValue);
    }

    public static void write(String key, int value) {
        mSharedPref.edit().putInt(key, value).apply();
    }


    public static long read(String key, long defValue) {
        return mSharedPref.getLong(key, defValue);
    }

    public static void write(String key, long value) {
        mSharedPref.edit().putLong(key, value).apply();
    }

    public static final String FORCE_UPDATE = "force_update";
    public static final String TC_URL = "tc_url";
    public static final String PRIVACY_POLICY_URL = "privacy_policy_url";
    public static final String PREF_WEB_HEADER_KEY = "web_header_key";
    public static final String PREF_API_VERSION_URL = "api_version_url";
    public static final String USER_CATEGORIES = "user_categories";
    public static final String USER_CATEGORIES_UNFOLLOW = "user_categories_unfollow";
    public static final String HOME_UPDATE_TIME = "home_update_time";
    public static final String USER_CITY = "user_city";
    public static final String PREF_VFILTER_URL = "vfilter_url";
    public static final String IS_FIRST_TIME = "is_first_time";
    public static final String PREF_IS_MEDIA = "PREF_IS_MEDIA";
    public static final String SETTING_FONT_SIZE = "setting_font_size";
    public static final String SETTING_NIGHT_MODE = "setting_night_mode";
    public static final String SETTING_NOTIF_STATUS = "setting_notif_status";
    public static final String SETTING_NOTIF_SOUND = "setting_notif_sound";
    public static final String SETTING_NOTIF_VIBRATION = "setting_notif_vibration";
    public static final String PREF_AP1_URL = "ap1_url";
    public static final String PREF_AP2_URL = "ap2_url";
    public static final String PREF_HPAP_URL = "hpap_url";
    public static final String PREF_LPAP_URL = "lpap_url";
    public static final String USER_CITY_NAME = "user_city_name";
    public static final String USER_CITY_URL = "user_city_url";
    public static final String USER_CITY_POSITION = "user_city_position";

    /**
     * A mutable process-wide flag that is not stored in preferences, so it is false again in each
     * new process.
     */
    public static boolean fromCity = false;

    /**
     * Package-private, so only classes in com.ie.utility can see this key.
     */
    static final  String ADS_JSON = "ads_json";
    private static SharedPreferences mSharedPref;
}
