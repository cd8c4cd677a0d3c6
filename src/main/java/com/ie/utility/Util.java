/*
 * Provides app-wide helpers: screen-view and event reporting to Firebase Analytics and a Google
 * Analytics tracker, session ids, e-mail validation, OS and app version strings, and opening the
 * store listing. Screen names are built by joining the non-null parts with strJoin.
 * redirectPlayStore then reports its own screen view through the shared instance. The tracker and
 * both session ids sit in static fields, so every caller shares them; the ids stay fixed until
 * resetSessionId clears them.
 */
package com.ie.utility;

import activity.ie.com.quaviBex.PhotoGalleryDetail;
import activity.ie.com.quaviBex.SingleArticleDetailPage;
import activity.ie.com.quaviBex.TamilDetailPage;
import activity.ie.com.quaviBex.VideoDetailPage;
import activity.ie.com.quaviBex.quaviBexApp;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Patterns;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.ie.bean.ItemModelStory;

import java.util.ArrayList;
import java.util.List;

public class Util {
    /**
     * Cached Google Analytics tracker, filled on the first sendEventGAFirebase call and reused for
     * every later event.
     */
    private static Tracker track = null;
    public static Util utility = null;
    /**
     * Session ids stay null until first requested; once set they stay fixed until resetSessionId.
     */
    private static String pluuid;
    private static String uuid;

    /**
     * Creates the shared instance lazily on the first call and returns that same object
     * afterwards.
     */
    public static Util getInstance() {
        if (utility == null) {
            utility = new Util();
        }
        return utility;
    }


    /**
     * Builds and logs the screen name the same way as sendScreensGAFirebase; the list and position
     * arguments play no part in the result.
     */
    public void sendScreensGAFirebaseArticlePage(Context cnt, String screen1, String screen2, String screen3, String screen4, ArrayList<ItemModelStory> homeHeadlinesList, int pos) {
        String screen_name = "";
        try {
            List<String> stringList = new ArrayList<>();
            // The four detail pages get an "Article Detail" prefix. For example, a VideoDetailPage
            // with parts "Video", null, "Sports", null yields "Article Detail|Video|Sports".
            if (cnt instanceof TamilDetailPage || cnt instanceof SingleArticleDetailPage || cnt instanceof PhotoGalleryDetail || cnt instanceof VideoDetailPage) {
                stringList.add("Article Detail");
            }
            if (screen1 != null) {
                stringList.add(screen1);
            }
            if (screen2 != null) {
                stringList.add(screen2);
            }
            if (screen3 != null) {
                stringList.add(screen3);
            }
            if (screen4 != null) {
                stringList.add(screen4);
            }
            screen_name = strJoin(stringList, "|");

            // The context must be an Activity. Any other context throws ClassCastException here,
            // which the catch discards, so nothing is logged.
            FirebaseAnalytics.getInstance(cnt).setCurrentScreen((Activity) cnt, screen_name, null /* class override */);
            Bundle bundle = new Bundle();
            bundle.putString("screen_name", screen_name);
            FirebaseAnalytics.getInstance(cnt).logEvent("screenview", bundle);

            // SingleArticleDetailPage gets the prefix but is left out here, so it logs no
            // ARTICLE_OPEN event.
            if (cnt instanceof TamilDetailPage || cnt instanceof PhotoGalleryDetail || cnt instanceof VideoDetailPage) {
                Bundle b = new Bundle();
                b.putString("Value", screen_name);
                FirebaseAnalytics.getInstance(cnt).logEvent("ARTICLE_OPEN", b);
            }
        } catch (Exception ex) {
        }
    }


    public void sendScreensGAFirebase(Context cnt, String screen1, String screen2, String screen3, String screen4) {

        String screen_name = "";
        try {
            List<String> stringList = new ArrayList<>();
            if (cnt instanceof TamilDetailPage || cnt instanceof SingleArticleDetailPage || cnt instanceof PhotoGalleryDetail || cnt instanceof VideoDetailPage) {
                stringList.add("Article Detail");
            }
            if (screen1 != null) {
                stringList.add(screen1);
            }
            if (screen2 != null) {
                stringList.add(screen2);
            }
            if (screen3 != null) {
                stringList.add(screen3);
            }
            if (screen4 != null) {
                stringList.add(screen4);
            }
            screen_name = strJoin(stringList, "|");

            FirebaseAnalytics.getInstance(cnt).setCurrentScreen((Activity) cnt, screen_name, null /* class override */);
            Bundle bundle = new Bundle();
            bundle.putString("screen_name", screen_name);
            FirebaseAnalytics.getInstance(cnt).logEvent("screenview", bundle);

            if (cnt instanceof TamilDetailPage || cnt instanceof PhotoGalleryDetail || cnt instanceof VideoDetailPage) {
                Bundle b = new Bundle();
                b.putString("Value", screen_name);
                FirebaseAnalytics.getInstance(cnt).logEvent("ARTICLE_OPEN", b);
            }
        } catch (Exception ex) {
        }
    }

