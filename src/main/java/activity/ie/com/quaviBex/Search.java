/*
 * Runs a search screen that fetches results for a typed keyword, shows them in a paged
 * RecyclerView, and opens a detail screen or a share or bookmark menu for a tapped row.
 * searching() starts LoadResults, which passes url plus the encoded keyword to XMLParser. On
 * success setPager() reads the rows stored in quaviBexApp.db under category into list and attaches
 * a fresh UserAdapter. Scrolling near the end appends a null placeholder row and runs LoadMore,
 * which asks for the next page number from counter and appends only the rows past list's current
 * size. list is shared by the adapter, the menu listeners and both tasks, whose onPostExecute
 * callbacks run on the main thread; onStop cancels unfinished tasks and onRestart starts cancelled
 * ones again.
 */
package activity.ie.com.quaviBex;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.PorterDuff;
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
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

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
import com.ie.parser.XMLParser;
import com.ie.utility.Constants;
import com.ie.utility.ShareContent;
import com.ie.utility.StyledTextView;
import com.ie.utility.Util;
import com.ie.utility.WaitForInternetCallback;

import ie.com.quaviBex.R;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

public class Search extends AppCompatActivity{
  LinearLayout back,search,searchCross;
    EditText searchText;
    ProgressBar progressBar;
    TextView view,noRecord,serachForText;
    UserAdapter userAdapter;
    LoadMore loadMore;
    private RecyclerView recyclerView;
    /**
     * Rows bound to the adapter. setPager replaces it wholesale, and while a page is loading its
     * last entry is a null that the adapter draws as the loading row.
     */
    private List<ItemModelStory> list = new ArrayList<>();
    /**
     * Scratch copy of every stored row, filled and cleared inside LoadMore.onPostExecute only.
     */
    private List<ItemModelStory> storedRows = new ArrayList<>();
    /**
     * Key under which rows are stored in and read from quaviBexApp.db; the adapter also compares
     * it with "video" and "Photo Gallery" to pick icons, menus and target screens.
     */
    String category = "Search";
    SharedPreferences sp_nightmode,sharedPreferencesSearch;
    /**
     * url is the base search address from the "searchUrl" preference, or "" if it is missing or
     * reading fails; searchKey is the trimmed keyword of the last accepted search, and both feed
     * every page request.
     */
    String url="",searchKey="";
    int position=0;
    /**
     * Kept so onStop can cancel an unfinished first-page fetch and onRestart can tell that it was
     * cancelled.
     */
    LoadResults loadAsync = null;
    /**
     * Last page loaded; the load-more URL asks for the one after it.
     */
    int counter=1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.search);

        // Preference reads are wrapped so a failure leaves url as "" and sp_nightmode possibly
        // null; every later use of sp_nightmode checks for null first.
        try {
            sp_nightmode = getApplicationContext().getSharedPreferences(
                    "nightmode", Context.MODE_PRIVATE);
            sharedPreferencesSearch = getApplicationContext().getSharedPreferences(
                    "pref_search", Context.MODE_PRIVATE);

            url = sharedPreferencesSearch.getString("searchUrl", "");

        } catch (Exception e) {
        }

        RelativeLayout parentLayout = (RelativeLayout) findViewById(R.id.parent_search);
        TextView searchForLabel = (TextView) findViewById(R.id.serachForText);
        RelativeLayout topLayout = (RelativeLayout) findViewById(R.id.topLayout);
        ImageView searchImageView = (ImageView)findViewById(R.id.search_imageView);
        EditText searchEditText = (EditText)findViewById(R.id.searchText);
        ImageView backImage = (ImageView)findViewById(R.id.back);

        try {

            // The "nightmode_on_off" flag picks dark or light colors and icons. Context.getColor
            // exists only from API 23 (M), so below that the top bar and input text keep the
            // colors from the layout.
            if (sp_nightmode != null && sp_nightmode.getBoolean("nightmode_on_off", false)) {

                parentLayout.setBackgroundColor(Color.parseColor("#464343"));
                searchForLabel.setTextColor(Color.parseColor("#ffffff"));
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                   topLayout.setBackgroundColor(getColor(R.color.black));
                }
                searchImageView.setBackground(getDrawable(R.drawable.search));

                if (Build. VERSION. SDK_INT >= Build. VERSION_CODES. M) {
                  searchEditText.setTextColor(getColor(R.color.white));
                }
                backImage.setBackground(getDrawable(R.drawable.baseline_arrow_back__white_24));
            } else {
                parentLayout.setBackgroundColor(Color.parseColor("#e8e8e8"));
                searchForLabel.setTextColor(Color.parseColor("#000000"));
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
                    topLayout.setBackgroundColor(getColor(R.color.white));}

                searchImageView.setBackground(getDrawable(R.drawable.search_black));
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                  searchEditText.setTextColor(getColor(R.color.black));
                }
                backImage.setBackground(getDrawable(R.drawable.baseline_arrow_back_24));
            }
        }catch (Exception e){}

        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);

        // Must be set before any UserAdapter is built, because the adapter's constructor casts
        // getLayoutManager() to LinearLayoutManager for its scroll checks.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(layoutManager);

        recyclerView.setItemAnimator(new DefaultItemAnimator());

        progressBar= (ProgressBar)findViewById(R.id.progressBar);

        if(progressBar!=null) {
            // MULTIPLY tints the spinner's indeterminate drawable toward red instead of replacing
            // its shape.
            progressBar.getIndeterminateDrawable().setColorFilter(Color.parseColor("#e41d2d"), PorterDuff.Mode.MULTIPLY);
        }

        // The spinner stays hidden until a fetch starts in LoadResults.onPreExecute().
        if(progressBar!=null)
            progressBar.setVisibility(View.GONE);

        // Same view id as searchForLabel above, so this field and the themed label are one view.
        serachForText=(TextView)findViewById(R.id.serachForText);

        if(serachForText!=null)
            serachForText.setVisibility(View.GONE);
        view=(TextView)findViewById(R.id.view);

        if(view!=null)
            view.setVisibility(View.GONE);

        noRecord=(TextView)findViewById(R.id.noRecord);

        if(noRecord!=null)
            noRecord.setVisibility(View.GONE);

        back=(LinearLayout)findViewById(R.id.backLayout);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        searchCross=(LinearLayout)findViewById(R.id.searchCross);
        // Only clears the typed text; the current results, the stored rows and the visible list
        // stay as they are.
        searchCross.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchText.setText("");
            }
        });

        // Assigned after the clear listener is set, which is fine because that listener reads the
        // field only when tapped.
        searchText=(EditText)findViewById(R.id.searchText);
        searchText.requestFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // SHOW_IMPLICIT asks for the keyboard without forcing it, so the screen opens ready for
        // typing.
        imm.showSoftInput(searchText, InputMethodManager.SHOW_IMPLICIT);

        // The keyboard's search action runs the same path as the search button; returning true
        // consumes only that action, and other actions fall through to default handling.
        searchText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if(actionId == EditorInfo.IME_ACTION_SEARCH) {
                    searching();
                    return true;

                }
                return false;
            }
        });


        search= (LinearLayout) findViewById(R.id.search);
        search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searching();
            }
        });

        try {
            // Reports the screen under category through Util; any failure there is ignored so the
            // screen still opens.
            Util.getInstance().sendScreensGAFirebase(Search.this, category, null, null, null);
        }catch (Exception e){}
    }

    /**
     * Validates the keyword, updates the header, then decides from the stored row count,
     * checkCategoryInterval and the connection whether to fetch the first page or show stored
     * rows.
     */
    private void searching() {
        noRecord.setVisibility(View.GONE);

        searchKey = searchText.getText().toString().trim();
        // A blank or all-space keyword only shows a toast; the previous results and searchKey are
        // left unchanged.
        if(searchKey.equalsIgnoreCase(""))
            Toast.makeText(this, "enter search keyword", Toast.LENGTH_LONG).show();
        else {

            try {
                // For keyword abc the header reads Showing Results for "abc".
                serachForText.setText("Showing Results for "+"\""+searchKey+"\"");
                serachForText.setVisibility(View.VISIBLE);
                view.setVisibility(View.GONE);

                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                // Hides the keyboard so the results are not covered once they load.
                imm.hideSoftInputFromWindow(searchText.getWindowToken(), 0);

                // drop cached results of the previous search
                quaviBexApp.db.deleteRow(category);
                // Back to the first page, so the first LoadMore of this search requests page 2.
                counter=1;
                // Rows present and checkCategoryInterval true: when online the rows are deleted
                // and fetched again; offline the stored rows are shown with the no-internet toast.
                if (quaviBexApp.db.retriveAll(category).size() > 0 && quaviBexApp.db.checkCategoryInterval(category))
                {
                    WaitForInternetCallback waitForInternetCallback = new WaitForInternetCallback(Search.this);
                    if (waitForInternetCallback.checkConnection())
                    {
                        quaviBexApp.db.deleteRow(category);
                        loadAsync = new LoadResults();
                        loadAsync.execute();
                    } else
                    {
                        setPager();
                        showCustomToast();
                    }
                }
                else if(quaviBexApp.db.retriveAll(category).size()<=0)
                {
                    WaitForInternetCallback waitForInternetCallback = new WaitForInternetCallback(Search.this);
                    if (waitForInternetCallback.checkConnection())
                    {
                        loadAsync = new LoadResults();
                        loadAsync.execute();
                    } else {
                        showCustomToast();
                    }
                }
                else if(quaviBexApp.db.retriveAll(category).size()>0)
                    setPager();


            }catch (Exception e){}

        }
    }
    /**
     * Inflates the no_internet layout into a centered long toast, then reports the screen through
     * Util again.
     */
    public void showCustomToast() {
        Context context = getApplicationContext();
        LayoutInflater inflater = getLayoutInflater();
        View customToastroot = inflater.inflate(R.layout.no_internet, null);
        Toast customtoast = new Toast(context);
        customtoast.setView(customToastroot);
        customtoast.setGravity(Gravity.CENTER, 0, 0);
        customtoast.setDuration(Toast.LENGTH_LONG);
        customtoast.show();

        try {
            Util.getInstance().sendScreensGAFirebase(Search.this, category, null, null, null);

        }catch (Exception e){}
    }


    @Override
    public void onResume() {
        // The screen is reported before super.onResume, and a reporting failure does not stop the
        // resume.
        try {
            Util.getInstance().sendScreensGAFirebase(Search.this, category, null, null, null);

        }catch (Exception e){}
        super.onResume();

    }

    void setPager()
    {
        try{

            // Replaces list with every stored row for the category and builds a new adapter each
            // time. An empty or null result hides the list and shows the no-record text.
            list = quaviBexApp.db.retriveAll(category);
            if (list != null && !list.isEmpty()) {
                userAdapter = new UserAdapter();
                recyclerView.setAdapter(userAdapter);
                // Each adapter made here replaces the view's scroll listener, and only one page
                // request runs at a time.
                userAdapter.setOnLoadMoreListener(() -> {
                    if (loadMore == null || loadMore.getStatus() == AsyncTask.Status.FINISHED) {
                        // The null entry makes getItemViewType return the loading type, so a
                        // spinner row shows at the end until LoadMore removes it.
                        list.add(null);
                        userAdapter.notifyItemInserted(list.size() - 1);
                        loadMore = new LoadMore();
                        loadMore.execute();
                    }
                });
                recyclerView.setVisibility(View.VISIBLE);
                // The clear button is shown only once there are results.
                searchCross.setVisibility(View.VISIBLE);

                // Reports the screen with category passed in a second argument slot, unlike the
                // other reporting calls in this class.
                Util.getInstance().sendScreensGAFirebase(Search.this, category, null, category, null);
            }
            else {

                recyclerView.setVisibility(View.GONE);
                noRecord.setVisibility(View.VISIBLE);
                serachForText.setVisibility(View.GONE);
            }

        }catch (Exception e){}
    }
    /**
     * Fetches the first page of results. count stays 0 on success and becomes 1 if the parser
     * throws, and onPostExecute uses it to choose between showing rows and the no-record text.
     */
    public class LoadResults extends AsyncTask<String, String, String> {
        int count=0;
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Runs on the main thread before doInBackground, so the spinner is visible for the
            // whole fetch.
            progressBar.setVisibility(View.VISIBLE);
        }
        @Override
        protected String doInBackground(String... params) {
            try{
                // The first page has no page suffix: url plus the UTF-8 form-encoded keyword.
                // Example: keyword "a b" is encoded as "a+b" and appended directly to url.
                XMLParser.parseCategoryReplacingRows(category,url+URLEncoder.encode(searchKey,"UTF-8"));

            }catch (Exception e){
                count=1;}
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            progressBar.setVisibility(View.GONE);
            // On success the stored rows are bound by setPager. On failure the list hides and the
            // no-record text shows, while the header text stays visible.
            if (count==0){
                setPager();
            }
            else {
                recyclerView.setVisibility(View.GONE);
                noRecord.setVisibility(View.VISIBLE);

            }
        }
    }
    @Override
    public void onStop() {
        super.onStop();
        // Cancelling with interruption keeps onPostExecute from running after the screen stops, so
        // late results are not bound to the list; onRestart runs a cancelled fetch again.
        if (loadAsync !=null && loadAsync.getStatus() != AsyncTask.Status.FINISHED)
            loadAsync.cancel(true);
        if (loadMore !=null && loadMore.getStatus() != AsyncTask.Status.FINISHED)
            loadMore.cancel(true);
    }
    @Override
    public void onRestart() {
        super.onRestart();
        // An AsyncTask instance can run only once, so a cancelled fetch is retried with a new task
        // that reads the current url and searchKey.
        if (loadAsync !=null && loadAsync.isCancelled()) {
            loadAsync = new LoadResults();
            loadAsync.execute();
        }
        // A new LoadMore increments counter again before its request and leaves any null
        // placeholder already in list in place until it succeeds.
        if (loadMore !=null && loadMore.isCancelled()) {
            loadMore = new LoadMore();
            loadMore.execute();
        }
    }
    /**
     * Holds the views of one story row; the day and night item layouts both have to provide these
     * ids because either can be inflated into this holder.
     */
    class UserViewHolder extends RecyclerView.ViewHolder {
        public TextView time,author;
        public ImageView image,videoPlay;
        public StyledTextView Title;
        RelativeLayout imageLayout,listItem;
        LinearLayout overflow;

        public UserViewHolder(View convertView) {
            super(convertView);
            Title = (StyledTextView) convertView.findViewById(R.id.title);
            image = (ImageView) convertView
                    .findViewById(R.id.image);
            author=(TextView)convertView.findViewById(R.id.author);
            time = (TextView) convertView.findViewById(R.id.time);
            overflow=(LinearLayout)convertView.findViewById(R.id.overflow);
            videoPlay=(ImageView)convertView.findViewById(R.id.videoPlay);
            imageLayout=(RelativeLayout)convertView.findViewById(R.id.imageLayout);
            listItem=(RelativeLayout)convertView.findViewById(R.id.list_item);

        }
    }
    /**
     * Popup from menu_dots, which offers bookmark as well as the share targets, bound to the row
     * index at the moment it opens.
     */
    private void showPopupMenu(View view,int position) {
        PopupMenu popup = new PopupMenu(Search.this, view);
        MenuInflater inflater = popup.getMenuInflater();
        inflater.inflate(R.menu.menu_dots, popup.getMenu());
        popup.setOnMenuItemClickListener(new MyMenuItemClickListener(position));
        popup.show();
    }
    /**
     * Popup from menu_without_save_option, offering share targets only; the adapter uses it when
     * category is "Photo Gallery".
     */
    private void showMenu(View view,int position) {
        PopupMenu popup = new PopupMenu(Search.this, view);
        MenuInflater inflater = popup.getMenuInflater();
        inflater.inflate(R.menu.menu_without_save_option, popup.getMenu());
        popup.setOnMenuItemClickListener(new MyMenuItemClick(position));
        popup.show();
    }

    /**
     * Handles menu_dots items for the row index captured when the popup was built, so it reads
     * whatever list holds at that index when an item is picked.
     */
    class MyMenuItemClickListener implements PopupMenu.OnMenuItemClickListener {
        int position;

        public MyMenuItemClickListener(int position) {
            this.position = position;
        }

        @Override
        public boolean onMenuItemClick(MenuItem item) {

            // Any exception here, such as a position past the end of list, leaves the click
            // unhandled and returns false.
            try {
                switch (item.getItemId()) {
                    case R.id.bookmark:
                        // Single quotes in the title are replaced by spaces before the title and
                        // the other story fields are passed to ShareContent.bookmark.
                        ShareContent.bookmark(Search.this, list.get(position).getStitle().replaceAll("'", " "), list.get(position).getSlink(), list.get(position).getdDate(),
                                list.get(position).getSauthor(), list.get(position).getSguid(), list.get(position).getBigImage(), list.get(position).getSthumburl(),
                                list.get(position).getScontent(), list.get(position).getScategory(), list.get(position).getStoryId(), list.get(position).getRating(), list.get(position).getAuthorSlug(), list.get(position).getsDesc());
                        return true;
                    case R.id.whatsapp:
                        ShareContent.shareWhatsapp(Search.this, list.get(position).getStitle(), list.get(position).getSlink());
                        return true;
                    case R.id.fb:
                        ShareContent.shareOnFacebook(Search.this, list.get(position).getStitle(), list.get(position).getSlink());
                        return true;
                    case R.id.twitter:
                        ShareContent.shareTwitter(Search.this, list.get(position).getStitle(), list.get(position).getSlink());
                        return true;
                    case R.id.share:
                        ShareContent.shareAll(Search.this, list.get(position).getStitle(), list.get(position).getSlink());
                        return true;
                    default:
                }
            } catch (Exception e) {
            }

            return false;
        }
    }


    /**
     * Same share handling as MyMenuItemClickListener without a bookmark case; an unmatched item or
     * an exception returns false.
     */
    class MyMenuItemClick implements PopupMenu.OnMenuItemClickListener {
        int position;

        public MyMenuItemClick(int position) {
            this.position = position;
        }

        @Override
        public boolean onMenuItemClick(MenuItem item) {

            try {
                switch (item.getItemId()) {
                    case R.id.whatsapp:
                        ShareContent.shareWhatsapp(Search.this, list.get(position).getStitle(), list.get(position).getSlink());
                        return true;
                    case R.id.fb:
                        ShareContent.shareOnFacebook(Search.this, list.get(position).getStitle(), list.get(position).getSlink());
                        return true;
                    case R.id.twitter:
                        ShareContent.shareTwitter(Search.this, list.get(position).getStitle(), list.get(position).getSlink());
                        return true;
                    case R.id.share:
                        ShareContent.shareAll(Search.this, list.get(position).getStitle(), list.get(position).getSlink());
                        return true;
                    default:
                }
            } catch (Exception e) {
            }
            return false;
        }
    }


    /**
     * Binds list to the RecyclerView with two row types, story rows and a loading row for null
     * entries, and drives page loading from its own scroll listener.
     */
    class UserAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private final int VIEW_TYPE_ITEM = 0;
        private final int VIEW_TYPE_LOADING = 1;

        /**
         * Load more starts once the last visible index is within this many rows of the item count.
         */
        private int visibleThreshold = 10;

        private int lastVisibleItem, totalItemCount;
        /**
         * Set true when a load is triggered and cleared only by setLoaded, which LoadMore calls
         * after a successful page, so a failed page stops further triggers until setPager builds a
         * new adapter.
         */
        private boolean isLoading;
        private OnLoadMoreListener mOnLoadMoreListener;

        @Override
        public int getItemViewType(int position) {


            // A null entry in list is shown as the loading row; every other entry is a story row.
            return list.get(position) == null ? VIEW_TYPE_LOADING : VIEW_TYPE_ITEM;
        }

        public void setOnLoadMoreListener(OnLoadMoreListener mOnLoadMoreListener) {
            this.mOnLoadMoreListener = mOnLoadMoreListener;
        }

        public UserAdapter() {


            final LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();

            // Removes listeners from earlier adapters, so only this adapter's scroll check can
            // trigger a page load.
            recyclerView.clearOnScrollListeners();
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView rv, int dx, int dy) {
                    super.onScrolled(rv, dx, dy);

                    totalItemCount = linearLayoutManager.getItemCount();
                    lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();

                    // Example: 20 rows with the last visible index at 10 gives 20 <= 20, so a load
                    // starts; at index 9 it is 20 <= 19, so nothing happens. isLoading blocks
                    // repeat calls while scrolling continues.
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
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            RecyclerView.ViewHolder viewHolder = null;
            View convertView;
            if (viewType == VIEW_TYPE_ITEM) {
                if(sp_nightmode!=null) {
                    if (sp_nightmode.getBoolean("nightmode_on_off", false)) {
                        convertView = LayoutInflater.from(Search.this).inflate(R.layout.malayalam_adapter_item_nightmode, parent, false);
                        viewHolder = new UserViewHolder(convertView);
                    } else {
                        convertView = LayoutInflater.from(Search.this).inflate(R.layout.malayalam_adapter_item, parent, false);
                        viewHolder = new UserViewHolder(convertView);
                    }
                }
                else {
                    convertView = LayoutInflater.from(Search.this).inflate(R.layout.malayalam_adapter_item, parent, false);
                    viewHolder = new UserViewHolder(convertView);
                }
            } else if (viewType == VIEW_TYPE_LOADING) {
                convertView = LayoutInflater.from(Search.this).inflate(R.layout.row_load, parent, false);
                viewHolder = new LoadingViewHolder(convertView);
            }
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {


            if (holder instanceof UserViewHolder) {
                ItemModelStory listItemModel = list.get(position);
                final UserViewHolder userViewHolder = (UserViewHolder) holder;

                try {
                    // Titles may carry HTML markup, so they are rendered through Html.fromHtml.
                    // Each text step shares one try, so an exception stops the remaining text
                    // updates for this row.
                    userViewHolder.Title.setText(Html.fromHtml(listItemModel.getStitle()));
                    if (!listItemModel.getSauthor().trim().equalsIgnoreCase("")) {
                        // A non-blank author is shown with a separator suffix, for example "Name
                        // |", and a blank one hides the author view.
                        userViewHolder.author.setText(listItemModel.getSauthor() + "   |");
                        userViewHolder.author.setVisibility(View.VISIBLE);
                    }
                    else
                        userViewHolder.author.setVisibility(View.GONE);

                    // The play icon shows when the category is "video" or the row's rating field
                    // is "video", ignoring case and surrounding spaces.
                    if (category.equalsIgnoreCase("video") || (listItemModel.getRating().trim().equalsIgnoreCase("video"))) {
                        userViewHolder.videoPlay.setVisibility(View.VISIBLE);
                    }
                    else {
                        userViewHolder.videoPlay.setVisibility(View.GONE);
                    }
                    userViewHolder.time.setText(listItemModel.getdDate());

                }catch (Exception e){}

                try{
                    // The image area is set to 33 percent of the display height. Example: a 1920
                    // pixel tall display gives 1920 * 33 / 100 = 633 pixels.
                    WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);

                    Display device = wm.getDefaultDisplay();

                    Point size = new Point();

                    device.getSize(size);
                    userViewHolder.imageLayout.getLayoutParams().height = (size.y * 33) / 100;

                    // The big image is used when non-blank, otherwise the thumbnail; a URL
                    // containing default.png loads an empty source so Glide falls back to the
                    // ie_default error drawable.
                    if(!listItemModel.getBigImage().trim().equalsIgnoreCase("")) {
                        {
                            if (listItemModel.getBigImage().contains("default.png"))
                            {
                                Glide.with(Search.this)
                                        .load("")
                                        .error(R.drawable.ie_default)
                                        .into(userViewHolder.image);
                            }
                            else {
                                // The display width is appended as a w query value, for example
                                // "...?w=1080" on a 1080 pixel wide display, and the request
                                // carries the app's User-Agent header.
                                GlideUrl glideUrl = new GlideUrl(listItemModel.getBigImage()+"?w="+size.x,
                                        new LazyHeaders.Builder().addHeader("User-Agent", Constants.userAgentValue).build());

                                // DiskCacheStrategy.NONE keeps these images out of Glide's disk
                                // cache, and thumbnail(0.5f) shows a half-size version first while
                                // the full image loads.
                                RequestOptions requestOptions = new RequestOptions()
                                        .diskCacheStrategy(DiskCacheStrategy.NONE);

                                Glide.with(Search.this)
                                        .load(glideUrl)
                                        .transition(DrawableTransitionOptions.withCrossFade())
                                        .thumbnail(0.5f)
                                        .apply(requestOptions)
                                        .into(userViewHolder.image);
                            }
                        }
                    }
                    else {
                        if (listItemModel.getSthumburl().contains("default.png"))
                        {
                            Glide.with(Search.this)
                                    .load("")
                                    .error(R.drawable.ie_default)
                                    .into(userViewHolder.image);
                        }
                        else {
                            GlideUrl glideUrl = new GlideUrl(listItemModel.getSthumburl()+"?w="+size.x,
                                    new LazyHeaders.Builder().addHeader("User-Agent", Constants.userAgentValue).build());

                            RequestOptions requestOptions = new RequestOptions()
                                    .diskCacheStrategy(DiskCacheStrategy.NONE);

                            Glide.with(Search.this)
                                    .load(glideUrl)
                                    .transition(DrawableTransitionOptions.withCrossFade())
                                    .thumbnail(0.5f)
                                    .apply(requestOptions)
                                    .into(userViewHolder.image);
                        }
                    }
                }catch (Exception e){}

                userViewHolder.listItem.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Uses the position captured at bind time, so the click opens whatever
                        // list holds at that index when tapped.
                        intentsend(position);
                    }
                });
                // Photo Gallery rows get the menu without a bookmark option; every other category
                // gets the full menu.
                userViewHolder.overflow.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (category.equalsIgnoreCase("Photo Gallery")) {
                            showMenu(userViewHolder.overflow, position);
                        } else
                            showPopupMenu(userViewHolder.overflow, position);
                    }
                });

            } else if (holder instanceof LoadingViewHolder) {
                LoadingViewHolder loadingViewHolder = (LoadingViewHolder) holder;
                // The loading row shows an indeterminate spinner and has no data to bind.
                loadingViewHolder.progressBar.setIndeterminate(true);
            }


        }

        @Override
        public int getItemCount() {
            // Reports zero rows while list is null.
            return list == null ? 0 : list.size();
        }

        /**
         * Called by LoadMore after a successful page so the scroll listener can trigger the next
         * one.
         */
        public void setLoaded() {
            isLoading = false;
        }

        /**
         * Chooses the detail screen from the row's rating field, trimmed and compared ignoring
         * case, and falls back to category when the rating is blank.
         */
        protected void intentsend(int position) {

            if (!list.get(position).getRating().trim().equalsIgnoreCase("")) {
                // "standard" opens TamilDetailPage with the row's story id and the marker "from" =
                // "search".
                if (list.get(position).getRating().trim().equalsIgnoreCase("standard")) {
                    Intent i = new Intent(Search.this, TamilDetailPage.class);

                    i.putExtra("category", category);
                    i.putExtra("position", list.get(position).getStoryId());
                    i.putExtra("from", "search");
                    startActivity(i);
                } else if (list.get(position).getRating().trim().equalsIgnoreCase("gallery")) {
                    Intent i = new Intent(Search.this, PhotoGalleryDetail.class);
                    i.putExtra("category", list.get(position).getStoryId());
                    i.putExtra("link", list.get(position).getSlink());
                    startActivity(i);
                } else if (list.get(position).getRating().trim().equalsIgnoreCase("video") && (category.trim().equalsIgnoreCase("video"))) {

                    Intent i = new Intent(Search.this, VideoDetailPage.class);

                    i.putExtra("category", category);
                    i.putExtra("position", position);
                    i.putExtra("url", url);
                    startActivity(i);
                } else if (list.get(position).getRating().trim().equalsIgnoreCase("video") && !(category.trim().equalsIgnoreCase("video"))) {

                    Intent i = new Intent(Search.this, TamilDetailPage.class);

                    i.putExtra("category", category);
                    i.putExtra("position", list.get(position).getStoryId());
                    i.putExtra("from", "search");
                    startActivity(i);
                }
            } else if (category.trim().equalsIgnoreCase("Photo Gallery")) {
                Intent i = new Intent(Search.this, PhotoGalleryDetail.class);
                i.putExtra("category", list.get(position).getStoryId());
                i.putExtra("link", list.get(position).getSlink());
                startActivity(i);
            } else if (category.trim().equalsIgnoreCase("video")) {

                Intent i = new Intent(Search.this, VideoDetailPage.class);
                i.putExtra("category", category);
                i.putExtra("position", position);
                i.putExtra("url", url);
                startActivity(i);
            } else {
                Intent i = new Intent(Search.this, TamilDetailPage.class);

                i.putExtra("category", category);
                i.putExtra("position", list.get(position).getStoryId());
                i.putExtra("from", "search");
                startActivity(i);
            }

        }
    }
    /**
     * Holds the spinner of the loading row inflated from row_load.
     */
    static class LoadingViewHolder extends RecyclerView.ViewHolder {

        public ProgressBar progressBar;

        public LoadingViewHolder(View view) {
            super(view);
            progressBar = (ProgressBar) view.findViewById(R.id.progressBar1);
        }
    }

    /**
     * Fetches the next page for the current keyword and appends only the newly stored rows to
     * list.
     */
    public class LoadMore extends AsyncTask<String, String, String> {
        int count=0;
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }
        @Override
        protected String doInBackground(String... params) {
            try{
                // The page URL is url + the encoded keyword + "/" + the next page number.
                // Example: key "x" after page 1 ends in "x/2".
                XMLParser.parseCategory(category, url+URLEncoder.encode(searchKey,"UTF-8")+"/"+(++counter));

            }catch (Exception e){
                // A failed page leaves the null placeholder at the end of list, and isLoading
                // stays set.
                count=1;}
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            if (count==0){
                // Drops the last row, which is expected to be the null loading placeholder, and
                // tells the adapter at its old index, which after the removal equals list.size().
                list.remove(list.size() - 1);
                userAdapter.notifyItemRemoved(list.size());
                // Reads all stored rows for the category and treats rows at indexes from
                // list.size() onward as the new page.
                storedRows = quaviBexApp.db.retriveAll(category);
                int start = list.size();
                int end = storedRows.size();

                // Example: 20 rows shown after the placeholder is removed and 35 stored rows means
                // indexes 20 to 34 are appended; with 20 or fewer stored rows nothing is added.
                for (int i = start; i < end; i++) {
                    list.add(storedRows.get(i));
                }
                storedRows.clear();
                // A full refresh is used because the appended count is not reported as a range.
                userAdapter.notifyDataSetChanged();
                userAdapter.setLoaded();
            }
        }
    }

}
