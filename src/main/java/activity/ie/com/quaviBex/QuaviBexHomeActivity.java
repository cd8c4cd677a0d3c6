/*
 * Runs the app's home screen: a list of stories for one category, a side drawer of categories,
 * pull-to-refresh, endless scrolling, per-story share menus, and the exit and update dialogs.
 * onCreate themes the views from the "nightmode" preference and calls getCategory to take the
 * first drawer row as the current category. It then calls fetchData, which shows any stored rows
 * and, when needed, starts LoadStoriesOnline for page 1. Scrolling near the end makes UserAdapter
 * call the load-more listener installed by setPager, which appends a null loading row and starts
 * LoadMore for the next page number. The fields category, category_english_name, url, list,
 * counter and loading are shared by the activity, the adapter and both AsyncTasks, which touch
 * them only in their main-thread callbacks.
 */
package activity.ie.com.quaviBex;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.google.firebase.messaging.FirebaseMessaging;
import com.ie.bean.CategoriesBean;
import com.ie.bean.ItemModelStory;
import com.ie.parser.XMLParser;
import com.ie.utility.AppUtil;
import com.ie.utility.Constants;
import com.ie.utility.ShareContent;
import com.ie.utility.StyledTextView;
import com.ie.utility.Util;
import com.ie.utility.WaitForInternetCallback;
import com.moengage.firebase.MoEFireBaseHelper;
import com.moengage.inapp.MoEInAppHelper;

import ie.com.quaviBex.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Receives drawer taps from FragmentDrawer through onDrawerItemSelected. It also declares
 * SwipeRefreshLayout.OnRefreshListener, but pull-to-refresh runs through the lambda given to
 * setOnRefreshListener in onCreate, not through onRefresh.
 */
