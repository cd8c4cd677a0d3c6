/*
 * Binds the single-article detail layout to typed fields so callers can reach its views without
 * calling findViewById themselves. The two inflate methods create the view tree from
 * R.layout.single_article_detail_page and pass its root to bind. bind looks up every required
 * child in a fixed order, stops at the first one that is missing, and throws with that view's
 * resource name. When all lookups succeed, bind passes the views to the private constructor, so a
 * returned binding never holds a null field. The root must be a RelativeLayout, because bind casts
 * it to that type.
 */
package ie.com.quaviBex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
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

public final class SingleArticleDetailPageBinding implements ViewBinding {
  /**
   * This is kept private and exposed only through getRoot. It is the same object as the public
   * parentLayout field, because bind passes the cast root for both.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView author;

  @NonNull
  public final ImageView back;

  @NonNull
  public final LinearLayout backLayout;

  @NonNull
  public final ImageView bookMark;

  @NonNull
  public final RelativeLayout childLayout;

  @NonNull
  public final TextView date;

  @NonNull
  public final ImageView image;

  @NonNull
  public final LinearLayout imageLayout;

  @NonNull
  public final LinearLayout imageviewHolder;

  /**
   * This field is not found by id. bind fills it with the root view itself, so parentLayout ==
   * getRoot() holds for every instance.
   */
  @NonNull
  public final RelativeLayout parentLayout;

  @NonNull
  public final ScrollView photoScroll;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout relatedLayout;

  @NonNull
  public final TextView reletedText;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final LinearLayout shareContent;

  @NonNull
  public final LinearLayout textSize;

  @NonNull
  public final LinearLayout textSizeLayout;

  @NonNull
  public final TextView textbig;

  @NonNull
  public final TextView textbiggest;

  @NonNull
  public final TextView textnormal;

  @NonNull
  public final TextView textsmall;

  @NonNull
  public final TextView textsmallest;

  @NonNull
  public final StyledTextView title;

  @NonNull
  public final RelativeLayout toolBarLayout;

  @NonNull
  public final VideoEnabledWebView webview;

  @NonNull
  public final LinearLayout webviewLayout;

