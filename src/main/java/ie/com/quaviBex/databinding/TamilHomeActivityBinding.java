/*
 * Binds the home-screen layout, which holds a drawer, a swipe-to-refresh list and a top bar, to
 * typed fields. The inflate methods build the tree from R.layout.tamil_home_activity and pass the
 * root to bind. bind looks up fifteen required children in order, throws with the resource name of
 * the first one missing, and otherwise builds the binding through the private constructor. The
 * root is cast to RelativeLayout, so the layout's top element must be of that type.
 */
package ie.com.quaviBex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ie.com.quaviBex.R;

public final class TamilHomeActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout catLayout;

  @NonNull
  public final LinearLayout category;

  @NonNull
  public final TextView categoryText;

  /**
   * The DrawerLayout is found as a descendant by R.id.drawer_layout and is not the root. The root
   * stays a RelativeLayout, as getRoot shows.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final ImageView homeLogo;

  @NonNull
  public final RelativeLayout innerDrawer;

  @NonNull
  public final ImageView menuImageview;

  @NonNull
  public final LinearLayout menuLayout;

  @NonNull
  public final TextView noArticle;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout search;

  @NonNull
  public final ImageView searchImageView;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final RelativeLayout top1;

  /**
   * Only bind calls this constructor, after every lookup has succeeded. Argument order must match
   * the field list, since several arguments share the types ImageView, LinearLayout and TextView.
   */
  private TamilHomeActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout catLayout, @NonNull LinearLayout category,
      @NonNull TextView categoryText, @NonNull DrawerLayout drawerLayout,
      @NonNull ImageView homeLogo, @NonNull RelativeLayout innerDrawer,
      @NonNull ImageView menuImageview, @NonNull LinearLayout menuLayout,
      @NonNull TextView noArticle, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView recyclerView, @NonNull LinearLayout search,
      @NonNull ImageView searchImageView, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull RelativeLayout top1) {
    this.rootView = rootView;
    this.catLayout = catLayout;
    this.category = category;
    this.categoryText = categoryText;
    this.drawerLayout = drawerLayout;
    this.homeLogo = homeLogo;
    this.innerDrawer = innerDrawer;
    this.menuImageview = menuImageview;
    this.menuLayout = menuLayout;
    this.noArticle = noArticle;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.search = search;
    this.searchImageView = searchImageView;
    this.swipeRefresh = swipeRefresh;
    this.top1 = top1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the RelativeLayout root, which is the view to set as the activity content.
    return rootView;
  }

  @NonNull
  public static TamilHomeActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching. Root layout params from the XML are therefore
    // not applied against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TamilHomeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflated view, not the parent, is returned for bind. A
    // parent passed here still supplies the layout params.
    View root = inflater.inflate(R.layout.tamil_home_activity, parent, false);
    // When true, the view is attached with addView, which requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TamilHomeActivityBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    // id is overwritten just before each lookup, so a break carries the failing id to the error
    // path. For example, if R.id.swipe_refresh is missing, the fourteen earlier lookups succeed,
    // and the thrown message names swipe_refresh.
    missingId: {
      id = R.id.catLayout;
      LinearLayout catLayout = ViewBindings.findChildViewById(rootView, id);
      if (catLayout == null) {
        break missingId;
      }

      id = R.id.category;
      LinearLayout category = ViewBindings.findChildViewById(rootView, id);
      if (category == null) {
        break missingId;
      }

      id = R.id.categoryText;
      TextView categoryText = ViewBindings.findChildViewById(rootView, id);
      if (categoryText == null) {
        break missingId;
      }

      // Several ids here use underscores (drawer_layout, home_logo, recycler_view) while others
      // are camelCase. The id must match the layout exactly, whatever the field is called.
      id = R.id.drawer_layout;
      DrawerLayout drawerLayout = ViewBindings.findChildViewById(rootView, id);
      if (drawerLayout == null) {
        break missingId;
      }

      id = R.id.home_logo;
      ImageView homeLogo = ViewBindings.findChildViewById(rootView, id);
      if (homeLogo == null) {
        break missingId;
      }

      id = R.id.inner_drawer;
      RelativeLayout innerDrawer = ViewBindings.findChildViewById(rootView, id);
      if (innerDrawer == null) {
        break missingId;
      }

      id = R.id.menu_imageview;
      ImageView menuImageview = ViewBindings.findChildViewById(rootView, id);
      if (menuImageview == null) {
        break missingId;
      }

      id = R.id.menuLayout;
      LinearLayout menuLayout = ViewBindings.findChildViewById(rootView, id);
      if (menuLayout == null) {
        break missingId;
      }

      id = R.id.noArticle;
      TextView noArticle = ViewBindings.findChildViewById(rootView, id);
      if (noArticle == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.search;
      LinearLayout search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.search_imageView;
      ImageView searchImageView = ViewBindings.findChildViewById(rootView, id);
      if (searchImageView == null) {
        break missingId;
      }

      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.top1;
      RelativeLayout top1 = ViewBindings.findChildViewById(rootView, id);
      if (top1 == null) {
        break missingId;
      }

      // Reached only when all fifteen children were found. This is the only normal return of the
      // block.
      return new TamilHomeActivityBinding((RelativeLayout) rootView, catLayout, category,
          categoryText, drawerLayout, homeLogo, innerDrawer, menuImageview, menuLayout, noArticle,
          progressBar, recyclerView, search, searchImageView, swipeRefresh, top1);
    }
    // Runs only after a break. It converts the integer id into its "package:id/name" resource name
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
