/*
 * Gathers the views of the settings_layout resource into one object that holds a typed, non-null
 * field for each view id, so callers can reach each view without their own lookups or casts. Both
 * inflate methods inflate the layout and pass its root to bind. bind can also be called directly
 * on a root inflated elsewhere. bind looks up every id inside that root in a fixed order, stops at
 * the first id that is absent, and throws a NullPointerException naming that id's resource. Only
 * when every lookup succeeds does it call the private constructor, which stores the root and all
 * found views in final fields, so a returned binding holds no null view.
 */
package ie.com.quaviBex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ie.utility.StyledTextView;

import ie.com.quaviBex.R;

/**
 * Instances come only from bind, because the constructor is private. Every field is final and set
 * once, so a binding keeps the same view objects for its whole life.
 */
public final class SettingsLayoutBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. bind casts the root to RelativeLayout, so a layout
   * whose top element is another class fails with a ClassCastException instead of the missing-view
   * exception.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Bound from R.id.back. Like every view field here it is public and final, so callers can change
   * the view's state but cannot replace the view itself.
   */
  @NonNull
  public final ImageView back;

  @NonNull
  public final LinearLayout backLayout;

  /**
   * Declared as StyledTextView rather than TextView, so the lookup of header_textview throws a
   * ClassCastException if the layout puts a different view class under that id.
   */
  @NonNull
  public final StyledTextView headerTextview;

  @NonNull
  public final TextView help;

  @NonNull
  public final RelativeLayout layoutBelowNightmode;

  /**
   * Bound from the night_mode id, while nightMode1 below comes from the separate nightMode id. The
   * trailing 1 only keeps the two Java names apart.
   */
  @NonNull
  public final TextView nightMode;

  /**
   * A SwitchCompat, like the four notification switches that follow. Its on or off state is read
   * with isChecked and observed with setOnCheckedChangeListener.
   */
  @NonNull
  public final SwitchCompat nightMode1;

  /**
   * Each notification switch is a separate field from the TextView that shares its topic, such as
   * tvSettingsNotificationsOnOff. bind requires both to be present.
   */
  @NonNull
  public final SwitchCompat notificationsOnOffSwitch;

  @NonNull
  public final SwitchCompat notificationsSoundSwitch;

  @NonNull
  public final SwitchCompat notificationsVibrationSwitch;

  @NonNull
  public final SwitchCompat notificationsVoiceSwitch;

  @NonNull
  public final TextView rateUS;

  @NonNull
  public final RelativeLayout rl;

  @NonNull
  public final RelativeLayout rlSettingsNotifications;

  @NonNull
  public final ScrollView scrollView;

  /**
   * One of five TextViews from textsmallest to textbiggest that bind requires along with
   * textsizeLayout. If any one of them is absent, no binding is produced.
   */
  @NonNull
  public final TextView textbig;

  @NonNull
  public final TextView textbiggest;

  @NonNull
  public final TextView textnormal;

  @NonNull
  public final LinearLayout textsizeLayout;

  @NonNull
  public final TextView textsmall;

  @NonNull
  public final TextView textsmallest;

  @NonNull
  public final TextView tvSettingsAbout;

  @NonNull
  public final TextView tvSettingsContact;

  @NonNull
  public final TextView tvSettingsCustomizecategory;

  @NonNull
  public final TextView tvSettingsNotifications;

  @NonNull
  public final TextView tvSettingsNotificationsCustom;

  @NonNull
  public final TextView tvSettingsNotificationsOnOff;

  @NonNull
  public final TextView tvSettingsNotificationsSound;

  @NonNull
  public final TextView tvSettingsNotificationsVibration;

  @NonNull
  public final TextView tvSettingsNotificationsVoice;

  @NonNull
  public final TextView tvSettingsPrivacyPolicy;

  @NonNull
  public final TextView tvSettingsTermsAndConditions;

  @NonNull
  public final TextView tvSettingsTextToSpeech;

  @NonNull
  public final TextView tvSettingsTextsize;

  @NonNull
  public final TextView updateApp;

  /**
   * Typed as a plain View, like every viewBelow field. bind therefore accepts any view class under
   * these ids, but callers get only View methods unless they cast.
   */
  @NonNull
  public final View viewBelowAbout;

  @NonNull
  public final View viewBelowContact;

  @NonNull
  public final View viewBelowCustom;

  @NonNull
  public final View viewBelowNightmode;

  @NonNull
  public final View viewBelowNotifications;

  @NonNull
  public final View viewBelowPrivacyPolicy;

  @NonNull
  public final View viewBelowRateUs;

  @NonNull
  public final View viewBelowTermsAndConditions;

  /**
   * The name follows the view_below_textToSppech id it is bound from, spelling included.
   */
  @NonNull
  public final View viewBelowTextToSppech;

  @NonNull
  public final View viewBelowTextsize;

  @NonNull
  public final View viewBelowUpdate;

  /**
   * Takes the root and then every view, in the same order that bind passes them. Many neighbouring
   * parameters share a type, so two swapped arguments would still compile and would attach the
   * wrong views to those fields.
   */
  private SettingsLayoutBinding(@NonNull RelativeLayout rootView, @NonNull ImageView back,
      @NonNull LinearLayout backLayout, @NonNull StyledTextView headerTextview,
      @NonNull TextView help, @NonNull RelativeLayout layoutBelowNightmode,
      @NonNull TextView nightMode, @NonNull SwitchCompat nightMode1,
      @NonNull SwitchCompat notificationsOnOffSwitch,
      @NonNull SwitchCompat notificationsSoundSwitch,
      @NonNull SwitchCompat notificationsVibrationSwitch,
      @NonNull SwitchCompat notificationsVoiceSwitch, @NonNull TextView rateUS,
      @NonNull RelativeLayout rl, @NonNull RelativeLayout rlSettingsNotifications,
      @NonNull ScrollView scrollView, @NonNull TextView textbig, @NonNull TextView textbiggest,
      @NonNull TextView textnormal, @NonNull LinearLayout textsizeLayout,
      @NonNull TextView textsmall, @NonNull TextView textsmallest, @NonNull TextView tvSettingsAbout,
      @NonNull TextView tvSettingsContact, @NonNull TextView tvSettingsCustomizecategory,
      @NonNull TextView tvSettingsNotifications, @NonNull TextView tvSettingsNotificationsCustom,
      @NonNull TextView tvSettingsNotificationsOnOff,
      @NonNull TextView tvSettingsNotificationsSound,
      @NonNull TextView tvSettingsNotificationsVibration,
      @NonNull TextView tvSettingsNotificationsVoice,
      @NonNull TextView tvSettingsPrivacyPolicy,
      @NonNull TextView tvSettingsTermsAndConditions,
      @NonNull TextView tvSettingsTextToSpeech, @NonNull TextView tvSettingsTextsize,
      @NonNull TextView updateApp, @NonNull View viewBelowAbout, @NonNull View viewBelowContact,
      @NonNull View viewBelowCustom, @NonNull View viewBelowNightmode,
      @NonNull View viewBelowNotifications, @NonNull View viewBelowPrivacyPolicy,
      @NonNull View viewBelowRateUs, @NonNull View viewBelowTermsAndConditions,
      @NonNull View viewBelowTextToSppech, @NonNull View viewBelowTextsize,
      @NonNull View viewBelowUpdate) {
    // Each assignment copies one parameter into the field of the same name. No null check is
    // needed here because bind has already left through its error path on any null lookup.
    this.rootView = rootView;
    this.back = back;
    this.backLayout = backLayout;
    this.headerTextview = headerTextview;
    this.help = help;
    this.layoutBelowNightmode = layoutBelowNightmode;
    this.nightMode = nightMode;
    this.nightMode1 = nightMode1;
    this.notificationsOnOffSwitch = notificationsOnOffSwitch;
    this.notificationsSoundSwitch = notificationsSoundSwitch;
    this.notificationsVibrationSwitch = notificationsVibrationSwitch;
    this.notificationsVoiceSwitch = notificationsVoiceSwitch;
    this.rateUS = rateUS;
    this.rl = rl;
    this.rlSettingsNotifications = rlSettingsNotifications;
    this.scrollView = scrollView;
    this.textbig = textbig;
    this.textbiggest = textbiggest;
    this.textnormal = textnormal;
    this.textsizeLayout = textsizeLayout;
    this.textsmall = textsmall;
    this.textsmallest = textsmallest;
    this.tvSettingsAbout = tvSettingsAbout;
    this.tvSettingsContact = tvSettingsContact;
    this.tvSettingsCustomizecategory = tvSettingsCustomizecategory;
    this.tvSettingsNotifications = tvSettingsNotifications;
    this.tvSettingsNotificationsCustom = tvSettingsNotificationsCustom;
    this.tvSettingsNotificationsOnOff = tvSettingsNotificationsOnOff;
    this.tvSettingsNotificationsSound = tvSettingsNotificationsSound;
    this.tvSettingsNotificationsVibration = tvSettingsNotificationsVibration;
    this.tvSettingsNotificationsVoice = tvSettingsNotificationsVoice;
    this.tvSettingsPrivacyPolicy = tvSettingsPrivacyPolicy;
    this.tvSettingsTermsAndConditions = tvSettingsTermsAndConditions;
    this.tvSettingsTextToSpeech = tvSettingsTextToSpeech;
    this.tvSettingsTextsize = tvSettingsTextsize;
    this.updateApp = updateApp;
    this.viewBelowAbout = viewBelowAbout;
    this.viewBelowContact = viewBelowContact;
    this.viewBelowCustom = viewBelowCustom;
    this.viewBelowNightmode = viewBelowNightmode;
    this.viewBelowNotifications = viewBelowNotifications;
    this.viewBelowPrivacyPolicy = viewBelowPrivacyPolicy;
    this.viewBelowRateUs = viewBelowRateUs;
    this.viewBelowTermsAndConditions = viewBelowTermsAndConditions;
    this.viewBelowTextToSppech = viewBelowTextToSppech;
    this.viewBelowTextsize = viewBelowTextsize;
    this.viewBelowUpdate = viewBelowUpdate;
  }

  /**
   * Narrows the View return type of ViewBinding to RelativeLayout, so callers can use
   * RelativeLayout methods on the root without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // The same object that bind received as rootView, after its cast.
    return rootView;
  }

  @NonNull
  public static SettingsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to generate layout parameters for the root.
    // The root's layout_ attributes therefore have no effect until something adds the view with
    // its own parameters.
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent requires a non-null parent, because parent.addView is then called on it.
   * A false value leaves the root detached and lets the caller add it later.
   */
  @NonNull
  public static SettingsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, even when attachToParent is true, so the inflater
    // returns the layout's own root rather than the parent. The parent is still passed so that it
    // generates layout parameters for that root.
    View root = inflater.inflate(R.layout.settings_layout, parent, false);
    // Attaching after inflation keeps root pointing at the layout's top view, which bind needs as
    // its search root. A null parent with attachToParent true throws a NullPointerException here
    // before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // Shares the single lookup path with direct callers of bind, so inflated and externally
    // supplied roots are checked the same way.
    return bind(root);
  }

  /**
   * Does not inflate or attach anything. It only searches the given hierarchy, so it also fits a
   * root that an adapter or another inflater has already created.
   */
  @NonNull
  public static SettingsLayoutBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // The labeled block lets any failed lookup jump past the return straight to the error path.
    // The label and the String local after the block are both named missingId, which Java allows
    // because labels have their own namespace.
    missingId: {
      // Assigning id before each lookup is what lets the error path report the right view. If back
      // and backLayout are found but header_textview is not, id still holds R.id.header_textview
      // when the break runs, and that is the resource named in the exception.
      id = R.id.back;
      // findChildViewById searches the views inside rootView. Its generic result is checked
      // against the declared local type, so a view of the wrong class under this id throws a
      // ClassCastException here and never reaches the missing-view path.
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.backLayout;
      LinearLayout backLayout = ViewBindings.findChildViewById(rootView, id);
      if (backLayout == null) {
        break missingId;
      }

      id = R.id.header_textview;
      StyledTextView headerTextview = ViewBindings.findChildViewById(rootView, id);
      if (headerTextview == null) {
        break missingId;
      }

      id = R.id.help;
      TextView help = ViewBindings.findChildViewById(rootView, id);
      if (help == null) {
        break missingId;
      }

      id = R.id.layout_below_nightmode;
      RelativeLayout layoutBelowNightmode = ViewBindings.findChildViewById(rootView, id);
      if (layoutBelowNightmode == null) {
        break missingId;
      }

      id = R.id.night_mode;
      TextView nightMode = ViewBindings.findChildViewById(rootView, id);
      if (nightMode == null) {
        break missingId;
      }

      // Looks up R.id.nightMode, a different constant from R.id.night_mode checked just before it.
      // The view found here must be a SwitchCompat, while the earlier one only needs to be a
      // TextView.
      id = R.id.nightMode;
      SwitchCompat nightMode1 = ViewBindings.findChildViewById(rootView, id);
      if (nightMode1 == null) {
        break missingId;
      }

      id = R.id.notifications_on_off_switch;
      SwitchCompat notificationsOnOffSwitch = ViewBindings.findChildViewById(rootView, id);
      if (notificationsOnOffSwitch == null) {
        break missingId;
      }

      id = R.id.notifications_sound_switch;
      SwitchCompat notificationsSoundSwitch = ViewBindings.findChildViewById(rootView, id);
      if (notificationsSoundSwitch == null) {
        break missingId;
      }

      id = R.id.notifications_vibration_switch;
      SwitchCompat notificationsVibrationSwitch = ViewBindings.findChildViewById(rootView, id);
      if (notificationsVibrationSwitch == null) {
        break missingId;
      }

      id = R.id.notifications_voice_switch;
      SwitchCompat notificationsVoiceSwitch = ViewBindings.findChildViewById(rootView, id);
      if (notificationsVoiceSwitch == null) {
        break missingId;
      }

      id = R.id.rateUS;
      TextView rateUS = ViewBindings.findChildViewById(rootView, id);
      if (rateUS == null) {
        break missingId;
      }

      id = R.id.rl;
      RelativeLayout rl = ViewBindings.findChildViewById(rootView, id);
      if (rl == null) {
        break missingId;
      }

      id = R.id.rl_settings_notifications;
      RelativeLayout rlSettingsNotifications = ViewBindings.findChildViewById(rootView, id);
      if (rlSettingsNotifications == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.textbig;
      TextView textbig = ViewBindings.findChildViewById(rootView, id);
      if (textbig == null) {
        break missingId;
      }

      id = R.id.textbiggest;
      TextView textbiggest = ViewBindings.findChildViewById(rootView, id);
      if (textbiggest == null) {
        break missingId;
      }

      id = R.id.textnormal;
      TextView textnormal = ViewBindings.findChildViewById(rootView, id);
      if (textnormal == null) {
        break missingId;
      }

      // textsizeLayout is typed LinearLayout, so this id must belong to a LinearLayout or a
      // subclass of it for binding to succeed.
      id = R.id.textsizeLayout;
      LinearLayout textsizeLayout = ViewBindings.findChildViewById(rootView, id);
      if (textsizeLayout == null) {
        break missingId;
      }

      id = R.id.textsmall;
      TextView textsmall = ViewBindings.findChildViewById(rootView, id);
      if (textsmall == null) {
        break missingId;
      }

      id = R.id.textsmallest;
      TextView textsmallest = ViewBindings.findChildViewById(rootView, id);
      if (textsmallest == null) {
        break missingId;
      }

      id = R.id.tv_settings_about;
      TextView tvSettingsAbout = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingsAbout == null) {
        break missingId;
      }

      id = R.id.tv_settings_contact;
      TextView tvSettingsContact = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingsContact == null) {
        break missingId;
      }

      id = R.id.tv_settings_customizecategory;
      TextView tvSettingsCustomizecategory = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingsCustomizecategory == null) {
        break missingId;
      }

      id = R.id.tv_settings_notifications;
      TextView tvSettingsNotifications = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingsNotifications == null) {
        break missingId;
      }

      id = R.id.tv_settings_notifications_custom;
      TextView tvSettingsNotificationsCustom = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingsNotificationsCustom == null) {
        break missingId;
      }

      id = R.id.tv_settings_notifications_on_off;
      TextView tvSettingsNotificationsOnOff = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingsNotificationsOnOff == null) {
        break missingId;
      }

      id = R.id.tv_settings_notifications_sound;
      TextView tvSettingsNotificationsSound = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingsNotificationsSound == null) {
        break missingId;
      }

      id = R.id.tv_settings_notifications_vibration;
      TextView tvSettingsNotificationsVibration = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingsNotificationsVibration == null) {
        break missingId;
      }

      id = R.id.tv_settings_notifications_voice;
      TextView tvSettingsNotificationsVoice = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingsNotificationsVoice == null) {
        break missingId;
      }

      id = R.id.tv_settings_privacy_policy;
      TextView tvSettingsPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingsPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.tv_settings_terms_and_conditions;
      TextView tvSettingsTermsAndConditions = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingsTermsAndConditions == null) {
        break missingId;
      }

      id = R.id.tv_settings_textToSpeech;
      TextView tvSettingsTextToSpeech = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingsTextToSpeech == null) {
        break missingId;
      }

      id = R.id.tv_settings_textsize;
      TextView tvSettingsTextsize = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingsTextsize == null) {
        break missingId;
      }

      id = R.id.updateApp;
      TextView updateApp = ViewBindings.findChildViewById(rootView, id);
      if (updateApp == null) {
        break missingId;
      }

      id = R.id.view_below_about;
      View viewBelowAbout = ViewBindings.findChildViewById(rootView, id);
      if (viewBelowAbout == null) {
        break missingId;
      }

      id = R.id.view_below_contact;
      View viewBelowContact = ViewBindings.findChildViewById(rootView, id);
      if (viewBelowContact == null) {
        break missingId;
      }

      id = R.id.view_below_custom;
      View viewBelowCustom = ViewBindings.findChildViewById(rootView, id);
      if (viewBelowCustom == null) {
        break missingId;
      }

      id = R.id.view_below_nightmode;
      View viewBelowNightmode = ViewBindings.findChildViewById(rootView, id);
      if (viewBelowNightmode == null) {
        break missingId;
      }

      id = R.id.view_below_notifications;
      View viewBelowNotifications = ViewBindings.findChildViewById(rootView, id);
      if (viewBelowNotifications == null) {
        break missingId;
      }

      id = R.id.view_below_privacy_policy;
      View viewBelowPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (viewBelowPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.view_below_rateUs;
      View viewBelowRateUs = ViewBindings.findChildViewById(rootView, id);
      if (viewBelowRateUs == null) {
        break missingId;
      }

      id = R.id.view_below_terms_and_conditions;
      View viewBelowTermsAndConditions = ViewBindings.findChildViewById(rootView, id);
      if (viewBelowTermsAndConditions == null) {
        break missingId;
      }

      id = R.id.view_below_textToSppech;
      View viewBelowTextToSppech = ViewBindings.findChildViewById(rootView, id);
      if (viewBelowTextToSppech == null) {
        break missingId;
      }

      id = R.id.view_below_textsize;
      View viewBelowTextsize = ViewBindings.findChildViewById(rootView, id);
      if (viewBelowTextsize == null) {
        break missingId;
      }

      // The last lookup. Once this check passes, every local declared in the block is non-null and
      // the constructor call below can run.
      id = R.id.view_below_update;
      View viewBelowUpdate = ViewBindings.findChildViewById(rootView, id);
      if (viewBelowUpdate == null) {
        break missingId;
      }

      // Reached only when every lookup has succeeded. The RelativeLayout cast is the final check
      // and throws a ClassCastException if the root is another kind of view.
      return new SettingsLayoutBinding((RelativeLayout) rootView, back, backLayout, headerTextview,
          help, layoutBelowNightmode, nightMode, nightMode1, notificationsOnOffSwitch,
          notificationsSoundSwitch, notificationsVibrationSwitch, notificationsVoiceSwitch, rateUS,
          rl, rlSettingsNotifications, scrollView, textbig, textbiggest, textnormal, textsizeLayout,
          textsmall, textsmallest, tvSettingsAbout, tvSettingsContact, tvSettingsCustomizecategory,
          tvSettingsNotifications, tvSettingsNotificationsCustom, tvSettingsNotificationsOnOff,
          tvSettingsNotificationsSound, tvSettingsNotificationsVibration,
          tvSettingsNotificationsVoice, tvSettingsPrivacyPolicy, tvSettingsTermsAndConditions,
          tvSettingsTextToSpeech, tvSettingsTextsize, updateApp, viewBelowAbout, viewBelowContact,
          viewBelowCustom, viewBelowNightmode, viewBelowNotifications, viewBelowPrivacyPolicy,
          viewBelowRateUs, viewBelowTermsAndConditions, viewBelowTextToSppech, viewBelowTextsize,
          viewBelowUpdate);
    }
    // Reached only through a break, so id holds the first id whose lookup returned null.
    // getResourceName turns that int into the resource's full name, in the package:type/entry
    // form, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked NullPointerException, so callers of bind and inflate are not forced to handle
    // it. concat joins the fixed prefix to the name, so a missing help view produces a message
    // ending with the full resource name of R.id.help.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
