/*
 * Handles a tapped notification action on a story and then closes at once, without a layout of its
 * own. onCreate reads do_action, id and notiId from the intent extras and then dispatches on the
 * action. save toggles the story in the offline bookmark store held by quaviBexApp.db and cancels
 * the notification. The share actions pass the story title and link to ShareContent or to
 * shareOnFacebook. Actions run only when list holds at least one story, and finish() is reached on
 * every path.
 */
package com.ie.notification;

import activity.ie.com.quaviBex.quaviBexApp;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareDialog;
import com.ie.bean.ItemModelStory;
import com.ie.utility.Constants;
import com.ie.utility.ShareContent;

import ie.com.quaviBex.R;

import java.util.ArrayList;

public class NotifyActivityHandler extends AppCompatActivity {


    /**
     * Value of the do_action extra. While it is null, no action is handled.
     */
    String action;
    /**
     * Notification id cancelled after a save; it is -1 when the extra is missing.
     */
    int id;
    int notificationId;
    SharedPreferences sp_text_to_speech;
    /**
     * Stories the actions apply to. Save always uses index 0, while the share actions use
     * position.
     */
    ArrayList<ItemModelStory> list = new ArrayList<>();
    /**
     * Index used by the share actions. It stays 0, so shares and save both target the first story.
     */
    int position = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        try {
            sp_text_to_speech = getApplicationContext().getSharedPreferences("text_to_speech", Context.MODE_PRIVATE);
        }catch (Exception e){

        }

        // Extras are read only when present; otherwise action stays null and the activity just
        // finishes.
        if (getIntent().getExtras() != null) {
            // Extract the data
            action = (String) getIntent().getExtras().get("do_action");
            id = getIntent().getIntExtra("id",-1);
            notificationId = getIntent().getIntExtra("notiId",-1);
        }

