/*
 * The process-wide Application. It installs MultiDex and starts SharedPrefManager in
 * attachBaseContext, before onCreate runs. onCreate then sets up Firebase, comScore, MoEngage with
 * install-or-update status and a push listener, the lifecycle handler, Google and Firebase
 * analytics, the database and Facebook. It publishes static state that other classes read
 * directly: the db adapter, which SplashActivity uses, and mFirebaseAnalytics. Both are null until
 * onCreate has run. getTracker hands out cached Google Analytics trackers, and it needs
 * initializeAnalytics to have set googleAnalytics first.
 */
package activity.ie.com.quaviBex;

import activity.ie.com.quaviBex.moEngage.CustomPushMessageListener;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.multidex.MultiDex;

import com.comscore.Analytics;
import com.comscore.PublisherConfiguration;
import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsLogger;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;
import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.ie.CaptureUserData.SharedPrefManager;
import com.ie.db.NewDBAdapter;
import com.ie.utility.ApplicationLifecycleHandler;
import com.moengage.core.DataCenter;
import com.moengage.core.MoEngage;
import com.moengage.core.analytics.MoEAnalyticsHelper;
import com.moengage.core.config.LogConfig;
import com.moengage.core.config.NotificationConfig;
import com.moengage.core.model.AppStatus;
import com.moengage.pushbase.MoEPushHelper;

import ie.com.quaviBex.R;

import java.sql.SQLException;
import java.util.HashMap;

public class quaviBexApp extends Application {

    private static quaviBexApp ieApplication;
    public Context context;

    public static NewDBAdapter db;

    private GoogleAnalytics googleAnalytics;
    public static FirebaseAnalytics mFirebaseAnalytics;


    /**
     * Cache of one Tracker per TrackerName. It is read and filled only inside the synchronized
     * getTracker.
     */
    HashMap<TrackerName, Tracker> mTrackers = new HashMap<TrackerName, Tracker>();

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // This runs before onCreate, so classes in secondary dex files can load during SDK setup.
        MultiDex.install(this);

        SharedPrefManager.init(base);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        FirebaseApp.initializeApp(this);
        // comScore errors are swallowed so the rest of startup still runs.
        try {
            PublisherConfiguration myPublisherConfig = new PublisherConfiguration.Builder().publisherId(getString(R.string.comscore_customer_id)).build();
            Analytics.getConfiguration().setApplicationName(getResources().getString(R.string.app_name));
            Analytics.getConfiguration().addClient(myPublisherConfig);
            Analytics.getConfiguration().setUsagePropertiesAutoUpdateInterval(300);
            Analytics.start(getApplicationContext());
        }catch (Exception e){

        }

        MoEngage.initialiseDefaultInstance(new MoEngage.Builder(this, "YOUR_MOENGAGE_APP_ID").setDataCenter(DataCenter.DATA_CENTER_3).configureNotificationMetaData(new NotificationConfig(R.drawable.app_icon, R.drawable.app_icon, R.color.notification_text_color, true, true, true)).configureLogs(new LogConfig(5, false)).build());

        trackInstallOrUpdate();
        MoEPushHelper.getInstance().registerMessageListener(new CustomPushMessageListener());



        ieApplication = this;
        context = getApplicationContext();
        // The same handler object receives both activity lifecycle and component callbacks.
        ApplicationLifecycleHandler handler = new ApplicationLifecycleHandler();
        registerActivityLifecycleCallbacks(handler);
        registerComponentCallbacks(handler);
        // This must run before any getTracker call, because googleAnalytics stays null until here.
        initializeAnalytics();

        db = new NewDBAdapter(getApplicationContext());
        try {
            // A SQLException from open is ignored, and db keeps the adapter as it is.
            db.open();
        }catch (SQLException sql){}

        FacebookSdk.sdkInitialize(getApplicationContext());
        AppEventsLogger.activateApp(this);
    }




    // Initializes Google and Firebase analytics
    void initializeAnalytics() {
        googleAnalytics = GoogleAnalytics.getInstance(this);
        googleAnalytics.setLocalDispatchPeriod(5); // dispatch period in seconds

        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
    }

    /**
     * Sends the MoEngage app status at most once, until "has_sent_install" becomes true. A fresh
     * install finds both flags false and sends INSTALL, then sets both flags, so later launches
     * skip this. UPDATE is sent only when "existing" is already true while "has_sent_install" is
     * still false.
     */
    private void trackInstallOrUpdate() {
        SharedPreferences pref = getSharedPreferences("indianExpressApp", Context.MODE_PRIVATE);

        AppStatus appStatus = AppStatus.INSTALL;

        //Check if we have not yet sent the install event
        if(!pref.getBoolean("has_sent_install", false)){
            //Check if this is an existing user
            if(pref.getBoolean("existing", false)){
                appStatus = AppStatus.UPDATE;

            }

            //Set app status
            MoEAnalyticsHelper.INSTANCE.setAppStatus(getApplicationContext(), appStatus);

            //Update preferences to show that install or update has been sent and this is no longer a new user

            SharedPreferences.Editor  editor = pref.edit();
            editor.putBoolean("has_sent_install", true);
            editor.putBoolean("existing", true);
            editor.apply();
        }
    }


    /**
     * Only keys into the tracker cache, since getTracker builds every tracker from the same
     * global_tracker config.
     */
    public enum TrackerName {
        APP_TRACKER,
        GLOBAL_TRACKER,
        ECOMMERCE_TRACKER,
    }

    public synchronized Tracker getTracker(TrackerName trackerId) {

        // The tracker is created on the first request for a name, with advertising id collection
        // enabled, and the same instance is returned after that.
        if (!mTrackers.containsKey(trackerId)) {
            Tracker t = googleAnalytics.newTracker(R.xml.global_tracker);

            t.enableAdvertisingIdCollection(true);
            mTrackers.put(trackerId, t);

        }
        return mTrackers.get(trackerId);
    }

    /**
     * The running application, set in onCreate; created with new only when called before that.
     */
    public static quaviBexApp getInstance() {
        // An instance made here is not attached to a context. onCreate later points ieApplication
        // at the running application.
        if (ieApplication == null) {
            ieApplication = new quaviBexApp();
        }
        return ieApplication;
    }




}
