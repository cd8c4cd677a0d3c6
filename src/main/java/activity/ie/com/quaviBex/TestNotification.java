/*
 * Posts a sample promotion notification as soon as the activity is created.
 * showNotificationMessage puts the entity into an Intent aimed at SplashActivity, in a nested
 * Bundle, along with marker extras. A non-empty post id sends the entity to LoadNotification.
 * Otherwise setSimpleNotificationData builds a notification from custom small and big RemoteViews
 * and posts it. The doInBackground of LoadNotification only logs the single-post URL built from
 * the entity's id. The sample entity has a post id, so it takes that path.
 */
package activity.ie.com.quaviBex;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.widget.RemoteViews;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.NotificationCompat;

import com.ie.bean.NotificationEntity;
import com.ie.utility.Constants;

import ie.com.quaviBex.R;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Random;

public class TestNotification extends AppCompatActivity{

    private quaviBexApp appData;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.test_notification);
        appData = (quaviBexApp) getApplicationContext();

        try{
            NotificationEntity notificationEntity = new NotificationEntity();
            notificationEntity.setNotification_type(Constants.POST_PROMOTION);
            notificationEntity.setPost_id("4593436");
            notificationEntity.setTitle("Sasikala DA case conviction LIVE updates: Chinnamma to surrender in Bengaluru todayGovernor to end Tamil Nadu stalemate today.");
            showNotificationMessage(TestNotification.this,notificationEntity);

        }catch (Exception e){e.printStackTrace();}

    }

    private void showNotificationMessage(Context mContext,NotificationEntity notificationEntity){
        Intent intent = new Intent(mContext,SplashActivity.class);
        int notificationId = 0;

        try{
            Random random = new Random();
            // nextInt() can return any int, negative included. The value goes into the intent as a
            // string extra and to LoadNotification.
            notificationId = random.nextInt();
        }catch (Exception e){}

        Bundle bundle = new Bundle();
        // putSerializable compiles only because NotificationEntity is Serializable. Receivers read
        // it back from "notification_bundle" under "notification_data".
        bundle.putSerializable("notification_data",notificationEntity);
        intent.putExtra("notification_bundle",bundle);
        intent.putExtra("typeCheck","notification").putExtra("id", true).putExtra("msg", notificationEntity.getTitle()).putExtra("notificationId",""+notificationId);


        // A non-empty post id selects the background task. Any other entity is shown at once.
        if(!notificationEntity.getPost_id().isEmpty() && notificationEntity.getPost_id() != null){
            new LoadNotification(notificationEntity,mContext,intent,notificationId).execute();
        }else{
            setSimpleNotificationData(mContext,intent,notificationEntity);
        }


    }


    private void setSimpleNotificationData(Context context,Intent intent,NotificationEntity notificationEntity){
        try{

            NotificationManager notifManager = (NotificationManager) context
                    .getSystemService(Context.NOTIFICATION_SERVICE);

            final RemoteViews smallView = new RemoteViews(
                    context.getPackageName(),
                    R.layout.notification_bar_wo_url);
            final RemoteViews bigView = new RemoteViews(
                    context.getPackageName(),
                    R.layout.notification_bigview);

            Random random = new Random();
            // nextInt(100) gives 0..99, so the id is -1..98; a draw of 0 gives -1. The same value
            // is both the PendingIntent request code and the notify id, so a repeat of an earlier
            // value replaces that notification.
            int notificationId = random.nextInt(100) - 1;



            // With FLAG_UPDATE_CURRENT, an existing PendingIntent with the same request code has
            // its extras replaced by this intent's.
            PendingIntent pendingIntent = PendingIntent.getActivity(context, notificationId, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            NotificationCompat.Builder builder = new NotificationCompat.Builder(context.getApplicationContext());
            if(notificationEntity.getTitle() != null)
                builder.setContentTitle(notificationEntity.getTitle());
            builder.setSmallIcon(R.drawable.notification_logo);


            builder.setAutoCancel(true);
            builder.setContentIntent(pendingIntent);
            builder.setSound(Uri.parse("android.resource://" + context.getPackageName() + "/raw/expressnotification"));
            // The pattern waits 1000 ms, then vibrates for 1000 ms.
            builder.setVibrate(new long[] { 1000, 1000});
            builder.setPriority(Notification.PRIORITY_HIGH);

            // The title is parsed as HTML into both views, and the time fields are filled only
            // when the title is non-empty.
            if(notificationEntity.getTitle() != null && !notificationEntity.getTitle().equalsIgnoreCase("")){
                smallView.setTextViewText(R.id.title, Html.fromHtml(notificationEntity.getTitle()));
                bigView.setTextViewText(R.id.title, Html.fromHtml(notificationEntity.getTitle()));
                try{
                    // The pattern is day, short month name and year, then the hour in 24-hour form
                    // and minutes.
                    DateFormat dateFormat = new SimpleDateFormat(
                            "dd-MMM-yyyy HH:mm");
                    Date date = new Date();

                    smallView.setTextViewText(R.id.time,dateFormat.format(date));
                    bigView.setTextViewText(R.id.time,dateFormat.format(date));
                }catch (Exception e){e.printStackTrace();}

            }



            // The custom views are set directly on the built Notification, so they replace the
            // builder's default layouts. contentIntent is set again to the same PendingIntent.
            Notification n = builder.getNotification();
            n.bigContentView = bigView;
            n.contentView = smallView;
            n.contentIntent = pendingIntent;
            notifManager.notify(notificationId, n);

        }catch (Exception e){e.printStackTrace();}
    }

    /**
     * Keeps the entity, context, intent and id given at construction for use by the background
     * step.
     */
    public class LoadNotification extends AsyncTask<String, String, String> {
        NotificationEntity entity;
        Context context ;
        Intent intent;
        int notificationId;
        int count = 0;

        public LoadNotification(NotificationEntity entity,Context context,Intent intent,int notificationId) {

            this.entity = entity;
            this.context = context;
            this.intent = intent;
            this.notificationId = notificationId;
        }
        @Override
        protected String doInBackground(String... args) {


            try {

                // Logs at error level the single-post URL, with the post id as its last path
                // segment.
                Log.e("rich notification", "=============URL=http://news.example/feedapi/singlepost/" + entity.getPost_id() + "/");

            } catch (Exception e) {
                count = 1;
                e.printStackTrace();
            }
            return null;
        }


    }
}
