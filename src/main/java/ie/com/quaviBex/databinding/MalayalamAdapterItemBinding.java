/*
 * Gives typed access to the views of the malayalam_adapter_item layout, whose root must be a
 * CardView. The one-argument inflate delegates to the three-argument one, which inflates,
 * optionally adds the view to parent and hands it to bind; bind can also be used alone on an
 * existing item view. bind searches the root's subtree for each ID in turn. It either returns a
 * binding with every field non-null or throws a NullPointerException naming the first ID it could
 * not find.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ie.utility.StyledTextView;
import com.ie.utility.StyledTextViewRegular;

import ie.com.quaviBex.R;

public final class MalayalamAdapterItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView author;

  /**
   * Refers to the same CardView as rootView; bind fills it by casting the root instead of
   * searching for a child.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final StyledTextViewRegular description;

  @NonNull
  public final ImageView image;

  @NonNull
  public final RelativeLayout imageLayout;

  @NonNull
  public final RelativeLayout listItem;

  @NonNull
  public final LinearLayout overflow;

  @NonNull
  public final TextView time;

  @NonNull
  public final StyledTextView title;

  @NonNull
  public final ImageView videoPlay;

  private MalayalamAdapterItemBinding(@NonNull CardView rootView, @NonNull TextView author,
      @NonNull CardView cardView, @NonNull StyledTextViewRegular description,
      @NonNull ImageView image, @NonNull RelativeLayout imageLayout,
      @NonNull RelativeLayout listItem, @NonNull LinearLayout overflow, @NonNull TextView time,
      @NonNull StyledTextView title, @NonNull ImageView videoPlay) {
    this.rootView = rootView;
    this.author = author;
    this.cardView = cardView;
    this.description = description;
    this.image = image;
    this.imageLayout = imageLayout;
    this.listItem = listItem;
    this.overflow = overflow;
    this.time = time;
    this.title = title;
    this.videoPlay = videoPlay;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static MalayalamAdapterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MalayalamAdapterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed to the inflater as false and handled below, so a null parent is
    // accepted only when attachToParent is false.
    View root = inflater.inflate(R.layout.malayalam_adapter_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MalayalamAdapterItemBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup records its ID and breaks out of this labelled block, skipping the return
    // and falling through to the throw. Lookups run in field order and stop at the first miss: if
    // author is found but description is not, id becomes R.id.description and image is never
    // searched.
    missingId: {
      TextView author = ViewBindings.findChildViewById(rootView, R.id.author);
      if (author == null) {
        id = R.id.author;
        break missingId;
      }
      // The cast comes after the author check, so a root of another type that also lacks author
      // fails with the missing-ID message rather than a ClassCastException.
      CardView cardView = (CardView) rootView;

      StyledTextViewRegular description = ViewBindings.findChildViewById(rootView, R.id.description);
      if (description == null) {
        id = R.id.description;
        break missingId;
      }

      ImageView image = ViewBindings.findChildViewById(rootView, R.id.image);
      if (image == null) {
        id = R.id.image;
        break missingId;
      }

      RelativeLayout imageLayout = ViewBindings.findChildViewById(rootView, R.id.imageLayout);
      if (imageLayout == null) {
        id = R.id.imageLayout;
        break missingId;
      }

      RelativeLayout listItem = ViewBindings.findChildViewById(rootView, R.id.list_item);
      if (listItem == null) {
        id = R.id.list_item;
        break missingId;
      }

      LinearLayout overflow = ViewBindings.findChildViewById(rootView, R.id.overflow);
      if (overflow == null) {
        id = R.id.overflow;
        break missingId;
      }

      TextView time = ViewBindings.findChildViewById(rootView, R.id.time);
      if (time == null) {
        id = R.id.time;
        break missingId;
      }

      StyledTextView title = ViewBindings.findChildViewById(rootView, R.id.title);
      if (title == null) {
        id = R.id.title;
        break missingId;
      }

      ImageView videoPlay = ViewBindings.findChildViewById(rootView, R.id.videoPlay);
      if (videoPlay == null) {
        id = R.id.videoPlay;
        break missingId;
      }

      return new MalayalamAdapterItemBinding((CardView) rootView, author, cardView, description,
          image, imageLayout, listItem, overflow, time, title, videoPlay);
    }
    // getResourceName turns the numeric ID into its full package:id/name form, so the exception
    // names the missing view readably.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
