/*
 * Shows a settings screen that loads saved choices from four private SharedPreferences files
 * (notification_save, nightmode, textsize and text_to_speech), reflects them in switches, text
 * colours and a dialog, and writes each user change straight back with commit(). onCreate inflates
 * the layout and hands all setup to setDefaultBehavior. That method reads the stored values into
 * the views before it registers any listener, so restoring the switches triggers no callbacks. All
 * switch changes then route through onCheckedChanged, which acts only on changes the user makes by
 * pressing. Toggling night mode sets isClicked, which makes the back arrow, its layout and the
 * hardware back key bring up the home activity with FLAG_ACTIVITY_CLEAR_TOP instead of just
 * finishing.
 */
package activity.ie.com.quaviBex;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;

import com.ie.utility.Constants;
import com.ie.utility.Util;

import ie.com.quaviBex.R;

/**
 * Serves as the OnCheckedChangeListener for all five switches itself, telling them apart by view
 * id in onCheckedChanged.
 */
public class SettingsActivity extends AppCompatActivity implements CompoundButton.OnCheckedChangeListener {

    /**
     * Set to this in onCreate and used as the Context for preference lookups, intents, dialogs and
     * analytics calls; it is null until then.
     */
    private Context mContext = null;

    private SwitchCompat notifications_on_off_switch;
    private SwitchCompat nightMode;
    private SwitchCompat notifications_sound_switch;
    private SwitchCompat notifications_vibration_switch;
    private SwitchCompat notifications_voice_switch;
    /**
     * One editor for notification_save, reused by every notification switch; each put is followed
     * by commit(), which writes to storage synchronously.
     */
    SharedPreferences.Editor edit;
    SharedPreferences sp_notification;
    /**
     * Editor and preferences for the nightmode file, whose single key nightmode_on_off is read
     * with a default of false, meaning day colours.
     */
    SharedPreferences.Editor edit_nightmode;
    SharedPreferences sp_nightmode;

    /*Text Size */
    TextView textsize, textsizenormal, textsizebig, textsizebiggest;
    /**
     * Editors for the textsize and text_to_speech files. edit_textsize is only assigned near the
     * end of setDefaultBehavior, after the size click listeners that use it are created but before
     * any of them can run.
     */
    SharedPreferences.Editor edit_textsize, edit_text_to_speech;
    SharedPreferences sp_textsize, sp_text_to_speech;
    LinearLayout textLayout, backLayout;
    TextView privacy, terms;
    TextView categoryPreference;
    ImageView back;
    TextView contactUs, aboutUs, rateUs, update;

    //Text to Speech
    TextView textToSpeech;
    /**
     * Labels for the speech rate dialog. Index 0 to 4 maps to the rates 0.2, 0.6, 1.0, 1.4 and 1.8
     * in the dialog handler, so the order here must match those cases.
     */
    final CharSequence[] items = {" Very Slow ", " Slow ", " Normal ", " Fast ", " Very Fast "};
    /**
     * Index preselected in the speech rate dialog. As a field it keeps its last value, 0 at first,
     * when the stored rate matches none of the five known rates.
     */
    int defaultSelected;
    /**
     * Rate read when the dialog opens; the choice handler compares against this snapshot so that
     * picking the current rate writes nothing.
     */
    float speechRateValue;

