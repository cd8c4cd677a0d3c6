/*
 * Holds string keys and values shared across the app: analytics screen and event labels,
 * preference and intent-extra keys, content type names, share-text values and a user-agent string.
 * Most fields are final. PLAY_STORE_URL, APP_NAME, POST_PROMOTION, MENU_URL, NO_INTERNET and count
 * are mutable statics, so any class can reassign them at runtime, and every later reader sees the
 * new value.
 */
package com.ie.utility;

import android.os.Build;

import java.util.Locale;

public class Constants {

    /**
     * The share helpers read this when they build the download line of shared text, so reassigning
     * it changes every later share.
     */
    public static String PLAY_STORE_URL = "https://play.google.com/store/apps/details?id=com.example.newsapp";
    /**
     * Inserted into shared text as "Shared by <APP_NAME> android app".
     */
    public static String APP_NAME = "quaviBex";
    public static final String KEY_GA_SOURCE = "KEY_GA_SOURCE";
    public static final String KEY_GA_SECTION = "KEY_GA_SECTION";
    /**
     * A mutable process-wide counter that starts at 1; it has no final modifier.
     */
    public static int count = 1;
    public static final String KEY_GA_KEY = "KEY_GA_KEY";


    /*Google analytics*/
    public static final String GA_KEY_MENU = "Menu";
    public static final String GA_KEY_SEARCH = "Search";
    /**
     * Screen name that ApplicationLifecycleHandler sends when the app returns to the foreground.
     */
    public static final String GA_KEY_FOREGROUND = "APP_FOREGROUND";
    public static final String GA_KEY_SPLASH = "Splash Screen";
    public static final String GA_KEY_PLAY_STORE = "Play Store";
    public static final String GA_KEY_ABOUT_US = "About Us";
    public static final String GA_KEY_CONTACT_US = "Contact Us";
    public static final String GA_KEY_HELP = "Help";
    public static final String GA_KEY_T_C = "Terms and Conditions";
    public static final String GA_KEY_PRIVACY_POLICY = "Privacy Policy";
    public static final String GA_KEY_TOP_NAV = "Top Nav";
    public static final String GA_KEY_SETTINGS = "Settings";
    public static final String GA_KEY_EXIT_POP = "EXIT_POPUP";
    public static final String GA_KEY_NO_INTERNET = "NO INTERNET";
    public static final String GA_KEY_VIDEO = "Videos";

    /**
     * Preference keys are matched by exact string, so changing one of these values makes data
     * saved under the old value unreachable.
     */
    public static final String PREF_SINGLE_POST_URL = "pref_single_post_url";
    public static final String PREFRELATED = "pref_related";
    public static final String PREFSEARCH = "pref_search";
    public static final String PREF_UA_API_URL = "PREF_UA_API_URL";
    public static final String PREF_PARSING = "pref_parsing";

    public static final String KEY_POST_ID = "post_id";
    public static final String KEY_POST_TYPE = "post_type";

    /**
     * Unlike PODCAST_PROMOTION this is not final, so it can be reassigned.
     */
    public static String POST_PROMOTION = "post_promotion";
    public static final String PODCAST_PROMOTION = "podcast_promotion";


    public static final String KEY_POSITION = "position";
    public static final String KEY_FROM = "from";


    /**
     * Mutable, so the menu feed address can be replaced at runtime; readers always get the current
     * value.
     */
    public static String MENU_URL = "https://feeds.news.example/app-feed/live/menu-sitemap.xml";
    public static String NO_INTERNET = "No internet connection";

    /**
     * Lowercase content type names.
     */
    public static final String ARTICLE = "article";
    public static final String PHOTO = "photo";
    public static final String VIDEO = "video";
    public static final String AUDIO = "audio";

    /*Login PREFERNCES*/
    public static final String LOGIN_CREDENTIAL = "login_credential";
    /**
     * Holds only the name of a preference entry, not the token itself.
     */
    public static final String BEARER_TOKEN = "bearer_token";


    /*ALL KEYS*/

    public static final String TEXT_TO_SPEECH = "text_to_speech";
    public static final String TEXT_TO_SPEECH_RATE = "text_to_speech_rate";
    public static final String TEXT_SIZE = "textsize";
    public static final String TEXT_VALUE = "textvalue";
    public static final String NIGHTMODE_ON_OFF = "nightmode_on_off";
    public static final String NIGHT_MODE = "nightmode";
    /**
     * The NOTIFICATION_ keys share a prefix but each holds a distinct value. Changing a value
     * stops it matching anything already stored or sent under the old value.
     */
    public static final String NOTIFICATION_DATA = "notification_data";
    public static final String NOTIFICATION_BUNDLE = "notification_bundle";
    public static final String NOTIFICATION_TYPE = "notification_type";
    public static final String NOTIFICATION_TAB_CUSTOM_SECTION = "customize_tab_section";
    public static final String NOTIFICATION_TAB_CUSTOM_CITY = "customize_tab_city";
    public static final String NOTIFICATION_TAB_SAVED = "saved_tab";
    public static final String NOTIFICATION_TAB_EPAPER = "epaper_tab";
    public static final String NOTIFICATION_TAB_SUBSCRIBE = "subscribe_tab";
    public static final String NOTIFICATION_TAB_BRIEF = "brief";
    public static final String NOTIFICATION_TAB_STORY_PLAY = "story_play";
    public static final String NOTIFICATION_WEBVIEW = "webview";

    public static final String RATE_PREF = "rate_pref";
    public static final String NOTIFICATION_SAVE = "notification_save";
    public static final String NOTIFICATION_VOICE = "notification_voice";
    public static final String NOTIFICATION_ON_OFF = "notification_on_off";
    public static final String NOTIFICATION_VIBRATE = "notification_vibrate";
    public static final String NOTIFICATION_SOUND = "notification_sound";

    //User Agent
    public static final String userAgentValue = String.format(Locale.US, "%s/%s (Android %s; %s; %s %s; %s)",
            "ANDROID-IET", "", Build.VERSION.RELEASE,Build.MODEL,Build.BRAND,Build.DEVICE, Locale.getDefault().getLanguage());
}
