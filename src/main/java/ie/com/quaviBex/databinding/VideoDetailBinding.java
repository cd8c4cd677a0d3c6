/*
 * Wraps the video_detail layout so callers get its root RelativeLayout and seven descendant views
 * as typed fields instead of repeated lookups. Either inflate overload builds the view tree and
 * passes it to bind, which resolves each view by id in a fixed order and then constructs the
 * immutable instance. bind can also be used on a tree inflated elsewhere. An instance is only
 * returned once all seven views are found, so every public field is non-null after construction.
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

public final class VideoDetailBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot, whose RelativeLayout return type matches the cast that
   * bind applies to the root.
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

  private VideoDetailBinding(@NonNull RelativeLayout rootView,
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
  public static VideoDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and adding the view by hand below still lets the inflater build the
    // root's layout params from parent, while attachToParent alone decides attachment; if
    // attachToParent is true, parent must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.video_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoDetailBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // The labeled block is the single failure exit: each step sets id before its lookup, so a
    // break leaves id on the first missing view in this order, and later views are never looked
    // up.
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

      // Reached only when all seven lookups succeeded; the cast throws ClassCastException if the
      // view given to bind is not a RelativeLayout.
      return new VideoDetailBinding((RelativeLayout) rootView, imageviewHolder, photoScroll,
          relatedLayout, scrollView, title, videoLayout, webview);
    }
    // Converts the numeric id back to its resource name for the message; for example, if only the
    // webview is absent, id still holds R.id.webview and that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
