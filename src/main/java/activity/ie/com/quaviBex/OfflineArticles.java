/*
 * Shows the user's bookmarked stories as a scrolling list that is rebuilt each time the screen
 * resumes. onCreate colours the views from the "nightmode" preference and hides both the list and
 * the empty-state view. onResume then calls fetchData, which loads the "bookmark" rows from
 * quaviBexApp.db into the list field and hands them to setPager to choose between the list and the
 * empty view. The inner UserAdapter reads that same list field for every row, so the field must be
 * set before an adapter is attached. Tapping a row opens TamilDetailPage at its position, and the
 * overflow button opens a share menu whose listener reads the same list.
 */
package activity.ie.com.quaviBex;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.ie.bean.ItemModelStory;
import com.ie.utility.Constants;
import com.ie.utility.ShareContent;
import com.ie.utility.StyledTextView;
import com.ie.utility.StyledTextViewRegular;
import com.ie.utility.Util;

import ie.com.quaviBex.R;

import java.util.ArrayList;

public class OfflineArticles extends AppCompatActivity {
    ProgressBar progressBar;
    /**
     * Used as the database key for the bookmark lookup and as both the "category" and "from"
     * extras when a story is opened, so all three carry the same value.
     */
    private String category = "bookmark";
    private RecyclerView recyclerView;
    LinearLayout menuLayout;
    RelativeLayout noArticles;
    /**
     * Holds the stories on screen; it is replaced on each fetchData and indexed by position in
     * UserAdapter and MyMenuItemClickListener, so those positions always refer to the most
     * recently loaded list.
     */
    ArrayList<ItemModelStory> list;
    /**
     * Read from the "nightmode" preferences file; if that lookup throws it stays null, and then
     * the day colours and the day row layout are used.
     */
    SharedPreferences sp_nightmode;
    SharedPreferences.Editor edit_nightmode;
    /**
     * Replaced by a new adapter on each non-empty load in setPager.
     */
    UserAdapter userAdapter = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.offline_reading);
        try {
            sp_nightmode = getApplicationContext().getSharedPreferences("nightmode", MODE_PRIVATE);
            edit_nightmode = sp_nightmode.edit();
        } catch (Exception e) {

        }
        recyclerView = findViewById(R.id.recycler_view);
        if (recyclerView != null) {
            // Kept hidden until setPager knows whether there are stories, so the list only appears
            // once there are rows for it.
            recyclerView.setVisibility(View.GONE);
        }
        LinearLayoutManager llm = new LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(llm);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        RelativeLayout parentLayout = findViewById(R.id.parent_layout);
        RelativeLayout noArticlesLayout = findViewById(R.id.noArticle);
        TextView noArticlesTextView = findViewById(R.id.noArticleTextView);
        RelativeLayout topRelativeLayout = findViewById(R.id.top1);
        TextView categoryTextView = findViewById(R.id.categoryTextView);
        ImageView backArrowImageView = findViewById(R.id.back_arrow);

        try {
            // The key nightmode_on_off defaults to false, so a missing preference gives the day
            // colours in the else branch.
            if (sp_nightmode != null && sp_nightmode.getBoolean("nightmode_on_off", false)) {
                recyclerView.setBackgroundColor(Color.parseColor("#464343"));
                parentLayout.setBackgroundColor(Color.parseColor("#464343"));
                noArticlesLayout.setBackgroundColor(Color.parseColor("#464343"));
                noArticlesTextView.setTextColor(Color.parseColor("#FFFFFF"));

                // Context.getColor(int) exists only from API 23 (M), so on older devices the top
                // bar and the category title keep their layout colours.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    topRelativeLayout.setBackgroundColor(getColor(R.color.black));
                }

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    categoryTextView.setTextColor(getColor(R.color.white));
                }

                backArrowImageView.setBackground(getDrawable(R.drawable.baseline_arrow_back__white_24));

            } else {
                recyclerView.setBackgroundColor(Color.parseColor("#e8e8e8"));
                parentLayout.setBackgroundColor(Color.parseColor("#e8e8e8"));
                noArticlesLayout.setBackgroundColor(Color.parseColor("#e8e8e8"));
                noArticlesTextView.setTextColor(Color.parseColor("#000000"));

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    topRelativeLayout.setBackgroundColor(getColor(R.color.white));
                }

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    categoryTextView.setTextColor(getColor(R.color.black));
                }

                backArrowImageView.setBackground(getDrawable(R.drawable.baseline_arrow_back_24));
            }
        } catch (Exception e) {

        }


        progressBar = findViewById(R.id.progressBar);
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }

        menuLayout = findViewById(R.id.menuLayout);
        noArticles = findViewById(R.id.noArticle);
        // noArticles is the same view as noArticlesLayout above; it stays hidden until setPager
        // finds no stories.
        noArticles.setVisibility(View.GONE);
        
        // The menu area acts as the back control and just closes the screen.
        menuLayout.setOnClickListener(v -> {
            try {
                OfflineArticles.this.finish();
            } catch (Exception e) {

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading here rather than in onCreate rebuilds the list from the database each time the
        // screen comes back to the front.
        fetchData();

    }

    private void fetchData() {
        try {
            list = new ArrayList<>();
            list.clear();
            // retriveAllBookmark replaces the list created just above; if the query throws,
            // setPager is skipped and the views stay as they were.
            list = quaviBexApp.db.retriveAllBookmark(category);
            setPager(list);
        } catch (Exception e) {

        }
    }


    /**
     * The parameter is used only to choose visibility; the adapter reads the list field, which
     * fetchData has just set to the same object.
     */
    private void setPager(ArrayList<ItemModelStory> list) {
        try {
            if (list != null && !list.isEmpty()) {
                recyclerView.setVisibility(View.VISIBLE);
                noArticles.setVisibility(View.GONE);
                // A fresh adapter also re-registers the scroll listener on recyclerView in its
                // constructor.
                userAdapter = new UserAdapter();
                recyclerView.setAdapter(userAdapter);
            } else {
                // Detaching the adapter means rows from an earlier load are not left on screen
                // when the list is now empty or null.
                recyclerView.setAdapter(null);
                recyclerView.setVisibility(View.GONE);
                noArticles.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
        
        }

        try {
            // Called on every setPager run, so once per resume, whether or not stories were found;
            // anything it throws is ignored.
            Util.getInstance().sendEventGAFirebase(OfflineArticles.this, "Offline Articles", "Saved articles", null);
        } catch (Exception e) {

        }
    }

    /**
     * Binds each story in the activity's list to a row, showing a loading row for a null entry
     * instead. It also watches scrolling so it can call an optional OnLoadMoreListener near the
     * end of the list.
     */
    class UserAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final int VIEW_TYPE_ITEM = 0;
        private final int VIEW_TYPE_LOADING = 1;
        private OnLoadMoreListener mOnLoadMoreListener;
        private boolean isLoading;
        private int totalItemCount;
        private int lastVisibleItem;
        /**
         * How close to the end, in rows, the last visible row may be before a load-more request is
         * made.
         */
        private int visibleThreshold = 5;

        public UserAdapter() {
            final LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            // Clearing first leaves only this adapter's listener, since setPager makes a new
            // adapter on each resume and old listeners would otherwise keep firing.
            recyclerView.clearOnScrollListeners();
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    totalItemCount = linearLayoutManager.getItemCount();
                    lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
                    // Fires when the last visible row is within visibleThreshold of the end: with
                    // 12 items and last visible position 7, 12 <= 7 + 5 holds and the request is
                    // made. isLoading then blocks further requests until setLoaded is called.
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
            // Null entries mark loading rows; every other entry is a story row.
            return list.get(position) == null ? VIEW_TYPE_LOADING : VIEW_TYPE_ITEM;
        }

        public void setOnLoadMoreListener(OnLoadMoreListener mOnLoadMoreListener) {
            this.mOnLoadMoreListener = mOnLoadMoreListener;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            RecyclerView.ViewHolder vh = null;
            if (viewType == VIEW_TYPE_ITEM) {
                // The row layout follows the same preference as the screen colours, so rows match
                // the rest of the screen.
                if (sp_nightmode != null && sp_nightmode.getBoolean("nightmode_on_off", false)) {
                    View v = LayoutInflater.from(OfflineArticles.this).inflate(R.layout.malayalam_adapter_item_nightmode, parent, false);
                    vh = new UserViewHolder(v);
                } else {
                    View v = LayoutInflater.from(OfflineArticles.this).inflate(R.layout.malayalam_adapter_item, parent, false);
                    vh = new UserViewHolder(v);
                }
                return vh;
            } else if (viewType == VIEW_TYPE_LOADING) {
                View v = LayoutInflater.from(OfflineArticles.this).inflate(R.layout.row_load, parent, false);
                vh = new LoadingViewHolder(v);
                return vh;
            }
            // Not reached for the two types that getItemViewType returns.
            return null;
        }

        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
            if (holder instanceof UserViewHolder) {
                ItemModelStory populatedItem = list.get(position);
                UserViewHolder viewHolder = (UserViewHolder) holder;
                // Title and description hold HTML, so Html.fromHtml renders their markup rather
                // than showing the tags.
                viewHolder.Title.setText(Html.fromHtml(populatedItem.getStitle()));

                // A blank or whitespace-only author hides the author view; otherwise a trailing "
                // |" separates it from the time.
                if (!populatedItem.getSauthor().trim().equalsIgnoreCase("")) {
                    viewHolder.author.setText(populatedItem.getSauthor() + "   |");
                    viewHolder.author.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.author.setVisibility(View.GONE);
                }

                // The rating value "video", trimmed and in any case, shows the play overlay on the
                // image.
                if (populatedItem.getRating().trim().equalsIgnoreCase("video")) {
                    viewHolder.videoPlay.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.videoPlay.setVisibility(View.GONE);
                }
                
                viewHolder.time.setText(populatedItem.getdDate());
                viewHolder.description.setText(Html.fromHtml(populatedItem.getsDesc()));

                try {
                    Display display = ((WindowManager) getSystemService(WINDOW_SERVICE)).getDefaultDisplay();
                    Point size = new Point();
                    display.getSize(size);
                    // The image area is 33% of the screen height in whole pixels: on a 1920 px
                    // tall screen, 33 * 1920 / 100 gives 633.
                    viewHolder.imageLayout.getLayoutParams().height = (33 * size.y) / 100;

                    // The big image is preferred; the thumbnail URL is used only when the big
                    // image is blank.
                    if (!populatedItem.getBigImage().trim().equalsIgnoreCase("")) {
                        // A URL naming default.png loads an empty path, which fails in Glide and
                        // so shows the ie_default error drawable.
                        if (populatedItem.getBigImage().contains("default.png")) {
                            Glide.with(OfflineArticles.this)
                                    .load("")
                                    .error(R.drawable.ie_default)
                                    .into(viewHolder.image);
                        } else {
                            // Requests the image at screen width by appending ?w= and the width,
                            // e.g. ?w=1080 on a 1080 px wide screen, with the app's User-Agent
                            // header. Disk caching is off, and a half-size thumbnail shows first
                            // and cross-fades into the full image.
                            GlideUrl glideUrl = new GlideUrl(populatedItem.getBigImage() + "?w=" + size.x, new LazyHeaders.Builder()
                                    .addHeader("User-Agent", Constants.userAgentValue)
                                    .build());
                            RequestOptions requestOptions = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE);
                            Glide.with(OfflineArticles.this)
                                    .load(glideUrl)
                                    .transition(DrawableTransitionOptions.withCrossFade())
                                    .thumbnail(0.5f)
                                    .apply(requestOptions)
                                    .into(viewHolder.image);
                        }

                    } else {
                        // Same default.png and width rules as above, applied to the thumbnail URL.
                        if (populatedItem.getSthumburl().contains("default.png")) {
                            Glide.with(OfflineArticles.this)
                                    .load("")
                                    .error(R.drawable.ie_default)
                                    .into(viewHolder.image);
                        } else {
                            GlideUrl glideUrl = new GlideUrl(populatedItem.getSthumburl() + "?w=" + size.x, new LazyHeaders.Builder()
                                    .addHeader("User-Agent", Constants.userAgentValue)
                                    .build());
                            RequestOptions requestOptions = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE);
                            Glide.with(OfflineArticles.this)
                                    .load(glideUrl)
                                    .transition(DrawableTransitionOptions.withCrossFade())
                                    .thumbnail(0.5f)
                                    .apply(requestOptions)
                                    .into(viewHolder.image);
                        }
                    }
                } catch (Exception e) {

                }

                // Each handler captures the position at bind time, which becomes the index passed
                // to the detail page and to the share menu.
                viewHolder.image.setOnClickListener(view -> intentsend(position));
                viewHolder.Title.setOnClickListener(view -> intentsend(position));
                viewHolder.description.setOnClickListener(view -> intentsend(position));
                viewHolder.overflow.setOnClickListener(v1 -> showPopupMenu(viewHolder.overflow, position));
            } else if (holder instanceof LoadingViewHolder) {
                LoadingViewHolder loadingViewHolder = (LoadingViewHolder) holder;
                loadingViewHolder.progressBar.setIndeterminate(true);
            }
        }
        

        /**
         * Opens the detail page for one story, passing the bookmark key as both category and from,
         * together with the list position.
         */
        protected void intentsend(int position) {
            Intent in = new Intent(OfflineArticles.this, TamilDetailPage.class);
            in.putExtra("category", category);
            in.putExtra("position", position);
            in.putExtra("from", category);
            startActivity(in);
        }

        @Override
        public int getItemCount() {
            // A null list counts as no rows.
            return list == null ? 0 : list.size();
        }

        /**
         * Lets load-more requests fire again once the listener has finished loading.
         */
        public void setLoaded() {
            isLoading = false;
        }
    }

    /**
     * Builds a popup of share targets for the story at position, anchored on the row's overflow
     * button.
     */
    private void showPopupMenu(View view, int position) {
        PopupMenu popupMenu = new PopupMenu(this, view);
        popupMenu.getMenuInflater().inflate(R.menu.menu_without_save_option, popupMenu.getMenu());
        popupMenu.setOnMenuItemClickListener(new OfflineArticles.MyMenuItemClickListener(position));
        popupMenu.show();
    }

    /**
     * Row shown for a null list entry; its spinner is set to indeterminate when it is bound.
     */
    static class LoadingViewHolder extends RecyclerView.ViewHolder {
        public ProgressBar progressBar;

        public LoadingViewHolder(View view) {
            super(view);
            progressBar = view.findViewById(R.id.progressBar1);
        }
    }

    /**
     * Holds a story row's views, looked up once when the row is inflated.
     */
    static class UserViewHolder extends RecyclerView.ViewHolder {
        StyledTextView Title;
        StyledTextViewRegular description;
        ImageView image, videoPlay;
        TextView author;
        TextView time;
        LinearLayout overflow;
        RelativeLayout imageLayout;

        public UserViewHolder(View view) {
            super(view);
            Title = view.findViewById(R.id.title);
            image = view.findViewById(R.id.image);
            author = view.findViewById(R.id.author);
            time = view.findViewById(R.id.time);
            description = view.findViewById(R.id.description);
            overflow = view.findViewById(R.id.overflow);
            videoPlay = view.findViewById(R.id.videoPlay);
            imageLayout = view.findViewById(R.id.imageLayout);
        }
    }

    /**
     * Click listener for popup menu items
     */
    class MyMenuItemClickListener implements PopupMenu.OnMenuItemClickListener {

        /**
         * Index into the activity's list, fixed when the menu is opened.
         */
        int position;

        public MyMenuItemClickListener(int position) {
            this.position = position;
        }

        @Override
        public boolean onMenuItemClick(MenuItem menuItem) {

            try {
                // Each share item passes the story's title and link to ShareContent and consumes
                // the click; unknown items, and any exception such as an out-of-range position,
                // fall through to return false.
                switch (menuItem.getItemId()) {
                    case R.id.whatsapp:
                        ShareContent.shareWhatsapp(OfflineArticles.this, list.get(position).getStitle(), list.get(position).getSlink());
                        return true;
                    case R.id.fb:
                        ShareContent.shareOnFacebook(OfflineArticles.this, list.get(position).getStitle(), list.get(position).getSlink());
                        return true;
                    case R.id.twitter:
                        ShareContent.shareTwitter(OfflineArticles.this, list.get(position).getStitle(), list.get(position).getSlink());
                        return true;
                    case R.id.share:
                        ShareContent.shareAll(OfflineArticles.this, list.get(position).getStitle(), list.get(position).getSlink());
                        return true;
                    default:
                }

            } catch (Exception r) {

            }
            return false;
        }
    }
}
