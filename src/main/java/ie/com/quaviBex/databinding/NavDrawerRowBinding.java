/*
 * Wraps the nav_drawer_row layout, whose RelativeLayout root is exposed both as the root and as
 * parentItem, plus a TextView with ID title. bind needs only a single lookup, so it throws
 * directly instead of using a labelled block.
 */
package ie.com.quaviBex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ie.com.quaviBex.R;

public final class NavDrawerRowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout parentItem;

  @NonNull
  public final TextView title;

  private NavDrawerRowBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout parentItem,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.parentItem = parentItem;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavDrawerRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavDrawerRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; when attachToParent is true, the addView below attaches the
    // view, which needs a non-null parent.
    View root = inflater.inflate(R.layout.nav_drawer_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavDrawerRowBinding bind(@NonNull View rootView) {
    // The cast runs before the title lookup, so a root of another type fails with a
    // ClassCastException even when title is missing.
    RelativeLayout parentItem = (RelativeLayout) rootView;

    TextView title = ViewBindings.findChildViewById(rootView, R.id.title);
    if (title == null) {
      String missingId = rootView.getResources().getResourceName(R.id.title);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new NavDrawerRowBinding((RelativeLayout) rootView, parentItem, title);
  }
}
