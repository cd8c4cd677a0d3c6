/*
 * Decides whether incoming push notifications are shown and where a tap on one leads.
 * isNotificationRequired adds a user switch, saved in the "notification_save" preferences under
 * "notification_on_off", on top of the base class decision. onNotificationClick reads the payload
 * keys in a fixed priority order, either opening the home screen for a post type and id directly
 * or handing a string to notificationRedirection. notificationRedirection treats a valid URL as a
 * post link, pulling out a 6 to 9 digit id and guessing the post type from the path, and otherwise
 * opens a web view, a view intent or a screen named by a keyword.
 */
package activity.ie.com.quaviBex.moEngage;

import activity.ie.com.quaviBex.QuaviBexHomeActivity;
import activity.ie.com.quaviBex.SplashActivity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.URLUtil;

import com.ie.utility.AppUtil;
import com.moengage.pushbase.model.action.NavigationAction;
import com.moengage.pushbase.push.PushMessageListener;

import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CustomPushMessageListener extends PushMessageListener {

    /**
     * Set on each isNotificationRequired call that gets past the base check; holds the
     * "notification_save" preferences that other screens toggle.
     */
    SharedPreferences sp_notification;
    SharedPreferences.Editor edit;

    public CustomPushMessageListener() {

    }

    /**
     * Returns true only when the base class wants the notification and the stored switch is on, so
     * the saved preference can suppress but never force a notification.
     */
    @Override
    public boolean isNotificationRequired(Context context, Bundle payload) {
        // Suppresses the notification when the user has turned notifications off
        boolean isNotificationRequired = super.isNotificationRequired(context, payload);

        if (isNotificationRequired) {

            sp_notification = context.getSharedPreferences("notification_save", Context.MODE_PRIVATE);
            edit = sp_notification.edit();
            // Defaulting to true means a user who has never touched the switch still gets
            // notifications.
            return sp_notification.getBoolean("notification_on_off", true);

        }
        return false;
    }

    /**
     * The base handler runs first so it still sees the full payload before its entries are
     * removed.
     */
    @Override
    public void onNotificationCleared(Context context, Bundle payload) {
        super.onNotificationCleared(context, payload);
        payload.clear();
    }

    /**
     * Copies every payload entry into a map through getString, so any value that is not a String
     * goes in as null.
     */
    @Override
    protected void onPostNotificationReceived(Context context, Bundle payload) {
        super.onPostNotificationReceived(context, payload);
        HashMap<String, Object> hashMap = new HashMap<String, Object>();
        for (String key : payload.keySet()) {
            hashMap.put(key, payload.getString(key));
        }
    }

    /**
     * Runs the base click handling first, then picks a single destination from the payload; any
     * exception, such as a bad cast or a missing key, is caught and printed, leaving only the base
     * behaviour.
     */
    @Override
    public void onNotificationClick(Activity activity, Bundle payload) {
        super.onNotificationClick(activity, payload);

        try {

            // An empty string marks a value that was never found, and the dispatch below tests
            // each one for emptiness in turn.
            String moeNext_page = "", webUrl = "", postType = "", postId = "", moe_url = "";

            // Either spelling of the screen key is accepted; when both are present and non-empty,
            // the lower-case key wins.
            if (payload.get("redirection_screen") != null && !payload.get("redirection_screen").toString().equalsIgnoreCase("") || payload.get("Redirection_screen") != null && !payload.get("Redirection_screen").toString().equalsIgnoreCase("")) {
                if (payload.get("redirection_screen") != null && !payload.get("redirection_screen").toString().equalsIgnoreCase("")) {
                    moeNext_page = payload.get("redirection_screen").toString();
                } else {
                    moeNext_page = payload.get("Redirection_screen").toString();
                }
            } else if (payload.get("post_type") != null && !payload.get("post_type").toString().equalsIgnoreCase("")) {

                postType = payload.get("post_type").toString();
                // String.valueOf turns a missing post_id into the text "null" rather than an empty
                // string.
                postId = String.valueOf(payload.get("post_id"));

            } else if (payload.get("gcm_webUrl") != null && !payload.get("gcm_webUrl").toString().equalsIgnoreCase("")) {

                webUrl = payload.get("gcm_webUrl").toString();

            } else if (payload.get("moe_navAction") != null && !payload.get("moe_navAction").toString().equalsIgnoreCase("")) {

                // The navigation action is cast to NavigationAction; a missing post_id or
                // post_type entry in its key-value pairs makes toString throw, which ends the
                // handling in the catch block.
                if (!((NavigationAction) payload.get("moe_navAction")).navigationUrl.equalsIgnoreCase("")) {

                    moe_url = ((NavigationAction) payload.get("moe_navAction")).navigationUrl;
                    postId = ((NavigationAction) payload.get("moe_navAction")).keyValuePair.get("post_id").toString();
                    postType = ((NavigationAction) payload.get("moe_navAction")).keyValuePair.get("post_type").toString();
                }

                // With both id and type present the home screen opens directly and the method
                // returns, so moe_url is never parsed for this payload.
                if (!postId.equalsIgnoreCase("") && !postType.equalsIgnoreCase("")) {

                    Intent intent = new Intent(activity, QuaviBexHomeActivity.class);
                    intent.putExtra("from", "notification_type");
                    intent.putExtra("postType", postType);
                    intent.putExtra("postId", postId);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    activity.startActivity(intent);
                    return;
                }
            }

            // Dispatch order is screen name, then web URL, then navigation URL, then post type
            // alone; a payload with only post_type and post_id reaches the last branch.
            if (!moeNext_page.equalsIgnoreCase("")) {

                notificationRedirection(activity, moeNext_page);

            } else if (!webUrl.equalsIgnoreCase("")) {

                notificationRedirection(activity, webUrl);

            } else if (moe_url != null && !moe_url.equalsIgnoreCase("")) {

                notificationRedirection(activity, moe_url);

            } else if (!postType.equalsIgnoreCase("")) {

                Intent intent = new Intent(activity, QuaviBexHomeActivity.class);
                intent.putExtra("from", "notification_type");
                intent.putExtra("postType", postType);
                intent.putExtra("postId", postId);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                activity.startActivity(intent);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Accepts either a full URL or a bare keyword such as "epaper_tab", and starts exactly one
     * activity unless an exception is caught.
     */
    private void notificationRedirection(Activity activity, String moe_url) {
        try {

            // Only strings that URLUtil accepts as URLs go through id extraction; keywords fall to
            // the else branch below.
            if (!moe_url.equalsIgnoreCase("") && URLUtil.isValidUrl(moe_url)) {

                String postID = "";
                String postType = "";
                // Look for a 6-9 digit post id: after the last '-', then the last path segment, then any digit run
                String idCandidate = moe_url.substring(moe_url.lastIndexOf("-") + 1, moe_url.length() - (moe_url.endsWith("/") ? 1 : 0));

                // Seven digits, as in the example above, fall inside the 6 to 9 range and are
                // kept; a shorter or non-numeric candidate moves on to the next strategy.
                if (idCandidate.length() > 5 && idCandidate.length() < 10 && AppUtil.isNumeric(idCandidate)) {

                    postID = idCandidate;

                } else {
                    // String.split drops trailing empty strings, so a URL ending in '/' still
                    // yields its last real path segment here.
                    String[] separated = moe_url.split("/");
                    idCandidate = separated[separated.length - 1];
                    if (idCandidate.length() > 5 && idCandidate.length() < 10 && AppUtil.isNumeric(idCandidate)) {

                        postID = idCandidate;

                    } else {

                        // Scans every digit run in the URL; later matches overwrite earlier ones,
                        // so the last run of 6 to 9 digits wins.
                        final Pattern pattern = Pattern.compile("\\d+");
                        final Matcher matcher = pattern.matcher(moe_url);
                        while (matcher.find()) {
                            final String s = matcher.group();
                            if (s.length() > 5 && s.length() < 10) {
                                postID = s;
                            }
                        }
                    }
                }

                // The first matching path segment decides the type, and anything unmatched is
                // treated as an article.
                if (moe_url.contains("/audio/")) {
                    postType = "audio";
                } else if (moe_url.contains("/videos/") || moe_url.contains("/news-video/")) {
                    postType = "video";
                } else if (moe_url.contains("/photos/") || moe_url.contains("/picture-gallery/")) {
                    postType = "photo";
                } else {
                    postType = "article";
                }

                // Re-checks the id because the regex path can leave postID empty; without a usable
                // id the URL is opened as a page instead of a post.
                if (!postID.isEmpty() && postID.length() > 5 && postID.length() < 10 && AppUtil.isNumeric(postID)) {

                    Intent intent = new Intent(activity, QuaviBexHomeActivity.class);
                    intent.putExtra("from", "notification_type");
                    intent.putExtra("postType", postType);
                    intent.putExtra("postId", postID);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    activity.startActivity(intent);
                } else {

                    // Opens the URL inside the home screen's web view, passed as
                    // "notification_webview_url".
                    if (URLUtil.isValidUrl(moe_url)) {

                        Intent intent = new Intent(activity, QuaviBexHomeActivity.class);
                        intent.putExtra("from", "webview");
                        intent.putExtra("notification_webview_url", moe_url);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        activity.startActivity(intent);

                    } else if (moe_url.startsWith("https://applinks.example/")) {

                        // Hands the link to whichever app handles the view intent instead of an
                        // in-app screen.
                        Intent returnIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(moe_url));
                        returnIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        activity.startActivity(returnIntent);

                    } else {
                        Intent intent = null;
                        // Matching is case-insensitive; each keyword opens either the splash
                        // screen or the home screen with the keyword carried in the "from" extra.
                        switch (moe_url.toLowerCase()) {
                            case "customize_tab_section":
                                intent = new Intent(activity, SplashActivity.class);
                                intent.putExtra("from", "customize_tab_section");
                                break;

                            case "story_play":
                                intent = new Intent(activity, SplashActivity.class);
                                intent.putExtra("from", "story_play");
                                break;

                            case "customize_tab_city":
                                intent = new Intent(activity, SplashActivity.class);
                                intent.putExtra("from", "customize_tab_city");
                                break;

                            case "epaper_tab":
                                intent = new Intent(activity, QuaviBexHomeActivity.class);
                                intent.putExtra("from", "epaper_tab");
                                break;

                            case "subscribe_tab":
                                intent = new Intent(activity, QuaviBexHomeActivity.class);
                                intent.putExtra("from", "subscribe_tab");
                                break;

                            case "saved_tab":
                                intent = new Intent(activity, SplashActivity.class);
                                intent.putExtra("from", "saved_tab");
                                break;

                            case "webview":
                                intent = new Intent(activity, QuaviBexHomeActivity.class);
                                intent.putExtra("from", "webview");
                                intent.putExtra("notification_webview_url", moe_url);
                                break;

                            case "brief":
                                intent = new Intent(activity, SplashActivity.class);
                                intent.putExtra("from", "brief");
                                break;

                            default:
                                break;
                        }

                        // Flags are only added when a keyword matched; for an unknown keyword
                        // intent stays null.
                        if (intent != null) {
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        }
                        // Any exception raised while starting the activity ends in the catch block
                        // below.
                        activity.startActivity(intent);
                    }
                }
            } else {
                // Non-URL input, such as a redirection_screen value, arrives here; for example
                // "Saved_Tab" lowercases to "saved_tab" and opens the splash screen with from set
                // to "saved_tab".
                if (URLUtil.isValidUrl(moe_url)) {

                    Intent intent = new Intent(activity, QuaviBexHomeActivity.class);
                    intent.putExtra("from", "webview");
                    intent.putExtra("notification_webview_url", moe_url);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    activity.startActivity(intent);

                } else if (moe_url.startsWith("https://applinks.example/")) {

                    Intent returnIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(moe_url));
                    returnIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    activity.startActivity(returnIntent);

                } else {

                    Intent intent = null;
                    switch (moe_url.toLowerCase()) {
                        case "customize_tab_section":
                            intent = new Intent(activity, SplashActivity.class);
                            intent.putExtra("from", "customize_tab_section");
                            break;

                        case "story_play":
                            intent = new Intent(activity, SplashActivity.class);
                            intent.putExtra("from", "story_play");
                            break;

                        case "customize_tab_city":
                            intent = new Intent(activity, SplashActivity.class);
                            intent.putExtra("from", "customize_tab_city");
                            break;

                        case "epaper_tab":
                            intent = new Intent(activity, QuaviBexHomeActivity.class);
                            intent.putExtra("from", "epaper_tab");
                            break;

                        case "subscribe_tab":
                            intent = new Intent(activity, QuaviBexHomeActivity.class);
                            intent.putExtra("from", "subscribe_tab");
                            break;

                        case "saved_tab":
                            intent = new Intent(activity, SplashActivity.class);
                            intent.putExtra("from", "saved_tab");
                            break;

                        case "webview":
                            intent = new Intent(activity, QuaviBexHomeActivity.class);
                            intent.putExtra("from", "webview");
                            intent.putExtra("notification_webview_url", moe_url);
                            break;

                        case "brief":
                            intent = new Intent(activity, SplashActivity.class);
                            intent.putExtra("from", "brief");
                            break;

                        default:
                            break;

                    }

                    if (intent != null) {
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    }
                    activity.startActivity(intent);
                }
            }

        } catch (Exception e) {
            // A failure anywhere in the redirection is printed and no screen is opened.
            e.printStackTrace();
        }
    }


}