    /**
     * Becomes true once the user toggles night mode on this screen. From then on every back path
     * brings up the home activity with CLEAR_TOP instead of only closing this screen.
     */
    boolean isClicked = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must be set before setDefaultBehavior runs, because every preference lookup there goes
        // through mContext.
        mContext = this;
        setContentView(R.layout.settings_layout);
        setDefaultBehavior();
    }

    /**
     * Reads stored settings into the views, applies night or day colours, then attaches every
     * click and switch listener. The order matters: setChecked calls made before the listeners are
     * attached do not reach onCheckedChanged, so restoring state cannot write back to preferences.
     */
    public void setDefaultBehavior() {
        // An exception from analytics is swallowed so it does not stop the screen from being
        // built.
        try {
            Util.getInstance().sendEventGAFirebase(mContext, "Settings", null, null);
        } catch (Exception e) {
        }
        // notification_save holds notification_on_off, notification_sound, notification_vibrate
        // and notification_voice; every read of them below defaults to true when the key is
        // absent.
        sp_notification = mContext.getSharedPreferences("notification_save",
                Context.MODE_PRIVATE);

        edit = sp_notification.edit();
        sp_nightmode = mContext.getSharedPreferences("nightmode",
                Context.MODE_PRIVATE);

        edit_nightmode = sp_nightmode.edit();

        sp_text_to_speech = mContext.getSharedPreferences("text_to_speech",Context.MODE_PRIVATE);
        edit_text_to_speech = sp_text_to_speech.edit();

        notifications_on_off_switch = (SwitchCompat) findViewById(R.id.notifications_on_off_switch);
        notifications_sound_switch = (SwitchCompat) findViewById(R.id.notifications_sound_switch);
        notifications_vibration_switch = (SwitchCompat) findViewById(R.id.notifications_vibration_switch);
        notifications_voice_switch = (SwitchCompat) findViewById(R.id.notifications_voice_switch);
        nightMode = (SwitchCompat) findViewById(R.id.nightMode);

        // With the master switch off, all three sub-switches show off whatever their stored values
        // are, and those values stay untouched. With it on, each sub-switch mirrors its own key.
        // Example: stored on_off false and sound true shows sound as off, while the true stays
        // saved for later.
        if (sp_notification.getBoolean("notification_on_off", true)) {
            notifications_on_off_switch.setChecked(true);
            // Content descriptions give screen readers the on or off state as spoken text, so they
            // are kept in step with each setChecked call.
            notifications_on_off_switch.setContentDescription("Selected Notification");

            if (sp_notification.getBoolean("notification_sound", true)) {
                notifications_sound_switch.setChecked(true);
                notifications_sound_switch.setContentDescription("Selected Notification Sound");
            } else {
                notifications_sound_switch.setChecked(false);
                notifications_sound_switch.setContentDescription("DeSelected Notification Sound");
            }

            if (sp_notification.getBoolean("notification_vibrate", true)) {
                notifications_vibration_switch.setChecked(true);
                notifications_vibration_switch.setContentDescription("Selected Notification Vibrate");
            } else {
                notifications_vibration_switch.setChecked(false);
                notifications_vibration_switch.setContentDescription("DeSelected Notification Vibrate");
            }

            if (sp_notification.getBoolean("notification_voice", true)) {
                notifications_voice_switch.setChecked(true);
                notifications_voice_switch.setContentDescription("Selected Notification Voice");
            } else {
                notifications_voice_switch.setChecked(false);
                notifications_voice_switch.setContentDescription("DeSelected Notification Voice");
            }

        } else {
            notifications_on_off_switch.setChecked(false);
            notifications_sound_switch.setChecked(false);
            notifications_vibration_switch.setChecked(false);
            notifications_voice_switch.setChecked(false);

            notifications_on_off_switch.setContentDescription("DeSelected Notification");
            notifications_sound_switch.setContentDescription("DeSelected Notification Sound");
            notifications_vibration_switch.setContentDescription("DeSelected Notification Vibrate");
            notifications_voice_switch.setContentDescription("DeSelected Notification Voice");
        }

        // An absent key means day mode, so a fresh install shows this switch off.
        if(sp_nightmode.getBoolean("nightmode_on_off", false)) {
            nightMode.setChecked(true);
        } else {
            nightMode.setChecked(false);
        }

        // Local lookups of the views that only need recolouring; several are looked up again below
        // into fields for their click listeners.
        ScrollView sv = (ScrollView) findViewById(R.id.scroll_view);
        TextView nightModeTextView = (TextView) findViewById(R.id.night_mode);
        TextView tv_settings_textsize = (TextView) findViewById(R.id.tv_settings_textsize);
        TextView tv_settings_about = (TextView) findViewById(R.id.tv_settings_about);

        TextView tv_settings_contact = (TextView) findViewById(R.id.tv_settings_contact);
        TextView rateUS = (TextView) findViewById(R.id.rateUS);
        TextView updateApp = (TextView) findViewById(R.id.updateApp);


        TextView help = (TextView) findViewById(R.id.help);

        TextView textsmallest = (TextView) findViewById(R.id.textsmallest);
        TextView textsmall = (TextView) findViewById(R.id.textsmall);
        TextView textnormal = (TextView) findViewById(R.id.textnormal);
        TextView textbig = (TextView) findViewById(R.id.textbig);
        TextView textbiggest = (TextView) findViewById(R.id.textbiggest);

        RelativeLayout rl = (RelativeLayout) findViewById(R.id.rl);
        TextView header_textview = (TextView) findViewById(R.id.header_textview);

        ImageView backArrow = (ImageView) findViewById(R.id.back);
        // The colour scheme is picked once, from the stored night mode flag. Toggling the switch
        // later does not recolour this screen; it opens the home activity instead. An exception
        // while recolouring is swallowed and leaves whichever colours were already set.
        try {
            if (sp_nightmode != null && sp_nightmode.getBoolean("nightmode_on_off", false)) {
                backArrow.setBackground(getDrawable(R.drawable.baseline_arrow_back__white_24));
                sv.setBackgroundColor(Color.parseColor("#464343"));
                nightModeTextView.setTextColor(Color.parseColor("#FFFFFF"));
                tv_settings_textsize.setTextColor(Color.parseColor("#FFFFFF"));
                tv_settings_about.setTextColor(Color.parseColor("#FFFFFF"));
                tv_settings_contact.setTextColor(Color.parseColor("#FFFFFF"));
                rateUS.setTextColor(Color.parseColor("#FFFFFF"));
                updateApp.setTextColor(Color.parseColor("#FFFFFF"));
                help.setTextColor(Color.parseColor("#FFFFFF"));
                header_textview.setTextColor(Color.parseColor("#FFFFFF"));
                rl.setBackgroundColor(Color.parseColor("#000000"));
                textsmallest.setTextColor(Color.parseColor("#FFFFFF"));
                textsmall.setTextColor(Color.parseColor("#FFFFFF"));
                textnormal.setTextColor(Color.parseColor("#FFFFFF"));
                textbig.setTextColor(Color.parseColor("#FFFFFF"));
                textbiggest.setTextColor(Color.parseColor("#FFFFFF"));
            } else {
                backArrow.setBackground(getDrawable(R.drawable.baseline_arrow_back_24));
                sv.setBackgroundColor(Color.parseColor("#e8e8e8"));
                nightModeTextView.setTextColor(Color.parseColor("#000000"));
                tv_settings_textsize.setTextColor(Color.parseColor("#000000"));
                tv_settings_about.setTextColor(Color.parseColor("#000000"));
                tv_settings_contact.setTextColor(Color.parseColor("#000000"));
                rateUS.setTextColor(Color.parseColor("#000000"));
                updateApp.setTextColor(Color.parseColor("#000000"));
                help.setTextColor(Color.parseColor("#000000"));
                header_textview.setTextColor(Color.parseColor("#000000"));
                rl.setBackgroundColor(Color.parseColor("#FFFFFF"));
                textsmallest.setTextColor(Color.parseColor("#000000"));
                textsmall.setTextColor(Color.parseColor("#000000"));
                textnormal.setTextColor(Color.parseColor("#000000"));
                textbig.setTextColor(Color.parseColor("#000000"));
                textbiggest.setTextColor(Color.parseColor("#000000"));
            }
        } catch (Exception E) {
        }

        // Attached only after the switches were set from preferences above, so that restoring them
        // neither writes back nor announces anything.
        notifications_on_off_switch.setOnCheckedChangeListener(this);
        notifications_sound_switch.setOnCheckedChangeListener(this);
        notifications_vibration_switch.setOnCheckedChangeListener(this);
        notifications_voice_switch.setOnCheckedChangeListener(this);
        nightMode.setOnCheckedChangeListener(this);

        contactUs = (TextView) findViewById(R.id.tv_settings_contact);
        aboutUs = (TextView) findViewById(R.id.tv_settings_about);
        rateUs = (TextView) findViewById(R.id.rateUS);
        update = (TextView) findViewById(R.id.updateApp);
        privacy = (TextView) findViewById(R.id.tv_settings_privacy_policy);
        terms = (TextView) findViewById(R.id.tv_settings_terms_and_conditions);
        TextView helpOption = (TextView) findViewById(R.id.help);
        textsize = (TextView) findViewById(R.id.tv_settings_textsize);
        categoryPreference = (TextView) findViewById(R.id.tv_settings_customizecategory);
        back = (ImageView) findViewById(R.id.back);

        // Same rule as the back key in onKeyUp: after a night mode toggle, open the home activity
        // with CLEAR_TOP, otherwise just finish.
        back.setOnClickListener(v -> {
            if(isClicked) {
                Intent intent = new Intent(mContext, QuaviBexHomeActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
            else
            {
                finish();
            }

        });

        backLayout = (LinearLayout) findViewById(R.id.backLayout);
        // The wider back layout repeats the arrow's behaviour, so both tap targets act the same.
        backLayout.setOnClickListener(v -> {
            if(isClicked) {
                Intent intent = new Intent(mContext, QuaviBexHomeActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
            else
            {
                finish();
            }

        });


        // The size picker row starts out visible; the heading's click listener below shows or
        // hides it.
        textLayout = (LinearLayout) findViewById(R.id.textsizeLayout);

        if (textLayout != null) {
            textLayout.setVisibility(View.VISIBLE);
        }

        textSizeSmallest = (TextView) findViewById(R.id.textsmallest);
        textSizeSmall = (TextView) findViewById(R.id.textsmall);
        textsizenormal = (TextView) findViewById(R.id.textnormal);
        textsizebig = (TextView) findViewById(R.id.textbig);
        textsizebiggest = (TextView) findViewById(R.id.textbiggest);

        // All five size buttons follow one pattern. If the stored textvalue (1 smallest to 5
        // biggest, default 3) differs from the button's own value, the button commits its value,
        // marks itself with the highlight colour and resets the other four to the current theme's
        // text colour. Tapping the size already selected does nothing.
        textSizeSmallest.setOnClickListener(v -> {

            // By the time a click runs, sp_textsize and edit_textsize have both been assigned
            // further down. With nothing stored, getInt returns 3, so this button (value 1)
            // writes.
            if (sp_textsize == null || sp_textsize.getInt("textvalue", 3) != 1) {
                edit_textsize.putInt("textvalue", 1).commit();
                textSizeSmallest.setTextColor(Color.parseColor("#e41d2d"));
                try {
                    if (sp_nightmode != null && sp_nightmode.getBoolean("nightmode_on_off", false)) {
                        textSizeSmall.setTextColor(Color.parseColor("#FFFFFF"));
                        textsizenormal.setTextColor(Color.parseColor("#FFFFFF"));
                        textsizebig.setTextColor(Color.parseColor("#FFFFFF"));
                        textsizebiggest.setTextColor(Color.parseColor("#FFFFFF"));

                    } else {
                        textSizeSmall.setTextColor(Color.parseColor("#000000"));
                        textsizenormal.setTextColor(Color.parseColor("#000000"));
                        textsizebig.setTextColor(Color.parseColor("#000000"));
                        textsizebiggest.setTextColor(Color.parseColor("#000000"));
                    }
                }
                catch (Exception e)
                {

                }

            }
        });

        textSizeSmall.setOnClickListener(v -> {

            // Value 2. Example: stored 1 gives 1 != 2, so 2 is committed and the smallest button
            // goes back to the plain theme colour.
            if (sp_textsize == null || sp_textsize.getInt("textvalue", 3) != 2) {
                edit_textsize.putInt("textvalue", 2).commit();
                textSizeSmall.setTextColor(Color.parseColor("#e41d2d"));
                try {
                    if (sp_nightmode != null && sp_nightmode.getBoolean("nightmode_on_off", false)) {
                        textSizeSmallest.setTextColor(Color.parseColor("#FFFFFF"));
                        textsizenormal.setTextColor(Color.parseColor("#FFFFFF"));
                        textsizebig.setTextColor(Color.parseColor("#FFFFFF"));
                        textsizebiggest.setTextColor(Color.parseColor("#FFFFFF"));

                    } else {
                        textSizeSmallest.setTextColor(Color.parseColor("#000000"));
                        textsizenormal.setTextColor(Color.parseColor("#000000"));
                        textsizebig.setTextColor(Color.parseColor("#000000"));
                        textsizebiggest.setTextColor(Color.parseColor("#000000"));
                    }
                }
                catch (Exception e)
                {

                }

            }
        });

        textsizenormal.setOnClickListener(v -> {

            // With no stored value, getInt already returns 3, so a first tap on normal changes
            // nothing and writes no key.
            if (sp_textsize == null || sp_textsize.getInt("textvalue", 3) != 3) {
                edit_textsize.putInt("textvalue", 3).commit();
                textsizenormal.setTextColor(Color.parseColor("#e41d2d"));
                try {
                    if (sp_nightmode != null && sp_nightmode.getBoolean("nightmode_on_off", false)) {
                        textSizeSmallest.setTextColor(Color.parseColor("#FFFFFF"));
                        textSizeSmall.setTextColor(Color.parseColor("#FFFFFF"));
                        textsizebig.setTextColor(Color.parseColor("#FFFFFF"));
                        textsizebiggest.setTextColor(Color.parseColor("#FFFFFF"));

                    } else {
                        textSizeSmallest.setTextColor(Color.parseColor("#000000"));
                        textSizeSmall.setTextColor(Color.parseColor("#000000"));
                        textsizebig.setTextColor(Color.parseColor("#000000"));
                        textsizebiggest.setTextColor(Color.parseColor("#000000"));
                    }
                }
                catch (Exception e)
                {

                }

            }
        });

        textsizebig.setOnClickListener(v -> {

            // Stores 4; the highlight moves here and the other four, normal included, return to
            // the theme colour.
            if (sp_textsize == null || sp_textsize.getInt("textvalue", 3) != 4) {
                edit_textsize.putInt("textvalue", 4).commit();

                textsizebig.setTextColor(Color.parseColor("#e41d2d"));

                try {
                    if (sp_nightmode != null && sp_nightmode.getBoolean("nightmode_on_off", false)) {
                        textSizeSmallest.setTextColor(Color.parseColor("#FFFFFF"));
                        textSizeSmall.setTextColor(Color.parseColor("#FFFFFF"));
                        textsizenormal.setTextColor(Color.parseColor("#FFFFFF"));
                        textsizebiggest.setTextColor(Color.parseColor("#FFFFFF"));

                    } else {
                        textSizeSmallest.setTextColor(Color.parseColor("#000000"));
                        textSizeSmall.setTextColor(Color.parseColor("#000000"));
                        textsizenormal.setTextColor(Color.parseColor("#000000"));
                        textsizebiggest.setTextColor(Color.parseColor("#000000"));
                    }
                }
                catch (Exception e)
                {

                }

            }
        });

        textsizebiggest.setOnClickListener(v -> {

            // Stores 5, the top of the 1 to 5 range that the highlight code below recognises.
            if (sp_textsize == null || sp_textsize.getInt("textvalue", 3) != 5) {
                edit_textsize.putInt("textvalue", 5).commit();

                textsizebiggest.setTextColor(Color.parseColor("#e41d2d"));

                try {
                    if (sp_nightmode != null && sp_nightmode.getBoolean("nightmode_on_off", false)) {
                        textSizeSmallest.setTextColor(Color.parseColor("#FFFFFF"));
                        textSizeSmall.setTextColor(Color.parseColor("#FFFFFF"));
                        textsizenormal.setTextColor(Color.parseColor("#FFFFFF"));
                        textsizebig.setTextColor(Color.parseColor("#FFFFFF"));

                    } else {
                        textSizeSmallest.setTextColor(Color.parseColor("#000000"));
                        textSizeSmall.setTextColor(Color.parseColor("#000000"));
                        textsizenormal.setTextColor(Color.parseColor("#000000"));
                        textsizebig.setTextColor(Color.parseColor("#000000"));
                    }
                }
                catch (Exception e)
                {

                }

            }
        });


        // Tapping the text size heading toggles the picker row between visible and gone. isShown
        // is also false when an ancestor is hidden, and in that case the tap makes the row
        // visible.
        textsize.setOnClickListener(v -> {

            if (textLayout.isShown()) {
                textLayout.setVisibility(View.GONE);

            } else {
                textLayout.setVisibility(View.VISIBLE);

            }
        });
        // Assigned after the click listeners above but before any of them can fire, so they see
        // these objects.
        sp_textsize = mContext.getSharedPreferences("textsize", Context.MODE_PRIVATE);
        edit_textsize = sp_textsize.edit();

        // Highlights the stored size when the screen opens; a value outside 1 to 5 highlights
        // nothing. Only the highlight is applied here, because the other labels already got the
        // theme colour above.
        if (sp_textsize != null) {
            if (sp_textsize.getInt("textvalue", 3) == 1) {
                textSizeSmallest.setTextColor(Color.parseColor("#e41d2d"));
            } else if (sp_textsize.getInt("textvalue", 3) == 2) {
                textSizeSmall.setTextColor(Color.parseColor("#e41d2d"));
            } else if (sp_textsize.getInt("textvalue", 3) == 3) {
                textsizenormal.setTextColor(Color.parseColor("#e41d2d"));
            } else if (sp_textsize.getInt("textvalue", 3) == 4) {
                textsizebig.setTextColor(Color.parseColor("#e41d2d"));
            } else if (sp_textsize.getInt("textvalue", 3) == 5) {
                textsizebiggest.setTextColor(Color.parseColor("#e41d2d"));
            }
        }

        textToSpeech = (TextView) findViewById(R.id.tv_settings_textToSpeech);
        textToSpeech.setOnClickListener(v -> {

            // The default of 1.0 selects Normal, index 2. Exact float equality can match because
            // the handler below writes these same float literals.
            float value = sp_text_to_speech.getFloat("text_to_speech_rate",1.0f);
            speechRateValue = value;
            if(value == 0.2f)
                defaultSelected = 0;
            else if(value == 0.6f)
                defaultSelected = 1;
            else if(value == 1.0f)
                defaultSelected = 2;
            else if(value == 1.4f)
                defaultSelected = 3;
            else if(value == 1.8f)
                defaultSelected = 4;

            AlertDialog levelDialog;

            // Creating and Building the Dialog
            AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
            builder.setTitle("Set Speech Rate");
            // Picking an item writes its rate only if it differs from the rate read when the
            // dialog opened, then closes the dialog. Example: opened at 1.0, picking Fast (index
            // 3) commits 1.4.
            builder.setSingleChoiceItems(items, defaultSelected, (dialog, item) -> {
                switch (item) {
                    case 0:
                        // sp_text_to_speech is opened during setup before this dialog can be
                        // shown, so the comparison with speechRateValue is what decides whether to
                        // write.
                        if (sp_text_to_speech == null || speechRateValue != 0.2f) {
                            edit_text_to_speech.putFloat("text_to_speech_rate",0.2f).commit();
                        }
                        break;
                    case 1:
                        if (sp_text_to_speech == null || speechRateValue != 0.6f) {
                            edit_text_to_speech.putFloat("text_to_speech_rate",0.6f).commit();
                        }
                        break;
                    case 2:
                        if (sp_text_to_speech == null || speechRateValue != 1.0f) {
                            edit_text_to_speech.putFloat("text_to_speech_rate",1.0f).commit();
                        }
                        break;
                    case 3:
                        if (sp_text_to_speech == null || speechRateValue != 1.4f) {
                            edit_text_to_speech.putFloat("text_to_speech_rate",1.4f).commit();
                        }
                        break;
                    case 4:
                        if (sp_text_to_speech == null || speechRateValue != 1.8f) {
                            edit_text_to_speech.putFloat("text_to_speech_rate",1.8f).commit();
                        }
                        break;
                }
                dialog.dismiss();    // Dismissing the dialog when the user makes a selection.

            });
            levelDialog = builder.create();
            levelDialog.show();
        });

        // Contact, privacy, terms and help all go through intentCall, which adds the header title
        // plus one key and value extra and logs a screen view.
        contactUs.setOnClickListener(v -> {
            intentCall(ContactUsActivity.class, getString(R.string.settings_contact), "url", "NA", "Contact Us");
        });

        aboutUs.setOnClickListener(v -> {

            // About starts the WebView activity directly with a bundled asset page and a
            // from=settings extra. Unlike the intentCall paths, it logs no screen view and keeps
            // the default transition.
            Intent intent = new Intent(SettingsActivity.this, WebView.class);
            intent.putExtra("url", "file:///android_asset/about.html");
            intent.putExtra("from", "settings");
            intent.putExtra("headerTitle", getString(R.string.settings_about_us));
            startActivity(intent);
        });

        // Rate and update make the same Util.redirectPlayStore call with the same context.
        rateUs.setOnClickListener(v -> {
            Util.redirectPlayStore(mContext);
        });

        update.setOnClickListener(v -> {

            Util.redirectPlayStore(mContext);
        });


        privacy.setOnClickListener(v -> {

            intentCall(WebView.class, getString(R.string.settings_privacy_policy), "url", "http://publisher.example/privacy-policy/", "Privacy Policy");

        });

        terms.setOnClickListener(v -> {
            intentCall(WebView.class, getString(R.string.settings_terms_and_conditions), "url", "http://publisher.example/terms-and-conditions/", "Terms and Conditions");
        });


        // Help passes type=0 as its extra instead of a url.
        helpOption.setOnClickListener(v -> {
            intentCall(HelpActivity.class, getString(R.string.settings_help), "type", "0", "Help");
        });

    }

    /**
     * Starts className with headerTitle=header and key=value as extras, then logs ga_screen as a
     * screen view. The two try blocks are separate, so the analytics call still runs when starting
     * the activity throws.
     */
    private void intentCall(Class className, String header, String key, String value, String ga_screen) {
        try {
            Intent intent = new Intent(mContext, className);
            intent.putExtra("headerTitle", header);
            intent.putExtra(key, value);
            startActivity(intent);
            // Passing 0 for both animations suppresses the enter and exit transition for this
            // switch of screens.
            overridePendingTransition(0, 0);

        } catch (Exception e) {
        }
        try {
            Util.getInstance().sendScreensGAFirebase(mContext, ga_screen, null, null,null);
        } catch (Exception e) {
        }

    }

    /**
     * Handles all five switches by view id. Every branch acts only when isPressed() is true, so
     * changes made in code through setChecked are ignored; that keeps the sub-switch preferences
     * intact when the master switch unchecks them.
     */
    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {

        int id = compoundButton.getId();

        if (id == R.id.notifications_on_off_switch) {

            // Example: with sound stored true, turning the master off unchecks sound on screen.
            // The callback that follows sees isPressed() false and writes nothing, so turning the
            // master back on reads true and checks sound again.
            if (compoundButton.isPressed()) {
                edit.putBoolean("notification_on_off", isChecked).commit();

                try {
                    Util.getInstance().sendEventGAFirebase(mContext, Constants.NOTIFICATION_ON_OFF, String.valueOf(isChecked), null);
                } catch (Exception e) {

                }
                if (isChecked) {
                    notifications_on_off_switch.announceForAccessibility("Selected Notification");
                } else {
                    notifications_on_off_switch.announceForAccessibility("DeSelected Notification");
                }

                // Turning notifications off only unchecks the sub-switches on screen; their stored
                // keys are left as they were.
                if (isChecked == false) {
                    notifications_sound_switch.setChecked(false);
                    notifications_vibration_switch.setChecked(false);
                    notifications_voice_switch.setChecked(false);

                    notifications_sound_switch.announceForAccessibility("DeSelected Notification Sound");
                    notifications_vibration_switch.announceForAccessibility("DeSelected Notification Vibrate");
                } else {
                    // Turning notifications on restores each sub-switch from its own stored key,
                    // each defaulting to true.
                    if (sp_notification.getBoolean("notification_sound", true)) {
                        notifications_sound_switch.setChecked(true);
                        notifications_sound_switch.announceForAccessibility("Selected Notification Sound");
                    } else {
                        notifications_sound_switch.setChecked(false);
                        notifications_sound_switch.announceForAccessibility("DeSelected Notification Sound");
                    }

                    if (sp_notification.getBoolean("notification_vibrate", true)) {
                        notifications_vibration_switch.setChecked(true);
                        notifications_vibration_switch.announceForAccessibility(" Selected Notification Vibrate");
                    } else {
                        notifications_vibration_switch.setChecked(false);
                        notifications_vibration_switch.announceForAccessibility("DeSelected Notification Vibrate");
                    }

                    if (sp_notification.getBoolean("notification_voice", true)) {
                        notifications_voice_switch.setChecked(true);
                        notifications_voice_switch.announceForAccessibility(" Selected Notification Voice");
                    } else {
                        notifications_voice_switch.setChecked(false);
                        notifications_voice_switch.announceForAccessibility("DeSelected Notification Voice");
                    }
                }

            }

        } else if (id ==  R.id.notifications_sound_switch) {

            if (compoundButton.isPressed()) {
                // Sound changes are announced aloud, while the vibration and voice branches below
                // update their content description instead.
                edit.putBoolean("notification_sound", isChecked).commit();
                if (isChecked) {
                    notifications_sound_switch.announceForAccessibility("Selected Notification Sound");
                } else {
                    notifications_sound_switch.announceForAccessibility("DeSelected Notification Sound");
                }
            }

        } else if (id == R.id.notifications_vibration_switch) {
            // Writes notification_vibrate whenever the user presses the switch, whatever the
            // master switch currently shows.
            if (compoundButton.isPressed()) {
                if (compoundButton.isPressed()) {
                    edit.putBoolean("notification_vibrate", isChecked).commit();
                    if (isChecked) {
                        notifications_vibration_switch.setContentDescription("Selected Notification Vibrate");
                    } else {
                        notifications_vibration_switch.setContentDescription("DeSelected Notification Vibrate");
                    }
                }
            }

        } else if (id == R.id.notifications_voice_switch) {

            if (compoundButton.isPressed()) {
                if (compoundButton.isPressed()) {
                    edit.putBoolean("notification_voice", isChecked).commit();
                    if (isChecked) {
                        notifications_voice_switch.setContentDescription("Selected Notification Voice");
                    } else {
                        notifications_voice_switch.setContentDescription("DeSelected Notification Voice");
                    }
                }
            }
            
        } else if (id == R.id.nightMode) {
            // Saves the new mode, sets isClicked for the back paths, and opens the home activity
            // with from=night_mode and CLEAR_TOP. This screen keeps its current colours, since
            // they are only chosen in setDefaultBehavior.
            if (compoundButton.isPressed()) {
                isClicked = true;
                edit_nightmode.putBoolean("nightmode_on_off", isChecked).commit();

                Intent intent = new Intent(SettingsActivity.this, QuaviBexHomeActivity.class);
                intent.putExtra("from", "night_mode");
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);

                try {
                    if (isChecked) {
                        Util.getInstance().sendEventGAFirebase(mContext, "nightmode", "CLICKED", "ON");
                    } else {
                        Util.getInstance().sendEventGAFirebase(mContext, "nightmode", "CLICKED", "OFF");
                    }
                } catch (Exception e) {

                }

            }
        }
    }

    /**
     * Fields for the two smallest size buttons, assigned in setDefaultBehavior and read by all
     * five size listeners.
     */
    TextView textSizeSmall;
    TextView textSizeSmallest;

    /**
     * Logs a Settings screen view on every resume, including the first one after onCreate;
     * analytics errors are ignored.
     */
    @Override
    public void onResume() {
        super.onResume();
        try {
            Util.getInstance().sendScreensGAFirebase(mContext, "Settings", null, null,null);
        } catch (Exception e) {

        }
    }

    /**
     * The back key is handled on release. After a night mode toggle it opens the home activity
     * with CLEAR_TOP, otherwise it finishes, matching the back arrow; the default key handling
     * then still runs and its result is returned.
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {

        if (keyCode == KeyEvent.KEYCODE_BACK) {

            if(isClicked) {
                Intent intent = new Intent(mContext, QuaviBexHomeActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
            else
            {
                finish();
            }
        }
        return super.onKeyDown(keyCode, event);
    }
    @Override
    public void onStop()
    {
        super.onStop();
    }
}
