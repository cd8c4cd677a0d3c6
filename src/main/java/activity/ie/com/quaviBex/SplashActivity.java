/*
 * Shows the splash layout, records the screen view, clears the app cache, and then routes to the
 * help screen or the home screen. In onCreate the cache directory is removed through trimCache and
 * the recursive deleteDir. On each resume with a connection, the activity runs a ParseCategory
 * task, and its onPostExecute does the routing. Offline, it routes at once. The "isfirstTime"
 * value in the "FirstTime" preferences picks the destination, and firstTime() sets it to "no". The
 * running task is kept in loadAsync so that onResume and onStop can cancel it.
 */
package activity.ie.com.quaviBex;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Window;

import androidx.appcompat.app.AppCompatActivity;

import com.ie.parser.XMLParser;
import com.ie.utility.Util;
import com.ie.utility.WaitForInternetCallback;

import ie.com.quaviBex.R;

import java.io.File;

public class SplashActivity extends AppCompatActivity {
    private Context mContext = null;
    ParseCategory loadAsync = null;
    SharedPreferences sharedPreferences;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        mContext = this;
        setContentView(R.layout.splash);
        try {
        sharedPreferences = getSharedPreferences("FirstTime", MODE_PRIVATE);
        } catch (Exception e){

        }
        try{
            // Screen tracking and cache trimming share one try block, so an exception from
            // tracking skips the trim.
            Util.getInstance().sendScreensGAFirebase(mContext, "Splash Screen",null,null,null);
            trimCache(mContext);
        }catch (Exception e){}
    }



    @Override
    protected void onResume() {
        super.onResume();
        try {
            // This runs on every resume, so each return to this screen starts a new parse task in
            // place of any earlier one.
            if (new WaitForInternetCallback(SplashActivity.this).checkConnection())
            {
                // The stored app version rows are cleared only when both category rows and app
                // version rows already exist.
                if(quaviBexApp.db.retriveCategory().size() > 0 && quaviBexApp.db.retriveAppVersion().size() > 0){
                    quaviBexApp.db.deleteAppVersion();
                }
                if (loadAsync != null)
                    loadAsync.cancel(true);
                loadAsync = new ParseCategory();
                loadAsync.execute(null, null, null);
            }
            else
            {
                // The default is "yes", so a missing key counts as a first launch.
                if (sharedPreferences.getString("isfirstTime","yes").equalsIgnoreCase("yes"))
                {
                    firstTime();
                }
                else {
                    startActivity(new Intent(mContext, QuaviBexHomeActivity.class).putExtra("from", "splash"));
                    finish();
                }
            }
        }catch (Exception e){
            // Any exception while routing closes the splash without opening another screen.
            finish();
        }
    }

    @Override
    public void onStop (){
        super.onStop();
        // Cancelling the task here means its onPostExecute does not run, so no navigation starts
        // after the screen has stopped.
        if (loadAsync != null)
            loadAsync.cancel(true);
    }

    public void trimCache(Context context) {
        try {
            File dir = context.getCacheDir();
            if (dir!= null && dir.isDirectory()) {
                deleteDir(dir);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Deletes depth-first, because File.delete fails on a directory that still has entries. It
     * returns false at the first child that cannot be deleted and leaves the rest. For example, a
     * cache dir with a/b.txt deletes b.txt, then a, then the dir itself.
     */
    public static boolean deleteDir(File dir) {
        try {
        if (dir!= null && dir.isDirectory()) {
            String[] children = dir.list();
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteDir(new File(dir, children[i]));
                if (!success) {
                    return false;
                }
            }
        }
        }catch (Exception e){}
        return dir.delete();
    }

    public class ParseCategory extends AsyncTask<Void, Void, String> {
        int count = 0;

        @Override
        protected void onPreExecute() {

            super.onPreExecute();

        }

        @Override
        protected String doInBackground(Void... params) {
            try {
                // A parse failure is caught here, so onPostExecute still routes the user either
                // way.
                XMLParser.parseCategoryFromFeed(mContext);
            } catch (Exception e) {
                count = 1;
            }
            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            if (sharedPreferences.getString("isfirstTime","yes").equalsIgnoreCase("yes"))
            {
                firstTime();
            }
            else {
                startActivity(new Intent(mContext, QuaviBexHomeActivity.class).putExtra("from", "splash"));
                finish();
            }
        }
    }

    private void firstTime()
    {
        // The flag is written before the help screen opens, so every later launch goes to home.
        // apply() saves asynchronously.
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("isfirstTime", "no");
        editor.apply();
        Intent mIntent = new Intent(mContext, HelpActivity.class);
        mIntent.putExtra("type", 1);
        startActivity(mIntent);
        finish();
    }

}
