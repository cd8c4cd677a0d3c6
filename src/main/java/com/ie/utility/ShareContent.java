/*
 * Static helpers for article actions: stripping markup from story HTML for text-to-speech, saving
 * a story to the app database, and passing a story's title and link to other apps. Each single-app
 * share helper builds a plain-text ACTION_SEND intent aimed at one package and falls back if
 * launching it throws. shareAll always shows the system chooser. The shared text reads
 * Constants.APP_NAME and Constants.PLAY_STORE_URL at call time. bookmark works against
 * quaviBexApp.db and reports each outcome with a toast and an analytics event.
 */
package com.ie.utility;

import activity.ie.com.quaviBex.quaviBexApp;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.speech.tts.TextToSpeech;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareDialog;

import ie.com.quaviBex.R;

import java.util.HashMap;

public class ShareContent {



    /**
     * Removes div, script, strong, br, blockquote, img and anchor elements and several "also read"
     * labels, then splits the remaining text into pieces at each closing p tag. If content is
     * null, the first block throws and the exception is swallowed; the split in the second block
     * then throws and is swallowed too.
     */
    public static void read(String content) {
        try {

            content = content.replaceAll("<div([^<]*)</div>", "");
            content = content.replaceAll("<script([^<]*)</script>", "");
            // Removes whitespace between adjacent tags, so "</p>\n  <p>" becomes "</p><p>".
            content = content.replaceAll(">\\s*<", "><");
            // Removes each strong element together with its text, not only the tags. The reluctant
            // groups keep one match from running across two strong elements.
            content = content.replaceAll("<strong(.*?)>(.*?)</strong>", "");
            content = content.replaceAll("<br \\/>", "");
            content = content.replaceAll("<blockquote([^\\\\s>/]+).*?>([^>]+)(.*?)</blockquote>", "");
            content = content.replaceAll("<img([^<]*)/>", "");
            content = content.replaceAll("ALSO READ:", "");
            content = content.replaceAll("Also read", "");
            content = content.replaceAll("Also read:", "");
            content = content.replaceAll("Also read |", "");
            content = content.replaceAll("Also read|", "");
            content = content.replace("READ |:", "");
            // Runs last and removes each link together with its text. The reluctant .*? stops at
            // the first closing anchor tag.
            content = content.replaceAll("<a.*?</a>", "");


        } catch (Exception ex) {

        }
        try {
            String[] texts = content.split("</p>");

            for (int j = 0; j < texts.length; j++) {
                HashMap<String, String> myHashAlarm = new HashMap();
                myHashAlarm.put(TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID, texts[j]);
            }
        } catch (Exception ex) {

        }
    }

    /**
     * Saves a story for offline reading, up to 200 stories. A story whose title is already stored is
     * not inserted again. Every path shows a message and logs an event, and exceptions are
     * swallowed.
     */
    public static void bookmark(Context context,String title, String link, String date, String author, String guid, String bigImage, String imageUrl, String content, String category, String storyId, String rating, String authorSlug, String desc) {
        try {

            // The cap is checked before the duplicate check. At 200 saved stories even a duplicate
            // gets the limit message; at 199 the insert is still tried.
            if (quaviBexApp.db.getCount() < 200) {
                // A result of 0 is treated as "title not yet stored". Any other value goes to the
                // already-saved branch.
                if (quaviBexApp.db.isAvailable(title) == 0) {
                    // The row is stored with the fixed type value "bookmark" alongside the
                    // caller's fields.
                    if (quaviBexApp.db.insertStroyRowBookmark(title, link, date, author, guid, bigImage, imageUrl, content, category, "bookmark", storyId, rating, authorSlug, desc)) {
                        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                        View layout = inflater.inflate(R.layout.bookmark_toast,null);
                        TextView text = layout.findViewById(R.id.text);
                        text.setText("Story saved for offline reading");
                        // A Toast built with a custom view shows the inflated layout, centred on
                        // screen, for the long duration.
                        Toast toast = new Toast(context);
                        toast.setView(layout);
                        toast.setGravity(Gravity.CENTER, 0,0);
                        toast.setDuration(Toast.LENGTH_LONG);
                        toast.show();
                        Util.getInstance().sendEventGAFirebase(context,"ARTICLE","SAVE",storyId);

                    }

                    else{
                        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                        View layout = inflater.inflate(R.layout.bookmark_toast,null);
                        TextView text = layout.findViewById(R.id.text);
                        text.setText("Story already saved");
                        Toast toast = new Toast(context);
                        toast.setView(layout);
                        toast.setGravity(Gravity.CENTER, 0, 0);
                        toast.setDuration(Toast.LENGTH_LONG);
                        toast.show();
                        Util.getInstance().sendEventGAFirebase(context,"ARTICLE","SAVE",storyId);

                    }
                } else {

                    LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    View layout = inflater.inflate(R.layout.bookmark_toast,null);
                    TextView text = layout.findViewById(R.id.text);
                    text.setText("Story already saved");
                    Toast toast = new Toast(context);
                    toast.setView(layout);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.setDuration(Toast.LENGTH_LONG);
                    toast.show();
                    Util.getInstance().sendEventGAFirebase(context,"ARTICLE","SAVE",storyId);
                }




            } else {
                // The limit case uses a plain text toast instead of the custom layout, and it logs
                // a different event action.
                Toast.makeText(context, "Maximum saved article limit reached", Toast.LENGTH_LONG).show();
                Util.getInstance().sendEventGAFirebase(context,"ARTICLE","Maximum saved article",storyId);
            }
        } catch (Exception ex) {

        }
    }