  private SingleArticleDetailPageBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView author, @NonNull ImageView back, @NonNull LinearLayout backLayout,
      @NonNull ImageView bookMark, @NonNull RelativeLayout childLayout, @NonNull TextView date,
      @NonNull ImageView image, @NonNull LinearLayout imageLayout,
      @NonNull LinearLayout imageviewHolder, @NonNull RelativeLayout parentLayout,
      @NonNull ScrollView photoScroll, @NonNull ProgressBar progressBar,
      @NonNull LinearLayout relatedLayout, @NonNull TextView reletedText,
      @NonNull NestedScrollView scrollView, @NonNull LinearLayout shareContent,
      @NonNull LinearLayout textSize, @NonNull LinearLayout textSizeLayout,
      @NonNull TextView textbig, @NonNull TextView textbiggest, @NonNull TextView textnormal,
      @NonNull TextView textsmall, @NonNull TextView textsmallest, @NonNull StyledTextView title,
      @NonNull RelativeLayout toolBarLayout, @NonNull VideoEnabledWebView webview,
      @NonNull LinearLayout webviewLayout) {
    // bind passes the arguments by position, and many of them share a type (seven TextViews, nine
    // LinearLayouts). If two same-typed arguments are swapped in bind, the code still compiles,
    // but the fields end up bound to the wrong views.
    this.rootView = rootView;
    this.author = author;
    this.back = back;
    this.backLayout = backLayout;
    this.bookMark = bookMark;
    this.childLayout = childLayout;
    this.date = date;
    this.image = image;
    this.imageLayout = imageLayout;
    this.imageviewHolder = imageviewHolder;
    this.parentLayout = parentLayout;
    this.photoScroll = photoScroll;
    this.progressBar = progressBar;
    this.relatedLayout = relatedLayout;
    this.reletedText = reletedText;
    this.scrollView = scrollView;
    this.shareContent = shareContent;
    this.textSize = textSize;
    this.textSizeLayout = textSizeLayout;
    this.textbig = textbig;
    this.textbiggest = textbiggest;
    this.textnormal = textnormal;
    this.textsmall = textsmall;
    this.textsmallest = textsmallest;
    this.title = title;
    this.toolBarLayout = toolBarLayout;
    this.webview = webview;
    this.webviewLayout = webviewLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the view the binding was built from. This is the view to pass to setContentView or
    // to add to a container.
    return rootView;
  }

  @NonNull
  public static SingleArticleDetailPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching. Layout params declared on
    // the root of the XML are then not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SingleArticleDetailPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The parent is used only to build the root's layout
    // params, and LayoutInflater returns the inflated view itself instead of the parent, which
    // bind needs.
    View root = inflater.inflate(R.layout.single_article_detail_page, parent, false);
    // Attaching is done by hand after inflation. A true flag with a null parent fails at addView
    // with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind validates the whole tree. A layout variant that lacks any required id makes inflate
    // throw instead of returning a binding.
    return bind(root);
  }

  @NonNull
  public static SingleArticleDetailPageBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    // id is assigned before each lookup, so when a break leaves this block it still holds the id
    // that failed. For example, if the layout has no R.id.date, the author through childLayout
    // lookups succeed, id is set to R.id.date, the lookup returns null, and control jumps to the
    // error path with that id.
    missingId: {
      id = R.id.author;
      TextView author = ViewBindings.findChildViewById(rootView, id);
      if (author == null) {
        break missingId;
      }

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

      id = R.id.bookMark;
      ImageView bookMark = ViewBindings.findChildViewById(rootView, id);
      if (bookMark == null) {
        break missingId;
      }

      id = R.id.childLayout;
      RelativeLayout childLayout = ViewBindings.findChildViewById(rootView, id);
      if (childLayout == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.imageLayout;
      LinearLayout imageLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageLayout == null) {
        break missingId;
      }

      id = R.id.imageview_holder;
      LinearLayout imageviewHolder = ViewBindings.findChildViewById(rootView, id);
      if (imageviewHolder == null) {
        break missingId;
      }

      // There is no lookup for this field, so no id can fail here. A root that is not a
      // RelativeLayout throws ClassCastException at this cast, before any later view is looked up.
      RelativeLayout parentLayout = (RelativeLayout) rootView;

      id = R.id.photo_scroll;
      ScrollView photoScroll = ViewBindings.findChildViewById(rootView, id);
      if (photoScroll == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.relatedLayout;
      LinearLayout relatedLayout = ViewBindings.findChildViewById(rootView, id);
      if (relatedLayout == null) {
        break missingId;
      }

      id = R.id.reletedText;
      TextView reletedText = ViewBindings.findChildViewById(rootView, id);
      if (reletedText == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.shareContent;
      LinearLayout shareContent = ViewBindings.findChildViewById(rootView, id);
      if (shareContent == null) {
        break missingId;
      }

      id = R.id.textSize;
      LinearLayout textSize = ViewBindings.findChildViewById(rootView, id);
      if (textSize == null) {
        break missingId;
      }

      id = R.id.textSizeLayout;
      LinearLayout textSizeLayout = ViewBindings.findChildViewById(rootView, id);
      if (textSizeLayout == null) {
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

      id = R.id.title;
      StyledTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolBarLayout;
      RelativeLayout toolBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolBarLayout == null) {
        break missingId;
      }

      id = R.id.webview;
      VideoEnabledWebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      id = R.id.webviewLayout;
      LinearLayout webviewLayout = ViewBindings.findChildViewById(rootView, id);
      if (webviewLayout == null) {
        break missingId;
      }

      // Reached only when all 26 lookups have returned non-null. It is the only normal exit from
      // the labeled block.
      return new SingleArticleDetailPageBinding((RelativeLayout) rootView, author, back, backLayout,
          bookMark, childLayout, date, image, imageLayout, imageviewHolder, parentLayout,
          photoScroll, progressBar, relatedLayout, reletedText, scrollView, shareContent, textSize,
          textSizeLayout, textbig, textbiggest, textnormal, textsmall, textsmallest, title,
          toolBarLayout, webview, webviewLayout);
    }
    // Runs only after a break. getResourceName turns the failing integer id into a readable
    // "package:id/name" string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, instead of returning null, means a caller never receives a binding with only
    // some of its views found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