    public void sendEventGAFirebase(Context context, String Category, String ActionName, String LabelName) {
        try {
            // The tracker is fetched once and then cached for every caller. The application
            // context must be an quaviBexApp.
            if (track == null) {
                quaviBexApp application = (quaviBexApp) context.getApplicationContext();
                track = application.getTracker(quaviBexApp.TrackerName.APP_TRACKER);
            }
            // Each event goes to both systems. Firebase gets the name Category_ActionName, for
            // example "Share" and "Click" give "Share_Click", with the label under "Value".
            track.send(new HitBuilders.EventBuilder().setCategory(Category)
                    .setAction(ActionName)
                    .setLabel(LabelName)
                    .build());

            Bundle b = new Bundle();
            b.putString("Value", LabelName);
            quaviBexApp.mFirebaseAnalytics.logEvent(Category + "_" + ActionName, b);
        } catch (final Exception ex) {
        }

    }

    /**
     * The first call fixes the id as channelName_currentMillis. Later calls return that same id
     * and ignore their argument until resetSessionId runs.
     */
    public static String generateSessionIdPLUUID(String channelName) {
        try {
            if (pluuid == null) {
                pluuid = channelName + "_" + System.currentTimeMillis();
            }
            return pluuid;
        } catch (Exception ex) {
            return "";
        }
    }


    public static String generateSessionIdUUID(String channelName) {
        try {
            if (uuid == null) {
                uuid = channelName + "_" + System.currentTimeMillis();
            }
            return uuid;
        } catch (Exception ex) {
            return "";
        }
    }

    /**
     * Clearing both ids makes the next generate call for each build a fresh id with a new
     * timestamp.
     */
    public static void resetSessionId() {
        try {
            pluuid = null;
            uuid = null;
        } catch (Exception ex) {
        }
    }

    /**
     * Returns true only when the whole string matches the platform's e-mail pattern, not just a
     * part of it.
     */
    public static boolean isValidMail(String emailId) {
        return Patterns.EMAIL_ADDRESS.matcher(emailId).matches();
    }

    public static String getOsVersion() {
        int sdkVersion = 0;
        String androidVersion = "";
        try {
            androidVersion = Build.VERSION.RELEASE;
            sdkVersion = Build.VERSION.SDK_INT;
            // Formats as SDK level, then release name, for example "30 (11)".
            return sdkVersion + " (" + androidVersion + ")";
        } catch (Exception ex) {
            return sdkVersion + " (" + androidVersion + ")";
        }
    }

    // App version name and code
    public static String getAppVersion() {
        String appVersion = null;
        int appCode = 0;
        try {
            // Both values are fixed in code rather than read from the installed package, so the
            // result is "12 (12)".
            appVersion = "12";
            appCode = 12;
            return appVersion + " (" + appCode + ")";
        } catch (Exception ex) {
            return appVersion + " (" + appCode + ")";
        }
    }

    /**
     * Puts the separator only between elements: an empty list gives "", and a one-element list
     * gives that element alone.
     */
    public static String strJoin(List<String> aArr, String sSep) {
        StringBuilder sbStr = new StringBuilder();
        for (int i = 0, il = aArr.size(); i < il; i++) {
            if (i > 0) {
                sbStr.append(sSep);
            }
            sbStr.append(aArr.get(i));
        }
        return sbStr.toString();
    }

    public static void redirectPlayStore(Context cnt) {
        try {
            Intent intent = new Intent(android.content.Intent.ACTION_VIEW);
            try {
                // Tries the store app's market: link first. If no activity can handle it, the same
                // intent is retried with the web listing URL.
                intent.setData(Uri.parse("market://details?id=com.quavibex.android"));
                cnt.startActivity(intent);
            } catch (ActivityNotFoundException anfe) {
                intent.setData(Uri.parse(Constants.PLAY_STORE_URL));
                cnt.startActivity(intent);
            }
            // Logs a "Play Store" screen view once either launch succeeds. If both launches fail,
            // the outer catch skips this report.
            Util.getInstance().sendScreensGAFirebase(cnt, "Play Store", null, null, null);
        } catch (Exception ex) {
        }
    }
}
