/*
 * Gives typed access to the load layout: its LinearLayout root and the RelativeLayout with ID
 * ads_root inside it. Both inflate overloads end in bind, which can also be called on a view that
 * is already inflated. bind either returns a binding whose two views are non-null or throws a
 * NullPointerException naming the ID it could not find.
 */
package ie.com.quaviBex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ie.com.quaviBex.R;

public final class LoadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout adsRoot;

  private LoadBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout adsRoot) {
    this.rootView = rootView;
    this.adsRoot = adsRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater gets attachToParent as false, so parent only shapes the layout params.
    // Attaching is done by hand below, so bind still receives the inflated root rather than the
    // parent.
    View root = inflater.inflate(R.layout.load, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      RelativeLayout adsRoot = ViewBindings.findChildViewById(rootView, R.id.ads_root);
      if (adsRoot == null) {
        id = R.id.ads_root;
        break missingId;
      }
      return new LoadBinding((LinearLayout) rootView, adsRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
