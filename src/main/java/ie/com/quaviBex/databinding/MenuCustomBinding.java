/*
 * Gives typed access to the menu_custom layout: a LinearLayout root holding four ImageViews with
 * IDs fb, save, share and whatsapp. Both inflate overloads end in bind, which searches for the
 * four IDs in that order. It returns a binding only when all four are found; otherwise it throws a
 * NullPointerException naming the first missing ID.
 */
package ie.com.quaviBex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ie.com.quaviBex.R;

public final class MenuCustomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView fb;

  @NonNull
  public final ImageView save;

  @NonNull
  public final ImageView share;

  @NonNull
  public final ImageView whatsapp;

  private MenuCustomBinding(@NonNull LinearLayout rootView, @NonNull ImageView fb,
      @NonNull ImageView save, @NonNull ImageView share, @NonNull ImageView whatsapp) {
    this.rootView = rootView;
    this.fb = fb;
    this.save = save;
    this.share = share;
    this.whatsapp = whatsapp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuCustomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. Attaching is done by the addView below, so parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.menu_custom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuCustomBinding bind(@NonNull View rootView) {
    int id;
    // A miss stores the ID and breaks out of this block past the return. With fb and save present
    // but share absent, the message names share and whatsapp is never searched.
    missingId: {
      ImageView fb = ViewBindings.findChildViewById(rootView, R.id.fb);
      if (fb == null) {
        id = R.id.fb;
        break missingId;
      }

      ImageView save = ViewBindings.findChildViewById(rootView, R.id.save);
      if (save == null) {
        id = R.id.save;
        break missingId;
      }

      ImageView share = ViewBindings.findChildViewById(rootView, R.id.share);
      if (share == null) {
        id = R.id.share;
        break missingId;
      }

      ImageView whatsapp = ViewBindings.findChildViewById(rootView, R.id.whatsapp);
      if (whatsapp == null) {
        id = R.id.whatsapp;
        break missingId;
      }

      // The root is cast to LinearLayout only once all four lookups succeed.
      return new MenuCustomBinding((LinearLayout) rootView, fb, save, share, whatsapp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