public class QuaviBexHomeActivity extends AppCompatActivity implements FragmentDrawer.FragmentDrawerListener, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Page number for the current category. Page 1 is used by the first load and by refresh;
     * load-more sets it to the counter stored by retriveCounter plus one, when an entry exists. It
     * is appended to url to build the page address: with url "U" and counter 3, the page-1 task
     * form gives "U3" and load-more gives "U3/".
     */
    int counter = 1;
    /**
     * Most recently started page-1 task, kept so onDestroy can cancel it. Starting a new task
     * overwrites this reference and leaves the earlier task running to its end.
     */
    LoadStoriesOnline loadAsync = null;
    ProgressBar progressBar;
    UserAdapter userAdapter = null;
    TextView noArticle;
    /**
     * Most recently started next-page task, kept for the same cancel in onDestroy.
     */
    LoadMore loadMore = null;
    /**
     * Scratch list used only in LoadMore.onPostExecute to hold retriveAll's rows while the new
     * tail is copied into list; it is emptied again before that callback ends.
     */
    List<ItemModelStory> storedStories = new ArrayList<>();
    FragmentDrawer drawerFragment;
    /**
     * Rows from retriveCategory in drawer order. Index 0 becomes the startup category in
     * getCategory, and onDrawerItemSelected uses the tapped position directly as an index into
     * this list.
     */
    ArrayList<CategoriesBean> drawerListItems = null;
    DrawerLayout drawerLayout;
    LinearLayout categoryHeader, menuLayout, search;
    TextView categoryText;
    /**
     * Activity-wide guard so only one LoadMore is started at a time. It is set true when the
     * loading row is added, and reset by LoadMore.onPostExecute on both of its paths and by a
     * drawer category change.
     */
    boolean loading = false;
    /**
     * Rows that UserAdapter shows; a null element stands for the loading row at the end. fetchData
     * and LoadStoriesOnline replace it wholesale, and LoadMore appends to it.
     */
    ArrayList<ItemModelStory> list;
    private Context mContext = null;
    /**
     * category is the drawer row's getsCategory value; it is the key for every quaviBexApp.db call
     * and the header text. category_english_name is the row's getIcon value, which decides the
     * Home header and the video and gallery handling. url is the page base to which counter is
     * appended. All three stay empty until getCategory or a drawer tap sets them.
     */
    private String category_english_name = "", category = "", url = "";
    private RecyclerView recyclerView;
    /**
     * Value of the "from" extra; "splash" turns on the version check at the end of onCreate. It is
     * null when the extra is absent.
     */
    private String from = "";
    ImageView homeLogo;
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * The "rate" preferences hold the rate_pref flag, which becomes true once Rate is tapped in
     * the exit dialog. While it is false, back shows the dialog with the rate option. The
     * "nightmode" preferences hold the theme flag read by onCreate, the adapter and the exit
     * dialog.
     */
    SharedPreferences ratePref, sp_nightmode;
    SharedPreferences.Editor ratePrefEdit;
    /**
     * Same "from" extra as from. Any non-empty value other than "splash" goes to
     * handleNotification as its switch key.
     */
    String fromNotification = "";

    /**
     * Deletes a file or a whole directory tree depth first: children are removed recursively
     * before their directory, because File.delete does not remove a directory that still has
     * entries. It stops at the first child that cannot be deleted and returns false, leaving the
     * remaining entries in place. Exceptions while listing are swallowed, and the final delete
     * then decides the result.
     */
    public static boolean deleteDir(File dir) {
        try {
            if (dir != null && dir.isDirectory()) {
                String[] children = dir.list();
                for (int i = 0; i < children.length; i++) {
                    boolean success = deleteDir(new File(dir, children[i]));
                    if (!success) {
                        return false;
                    }
                }
            }
        } catch (Exception e) {
        }
        // Plain files reach this line at once, and directories reach it after all their children
        // are gone. The result is false if anything is still left in the directory.
        return dir.delete();
    }

    /**
     * The order of steps matters. Preferences and extras are read first, and the views are themed
     * and wired. getCategory must set category and url before fetchData uses them to show stored
     * rows and start page 1. The splash-only version check and the permission request come last,
     * after loading has begun.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        setContentView(R.layout.tamil_home_activity);

        try {
            // Night mode comes from the application-level "nightmode" preferences, key
            // nightmode_on_off, defaulting to false. The adapter and the exit dialog read the same
            // flag.
            sp_nightmode = getApplicationContext().getSharedPreferences("nightmode",MODE_PRIVATE);
            ratePref = getSharedPreferences("rate", MODE_PRIVATE);
            if (getIntent() != null)
                from = getIntent().getStringExtra("from");
        } catch (Exception e) {
        }

        if (getIntent() != null) {
            from = getIntent().getStringExtra("from");
            fromNotification = getIntent().getStringExtra("from");
        }
        search = findViewById(R.id.search);
        search.setOnClickListener(view -> {
            Intent intent = new Intent(mContext, activity.ie.com.quaviBex.Search.class);
            startActivity(intent);
        });
        // The "splash" value and an empty value mean a normal start; any other value is tried as a
        // notification key. handleNotification may start another activity, while this one goes on
        // setting itself up underneath.
        if (fromNotification != null && !fromNotification.equals("") && !fromNotification.equals("splash")) {
            handleNotification();
        }

        // These lookups serve only the theming below. The same ids are looked up again further
        // down for the fields drawerLayout, homeLogo and categoryText.
        DrawerLayout drawer_layout = (DrawerLayout)findViewById(R.id.drawer_layout);
        RelativeLayout inner_drawer = (RelativeLayout)findViewById(R.id.inner_drawer);
        ImageView menu_imageview = (ImageView)findViewById(R.id.menu_imageview);
        RelativeLayout top1 = (RelativeLayout)findViewById(R.id.top1);
        TextView category_text = (TextView)findViewById(R.id.categoryText);
        ImageView home_logo = (ImageView)findViewById(R.id.home_logo);
        ImageView search_imageView = (ImageView)findViewById(R.id.search_imageView);

        try {
            // Dark theme when the flag is set: grey backgrounds, white menu icon, dark header logo
            // and white search icon. The top bar and category text colors use Context.getColor,
            // which exists only from API 23 (M), so older devices keep the layout defaults for
            // those two views.
            if(sp_nightmode!=null && sp_nightmode.getBoolean("nightmode_on_off",false)){
                drawer_layout.setBackgroundColor(Color.parseColor("#464343"));
                inner_drawer.setBackgroundColor(Color.parseColor("#464343"));
                menu_imageview.setBackground(getDrawable(R.drawable.baseline_menu_white_24));

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    top1.setBackgroundColor(this.getColor(R.color.black));
                }

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    category_text.setTextColor(this.getColor(R.color.white));
                }
                home_logo.setBackground(getDrawable(R.drawable.tamil_header_dark));
                search_imageView.setBackground(getDrawable(R.drawable.search));

            }else {
                // Light theme otherwise, with the same API 23 limit on the two color calls.
                drawer_layout.setBackgroundColor(Color.parseColor("#e8e8e8"));
                inner_drawer.setBackgroundColor(Color.parseColor("#e8e8e8"));
                menu_imageview.setBackground(getDrawable(R.drawable.baseline_menu_black_24));

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    top1.setBackgroundColor(this.getColor(R.color.white));
                }

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    category_text.setTextColor(this.getColor(R.color.black));
                }
                home_logo.setBackground(getDrawable(R.drawable.tamil_header_light));
                search_imageView.setBackground(getDrawable(R.drawable.search_black));

            }

        }catch (Exception e){}


        // Pull-to-refresh restarts at page 1. It resets counter, records it with updateCounter,
        // and runs LoadStoriesOnline with isRefreshing true, so only the swipe spinner shows. When
        // offline, it shows the no-internet toast and stops the spinner at once, because no task
        // will end it.
        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh);
        swipeRefreshLayout.setOnRefreshListener(() -> {
            try {
                if (new WaitForInternetCallback(QuaviBexHomeActivity.this).checkConnection()) {
                    counter = 1;
                    quaviBexApp.db.updateCounter(category, counter);
                    loadAsync = new LoadStoriesOnline(category, progressBar, url + counter , true);
                    loadAsync.execute();
                } else {
                    showCustomToast();
                    onItemsLoadComplete();
                }
            } catch (Exception ignored) {

            }
        });

        try {
            // Screen-view analytics for the home list; any failure is ignored so it cannot stop
            // the screen from opening.
            Util.getInstance().sendScreensGAFirebase(mContext, "Top Nav", "Top News", null, null);
        } catch (Exception ignored) {

        }

        // The list stays hidden until setPager has rows to show. An empty or failed first load
        // therefore leaves only the progress bar or the noArticle text on screen.
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        if (recyclerView != null) {
            recyclerView.setVisibility(View.GONE);
        }
        // UserAdapter casts getLayoutManager to LinearLayoutManager to find the last visible row,
        // so this manager has to stay a LinearLayoutManager.
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(mLayoutManager);

        recyclerView.setItemAnimator(new DefaultItemAnimator());

        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }

        noArticle = (TextView) findViewById(R.id.noArticle);
        if (noArticle != null) {
            noArticle.setVisibility(View.GONE);
        }

        menuLayout = (LinearLayout) findViewById(R.id.menuLayout);
        drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);

        // Tapping the logo starts this activity again with from set to "logo click", with
        // FLAG_ACTIVITY_CLEAR_TOP clearing activities above it. That value is neither empty nor
        // "splash", so it goes to handleNotification, whose default case ignores it.
        homeLogo = (ImageView) findViewById(R.id.home_logo);
        if (homeLogo != null) {
            homeLogo.setVisibility(View.VISIBLE);
        }
        homeLogo.setOnClickListener(v -> {
            Intent i = new Intent(mContext, QuaviBexHomeActivity.class);
            i.putExtra("from", "logo click");
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(i);
        });


        // The category header is hidden at start; setPager shows it for any category whose
        // category_english_name is not Home.
        categoryHeader = (LinearLayout) findViewById(R.id.category);
        if (categoryHeader != null) {
            categoryHeader.setVisibility(View.GONE);
        }
        categoryText = (TextView) findViewById(R.id.categoryText);

        // Must run before fetchData. If retriveCategory throws or returns an empty list, category,
        // category_english_name and url keep their empty starting values.
        getCategory();

        try {
            // The drawer fragment is found by id in this layout; setDrawerListener makes this
            // activity receive onDrawerItemSelected. If the lookup fails, the drawer opens but
            // taps do not reach this activity.
            drawerFragment = (FragmentDrawer) getSupportFragmentManager().findFragmentById(R.id.fragment_navigation_drawer);
            drawerFragment.setDrawerListener(this, drawerLayout);
        } catch (Exception ignored) {

        }

        // The menu button toggles the left drawer directly through drawerLayout.
        menuLayout.setOnClickListener(v -> {
            try {
                if (drawerLayout.isDrawerOpen(Gravity.LEFT)) {
                    drawerLayout.closeDrawer(Gravity.LEFT);
                } else {
                    drawerLayout.openDrawer(Gravity.LEFT);
                }
            } catch (Exception ignored) {

            }
        });

        fetchData();

        try {
            // Runs only when from is "splash" and the device is online. The installed versionName
            // and the first retriveAppVersion entry are both parsed as floats, and the update
            // dialog appears when the installed one is lower: 2.1 against 2.3 shows it. If from is
            // null or either value does not parse as a float, an exception ends in the empty catch
            // and no dialog appears.
            if (from.equalsIgnoreCase("splash")) {
                if (new WaitForInternetCallback(QuaviBexHomeActivity.this).checkConnection()) {

                    if (quaviBexApp.db.retriveAppVersion().size() > 0) {
                        PackageInfo pinfo = null;
                        try {
                            pinfo = getPackageManager().getPackageInfo(getPackageName(), 0);
                        } catch (PackageManager.NameNotFoundException e) {
                            e.printStackTrace();
                        }
                        float version_local = Float.parseFloat(pinfo != null ? pinfo.versionName : null);
                        float version_playstore = Float.parseFloat(quaviBexApp.db.retriveAppVersion().get(0).getAppVersion());
                        if (version_local < version_playstore) {
                            showAppUpdateDialog();
                        }
                    }
                }
            }
        } catch (Exception e1) {

        }

        // Requests POST_NOTIFICATIONS with request code 101 when AppUtil reports notifications
        // disabled and the permission is not yet granted. This class does not read the result of
        // the request.
        if (!AppUtil.isNotificationPermissionEnabled(QuaviBexHomeActivity.this)) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS)
                    != PackageManager.PERMISSION_GRANTED) {
                // Permission not yet granted, request it
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.POST_NOTIFICATIONS},
                        101);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    /**
     * Stops the swipe spinner. It is called after every LoadStoriesOnline, after setPager binds
     * rows, and on the offline refresh path; calling it when no refresh is running changes nothing
     * visible.
     */
    void onItemsLoadComplete() {

        //stop refreshing
        swipeRefreshLayout.setRefreshing(false);
    }

    /**
     * Shows whatever is stored for the current category at once, then decides whether to fetch
     * page 1. When rows exist, it fetches only if checkCategoryInterval(category) is true; with no
     * rows, it records a counter of 1 with insertCounter and fetches. Offline, the stored rows
     * stay and the no-internet toast shows. Example: 20 stored rows with checkCategoryInterval
     * false means the rows are shown and no task starts.
     */
    private void fetchData() {

        try {
            if (quaviBexApp.db.getCount(category) > 0) {
                list = new ArrayList<>();
                list.clear();
                list = quaviBexApp.db.retriveAll(category);
                setPager(list);
            }
        } catch (Exception ignored) {
        }

        try {
            if (new WaitForInternetCallback(QuaviBexHomeActivity.this).checkConnection()) {
                if (quaviBexApp.db.getCount(category) > 0 && quaviBexApp.db.checkCategoryInterval(category)) {
                    counter = 1;
                    quaviBexApp.db.updateCounter(category, counter);
                    // isRefreshing is false here, so the central progress bar shows during the
                    // load, even on top of stored rows.
                    loadAsync = new LoadStoriesOnline(category, progressBar, url + counter, false);
                    loadAsync.execute();
                } else if (quaviBexApp.db.getCount(category) <= 0) {
                    counter = 1;
                    quaviBexApp.db.insertCounter(category, counter);
                    loadAsync = new LoadStoriesOnline(category, progressBar, url + counter , false);
                    loadAsync.execute();
                }
            } else {
                showCustomToast();
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Holder for the null entry at the end of list. Its row_load layout supplies the progressBar1
     * spinner shown while LoadMore runs.
     */
    static class LoadingViewHolder extends RecyclerView.ViewHolder {

        public ProgressBar progressBar;

        public LoadingViewHolder(View view) {
            super(view);
            progressBar = (ProgressBar) view.findViewById(R.id.progressBar1);
        }
    }

    /**
     * Loads page 1 of a category into the database and then shows it, unless the user has picked
     * another category meanwhile. isRefreshing is true for pull-to-refresh, where the swipe spinner
     * is already visible, so the central progress bar stays hidden; the spinner stops when the load
     * ends, whether or not rows arrived.
     */
    private class LoadStoriesOnline extends AsyncTask<String, String, String> {

        String category, url;
        /**
         * 0 when parsing ended without an exception, 1 when it threw; onPostExecute branches on
         * this value.
         */
        int count = 0;
        ProgressBar progressBar;
        boolean isRefreshing;

        public LoadStoriesOnline(String category, ProgressBar progressBar, String url, boolean isRefreshing) {
            this.category = category;
            this.progressBar = progressBar;
            this.url = url;
            this.isRefreshing = isRefreshing;

        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            if (isRefreshing) {
                progressBar.setVisibility(View.GONE);
            } else {
                progressBar.setVisibility(View.VISIBLE);
            }
        }

        @Override
        protected String doInBackground(String... params) {
            try {
                // Runs on a background thread and only parses; onPostExecute reads the rows back
                // with retriveAll on the main thread. Any exception is caught, so a network or
                // parse failure still reaches onPostExecute, with count set to 1.
                XMLParser.parseCategoryReplacingRows(category, url);
            } catch (Exception e) {
                count = 1;
            }
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            progressBar.setVisibility(View.GONE);
            onItemsLoadComplete();
            // Compares the task's own category with the activity's current one. For example, if
            // the user opened "Sports" while "Home" was still loading, the late "Home" result is
            // dropped and the Sports list stays.
            if (!category.equals(QuaviBexHomeActivity.this.category)) {
                return;
            }
            // Success: reads every row for the category and rebuilds the adapter through setPager.
            if (count == 0) {

                list = new ArrayList<>();
                list.clear();
                list = quaviBexApp.db.retriveAll(category);
                setPager(list);
            } else {
                list = new ArrayList<>();
                list.clear();
                list = quaviBexApp.db.retriveAll(category);
                if (list.size() == 0) {
                    noArticle.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * Binds list to a new UserAdapter. A null or empty list changes nothing, so noArticle and the
     * hidden RecyclerView keep their state. The adapter reads the activity's list field rather
     * than this parameter, and both callers pass that field. Each call installs a fresh adapter
     * together with a fresh load-more listener.
     */
    private void setPager(ArrayList<ItemModelStory> list) {
        if (list != null && !list.isEmpty()) {
            try {
                noArticle.setVisibility(View.GONE);
                // The Home category shows the logo. Every other category shows the header with its
                // category text.
                if (category_english_name.trim().equalsIgnoreCase("Home")) {
                    homeLogo.setVisibility(View.VISIBLE);
                    categoryHeader.setVisibility(View.GONE);

                } else {
                    homeLogo.setVisibility(View.GONE);
                    categoryHeader.setVisibility(View.VISIBLE);
                    categoryText.setText(category.trim());
                    // Tapping the header starts the screen again with the intent it was opened
                    // with. The new start runs getCategory again, so it opens on the first drawer
                    // category.
                    categoryHeader.setOnClickListener(v -> startActivity(getIntent()));
                }
                recyclerView.setVisibility(View.VISIBLE);
                userAdapter = new UserAdapter();
                recyclerView.setAdapter(userAdapter);
                // Runs when the scroll listener fires near the end, if online and no LoadMore is
                // running. It appends a null row so the spinner shows, then asks for the stored
                // counter plus one: a stored 3 gives page 4 and the address url + "4/". The last
                // argument is the index of that null row, which equals the number of story rows
                // already shown.
                userAdapter.setOnLoadMoreListener(() -> {
                    try {
                        if (new WaitForInternetCallback(QuaviBexHomeActivity.this).checkConnection() && !loading) {
                            loading = true;
                            // The lambda sits inside setPager, whose parameter named list hides
                            // the field, so the field is named in full; both refer to the same
                            // object here.
                            QuaviBexHomeActivity.this.list.add(null);
                            userAdapter.notifyItemInserted(QuaviBexHomeActivity.this.list.size() - 1);
                            if (quaviBexApp.db.retriveCounter(category).size() > 0) {
                                counter = quaviBexApp.db.retriveCounter(category).get(0).getCounter() + 1;
                            }
                            if (counter > 1) {
                                loadMore = new LoadMore(category, url + counter + "/", counter, QuaviBexHomeActivity.this.list.size() - 1);
                                loadMore.execute();
                            }
                        }
                    } catch (Exception ignored) {
                    }
                });
                onItemsLoadComplete();
                Util.getInstance().sendScreensGAFirebase(mContext, "Top Nav", "Top News", category, null);
            } catch (Exception e) {

            }
        }
    }

    /**
     * Adapter over the activity's list field, which it reads on every call, so it always sees
     * whatever list currently holds. Non-null entries become story rows and null becomes the
     * loading row. isLoading limits the scroll trigger: the first trigger sets it, and only
     * setLoaded, called from LoadMore, clears it.
     */
    class UserAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final int VIEW_TYPE_ITEM = 0;
        private final int VIEW_TYPE_LOADING = 1;
        private OnLoadMoreListener mOnLoadMoreListener;
        private boolean isLoading;
        /**
         * Trigger distance: with 20 items, a last visible position of 15 or more asks for the next
         * page, since 20 <= 15 + 5.
         */
        private int visibleThreshold = 5;
        private int lastVisibleItem, totalItemCount;

        /**
         * Each new adapter replaces the previous adapter's scroll listener on the same RecyclerView.
         */
        public UserAdapter() {

            // Depends on the LinearLayoutManager set in onCreate; the cast throws for any other
            // manager type.
            final LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();

            recyclerView.clearOnScrollListeners();
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);

                    totalItemCount = linearLayoutManager.getItemCount();
                    lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
                    // Two flags guard loading. This adapter's isLoading stops repeated calls while
                    // scroll events keep arriving, and the activity's loading flag, checked inside
                    // the listener, stops a second LoadMore from starting while one runs.
                    if (!isLoading && totalItemCount <= (lastVisibleItem + visibleThreshold)) {
                        if (mOnLoadMoreListener != null) {
                            mOnLoadMoreListener.onLoadMore();
                        }
                        isLoading = true;
                    }
                }
            });
        }


        @Override
        public int getItemViewType(int position) {
            // Only the last slot ever receives a null, and LoadMore removes the last element, so
            // adding and removing the loading row must stay paired.
            return list.get(position) == null ? VIEW_TYPE_LOADING : VIEW_TYPE_ITEM;
        }

        public void setOnLoadMoreListener(OnLoadMoreListener mOnLoadMoreListener) {
            this.mOnLoadMoreListener = mOnLoadMoreListener;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view;
            // The night-mode row layout is chosen from the flag each time a holder is created.
            // getItemViewType returns only the two types, so the final null return is not reached.
            if (viewType == VIEW_TYPE_ITEM) {

                if(sp_nightmode!=null && sp_nightmode.getBoolean("nightmode_on_off",false)){
                    view = LayoutInflater.from(mContext).inflate(R.layout.malayalam_adapter_item_nightmode,parent,false);
                    return new UserViewHolder(view);

                }else {
                    view = LayoutInflater.from(mContext).inflate(R.layout.malayalam_adapter_item, parent, false);
                    return new UserViewHolder(view);
                }

            } else if (viewType == VIEW_TYPE_LOADING) {
                view = LayoutInflater.from(mContext).inflate(R.layout.row_load, parent, false);
                return new LoadingViewHolder(view);
            }
            return null;
        }

        @SuppressWarnings("deprecation")
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

            if (holder instanceof UserViewHolder) {
                // Fills a story row: the title rendered from HTML, the author with a trailing
                // separator or hidden when blank, and a video badge when either the category or
                // the row's getRating is video. It also sets the date, the image, and click
                // handlers that capture this position.
                final ItemModelStory singleItem = list.get(position);
                UserViewHolder userViewHolder = (UserViewHolder) holder;

                //set title
                userViewHolder.Title.setText(Html.fromHtml(singleItem.getStitle()));

                //set author name
                if (!singleItem.getSauthor().trim().equalsIgnoreCase("")) {
                    userViewHolder.author.setText(singleItem.getSauthor() + "   |");
                    userViewHolder.author.setVisibility(View.VISIBLE);
                } else {
                    userViewHolder.author.setVisibility(View.GONE);
                }
                // getRating is compared with story-type words here and in intentsend, not treated
                // as a score.
                if (category_english_name.equalsIgnoreCase("video") || singleItem.getRating().trim().equalsIgnoreCase("video")) {
                    userViewHolder.videoPlay.setVisibility(View.VISIBLE);
                } else {
                    userViewHolder.videoPlay.setVisibility(View.GONE);
                }

                //set date
                userViewHolder.time.setText(singleItem.getdDate());

                //set image
                try {
                    // The image box is a third of the screen height in pixels; on a 1920-pixel
                    // display, integer division gives 1920*33/100 = 633. The screen width is
                    // appended as a w query value, so a width of 1080 turns "…/a.jpg" into
                    // "…/a.jpg?w=1080".
                    WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
                    Display display = wm.getDefaultDisplay();
                    Point size = new Point();
                    display.getSize(size);
                    int width = size.x;
                    int height = size.y;
                    int imageheight = (height*33)/100;
                    userViewHolder.imageLayout.getLayoutParams().height = imageheight;

                    // The big image is used first, and the thumbnail when the big image is blank.
                    // A URL containing default.png is not fetched; the request carries
                    // error(R.drawable.ie_default), and that drawable is shown in its place.
                    if (!singleItem.getBigImage().trim().equalsIgnoreCase("")) {
                        if (singleItem.getBigImage().contains("default.png")) {
                            RequestBuilder<Drawable> request
                                    = Glide
                                    .with(mContext)
                                    .load("")
                                    .error(R.drawable.ie_default);

                            request.into(userViewHolder.image);
                        } else {
                            GlideUrl glideUrl = new GlideUrl(singleItem.getBigImage() + "?w=" + width, new LazyHeaders.Builder()
                                    .addHeader("User-Agent", Constants.userAgentValue)
                                    .build());
                            // Disk caching is turned off, so each bind goes back to the network
                            // unless Glide still holds the image in memory. Each request sends the
                            // User-Agent value from Constants, and thumbnail(0.5f) shows a
                            // half-size version first.
                            RequestOptions requestOptions = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE);
                            Glide.with(mContext).load(glideUrl)
                                    .transition(DrawableTransitionOptions.withCrossFade())
                                    .thumbnail(0.5f)
                                    .apply(requestOptions)
                                    .into(userViewHolder.image);
                        }
                    } else {
                        if (singleItem.getSthumburl().contains("default.png")) {
                            RequestBuilder<Drawable> request
                                    = Glide
                                    .with(mContext)
                                    .load("")
                                    .error(R.drawable.ie_default);

                            request.into(userViewHolder.image);
                        } else {
                            GlideUrl glideUrl = new GlideUrl(singleItem.getSthumburl() + "?w=" + width, new LazyHeaders.Builder()
                                    .addHeader("User-Agent", Constants.userAgentValue)
                                    .build());
                            RequestOptions requestOptions = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE);
                            Glide.with(mContext).load(glideUrl)
                                    .transition(DrawableTransitionOptions.withCrossFade())
                                    .thumbnail(0.5f)
                                    .apply(requestOptions)
                                    .into(userViewHolder.image);

                        }
                    }
                } catch (Exception ignored) {

                }

                //set OnClickListener
                userViewHolder.listItem.setOnClickListener(view -> intentsend(position));
                // A category equal to "Photo Gallery", ignoring case, gets showMenu, whose
                // listener handles only sharing. Every other category gets showPopupMenu, whose
                // listener also handles bookmark.
                userViewHolder.overflow.setOnClickListener(view -> {
                    if (category.equalsIgnoreCase("Photo Gallery")) {
                        showMenu(userViewHolder.overflow, position);
                    } else {
                        showPopupMenu(userViewHolder.overflow, position);
                    }
                });

            } else if (holder instanceof LoadingViewHolder) {
                LoadingViewHolder loadingViewHolder = (LoadingViewHolder) holder;
                loadingViewHolder.progressBar.setIndeterminate(true);
            }
        }

        /**
         * Routes a tap by the row's getRating first and by the category second. standard opens
         * TamilDetailPage with the story id, gallery opens PhotoGalleryDetail with id and link,
         * and video opens VideoDetailPage only inside the video category, otherwise
         * TamilDetailPage. A blank rating falls back to category_english_name. Any other non-blank
         * rating starts nothing.
         */
        protected void intentsend(int position) {
            if (!list.get(position).getRating().trim().equalsIgnoreCase("")) {
                if (list.get(position).getRating().trim().equalsIgnoreCase("standard")) {
                    Intent intent = new Intent(mContext, TamilDetailPage.class);
                    intent.putExtra("category", category);
                    intent.putExtra("position", list.get(position).getStoryId());
                    intent.putExtra("from", "story");
                    startActivity(intent);
                } else if (list.get(position).getRating().trim().equalsIgnoreCase("gallery")) {
                    Intent intent = new Intent(mContext, PhotoGalleryDetail.class);
                    intent.putExtra("category", list.get(position).getStoryId());
                    intent.putExtra("link", list.get(position).getSlink());
                    startActivity(intent);
                } else if (list.get(position).getRating().trim().equalsIgnoreCase("video") && category_english_name.trim().equalsIgnoreCase("video")) {
                    // VideoDetailPage receives the list index and the page url rather than a story
                    // id.
                    Intent intent = new Intent(mContext, VideoDetailPage.class);
                    intent.putExtra("category", category);
                    intent.putExtra("position", position);
                    intent.putExtra("url", url);
                    startActivity(intent);
                } else if (list.get(position).getRating().trim().equalsIgnoreCase("video") && !category_english_name.trim().equalsIgnoreCase("video")) {
                    Intent intent = new Intent(mContext, TamilDetailPage.class);
                    intent.putExtra("category", category);
                    intent.putExtra("position", list.get(position).getStoryId());
                    intent.putExtra("from", "story");
                    startActivity(intent);
                }
            } else {
                // Blank rating: Photo Gallery and video follow the same targets as above, and
                // every other category opens TamilDetailPage.
                if (category_english_name.trim().equalsIgnoreCase("Photo Gallery")) {
                    Intent intent = new Intent(mContext, PhotoGalleryDetail.class);
                    intent.putExtra("category", list.get(position).getStoryId());
                    intent.putExtra("link", list.get(position).getSlink());
                    startActivity(intent);
                } else if (category_english_name.trim().equalsIgnoreCase("video")) {
                    Intent intent = new Intent(mContext, VideoDetailPage.class);
                    intent.putExtra("category", category);
                    intent.putExtra("position", position);
                    intent.putExtra("url", url);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(mContext, TamilDetailPage.class);
                    intent.putExtra("category", category);
                    intent.putExtra("position", list.get(position).getStoryId());
                    intent.putExtra("from", "story");
                    startActivity(intent);
                }
            }
        }

        @Override
        public int getItemCount() {
            // Before the first assignment list is null, which counts as zero rows.
            return list == null ? 0 : list.size();
        }

        /**
         * Reopens the scroll trigger; called only from LoadMore.onPostExecute, on success and on
         * failure.
         */
        public void setLoaded() {
            isLoading = false;
        }

    }

    /**
     * Views of one story row. The day and night item layouts must both provide these ids, because
     * one holder class serves both, and binding fails on any that is missing.
     */
    static class UserViewHolder extends RecyclerView.ViewHolder {

        StyledTextView Title;
        ImageView image, videoPlay;
        TextView author, time;
        LinearLayout overflow;
        RelativeLayout imageLayout,listItem;

        public UserViewHolder(View view) {
            super(view);
            Title = (StyledTextView) view.findViewById(R.id.title);
            image = (ImageView) view.findViewById(R.id.image);
            author = (TextView) view.findViewById(R.id.author);
            time = (TextView) view.findViewById(R.id.time);
            overflow = (LinearLayout) view.findViewById(R.id.overflow);
            videoPlay = (ImageView) view.findViewById(R.id.videoPlay);
            imageLayout = (RelativeLayout) view.findViewById(R.id.imageLayout);
            listItem = (RelativeLayout) view.findViewById(R.id.list_item);
        }
    }

    /**
     * Fetches one further page in the background and, on the main thread, appends only the rows
     * beyond those already shown. count works as in LoadStoriesOnline: 0 for success, 1 when
     * parsing threw.
     */
    private class LoadMore extends AsyncTask<String, String, String> {

        String category, url;
        int count = 0, counter;
        /**
         * Index of the loading row when the task was created, which is the number of story rows
         * shown at that moment.
         */
        int listsize;
        // The list and adapter the loading row was added to. These names hide the activity's
        // fields, so a page that arrives after the user has picked another category lands in the
        // old list and not in the new one.
        ArrayList<ItemModelStory> list = QuaviBexHomeActivity.this.list;
        UserAdapter userAdapter = QuaviBexHomeActivity.this.userAdapter;

        public LoadMore(String category, String url, int counter, int listsize) {
            this.category = category;
            this.url = url;
            this.counter = counter;
            this.listsize = listsize;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... params) {
            try {
                // Any exception marks the page as failed, and onPostExecute takes the else branch.
                XMLParser.parseCategory(category, url);
            } catch (Exception e) {
                count = 1;
            }
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);

            // Success: the loading row is dropped first, so list.size() is again the number of
            // shown story rows. Rows from retriveAll are then copied from that index on; with 20
            // shown and 35 returned, rows 20 to 34 are appended. This relies on retriveAll keeping
            // earlier rows in the same order.
            if (count == 0) {
                list.remove(list.size() - 1);
                // After the removal, list.size() is the old index of the loading row: 21 entries
                // become 20, and row 20 is reported as removed.
                userAdapter.notifyItemRemoved(list.size());

                storedStories.clear();
                storedStories = quaviBexApp.db.retriveAll(category);
                for (int i = list.size(), j = storedStories.size(); i < j; i++) {
                    list.add(storedStories.get(i));
                }
                try {
                    // The page counter is saved only when the page added rows beyond listsize. An
                    // empty page leaves the stored counter alone, so the next scroll asks for the
                    // same page number again.
                    if (storedStories.size() > listsize) {
                        quaviBexApp.db.updateCounter(category, counter);
                    }
                } catch (Exception e) {

                }
                // Clearing empties the list object retriveAll returned; list keeps its own copies
                // of the references, so it is unaffected.
                storedStories.clear();
                userAdapter.notifyDataSetChanged();
                userAdapter.setLoaded();
                loading = false;
            } else {
                // Failure: the loading row is removed and both guards reopen. The stored counter
                // is unchanged, so the next scroll retries the same page.
                list.remove(list.size() - 1);
                userAdapter.notifyItemRemoved(list.size());
                userAdapter.setLoaded();
                loading = false;
            }
        }
    }

    /**
     * Takes the first drawer row as the startup category. On an empty list or any exception, the
     * three fields keep their earlier values, which are the empty strings on a fresh start.
     */
    private void getCategory() {
        try {
            drawerListItems = new ArrayList<>();
            drawerListItems = quaviBexApp.db.retriveCategory();
            category = drawerListItems.get(0).getsCategory().trim();
            category_english_name = drawerListItems.get(0).getIcon().trim();
            url = drawerListItems.get(0).getsUrl().trim();
        } catch (Exception ignored) {

        }
    }

    /**
     * Closes the drawer, then matches the tapped row's getIcon value. "Saved Articles" and
     * "settings" open their screens and leave the list untouched, and any other row becomes the
     * current category. Removing the adapter clears the old rows at once. Resetting loading lets
     * load-more start for the new category even if a LoadMore for the old one still runs; that
     * task writes into the list it captured.
     */
    @Override
    public void onDrawerItemSelected(View view, int position) {
        if (drawerLayout.isDrawerOpen(Gravity.LEFT)) {
            drawerLayout.closeDrawer(Gravity.LEFT);
        }
        if (drawerListItems.get(position).getIcon().trim().equalsIgnoreCase("Saved Articles")) {
            Intent intent = new Intent(mContext, activity.ie.com.quaviBex.OfflineArticles.class);
            startActivity(intent);
        }
        else if (drawerListItems.get(position).getIcon().trim().equalsIgnoreCase("settings")) {
            Intent intent = new Intent(mContext, activity.ie.com.quaviBex.SettingsActivity.class);
            startActivity(intent);
        } else {
            loading = false;
            category = drawerListItems.get(position).getsCategory().trim();
            category_english_name = drawerListItems.get(position).getIcon().trim();
            url = drawerListItems.get(position).getsUrl().trim();
            if (recyclerView != null) {
                recyclerView.setAdapter(null);
            }
            fetchData();
        }
    }

    /**
     * Full overflow menu (menu_dots) for one row. The listener captures the position, and an
     * analytics event records that the menu was shown.
     */
    private void showPopupMenu(View view, int position) {
        // inflate menu
        PopupMenu popup = new PopupMenu(mContext, view);
        MenuInflater inflater = popup.getMenuInflater();
        inflater.inflate(R.menu.menu_dots, popup.getMenu());
        popup.setOnMenuItemClickListener(new MyMenuItemClickListener(position));
        popup.show();
        try {
            Util.getInstance().sendEventGAFirebase(mContext,"Menu dots","DISPLAY","");
        } catch (Exception ignored) {

        }


    }

    /**
     * Handles menu_dots items for the row at position, reading the current list when an item is
     * tapped. Bookmark hands the row's fields to ShareContent.bookmark, with single quotes in the
     * title replaced by spaces; the share items pass only title and link. Any exception is
     * swallowed and the click is reported as not handled.
     */
    class MyMenuItemClickListener implements PopupMenu.OnMenuItemClickListener {
        int position;

        public MyMenuItemClickListener(int position) {
            this.position = position;
        }

        @Override
        public boolean onMenuItemClick(MenuItem menuItem) {
            try {
                int itemId = menuItem.getItemId();
                if (itemId == R.id.bookmark) {
                    ShareContent.bookmark(mContext, list.get(position).getStitle().replaceAll("\'", " "),
                            list.get(position).getSlink(), list.get(position).getdDate(), list.get(position).getSauthor(),
                            list.get(position).getSguid(), list.get(position).getBigImage(), list.get(position).getSthumburl(), list.get(position).getScontent(),
                            list.get(position).getScategory(), list.get(position).getStoryId(), list.get(position).getRating(), list.get(position).getAuthorSlug(),list.get(position).getsDesc());
                    return true;
                }
                if (itemId == R.id.whatsapp) {
                    ShareContent.shareWhatsapp(mContext, list.get(position).getStitle(), list.get(position).getSlink());
                    return true;
                }
                if (itemId == R.id.fb) {
                    ShareContent.shareOnFacebook(mContext, list.get(position).getStitle(), list.get(position).getSlink());
                    return true;
                }
                if (itemId == R.id.twitter) {
                    ShareContent.shareTwitter(mContext, list.get(position).getStitle(), list.get(position).getSlink());
                    return true;
                }
                if (itemId == R.id.share) {
                    ShareContent.shareAll(mContext, list.get(position).getStitle(), list.get(position).getSlink());
                    return true;
                }
            } catch (Exception e) {
            }
            return false;
        }
    }

    /**
     * Same handling as MyMenuItemClickListener minus the bookmark item, for the share-only menu.
     */
    class MyMenuItemClick implements PopupMenu.OnMenuItemClickListener {
        int position;

        public MyMenuItemClick(int position) {
            this.position = position;
        }

        @Override
        public boolean onMenuItemClick(MenuItem menuItem) {
            try {
                int itemId = menuItem.getItemId();
                if (itemId == R.id.whatsapp) {
                    ShareContent.shareWhatsapp(mContext, list.get(position).getStitle(), list.get(position).getSlink());
                    return true;
                }
                if (itemId == R.id.fb) {
                    ShareContent.shareOnFacebook(mContext, list.get(position).getStitle(), list.get(position).getSlink());
                    return true;
                }
                if (itemId == R.id.twitter) {
                    ShareContent.shareTwitter(mContext, list.get(position).getStitle(), list.get(position).getSlink());
                    return true;
                }
                if (itemId == R.id.share) {
                    ShareContent.shareAll(mContext, list.get(position).getStitle(), list.get(position).getSlink());
                    return true;
                }
            } catch (Exception e) {

            }
            return false;
        }
    }

    /**
     * Share-only menu (menu_without_save_option), used for the Photo Gallery category, with its
     * own analytics label.
     */
    private void showMenu(View view, int position) {
        // inflate menu
        PopupMenu popup = new PopupMenu(mContext, view);
        MenuInflater inflater = popup.getMenuInflater();
        inflater.inflate(R.menu.menu_without_save_option, popup.getMenu());
        popup.setOnMenuItemClickListener(new MyMenuItemClick(position));
        popup.show();
        try {
            Util.getInstance().sendEventGAFirebase(mContext,"Menu without save option","DISPLAY","");

        } catch (Exception ignored) {

        }
    }

    /**
     * Centered toast built from the no_internet layout, plus an analytics event. It is used when
     * pull-to-refresh or fetchData finds no connection; the load-more listener shows nothing
     * offline.
     */
    public void showCustomToast() {

        LayoutInflater inflater = getLayoutInflater();
        View layout = inflater.inflate(R.layout.no_internet, null);

        Toast toast = new Toast(QuaviBexHomeActivity.this);
        toast.setView(layout);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.show();
        try {
            Util.getInstance().sendEventGAFirebase(mContext,"NO INTERNET","TOAST","");
        } catch (Exception e) {

        }
    }

    /**
     * Loads are cancelled when the screen is destroyed: cancelled AsyncTasks get onCancelled
     * instead of onPostExecute, so their results are not applied to the list. A screen that is only
     * stopped (a story opened, the app left) lets its loads finish.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (loadAsync != null) {
            loadAsync.cancel(true);
        }

        if (loadMore != null) {
            loadMore.cancel(true);
        }
    }

    /**
     * The layout's refresh listener is the lambda from onCreate, so this method is not called by
     * it.
     */
    @Override
    public void onRefresh() {

    }

    /**
     * Exit dialog with rate, share and exit actions, shown by back while rate_pref is false.
     * Theming follows the night flag; below API 23 neither branch sets colors, so the layout's own
     * look stays. Exit calls deleteRowRelated("related") when getCountRelated reports rows,
     * empties the cache directory, and hands off to
     * ExitActivity.exitApplicationAnRemoveFromRecent.
     */
    private void showExitDialog() {
        final Dialog builder = new Dialog(mContext, android.R.style.Theme_Translucent_NoTitleBar);
        builder.requestWindowFeature(Window.FEATURE_NO_TITLE);
        builder.setContentView(R.layout.exit);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);


        LinearLayout root  = (LinearLayout) builder.findViewById(R.id.root);
        ImageView image_view = (ImageView) builder.findViewById(R.id.image_view);
        ImageView cancel = (ImageView) builder.findViewById(R.id.cancel);

        TextView heading_1 = (TextView) builder.findViewById(R.id.heading_1);
        TextView heading_2 = (TextView) builder.findViewById(R.id.heading_2);
        TextView rate = (TextView) builder.findViewById(R.id.rate);
        TextView separator_1 = (TextView) builder.findViewById(R.id.separator_1);
        TextView share = (TextView) builder.findViewById(R.id.share);
        TextView separator_2 = (TextView) builder.findViewById(R.id.separator_2);
        TextView exit = (TextView) builder.findViewById(R.id.exit);



        try {
            if(sp_nightmode!=null && sp_nightmode.getBoolean("nightmode_on_off",false)){
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                root.setBackground(getDrawable(R.drawable.dialog_background_night));
                image_view.setBackground(getDrawable(R.drawable.tamil_header_dark));
                heading_1.setTextColor(this.getColor(R.color.white));
                heading_2.setTextColor(this.getColor(R.color.white));
                rate.setTextColor(this.getColor(R.color.white));
                separator_1.setTextColor(this.getColor(R.color.white));
                share.setTextColor(this.getColor(R.color.white));
                separator_2.setTextColor(this.getColor(R.color.white));
                exit.setTextColor(this.getColor(R.color.white));

                cancel.setBackground(getDrawable(R.drawable.baseline_cancel__dark_24));
            }

        }else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    root.setBackground(getDrawable(R.drawable.dialog_background));
                    image_view.setBackground(getDrawable(R.drawable.tamil_header_light));
                    heading_1.setTextColor(this.getColor(R.color.black));
                    heading_2.setTextColor(this.getColor(R.color.black));
                    rate.setTextColor(this.getColor(R.color.black));
                    separator_1.setTextColor(this.getColor(R.color.black));
                    share.setTextColor(this.getColor(R.color.black));
                    separator_2.setTextColor(this.getColor(R.color.black));
                    exit.setTextColor(this.getColor(R.color.black));

                    cancel.setBackground(getDrawable(R.drawable.baseline_cancel_24));
                }

        }
        }catch (Exception e){

        }

        // Tapping Rate sets rate_pref for good, so later back presses get
        // showExitDialogWithoutRate. commit writes the flag synchronously, before
        // Util.redirectPlayStore runs.
        TextView rate_pop = (TextView) builder.findViewById(R.id.rate);
        rate_pop.setOnClickListener(v -> {
            try {
                Util.getInstance().sendEventGAFirebase(mContext,"EXIT_POPUP","RATE","");
            } catch (Exception e) {
            }
            if (ratePref != null && (!ratePref.getBoolean("rate_pref", false))) {
                ratePrefEdit = ratePref.edit();
                ratePrefEdit.putBoolean("rate_pref", true).commit();
            }
            Util.redirectPlayStore(QuaviBexHomeActivity.this);
            builder.dismiss();
        });
        TextView share_pop = (TextView) builder.findViewById(R.id.share);
        // Shares a plain-text message with Constants.PLAY_STORE_URL through the system chooser,
        // then closes the dialog.
        share_pop.setOnClickListener(v -> {
            Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
            sharingIntent.setType("text/plain");
            sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "");
            sharingIntent.putExtra(Intent.EXTRA_TEXT, "click link to download the app" + "\n" + Constants.PLAY_STORE_URL);
            startActivity(Intent.createChooser(sharingIntent, "Share via quaviBex android app"));
            builder.dismiss();
        });
        TextView exit_popup = (TextView) builder.findViewById(R.id.exit);
        exit_popup.setOnClickListener(v -> {
            try {
                Util.getInstance().sendEventGAFirebase(mContext,"EXIT_POPUP","EXIT","");
            } catch (Exception ignored) {

            }
            builder.dismiss();

            // The count check means deleteRowRelated runs only when there are rows. trimCache then
            // empties the cache before the app is left.
            if (quaviBexApp.db.getCountRelated("related") > 0) {
                quaviBexApp.db.deleteRowRelated("related");
            }
            trimCache(mContext);
            ExitActivity.exitApplicationAnRemoveFromRecent(QuaviBexHomeActivity.this);
        });
        ImageView cancel_btn = (ImageView) builder.findViewById(R.id.cancel);
        cancel_btn.setOnClickListener(v -> {
            try {
                Util.getInstance().sendEventGAFirebase(mContext,"EXIT_POPUP","CANCEL","");
            } catch (Exception e) {

            }
            builder.dismiss();
        });

        builder.show();
    }

    /**
     * Same exit flow for users who already tapped Rate: share, exit and cancel, with no theming
     * and an extra analytics event on share.
     */
    private void showExitDialogWithoutRate() {
        final Dialog builder = new Dialog(mContext, android.R.style.Theme_Translucent_NoTitleBar);
        builder.requestWindowFeature(Window.FEATURE_NO_TITLE);
        builder.setContentView(R.layout.exit_without_rate);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        TextView share_pop = (TextView) builder.findViewById(R.id.share);
        share_pop.setOnClickListener(v -> {
            Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
            sharingIntent.setType("text/plain");
            sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "");
            sharingIntent.putExtra(Intent.EXTRA_TEXT, "click link to download the app" + "\n" + Constants.PLAY_STORE_URL);
            startActivity(Intent.createChooser(sharingIntent, "Share via quaviBex android app"));
            try {
                Util.getInstance().sendEventGAFirebase(mContext,"EXIT_POPUP","SHARE","");
            } catch (Exception e) {

            }
            builder.dismiss();
        });
        TextView exit_popup = (TextView) builder.findViewById(R.id.exit);
        exit_popup.setOnClickListener(v -> {
            try {
                Util.getInstance().sendEventGAFirebase(mContext,"EXIT_POPUP","EXIT","");
            } catch (Exception e) {

            }
            builder.dismiss();

            if (quaviBexApp.db.getCountRelated("related") > 0) {
                quaviBexApp.db.deleteRowRelated("related");
            }
            trimCache(mContext);
            ExitActivity.exitApplicationAnRemoveFromRecent(QuaviBexHomeActivity.this);
        });
        ImageView cancel_btn = (ImageView) builder.findViewById(R.id.cancel);
        cancel_btn.setOnClickListener(v -> {
            try {
                Util.getInstance().sendEventGAFirebase(mContext,"EXIT_POPUP","CANCEL","");
            } catch (Exception e) {

            }
            builder.dismiss();
        });

        builder.show();
    }

    /**
     * Update prompt from the splash-time version check. Update calls Util.redirectPlayStore, while
     * Skip and Cancel only dismiss; both of those log under the EXIT_POPUP label.
     */
    private void showAppUpdateDialog() {
        final Dialog builder = new Dialog(mContext, android.R.style.Theme_Translucent_NoTitleBar);
        builder.requestWindowFeature(Window.FEATURE_NO_TITLE);
        builder.setContentView(R.layout.app_update);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        TextView skip_pop = (TextView) builder.findViewById(R.id.skip);
        skip_pop.setOnClickListener(v -> {
            try {
                Util.getInstance().sendEventGAFirebase(mContext,"EXIT_POPUP","SKIP","");
            } catch (Exception e) {
            }
            builder.dismiss();
        });
        TextView update_pop = (TextView) builder.findViewById(R.id.update);
        update_pop.setOnClickListener(v -> {
            Util.redirectPlayStore(QuaviBexHomeActivity.this);
            builder.dismiss();
        });
        ImageView cancel_btn = (ImageView) builder.findViewById(R.id.cancel);
        cancel_btn.setOnClickListener(v -> {
            try {
                Util.getInstance().sendEventGAFirebase(mContext,"EXIT_POPUP","CANCEL","");
            } catch (Exception e) {

            }
            builder.dismiss();
        });

        builder.show();
    }

    /**
     * Removes the whole cache directory tree through deleteDir, including the directory itself;
     * Context.getCacheDir creates it again when next asked. Failures are ignored, so exiting goes
     * on regardless.
     */
    public void trimCache(Context context) {
        try {
            File dir = context.getCacheDir();
            if (dir != null && dir.isDirectory()) {
                deleteDir(dir);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Back is handled on key-up: an open drawer is closed first; otherwise one of the two exit
     * dialogs is chosen by rate_pref. Returning true consumes the key, so the default back
     * handling does not finish the activity.
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if ((drawerLayout != null) && (drawerLayout.isDrawerOpen(Gravity.LEFT))) {
                drawerLayout.closeDrawer(Gravity.LEFT);
            } else {
                if (ratePref != null && (!ratePref.getBoolean("rate_pref", false)))
                    showExitDialog();
                else
                    showExitDialogWithoutRate();

            }
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    /**
     * Acts on fromNotification. The tab keys and unknown values do nothing here. "webview" opens
     * notification_webview_url only when it starts with a fixed link prefix, and
     * "notification_type" opens SingleArticleDetailPage for a video or an article post. Any
     * exception is swallowed so a bad notification cannot stop the home screen.
     */
    private void handleNotification() {
        try {
            switch (fromNotification) {
                case "saved_tab":
                case "customize_tab_city":
                case "customize_tab_section":
                case "epaper_tab":
                case "subscribe_tab":
                    break;
                case "webview":
                    String notification_webview_url = "";
                    if (getIntent().getStringExtra("notification_webview_url") != null) {
                        notification_webview_url = getIntent().getStringExtra("notification_webview_url");
                        if (notification_webview_url.startsWith("https://links.news.example/")) {
                            // ACTION_VIEW hands the link to whichever app resolves it, with
                            // FLAG_ACTIVITY_CLEAR_TOP added.
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(notification_webview_url));
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent);
                        }
                    }
                    break;
                case "notification_type":
                    String postType = "";
                    String postId = "";
                    // Both extras are required; if either is missing, both stay empty and nothing
                    // opens.
                    if (getIntent().getStringExtra("postType") != null && getIntent().getStringExtra("postId") != null) {
                        postType = getIntent().getStringExtra("postType");
                        postId = getIntent().getStringExtra("postId");
                    }
                    // The post id must be digits as AppUtil.isNumeric judges them, 6 to 9
                    // characters long: "1234567" passes, while "12345" and "1234567890" do not.
                    if (postType != null && !postType.equalsIgnoreCase("") && postId != null && !postId.equalsIgnoreCase("") && postId.length() > 5 && postId.length() < 10 && AppUtil.isNumeric(postId)) {
                        // postType is matched in lower case, so "Video" and "VIDEOS" both count.
                        // Both branches send the same extras except postType, which is set to
                        // "video" or "article".
                        switch (postType.toLowerCase()) {
                            case "video":
                            case "videos":
                                //Video
                                Intent intent = new Intent(mContext, SingleArticleDetailPage.class);
                                intent.putExtra("postType", "video");
                                intent.putExtra("postId", postId);
                                intent.putExtra("post_id", postId);
                                intent.putExtra("post_type", "Notification");
                                intent.putExtra("KEY_GA_SOURCE", "Notification");
                                intent.putExtra("KEY_GA_SECTION", "Notification");
                                intent.putExtra("from", "Notification");
                                startActivity(intent);
                                break;
                            case "article":
                            case "post":
                                //Articles
                                Intent article_intent = new Intent(mContext, SingleArticleDetailPage.class);
                                article_intent.putExtra("postType", "article");
                                article_intent.putExtra("postId", postId);
                                article_intent.putExtra("post_id", postId);
                                article_intent.putExtra("post_type", "Notification");
                                article_intent.putExtra("KEY_GA_SOURCE", "Notification");
                                article_intent.putExtra("KEY_GA_SECTION", "Notification");
                                article_intent.putExtra("from", "Notification");
                                startActivity(article_intent);
                                break;
                            default:
                                break;
                        }
                    }
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
        }
    }

    /**
     * On each start, asks FirebaseMessaging for the current push token and passes a successful
     * non-null token to MoEFireBaseHelper.passPushToken. It then asks MoEInAppHelper to show any
     * in-app message. The token arrives through the asynchronous callback, which may run after
     * onStart has returned.
     */
    @Override
    protected void onStart() {
        super.onStart();
        try {
            FirebaseMessaging.getInstance().getToken().addOnCompleteListener(task -> {
                if (!task.isSuccessful() || task.getResult() == null) {
                    return;
                }
                String token = task.getResult();
                if (token != null) {
                    MoEFireBaseHelper.getInstance().passPushToken(QuaviBexHomeActivity.this, token);
                }
            });
            MoEInAppHelper.getInstance().showInApp(mContext);
        }catch (Exception ignored){}
    }

}