    public static void shareTwitter(Context context,String titleen,String urltxt){

        try {
            // If the targeted package is not installed, startActivity throws, and the catch opens
            // a web tweet URL built from the raw title and link instead.
            Intent share = new Intent();
            share.setAction(Intent.ACTION_SEND);
            share.putExtra(Intent.EXTRA_SUBJECT, "Read: "+titleen);
            // The text is the title, the link and a handle on three lines, for example "Budget
            // passed\n<link>\n@ExampleNews".
            share.putExtra(Intent.EXTRA_TEXT, titleen + "\n" + urltxt+"\n@ExampleNews");
            share.setType("text/plain");

            share.setPackage("com.twitter.android");
            context.startActivity(share);





        }
        catch(Exception e){
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://twitter.com/intent/tweet?text=" + titleen + "&url=" + urltxt + "&via=ExampleNews&original_referer=https://www.news.example/")));
        }



    }

    public static void shareOnFacebook(Context context, String title, String url) {
        try {
            Intent share = new Intent();
            share.setAction(Intent.ACTION_SEND);
            share.putExtra(Intent.EXTRA_SUBJECT, "Read: "+title);
            share.putExtra(Intent.EXTRA_TEXT, url+"\n\n Shared by "+Constants.APP_NAME+"  android app \n click link to download \n"+Constants.PLAY_STORE_URL);
            share.setType("text/plain");

            share.setPackage("com.facebook.katana");
            context.startActivity(share);
        } catch (Exception e) {

            ShareLinkContent content  = new ShareLinkContent.Builder()
                    .setContentUrl(Uri.parse(url))
                    .build();

            // The fallback opens the SDK share dialog with only the link. It casts context to
            // Activity, so it works only when an Activity was passed.
            new ShareDialog((Activity) context).show(content, ShareDialog.Mode.AUTOMATIC);
        }
    }

    public static void shareWhatsapp(Context context,String titleen,String urltxt){

        try {
            Intent share = new Intent();
            share.setAction(Intent.ACTION_SEND);
            share.putExtra(Intent.EXTRA_SUBJECT, "Read: "+titleen);
            share.putExtra(Intent.EXTRA_TEXT, urltxt+" \n\nShared by "+Constants.APP_NAME+"  android app \n click here to download \n"+Constants.PLAY_STORE_URL);
            share.setType("text/plain");

            share.setPackage("com.whatsapp");
            context.startActivity(share);
        }
        catch(Exception e){




            // The fallback sends the same subject and text through the system chooser, so any
            // installed app that accepts plain text can take it.
            Intent sendIntent = new Intent(Intent.ACTION_SEND);
            sendIntent.setType("text/plain");
            sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Read: "+titleen);
            sendIntent.putExtra(Intent.EXTRA_TEXT,urltxt+" \n\nShared by "+Constants.APP_NAME+"  android app \n click here to download \n"+Constants.PLAY_STORE_URL);
            context.startActivity(Intent.createChooser(sendIntent, "Share this article via"));




        }



    }

    public static void shareAll(Context context,String titleen,String urltxt){




        // Always goes through the chooser, using the same subject and text format as the other
        // helpers' fallbacks.
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_SUBJECT,  "Read: "+titleen);
        shareIntent.putExtra(Intent.EXTRA_TEXT,urltxt+" \n\n Shared by "+Constants.APP_NAME+" android app \n click here to download \n"+Constants.PLAY_STORE_URL);
        context.startActivity(Intent.createChooser(shareIntent, "Share this article via quaviBex android app"));


    }



}
