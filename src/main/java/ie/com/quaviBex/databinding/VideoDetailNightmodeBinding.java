/*
 * Binds the video_detail_nightmode layout, exposing the same seven view types under the same ids
 * as the video_detail binding, so code can treat either layout's fields the same way. Inflation
 * goes through bind, which looks up each view in a fixed order and only constructs the immutable
 * binding when all of them exist. When a view is missing, bind throws a NullPointerException
 * naming that view's resource instead of returning a partial object.
 */
package ie.com.quaviBex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ie.utility.StyledTextView;
import com.ie.utility.VideoEnabledWebView;

import ie.com.quaviBex.R;

public final class VideoDetailNightmodeBinding implements ViewBinding {
  /**
   * Private root, handed out by getRoot typed as RelativeLayout because bind casts to that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout imageviewHolder;

  @NonNull
  public final ScrollView photoScroll;

  @NonNull
  public final LinearLayout relatedLayout;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final StyledTextView title;

  @NonNull
  public final RelativeLayout videoLayout;

  @NonNull
  public final VideoEnabledWebView webview;

  private VideoDetailNightmodeBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout imageviewHolder, @NonNull ScrollView photoScroll,
      @NonNull LinearLayout relatedLayout, @NonNull ScrollView scrollView,
      @NonNull StyledTextView title, @NonNull RelativeLayout videoLayout,
      @NonNull VideoEnabledWebView webview) {
    this.rootView = rootView;
    this.imageviewHolder = imageviewHolder;
    this.photoScroll = photoScroll;
    this.relatedLayout = relatedLayout;
    this.scrollView = scrollView;
    this.title = title;
    this.videoLayout = videoLayout;
    this.webview = webview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoDetailNightmodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root has no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoDetailNightmodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false while still passing parent keeps the parent's layout
    // params but leaves attachment to the check below, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.video_detail_nightmode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoDetailNightmodeBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Each lookup records its id first, so leaving the block through break keeps id pointing at
    // the first missing view in this order; views after it are never searched.
    missingId: {
      id = R.id.imageview_holder;
      LinearLayout imageviewHolder = ViewBindings.findChildViewById(rootView, id);
      if (imageviewHolder == null) {
        break missingId;
      }

      id = R.id.photo_scroll;
      ScrollView photoScroll = ViewBindings.findChildViewById(rootView, id);
      if (photoScroll == null) {
        break missingId;
      }

      id = R.id.relatedLayout;
      LinearLayout relatedLayout = ViewBindings.findChildViewById(rootView, id);
      if (relatedLayout == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.title;
      StyledTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.videoLayout;
      RelativeLayout videoLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoLayout == null) {
        break missingId;
      }

      id = R.id.webview;
      VideoEnabledWebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // Only reached when every lookup found its view; a root that is not a RelativeLayout makes
      // this cast throw ClassCastException.
      return new VideoDetailNightmodeBinding((RelativeLayout) rootView, imageviewHolder, photoScroll,
          relatedLayout, scrollView, title, videoLayout, webview);
    }
    // Turns the last recorded id into its resource name; if title were the first missing view, id
    // would be R.id.title and the message would carry that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
