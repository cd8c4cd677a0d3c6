/*
 * Binds the detail-page layout, built from a ViewPager plus toolbar and text-size controls, to
 * typed fields. inflate creates the tree from R.layout.tamil_detail_page and passes the root to
 * bind. bind looks up sixteen required children in a fixed order, and the first missing one aborts
 * with its resource name. Only a full set of views reaches the private constructor, so no public
 * field is ever null. The root must be a RelativeLayout, since bind casts it.
 */
package ie.com.quaviBex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.ie.utility.StyledTextView;

import ie.com.quaviBex.R;

public final class TamilDetailPageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final LinearLayout backLayout;

  @NonNull
  public final StyledTextView loading;

  @NonNull
  public final LinearLayout nightMode;

  @NonNull
  public final ImageView shareCommon;

  /**
   * This ImageView comes from R.id.text_size. It is a different view from the LinearLayout field
   * textsize, which comes from R.id.textsize, even though the two field names differ only in case.
   */
  @NonNull
  public final ImageView textSize;

  @NonNull
  public final TextView textbig;

  @NonNull
  public final TextView textbiggest;

  @NonNull
  public final TextView textnormal;

  /**
   * This LinearLayout is found by R.id.textsize. It is separate from the ImageView textSize and
   * from textsizeLayout.
   */
  @NonNull
  public final LinearLayout textsize;

  @NonNull
  public final LinearLayout textsizeLayout;

  @NonNull
  public final TextView textsmall;

  @NonNull
  public final TextView textsmallest;

  @NonNull
  public final RelativeLayout topToolbar;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final ImageView voice;

  /**
   * The parameters are positional and include seven ImageViews, TextViews and LinearLayouts of the
   * same types. If bind's argument order drifts from this list, the wrong views are bound without
   * a compile error.
   */
  private TamilDetailPageBinding(@NonNull RelativeLayout rootView, @NonNull ImageView back,
      @NonNull LinearLayout backLayout, @NonNull StyledTextView loading,
      @NonNull LinearLayout nightMode, @NonNull ImageView shareCommon, @NonNull ImageView textSize,
      @NonNull TextView textbig, @NonNull TextView textbiggest, @NonNull TextView textnormal,
      @NonNull LinearLayout textsize, @NonNull LinearLayout textsizeLayout,
      @NonNull TextView textsmall, @NonNull TextView textsmallest,
      @NonNull RelativeLayout topToolbar, @NonNull ViewPager viewPager, @NonNull ImageView voice) {
    this.rootView = rootView;
    this.back = back;
    this.backLayout = backLayout;
    this.loading = loading;
    this.nightMode = nightMode;
    this.shareCommon = shareCommon;
    this.textSize = textSize;
    this.textbig = textbig;
    this.textbiggest = textbiggest;
    this.textnormal = textnormal;
    this.textsize = textsize;
    this.textsizeLayout = textsizeLayout;
    this.textsmall = textsmall;
    this.textsmallest = textsmallest;
    this.topToolbar = topToolbar;
    this.viewPager = viewPager;
    this.voice = voice;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TamilDetailPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TamilDetailPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false so that inflate returns the inflated root, not the parent. The
    // parent only supplies layout params, and attaching is done just below.
    View root = inflater.inflate(R.layout.tamil_detail_page, parent, false);
    // Needs a non-null parent when true. A null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TamilDetailPageBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    // Each block sets id before it searches, so breaking out leaves the failing id behind for the
    // error path. For example, if R.id.viewPager is absent, the first fourteen lookups succeed, id
    // is set to R.id.viewPager, and the method throws with that name.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.backLayout;
      LinearLayout backLayout = ViewBindings.findChildViewById(rootView, id);
      if (backLayout == null) {
        break missingId;
      }

      id = R.id.loading;
      StyledTextView loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.nightMode;
      LinearLayout nightMode = ViewBindings.findChildViewById(rootView, id);
      if (nightMode == null) {
        break missingId;
      }

      id = R.id.share_common;
      ImageView shareCommon = ViewBindings.findChildViewById(rootView, id);
      if (shareCommon == null) {
        break missingId;
      }

      // The lookup id (text_size) differs from the field name (textSize). When renaming views in
      // the layout, change the id here, not the field.
      id = R.id.text_size;
      ImageView textSize = ViewBindings.findChildViewById(rootView, id);
      if (textSize == null) {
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

      id = R.id.textsize;
      LinearLayout textsize = ViewBindings.findChildViewById(rootView, id);
      if (textsize == null) {
        break missingId;
      }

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

      id = R.id.top_toolbar;
      RelativeLayout topToolbar = ViewBindings.findChildViewById(rootView, id);
      if (topToolbar == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.voice;
      ImageView voice = ViewBindings.findChildViewById(rootView, id);
      if (voice == null) {
        break missingId;
      }

      // Reached only when all lookups have succeeded. The root cast here throws ClassCastException
      // if the root is not a RelativeLayout.
      return new TamilDetailPageBinding((RelativeLayout) rootView, back, backLayout, loading,
          nightMode, shareCommon, textSize, textbig, textbiggest, textnormal, textsize,
          textsizeLayout, textsmall, textsmallest, topToolbar, viewPager, voice);
    }
    // Reached only through a break. The numeric id is turned into its "package:id/name" form so
    // that the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
