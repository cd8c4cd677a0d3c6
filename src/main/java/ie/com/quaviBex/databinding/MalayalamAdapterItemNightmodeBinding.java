/*
 * Binds the malayalam_adapter_item_nightmode layout, which must have a CardView root and carry the
 * same IDs and view types that MalayalamAdapterItemBinding expects, since bind searches for
 * exactly that set. Every inflate call routes through bind, and bind may also wrap an item view
 * inflated elsewhere. The result either has all eleven fields non-null, the root included, or is
 * never built: the first ID not found is reported in a NullPointerException.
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

public final class MalayalamAdapterItemNightmodeBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView author;

  /**
   * Holds the root itself, not a child; this field and rootView are both set from the same cast
   * view.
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

  private MalayalamAdapterItemNightmodeBinding(@NonNull CardView rootView,
      @NonNull TextView author, @NonNull CardView cardView,
      @NonNull StyledTextViewRegular description, @NonNull ImageView image,
      @NonNull RelativeLayout imageLayout, @NonNull RelativeLayout listItem,
      @NonNull LinearLayout overflow, @NonNull TextView time, @NonNull StyledTextView title,
      @NonNull ImageView videoPlay) {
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
  public static MalayalamAdapterItemNightmodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MalayalamAdapterItemNightmodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the inflater from attaching; the explicit addView below does it
    // instead, which is why parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.malayalam_adapter_item_nightmode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MalayalamAdapterItemNightmodeBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup stores the missing ID and leaves the block with break, bypassing the
    // return. Because checks stop at the first miss, a layout lacking both time and title reports
    // only time, the earlier of the two.
    missingId: {
      TextView author = ViewBindings.findChildViewById(rootView, R.id.author);
      if (author == null) {
        id = R.id.author;
        break missingId;
      }
      // Casting only after author is found means a missing author is reported by ID even when the
      // root is not a CardView.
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

      // A found view whose class differs from the declared one fails on assignment with a
      // ClassCastException, not with the missing-ID message.
      ImageView videoPlay = ViewBindings.findChildViewById(rootView, R.id.videoPlay);
      if (videoPlay == null) {
        id = R.id.videoPlay;
        break missingId;
      }

      return new MalayalamAdapterItemNightmodeBinding((CardView) rootView, author, cardView,
          description, image, imageLayout, listItem, overflow, time, title, videoPlay);
    }
    // The resource name is resolved only on the failure path, so successful binds never pay for
    // that lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
