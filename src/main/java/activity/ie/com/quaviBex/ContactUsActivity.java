/*
 * Builds a contact form where the user types a query and an email address, then hands a plain-text
 * message to an external mail or share app. onCreate wires the views and fills the OS and app
 * version labels from Util. It applies a dark or light palette chosen from the "nightmode"
 * preferences. It attaches a watcher that shows the send icon only while the email field passes
 * Util.isValidMail. Tapping the send icon composes the message body and passes it to sendEmail,
 * which opens a chooser. onStop empties both input fields, so the form is blank when the screen
 * comes back.
 */
package activity.ie.com.quaviBex;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.ie.utility.Util;

import ie.com.quaviBex.R;

public class ContactUsActivity extends AppCompatActivity {
    
    ImageView back;
    LinearLayout backLayout;
    SharedPreferences sp_nightmode;
    ImageView ivSend;
    TextView tvOsVersion, tvAppVersion, tvUserAccount, tvStatus;
    /**
     * Read from the launching intent's "url" and "headerTitle" extras in onCreate; either is null
     * when the caller does not supply that extra.
     */
    String url = "", headerTitle = "";
    /**
     * Set to this activity in onCreate and used for Toasts and for reading the app name string, so
     * it is null until onCreate has run.
     */
    private Context mContext = null;
    private EditText etQuery, etEmailAddress;
    /**
     * Filled only when the send icon is tapped: query from the query field, emailAddress trimmed
     * from the email field, and message as the composed body.
     */
    String query = "", emailAddress = "", message = "";
    Boolean flag = false;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        setContentView(R.layout.activity_contact_us);
        ivSend = findViewById(R.id.ivSend);
        etQuery = (EditText) findViewById(R.id.et_query_ContactUs);
        etEmailAddress = (EditText) findViewById(R.id.etContactUs_emailAddress);
        tvOsVersion = (TextView) findViewById(R.id.tvContactUs_OsVersion);
        tvAppVersion = (TextView) findViewById(R.id.tvContactUs_AppVersion);
        tvUserAccount = (TextView) findViewById(R.id.tvContactUs_UserAccount);
        tvStatus = (TextView) findViewById(R.id.tvContactUs_Status);
        // The same Util calls are made again when the message body is built, so the versions shown
        // on screen and the versions sent come from one source.
        tvOsVersion.setText(Util.getOsVersion());
        tvAppVersion.setText(Util.getAppVersion());
        back = findViewById(R.id.back);
        back.setOnClickListener(v -> finish());
        backLayout = findViewById(R.id.backLayout);
        backLayout.setOnClickListener(v -> finish());
        headerTitle = getIntent().getStringExtra("headerTitle");
        url = getIntent().getStringExtra("url");
        // If the preferences cannot be opened, the exception is swallowed and sp_nightmode stays
        // null, which the theming block below treats the same as night mode being off.
        try {
            sp_nightmode = getApplicationContext().getSharedPreferences("nightmode", Context.MODE_PRIVATE);
        } catch (Exception e) {}
        // The whole theming block sits in one try, so a failure on any view stops the colouring
        // partway while the rest of onCreate still runs.
        try {
            ImageView backImage = findViewById(R.id.back);
            RelativeLayout parent_layout = findViewById(R.id.parent_layout);
            RelativeLayout rlHeader = findViewById(R.id.rlHeader);
            TextView from = findViewById(R.id.from);
            TextView osVersion = findViewById(R.id.os_version);
            TextView osVersionGet = findViewById(R.id.tvContactUs_OsVersion);
            TextView appVersion = findViewById(R.id.app_version_get);
            TextView tvAppVersionGet = findViewById(R.id.tvContactUs_AppVersion);
            TextView userAccountGet = findViewById(R.id.userAccountGet);
            TextView tvUserAccountGet = findViewById(R.id.tvContactUs_UserAccount);
            TextView statusGet = findViewById(R.id.status_get);
            TextView tvStatusGet = findViewById(R.id.tvContactUs_Status);
            // These locals shadow the etEmailAddress and etQuery fields but look up the same ids,
            // so colouring them colours the same widgets the fields point to.
            EditText etEmailAddress = findViewById(R.id.etContactUs_emailAddress);
            EditText etQuery = findViewById(R.id.et_query_ContactUs);
            // A null preferences object falls through to the outer else, which sets the same light
            // colours as the night-mode-off branch.
            if (sp_nightmode != null) {
                // The dark palette is used only when "nightmode_on_off" is true; a missing key
                // defaults to false and gives the light palette.
                if (sp_nightmode.getBoolean("nightmode_on_off", false)) {
                    parent_layout.setBackgroundColor(Color.parseColor("#464343"));
                    rlHeader.setBackgroundColor(Color.parseColor("#464343"));
                    from.setTextColor(Color.parseColor("#FFFFFF"));
                    etEmailAddress.setHintTextColor(Color.parseColor("#e3e3e3"));
                    etEmailAddress.setTextColor(Color.parseColor("#FFFFFF"));
                    etQuery.setHintTextColor(Color.parseColor("#e3e3e3"));
                    etQuery.setTextColor(Color.parseColor("#FFFFFF"));
                    osVersion.setTextColor(Color.parseColor("#FFFFFF"));
                    osVersionGet.setTextColor(Color.parseColor("#FFFFFF"));
                    appVersion.setTextColor(Color.parseColor("#FFFFFF"));
                    tvAppVersionGet.setTextColor(Color.parseColor("#FFFFFF"));
                    userAccountGet.setTextColor(Color.parseColor("#FFFFFF"));
                    tvUserAccountGet.setTextColor(Color.parseColor("#FFFFFF"));
                    tvStatusGet.setTextColor(Color.parseColor("#FFFFFF"));
                    statusGet.setTextColor(Color.parseColor("#FFFFFF"));
                    etQuery.setTextColor(Color.parseColor("#FFFFFF"));
                    // The back arrow drawable is swapped too: a white arrow on the dark background
                    // and the standard arrow on the light one.
                    back.setBackground(getDrawable(R.drawable.baseline_arrow_back__white_24));
                } else {
                    parent_layout.setBackgroundColor(Color.parseColor("#e8e8e8"));
                    rlHeader.setBackgroundColor(Color.parseColor("#e8e8e8"));
                    from.setTextColor(Color.parseColor("#000000"));
                    etEmailAddress.setHintTextColor(Color.parseColor("#414141"));
                    etEmailAddress.setTextColor(Color.parseColor("#000000"));
                    etQuery.setHintTextColor(Color.parseColor("#414141"));
                    etQuery.setTextColor(Color.parseColor("#000000"));
                    osVersion.setTextColor(Color.parseColor("#000000"));
                    osVersionGet.setTextColor(Color.parseColor("#000000"));
                    appVersion.setTextColor(Color.parseColor("#000000"));
                    tvAppVersionGet.setTextColor(Color.parseColor("#000000"));
                    userAccountGet.setTextColor(Color.parseColor("#000000"));
                    tvUserAccountGet.setTextColor(Color.parseColor("#000000"));
                    tvStatusGet.setTextColor(Color.parseColor("#000000"));
                    statusGet.setTextColor(Color.parseColor("#000000"));
                    etQuery.setTextColor(Color.parseColor("#000000"));
                    back.setBackground(getDrawable(R.drawable.baseline_arrow_back_24));
                }
            } else {
                parent_layout.setBackgroundColor(Color.parseColor("#e8e8e8"));
                rlHeader.setBackgroundColor(Color.parseColor("#e8e8e8"));
                from.setTextColor(Color.parseColor("#000000"));
                etEmailAddress.setHintTextColor(Color.parseColor("#414141"));
                etEmailAddress.setTextColor(Color.parseColor("#000000"));
                etQuery.setHintTextColor(Color.parseColor("#414141"));
                etQuery.setTextColor(Color.parseColor("#000000"));
                osVersion.setTextColor(Color.parseColor("#000000"));
                osVersionGet.setTextColor(Color.parseColor("#000000"));
                appVersion.setTextColor(Color.parseColor("#000000"));
                tvAppVersionGet.setTextColor(Color.parseColor("#000000"));
                userAccountGet.setTextColor(Color.parseColor("#000000"));
                tvUserAccountGet.setTextColor(Color.parseColor("#000000"));
                tvStatusGet.setTextColor(Color.parseColor("#000000"));
                statusGet.setTextColor(Color.parseColor("#000000"));
                etQuery.setTextColor(Color.parseColor("#000000"));
                back.setBackground(getDrawable(R.drawable.baseline_arrow_back_24));
            }
        } catch (Exception e) {}
        // All three callbacks test the whole current field text, lower-cased and trimmed, rather
        // than the CharSequence they receive. After any edit, the send icon's visibility therefore
        // follows that validity check.
        etEmailAddress.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // beforeTextChanged runs before the edit is applied, so it tests the text as it
                // was; on failure it also shows the invalid-email error and keeps focus on the
                // field.
                if (Util.isValidMail(etEmailAddress.getText().toString().toLowerCase().trim())) {
                    ivSend.setVisibility(View.VISIBLE);
                } else {
                    ivSend.setVisibility(View.GONE);
                    etEmailAddress.setError(getString(R.string.email_not_valid));
                    etEmailAddress.requestFocus();
                }
            }
            
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // onTextChanged only toggles the icon and sets no error.
                if (Util.isValidMail(etEmailAddress.getText().toString().toLowerCase().trim())) {
                    ivSend.setVisibility(View.VISIBLE);
                } else {
                    ivSend.setVisibility(View.GONE);
                }
            }
            
            @Override
            public void afterTextChanged(Editable s) {
                // afterTextChanged sees the final text; an invalid result sets the error and
                // requests focus again.
                if (Util.isValidMail(etEmailAddress.getText().toString().toLowerCase().trim())) {
                    ivSend.setVisibility(View.VISIBLE);
                } else {
                    ivSend.setVisibility(View.GONE);
                    etEmailAddress.setError(getString(R.string.email_not_valid));
                    etEmailAddress.requestFocus();
                }
            }
        });
        // Only an exactly empty query is rejected with a Toast; the text is not trimmed, so a
        // query made only of spaces goes through.
        ivSend.setOnClickListener(view -> {
            query = etQuery.getText().toString();
            if (query.equalsIgnoreCase("")) {
                Toast.makeText(mContext, "Please Enter Your Query", Toast.LENGTH_SHORT).show();
            } else {
                // Example: the query "App crashes" gives a body of that line followed by "Os
                // Version :<os>", "App Version :<app>", "User Account :N/A" and "Status :Not
                // Logged in", the last two being fixed text.
                message = query + "\nOs Version :" + Util.getOsVersion()
                        + "\nApp Version :" + Util.getAppVersion()
                        + "\nUser Account :N/A"
                        + "\nStatus :Not Logged in";
                emailAddress = etEmailAddress.getText().toString().trim();
                // The user's address becomes the CC recipient, and the app name from resources
                // becomes the subject.
                sendEmail(emailAddress, mContext.getString(R.string.app_name), message);
            }
        });
    }
    
    /**
     * Sends to one fixed support recipient with emailTo as CC, and puts subject and message into
     * the standard subject and text extras. setType after setData clears the mailto data on an
     * Intent, so the chooser lists any app that handles ACTION_SEND for text/plain.
     */
    private void sendEmail(String emailTo, String subject, String message) {
        String[] TO = {"appsupport@mail.example"};
        String[] CC = {emailTo};
        Intent emailIntent = new Intent(Intent.ACTION_SEND);
        emailIntent.setData(Uri.parse("mailto:"));
        emailIntent.setType("text/plain");
        emailIntent.putExtra(Intent.EXTRA_EMAIL, TO);
        emailIntent.putExtra(Intent.EXTRA_CC, CC);
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
        emailIntent.putExtra(Intent.EXTRA_TEXT, message);
        try {
            // If no activity can take the intent, ActivityNotFoundException is caught and a Toast
            // is shown instead of crashing.
            startActivity(Intent.createChooser(emailIntent, "Send mail..."));
        } catch (ActivityNotFoundException ex) {
            Toast.makeText(mContext, "There is no email client installed.", Toast.LENGTH_SHORT).show();
        }
    }
    
    /**
     * Clears both fields and drops focus from the email field before calling super; clearing the
     * email text also fires the TextWatcher callbacks above.
     */
    @Override
    public void onStop() {
        flag = true;
        etEmailAddress.setText("");
        etEmailAddress.clearFocus();
        etQuery.setText("");
        super.onStop();
    }
}