        if (action != null) {
            NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            // With an empty list every branch is skipped and the activity goes straight to
            // finish().
            if(list != null && !list.isEmpty()){
                                if (action.equals("save")) {
                                    //Save Action

                                    try{
                                        // Saving is capped at 200 rows; at the cap a saved story
                                        // can still be removed, and saving shows only a toast.
                                        if(quaviBexApp.db.getCount() < 200 || quaviBexApp.db.isAvailable(list.get(0).getStitle().replaceAll("'"," ")) != 0){
                                            // Apostrophes in the title are replaced by spaces
                                            // before every lookup, insert and removal, so all
                                            // calls use the same key. isAvailable returning 0
                                            // means the story is not stored yet.
                                            if (quaviBexApp.db.isAvailable(list.get(0).getStitle().replaceAll("'"," ")) == 0) {

                                                try {
                                                    // The same check is repeated inside its own try, so
                                                    // an insert failure is printed here and does not
                                                    // reach the outer catch.
                                                    if (quaviBexApp.db.isAvailable(list.get(0).getStitle().replaceAll("'", " ")) == 0) {
                                                        //Row is not available , add it
                                                        boolean result = quaviBexApp.db.insertStroyRowBookmark(list.get(0).getStitle().replaceAll("'", " "), list.get(0).getSlink(), list.get(0).getdDate(),
                                                                list.get(0).getSauthor(), "", list.get(0).getBigImage(), list.get(0).getSthumburl(), list.get(0).getScontent(),list.get(0).getScategory(),"bookmark",list.get(0).getStoryId(),list.get(0).getRating(),list.get(0).getAuthorSlug(),"");

                                                        //Give an info to user. That the story get saved
                                                        if(result){
                                                            // The toast appears only when the insert reports
                                                            // success.
                                                            showCustomToast("Story saved for offline reading");
                                                        }
                                                    }
                                                }catch(Exception e){
                                                    e.printStackTrace();
                                                }
                                            }else{
                                                // The story is already stored, so pressing save
                                                // again removes it, which makes save a toggle.
                                                quaviBexApp.db.removeBookmark(list.get(0).getStitle().replaceAll("'"," "));

                                                //Give UI indication that the story was removed from Database
                                                showCustomToast("Story removed from offline reading");

                                            }
                                        }else{
                                            // Reached only when the count is 200 or more and this
                                            // story is not stored. For example, with a count of
                                            // 200 and the title absent, this toast is shown.
                                            Toast.makeText(this, "Maximum saved article limit reached",Toast.LENGTH_LONG).show();
                                        }
                                    }catch(Exception e){

                                    }
                                    // Runs after every save attempt, including when the outer
                                    // catch swallowed an exception.
                                    manager.cancel(id);
                                } else if (action.equals("share")) {
                                    //Share Action
                                    ShareContent.shareAll(NotifyActivityHandler.this, list.get(position).getStitle(),list.get(position).getSlink());
                                }
                                else if (action.equals("shareFb")) {
                                    //Share Action
                                    shareOnFacebook(NotifyActivityHandler.this, list.get(position).getStitle(),list.get(position).getSlink());
                                }
                                else if (action.equals("shareWhatsapp")) {
                                    //Share Action
                                    ShareContent.shareWhatsapp(NotifyActivityHandler.this, list.get(position).getStitle(),list.get(position).getSlink());
                                }
                                else if (action.equals("shareTwitter")) {
                                    //Share Action
                                    ShareContent.shareTwitter(NotifyActivityHandler.this, list.get(position).getStitle(),list.get(position).getSlink());
                                }  else if(action.equals("read")){
                                    //Read Action needs no handling here
                                }
                            }
        }
        // Closing here on every path keeps the activity invisible to the user beyond any toast or
        // share screen it starts.
        finish();
    }


    /**
     * Overload taking an explicit context; it shows the bookmark_toast layout centred for the long
     * duration. The actions in onCreate use the single-argument overload.
     */
    public void showCustomToast(Context mContext,String message) {

        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with a null parent because the toast owns the view.
        View layout = inflater.inflate(R.layout.bookmark_toast, null);
        TextView text = layout.findViewById(R.id.text);
        text.setText(message);

        Toast toast = new Toast(mContext);
        toast.setView(layout);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.show();
    }

    /**
     * Uses this activity as the context and shows the toast for the short duration after a save or
     * a removal.
     */
    public void showCustomToast(String message) {

        View layout = getLayoutInflater().inflate(R.layout.bookmark_toast, null);
        TextView text = layout.findViewById(R.id.text);
        text.setText(message);

        Toast toast = new Toast(this);
        toast.setView(layout);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.show();
    }

    /**
     * Tries the Facebook app first, through ACTION_SEND pinned to its package, and falls back to
     * the SDK ShareDialog if starting it throws.
     */
    public void shareOnFacebook(Context context, String title, String link) {

        try {
            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Read: " + title);
            // The text joins the link, " Shared by", the app name and the store URL, with no
            // spaces added between the last three.
            shareIntent.putExtra(Intent.EXTRA_TEXT, link +" Shared by" + Constants.APP_NAME +Constants.PLAY_STORE_URL);
            shareIntent.setType("text/plain");
            shareIntent.setPackage("com.facebook.katana");

            // Throws ActivityNotFoundException when no installed app with that package handles the
            // intent, which sends control to the dialog fallback.
            context.startActivity(shareIntent);
        } catch (Exception e) {
            //If Facebook application is not installed , use this dialog

            ShareLinkContent content = new ShareLinkContent.Builder()
                    .setContentUrl(Uri.parse("https://developers.facebook.com"))
                    .setContentTitle(title)
                    .setContentDescription(link)
                    .build();

            ShareDialog shareDialog;
            // The cast requires context to be an Activity; onCreate passes this activity.
            shareDialog = new ShareDialog((Activity) context);
            //show facebook share dialog
            shareDialog.show(content, ShareDialog.Mode.AUTOMATIC);
        }

    }
}
