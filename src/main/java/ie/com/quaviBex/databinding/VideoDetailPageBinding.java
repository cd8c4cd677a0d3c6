/*
 * Binds the video_detail_page layout: a RelativeLayout root holding back and save controls, a
 * share container, a loading label, a group of five text-size options with their containers, and a
 * ViewPager. The inflate overloads produce the view tree and pass it to bind, which looks up all
 * thirteen descendants by id in a fixed order. Only when every one is present does it build the
 * immutable binding; otherwise it throws a NullPointerException naming the first absent view.
 * Callers therefore never see a binding with a null field.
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

public final class VideoDetailPageBinding implements ViewBinding {
  /**
   * Root of the layout; bind casts it to RelativeLayout, and getRoot returns it with that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final LinearLayout backLayout;

  @NonNull
  public final StyledTextView loading;

  @NonNull
  public final ImageView save;

  @NonNull
  public final LinearLayout share;

  @NonNull
  public final TextView textbig;

  @NonNull
  public final TextView textbiggest;

  @NonNull
  public final TextView textnormal;

  @NonNull
  public final LinearLayout textsize;

  @NonNull
  public final LinearLayout textsizeLayout;

  @NonNull
  public final TextView textsmall;

  @NonNull
  public final TextView textsmallest;

  @NonNull
  public final ViewPager viewPager;

  private VideoDetailPageBinding(@NonNull RelativeLayout rootView, @NonNull ImageView back,
      @NonNull LinearLayout backLayout, @NonNull StyledTextView loading, @NonNull ImageView save,
      @NonNull LinearLayout share, @NonNull TextView textbig, @NonNull TextView textbiggest,
      @NonNull TextView textnormal, @NonNull LinearLayout textsize,
      @NonNull LinearLayout textsizeLayout, @NonNull TextView textsmall,
      @NonNull TextView textsmallest, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.back = back;
    this.backLayout = backLayout;
    this.loading = loading;
    this.save = save;
    this.share = share;
    this.textbig = textbig;
    this.textbiggest = textbiggest;
    this.textnormal = textnormal;
    this.textsize = textsize;
    this.textsizeLayout = textsizeLayout;
    this.textsmall = textsmall;
    this.textsmallest = textsmallest;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoDetailPageBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root has no container layout params and is not added to any view
    // group.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoDetailPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives parent only so that layout params can be computed; attachment is done
    // manually below, and attachToParent set to true with a null parent makes addView throw a
    // NullPointerException.
    View root = inflater.inflate(R.layout.video_detail_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoDetailPageBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Because each step assigns id before searching, a break leaves id on the first missing view
    // in this order (back through viewPager), and no later lookup runs; a layout missing both save
    // and share reports save.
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

      id = R.id.save;
      ImageView save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.share;
      LinearLayout share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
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

      // Last lookup; reaching it means the twelve earlier views were all found.
      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups succeed; the cast throws ClassCastException if the
      // view passed to bind is not a RelativeLayout.
      return new VideoDetailPageBinding((RelativeLayout) rootView, back, backLayout, loading, save,
          share, textbig, textbiggest, textnormal, textsize, textsizeLayout, textsmall,
          textsmallest, viewPager);
    }
    // Maps the last assigned id back to its resource name so the exception identifies which view
    // the layout lacks, rather than showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
