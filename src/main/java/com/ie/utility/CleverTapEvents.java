/*
 * String constants for analytics labels in four groups: upper-case event names, source labels,
 * screen labels and premium event names with spaces. The class has no instance state or methods,
 * so callers only read these fields. Because each field is a compile-time constant, Java copies
 * its value into the classes that use it, so changing a value only takes effect in code that is
 * recompiled.
 */
package com.ie.utility;

public class CleverTapEvents {
    /**
     * Event names in upper snake case. Each value is distinct within this group, so an event name
     * maps back to exactly one constant here.
     */
    public static final String EVENT_SEARCH_CLICKED = "SEARCH_CLICKED";
    public static final String EVENT_SAVED_ARTICLES_CLICKED = "SAVED_ARTICLES_CLICKED";
    public static final String EVENT_ARTICLES_REMOVED_FROM_SAVED = "ARTICLE_REMOVED_FROM_SAVED";
    public static final String EVENT_SETTINGS = "SETTINGS_MENU_CLICKED";
    public static final String EVENT_ARTICLE_TEXTSIZE_CHANGED = "ARTICLE_TEXT_SIZE_CHANGED";
    public static final String EVENT_FEED_REFRESH = "FEED_REFRESH";
    public static final String EVENT_STORY_FEED_PLAYED = "STORY_FEED_PLAYED";
    public static final String EVENT_LISTING_VIEW_OPENED = "LISTING_VIEW_OPENED";
    public static final String EVENT_ARTICLE_CLICKED = "ARTICLE_CLICKED";
    public static final String EVENT_VIEW_AGAIN_CLICKED = "VIEW_AGAIN_CLICKED";
    public static final String EVENT_AUTHOR_CLICKED = "AUTHOR_CLICKED";
    public static final String EVENT_SEARCH_COMPLETED = "SEARCH_COMPLETED";
    public static final String EVENT_SEARCH_BACK = "SEARCH_BACK";
    public static final String EVENT_ARTICLE_SAVED = "ARTICLE_SAVED";
    public static final String EVENT_ARTICLE_SHARED = "ARTICLE_SHARED";
    public static final String EVENT_TEXT_TO_AUDIO = "TEXT_TO_AUDIO";
    public static final String EVENT_PODCAST_PLAYED = "PODCAST_PLAYED";
    public static final String EVENT_EPAPER_CLCIKED = "E_PAPER_CLICKED";
    public static final String EVENT_NIGHT_MODE_ACTIVITY = "NIGHT_MODE_ACTIVITY";
    public static final String EVENT_AUDIO_EPISODE_ACTIVITY = "AUDIO_EPISODE_ACTIVITY";

    /**
     * Source labels in readable mixed case with spaces. They are separate from the event names and
     * are likely passed next to them, though that use is outside this class.
     */
    public static final String CLEVERTAP_SOURCE_SEARCH = "Search View";
    public static final String CLEVERTAP_SOURCE_HOME = "Home Page";
    public static final String CLEVERTAP_SOURCE_CONTINUE_READING = "Continue reading";
    public static final String CLEVERTAP_SOURCE_LISTING = "Listing View";
    public static final String CLEVERTAP_SOURCE_SAVED = "Saved articles";
    public static final String CLEVERTAP_SOURCE_ARTICLE = "Article Page";
    public static final String CLEVERTAP_SOURCE_AUTHOR = "Author View";
    public static final String CLEVERTAP_SOURCE_WEBVIEW = "Webview article";
    public static final String CLEVERTAP_SOURCE_DEEPLINK = "Depplink article";
    public static final String CLEVERTAP_SOURCE_MORNING_BRIEF = "Morning Brief";
    /**
     * Screen labels, which can overlap the source labels in wording: CLEVERTAP_TEXT_HOME is "Home"
     * while CLEVERTAP_SOURCE_HOME is "Home Page", so the two groups cannot be swapped without
     * changing the recorded values.
     */
    public static final String CLEVERTAP_TEXT_HOME = "Home";
    public static final String CLEVERTAP_TEXT_ALLCATEGORY = "All category";
    public static final String CLEVERTAP_TEXT_CITIES = "Cities";
    public static final String CLEVERTAP_TEXT_ASTROLOGY = "Astrology";
    public static final String CLEVERTAP_TEXT_VIDEOS = "Videos";
    public static final String CLEVERTAP_TEXT_PHOTOGALLERY = "Photo gallery";
    public static final String CLEVERTAP_TEXT_CARTOONGALLERY = "Cartoon gallery";
    public static final String CLEVERTAP_TEXT_AUDIOHOME = "Audio home";
    public static final String CLEVERTAP_TEXT_SEARCH = "Search";
    /**
     * Holds the same text, "Saved articles", as CLEVERTAP_SOURCE_SAVED, so a recorded value alone
     * cannot show which of the two constants produced it.
     */
    public static final String CLEVERTAP_TEXT_SAVEDARTICLES = "Saved articles";
    public static final String CLEVERTAP_TEXT_NOTIFICATION = "Notification center";
    public static final String CLEVERTAP_TEXT_SETTINGS = "Settings";
    public static final String CLEVERTAP_TEXT_VIDEOSDETAIL = "Videos detail";
    public static final String CLEVERTAP_TEXT_AllEPISODES = "All episodes";
    public static final String CLEVERTAP_TEXT_ALLSHOWS = "All shows";
    public static final String CLEVERTAP_TEXT_ALLSHOWSDETAIL = "Show details";
    //Premium events
    public static final String PREMIUM_EVENT_STORY_IMPRESSION = "Story Impression";
    /**
     * Premium event names use title case with spaces, unlike the upper snake case event names
     * above, so anything matching on these strings has to compare the exact spelling and case.
     */
    public static final String PREMIUM_EVENT_STORY_CLICKED = "Story Clicked";
    public static final String PREMIUM_EVENT_BLOCKER_IMPRESSION = "Blocker Impression";
    public static final String PREMIUM_EVENT_BLOCKER_CLICKED = "Blocker Clicked";
    public static final String PREMIUM_EVENT_ENTER_OTP = "Enter OTP";
    public static final String PREMIUM_EVENT_SIGN_IN = "Sign In";
    public static final String PREMIUM_EVENT_SIGN_IN_SUCCESS = "Sign In Success";
    public static final String PREMIUM_EVENT_SIGN_UP_SUCCESS = "Sign Up Success";
}
