/*
 * Binds the malayalam_detail_fragment_nightmode layout, which bind requires to have a
 * RelativeLayout root and the same thirteen child IDs and view types that
 * MalayalamDetailFragmentBinding looks for. The inflate overloads and direct calls to bind all end
 * in the same lookup sequence. A successful bind returns a binding whose fields are all non-null.
 * Otherwise the first ID not found is named in a NullPointerException and no binding is built.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ie.utility.StyledTextView;
import com.ie.utility.VideoEnabledWebView;

import ie.com.quaviBex.R;

public final class MalayalamDetailFragmentNightmodeBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view bind received, cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView author;

  @NonNull
  public final TextView date;

  @NonNull
  public final ImageView image;

  @NonNull
  public final LinearLayout imageLayout;

  @NonNull
  public final LinearLayout imageviewHolder;

  @NonNull
  public final ScrollView photoScroll;

  @NonNull
  public final LinearLayout relatedLayout;

  @NonNull
  public final TextView reletedText;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final StyledTextView title;

  @NonNull
  public final RelativeLayout videoLayout;

  /**
   * Typed as VideoEnabledWebView, so the layout's webview element must be that class for the
   * assignment in bind to succeed.
   */
  @NonNull
  public final VideoEnabledWebView webview;

  @NonNull
  public final LinearLayout webviewLayout;

  /**
   * Private, so instances exist only through bind, which has already checked that each argument
   * was found.
   */
  private MalayalamDetailFragmentNightmodeBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView author, @NonNull TextView date, @NonNull ImageView image,
      @NonNull LinearLayout imageLayout, @NonNull LinearLayout imageviewHolder,
      @NonNull ScrollView photoScroll, @NonNull LinearLayout relatedLayout,
      @NonNull TextView reletedText, @NonNull NestedScrollView scrollView,
      @NonNull StyledTextView title, @NonNull RelativeLayout videoLayout,
      @NonNull VideoEnabledWebView webview, @NonNull LinearLayout webviewLayout) {
    this.rootView = rootView;
    this.author = author;
    this.date = date;
    this.image = image;
    this.imageLayout = imageLayout;
    this.imageviewHolder = imageviewHolder;
    this.photoScroll = photoScroll;
    this.relatedLayout = relatedLayout;
    this.reletedText = reletedText;
    this.scrollView = scrollView;
    this.title = title;
    this.videoLayout = videoLayout;
    this.webview = webview;
    this.webviewLayout = webviewLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MalayalamDetailFragmentNightmodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MalayalamDetailFragmentNightmodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and calling addView afterwards means bind always
    // receives the inflated root. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.malayalam_detail_fragment_nightmode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MalayalamDetailFragmentNightmodeBinding bind(@NonNull View rootView) {
    int id;
    // On each miss the ID is saved and break leaves this labelled block, so the return is skipped
    // and the shared throw below runs. Only the first miss is reported: a layout missing both
    // relatedLayout and webview reports relatedLayout, since it is checked earlier.
    missingId: {
      TextView author = ViewBindings.findChildViewById(rootView, R.id.author);
      if (author == null) {
        id = R.id.author;
        break missingId;
      }

      TextView date = ViewBindings.findChildViewById(rootView, R.id.date);
      if (date == null) {
        id = R.id.date;
        break missingId;
      }

      ImageView image = ViewBindings.findChildViewById(rootView, R.id.image);
      if (image == null) {
        id = R.id.image;
        break missingId;
      }

      LinearLayout imageLayout = ViewBindings.findChildViewById(rootView, R.id.imageLayout);
      if (imageLayout == null) {
        id = R.id.imageLayout;
        break missingId;
      }

      LinearLayout imageviewHolder = ViewBindings.findChildViewById(rootView, R.id.imageview_holder);
      if (imageviewHolder == null) {
        id = R.id.imageview_holder;
        break missingId;
      }

      ScrollView photoScroll = ViewBindings.findChildViewById(rootView, R.id.photo_scroll);
      if (photoScroll == null) {
        id = R.id.photo_scroll;
        break missingId;
      }

      LinearLayout relatedLayout = ViewBindings.findChildViewById(rootView, R.id.relatedLayout);
      if (relatedLayout == null) {
        id = R.id.relatedLayout;
        break missingId;
      }

      // The R.id names must match the layout as written, including reletedText and the snake_case
      // imageview_holder and photo_scroll. Renaming either side alone makes that lookup return
      // null.
      TextView reletedText = ViewBindings.findChildViewById(rootView, R.id.reletedText);
      if (reletedText == null) {
        id = R.id.reletedText;
        break missingId;
      }

      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, R.id.scrollView);
      if (scrollView == null) {
        id = R.id.scrollView;
        break missingId;
      }

      StyledTextView title = ViewBindings.findChildViewById(rootView, R.id.title);
      if (title == null) {
        id = R.id.title;
        break missingId;
      }

      // A view found under an ID but of a different class fails at the assignment with a
      // ClassCastException, bypassing the missing-ID path.
      RelativeLayout videoLayout = ViewBindings.findChildViewById(rootView, R.id.videoLayout);
      if (videoLayout == null) {
        id = R.id.videoLayout;
        break missingId;
      }

      VideoEnabledWebView webview = ViewBindings.findChildViewById(rootView, R.id.webview);
      if (webview == null) {
        id = R.id.webview;
        break missingId;
      }

      LinearLayout webviewLayout = ViewBindings.findChildViewById(rootView, R.id.webviewLayout);
      if (webviewLayout == null) {
        id = R.id.webviewLayout;
        break missingId;
      }

      // This cast is reached only after every lookup succeeds, so a root of the wrong type is
      // detected last.
      return new MalayalamDetailFragmentNightmodeBinding((RelativeLayout) rootView, author, date,
          image, imageLayout, imageviewHolder, photoScroll, relatedLayout, reletedText, scrollView,
          title, videoLayout, webview, webviewLayout);
    }
    // The numeric ID is resolved to its package:id/name form only on this failure path, for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
