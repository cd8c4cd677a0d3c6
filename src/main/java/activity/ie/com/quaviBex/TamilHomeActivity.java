/*
 * Shows a category's stories from the local table in a scrolling list, reloads them from the
 * network, and pages in more as the user nears the end. onCreate takes the start category from the
 * table. fetchData then shows cached rows and starts LoadStoriesOnline, which calls setPager to
 * build a fresh UserAdapter over the shared list field. Scrolling near the end appends a null
 * loading row and runs LoadMore, which fetches the next page number kept per category in the table
 * and copies the new rows into that same list. The drawer switches category through the same
 * fetchData path, and Back opens an exit dialog that clears related rows and the cache before
 * leaving.
 */
package activity.ie.com.quaviBex;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Html;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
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
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.ie.bean.CategoriesBean;
import com.ie.bean.ItemModelStory;
import com.ie.parser.XMLParser;
import com.ie.utility.Constants;
import com.ie.utility.ShareContent;
import com.ie.utility.StyledTextView;
import com.ie.utility.Util;
import com.ie.utility.WaitForInternetCallback;

import ie.com.quaviBex.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class TamilHomeActivity extends AppCompatActivity implements FragmentDrawer.FragmentDrawerListener, SwipeRefreshLayout.OnRefreshListener{
	
	/**
	 * Stories the adapter shows, in table order. A null entry is the loading row that paging adds
	 * at the end and LoadMore removes.
	 */
	ArrayList<ItemModelStory> list;
	FragmentDrawer drawerFragment;
	LinearLayout menuLayout;
	TextView categoryText,noArticle;
	LinearLayout categoryHeader;
	ImageView homeLogo;
	LinearLayout search;
	ProgressBar progressBar;
	SharedPreferences sp_nightmode,ratePref;
	SharedPreferences.Editor ratePrefEdit;
	SwipeRefreshLayout swipeRefreshLayout;

	/**
	 * Page number last requested for the current category. The value stored per category in the
	 * table, plus one, decides which page LoadMore asks for next.
	 */
	int counter = 1;
	LoadStoriesOnline loadAsync = null;
	UserAdapter userAdapter = null;
	LoadMore loadMore = null;
	/**
	 * Scratch list that LoadMore fills with every row of the category so it can copy the new tail
	 * into list. It is cleared after each use.
	 */
	List<ItemModelStory> storedStories = new ArrayList<>();
	DrawerLayout drawerLayout;
	/**
	 * Categories read from the table, indexed by drawer position. Row 0 is the start category.
	 */
	ArrayList<CategoriesBean> drawerListItems = null;
	/**
	 * Set when a page load starts and cleared by LoadMore or by a category switch. Together with
	 * the adapter's isLoading, it stops scroll events from starting a second page load while one
	 * runs in the same category.
	 */
	boolean loading = false;
	private Context mContext = null;
	/**
	 * category is the stored and displayed name. category_english_name is the drawer row's icon
	 * text, used to match Home, video and Photo Gallery. url is the feed base that page numbers
	 * are appended to, and from is the launch extra.
	 */
	private String category_english_name = "", category = "", url = "", from = "";
	private  RecyclerView recyclerView;

	/**
	 * Deletes a directory tree depth first, so each child goes before its parent. The first child
	 * that cannot be removed ends the walk with false and leaves the rest in place. A plain file
	 * skips the loop and is deleted directly.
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
		return dir.delete();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mContext = this;
		setContentView(R.layout.tamil_home_activity);
		try {
			sp_nightmode = getApplicationContext().getSharedPreferences("nightmode", MODE_PRIVATE);
			ratePref = getSharedPreferences("rate", MODE_PRIVATE);
			if (getIntent() != null)
				from = getIntent().getStringExtra("from");
		} catch (Exception e) {
		}

		search = (LinearLayout) findViewById(R.id.search);
		search.setOnClickListener(v -> startActivity(new Intent(mContext, Search.class)));
		swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh);
		// A refresh always restarts at page 1 and writes that counter back, so paging after a
		// refresh begins again at page 2. Passing true keeps the centre progress bar hidden,
		// because the swipe spinner already shows. When offline, the spinner is stopped at once.
		swipeRefreshLayout.setOnRefreshListener(() -> {
			try {
				if (new WaitForInternetCallback(TamilHomeActivity.this).checkConnection()) {
					counter = 1;
					quaviBexApp.db.updateCounter(category, counter);
					loadAsync = new LoadStoriesOnline(category, progressBar, url + counter, true);
					loadAsync.execute();
				} else {
					showCustomToast();
					onItemsLoadComplete();
				}
			} catch (Exception e) {
			}
		});
		try {
			Util.getInstance().sendScreensGAFirebase(mContext, "Top Nav", "Top News", null, null);
		} catch (Exception e) {
		}
		// These views start hidden. setPager shows the list once rows exist, and the empty message
		// appears only after a failed load finds no rows.
		recyclerView=(RecyclerView)findViewById(R.id.recycler_view);
		if(recyclerView!=null){
			recyclerView.setVisibility(View.GONE);
		}
		RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(mContext);
		recyclerView.setLayoutManager(mLayoutManager);
		recyclerView.setItemAnimator(new DefaultItemAnimator());
		progressBar = (ProgressBar)findViewById(R.id.progressBar);
		if(progressBar!=null){
			progressBar.setVisibility(View.GONE);
		}
		noArticle=(TextView) findViewById(R.id.noArticle);
		if(noArticle!=null){
			noArticle.setVisibility(View.GONE);
		}
		menuLayout=(LinearLayout)findViewById(R.id.menuLayout);
		drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
		homeLogo=(ImageView) findViewById(R.id.home_logo);
		if(homeLogo!=null){
			homeLogo.setVisibility(View.VISIBLE);
		}
		// Relaunches this screen with CLEAR_TOP and a from value other than splash, so the version
		// check below does not run again.
		homeLogo.setOnClickListener(v -> {
			Intent intent=new Intent(mContext,TamilHomeActivity.class);
			intent.putExtra("from","logo click");
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);
		});
		categoryHeader=(LinearLayout) findViewById(R.id.category);
		if(categoryHeader!=null){
			categoryHeader.setVisibility(View.GONE);
		}
		categoryText=(TextView) findViewById(R.id.categoryText);
		// Must run before fetchData, so that category and url hold the first drawer row when the
		// first load starts.
		getCategory();
		try{
			drawerFragment = (FragmentDrawer)getSupportFragmentManager().findFragmentById(R.id.fragment_navigation_drawer);
			drawerFragment.setDrawerListener(this, drawerLayout);
		}catch (Exception e){}
		menuLayout.setOnClickListener(v -> {
			try{
				if (drawerLayout.isDrawerOpen(Gravity.LEFT)) {
					drawerLayout.closeDrawer(Gravity.LEFT);
				} else {
					drawerLayout.openDrawer(Gravity.LEFT);
				}
			}catch(Exception e){ }
		});
		fetchData();
		try{
			// Only a launch from splash while online compares versions. The installed versionName
			// and the stored app version are parsed as floats: installed 2.3 against stored 2.5
			// shows the update dialog, while equal or newer skips it. A missing package or an
			// unparsable value ends in the catch with no dialog.
			if (from.equalsIgnoreCase("splash") && new WaitForInternetCallback(TamilHomeActivity.this).checkConnection()) {
				if (quaviBexApp.db.retriveAppVersion().size() > 0) {
					PackageInfo packageInfo = null;
					try {
						packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
					} catch (PackageManager.NameNotFoundException e) {
						e.printStackTrace();
					}
					Float app_version = Float.valueOf(packageInfo != null ? packageInfo.versionName : null);
					float current_version = Float.valueOf(quaviBexApp.db.retriveAppVersion().get(0).getAppVersion());
					if (app_version < current_version) {
						showAppUpdateDialog();
					}
				}
			}
		}catch(Exception e) {}
	}

	@Override
	protected void onResume() {
		super.onResume();
	}
	/**
	 * Stops the swipe spinner. It is called on an offline refresh, after each first-page load and
	 * at the end of setPager.
	 */
	void onItemsLoadComplete() {
		swipeRefreshLayout.setRefreshing(false);

	}
	/**
	 * Shows cached rows at once, then decides on a network load. With rows cached, it reloads page
	 * 1 only when checkCategoryInterval allows, resetting the stored counter to 1. With no rows,
	 * it inserts a counter row at 1 and loads. Cached rows inside the interval cause no network
	 * call, and offline only the toast shows.
	 */
	private void fetchData(){
		try {
			if (quaviBexApp.db.getCount(category) > 0) {
				list = new ArrayList<>();
				list.clear();
				list = quaviBexApp.db.retriveAll(category);
				setPager(list);
			}
		}catch(Exception e){}
		try {
			if (new WaitForInternetCallback(TamilHomeActivity.this).checkConnection()) {
				if (quaviBexApp.db.getCount(category) > 0 && quaviBexApp.db.checkCategoryInterval(category)) {
					counter = 1;
					quaviBexApp.db.updateCounter(category, counter);
					loadAsync = new LoadStoriesOnline(category, progressBar, url + counter, false);
					loadAsync.execute();
				} else if (quaviBexApp.db.getCount(category) <= 0) {
					counter = 1;
					quaviBexApp.db.insertCounter(category, counter);
					loadAsync = new LoadStoriesOnline(category, progressBar, url + counter, false);
					loadAsync.execute();
				}
			}else{
				showCustomToast();
			}
		}catch(Exception ex){ }
	}
	/**
	 * Fetches one further page into the table in the background, then on the main thread removes
	 * the loading row and appends the rows the table gained. count becomes 1 when parsing throws,
	 * which selects the path that only removes the loading row.
	 */
	private class LoadMore extends AsyncTask<String, String, String> {
		String category;
		String url;
		int counter;
		int listsize;
		int count=0;
		// The list and adapter the loading row was added to. These names hide the activity's
		// fields, so a page that arrives after a category change lands in the old list, not the new.
		ArrayList<ItemModelStory> list = TamilHomeActivity.this.list;
		UserAdapter userAdapter = TamilHomeActivity.this.userAdapter;
		/**
		 * listsize is the number of real stories before the load, that is, the list size without
		 * the trailing loading row.
		 */
		public LoadMore(String category,String url,int counter,int listsize){
			this.category=category;
			this.url=url;
			this.counter=counter;
			this.listsize=listsize;
		}
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}

		@Override
		protected String doInBackground(String... params) {
			try {
				XMLParser.parseCategory(category, url);
			}catch(Exception x){ count=1; }
			return null;
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			// Example: 20 stories plus the null row. Removing the null row leaves 20, and
			// notifyItemRemoved(20) names its old index. If the table now holds 35 rows, rows 20
			// to 34 are appended. This relies on retriveAll returning the existing rows first and
			// in the same order, because only positions past the current size are read.
			if(count==0){
				// remove progress item
				list.remove(list.size() - 1);
				userAdapter.notifyItemRemoved(list.size());
				storedStories.clear();
				storedStories = quaviBexApp.db.retriveAll(category);
				for (int i = list.size(),len = storedStories.size(); i < len; i++) {
					list.add(storedStories.get(i));
				}
				try {
					// The counter is saved only when rows were added (35 > 20 here). A page that
					// brought nothing is therefore requested again on the next scroll.
					if (storedStories.size() > listsize)
						quaviBexApp.db.updateCounter(category, counter);
				}catch(Exception e){}
					storedStories.clear();
					// Both setLoaded and loading = false are needed to reopen paging. If either
					// stays set, no further pages load.
					userAdapter.notifyDataSetChanged();
					userAdapter.setLoaded();
					loading = false;
			}else{
				// remove progress item
				list.remove(list.size() - 1);
				userAdapter.notifyItemRemoved(list.size());
				userAdapter.setLoaded();
				loading = false;
			}
		}
	}
	/**
	 * Acts only on a non-empty list; an empty one leaves the screen as it was. Each call creates a
	 * new adapter, and that adapter reads the activity's list field, so later reassignments of the
	 * field change what it shows. Home shows the logo, while any other category shows a header
	 * whose click restarts this screen with its launch intent.
	 */
	private void setPager(ArrayList<ItemModelStory> list) {
		try {
			if (list != null && !list.isEmpty()) {
				noArticle.setVisibility(View.GONE);
				if (category_english_name.trim().equalsIgnoreCase("Home")) {
					homeLogo.setVisibility(View.VISIBLE);
					categoryHeader.setVisibility(View.GONE);
				} else {
					homeLogo.setVisibility(View.GONE);
					categoryHeader.setVisibility(View.VISIBLE);
					categoryText.setText(category.trim());
					categoryHeader.setOnClickListener(v -> startActivity(getIntent()));
				}
			recyclerView.setVisibility(View.VISIBLE);
				userAdapter = new UserAdapter();
				recyclerView.setAdapter(userAdapter);
				// The next page is the stored counter plus one, so a stored 2 requests url + "3/".
				// The null row is added before the task starts so a spinner row shows at the end,
				// and listsize excludes it.
				userAdapter.setOnLoadMoreListener(() -> {
					try {
						if (new WaitForInternetCallback(TamilHomeActivity.this).checkConnection()) {
							if (!loading) {
								loading = true;
								TamilHomeActivity.this.list.add(null); //add progress item
								userAdapter.notifyItemInserted(TamilHomeActivity.this.list.size() - 1);
								if (quaviBexApp.db.retriveCounter(category).size() > 0)
									counter = quaviBexApp.db.retriveCounter(category).get(0).getCounter() + 1;
								if (counter > 1) {
									loadMore = new LoadMore(category, url + counter + "/", counter, (TamilHomeActivity.this.list.size() - 1));
									loadMore.execute();
								}
							}
						}
					} catch (Exception e) {
					}
				});
				onItemsLoadComplete();
				Util.getInstance().sendScreensGAFirebase(mContext, "Top Nav", "Top News", category, null);
			}
		}catch(Exception e) {}
	}
	/**
	 * Takes the first category row as the start category. If the table is empty or a read fails,
	 * the three fields keep their empty-string defaults.
	 */
	private void getCategory(){
		try{
			drawerListItems=new ArrayList<>();
			drawerListItems=quaviBexApp.db.retriveCategory();
			category = drawerListItems.get(0).getsCategory().trim();
			category_english_name = drawerListItems.get(0).getIcon().trim();
			url = drawerListItems.get(0).getsUrl().trim();
		}catch(Exception e){}
	}
	@Override
	public void onDrawerItemSelected(View view, int position){
		if (drawerLayout.isDrawerOpen(Gravity.LEFT)) {
			drawerLayout.closeDrawer(Gravity.LEFT);
		}
		if(drawerListItems.get(position).getIcon().trim().equalsIgnoreCase("Saved Articles")){
			Intent intent=new Intent(mContext, OfflineArticles.class);
			startActivity(intent);
		}
		else if(drawerListItems.get(position).getIcon().trim().equalsIgnoreCase("settings")){
			Intent intent=new Intent(mContext, SettingsActivity.class);
			startActivity(intent);
		}else {
			loading = false;
			category = drawerListItems.get(position).getsCategory().trim();
			category_english_name = drawerListItems.get(position).getIcon().trim();
			url = drawerListItems.get(position).getsUrl().trim();
			if (recyclerView != null)
				recyclerView.setAdapter(null);
			fetchData();
		}
	}
	/**
	 * Binds the activity's list to two row types, stories and the null loading row. It signals
	 * load-more when scrolling comes within visibleThreshold rows of the end.
	 */
	class UserAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

		private final int VIEW_TYPE_ITEM = 0;
		private final int VIEW_TYPE_LOADING = 1;
		private OnLoadMoreListener mOnLoadMoreListener;
		private boolean isLoading;
		private int visibleThreshold = 5;
		private int lastVisibleItem, totalItemCount;

		public UserAdapter() {
			final LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();

			// Only the newest adapter listens: the previous adapter's listener is removed.
			recyclerView.clearOnScrollListeners();
			recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
				@Override
				public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
					super.onScrolled(recyclerView, dx, dy);
					totalItemCount = linearLayoutManager.getItemCount();
					lastVisibleItem = linearLayoutManager
							.findLastVisibleItemPosition();
					if (!isLoading
							&& totalItemCount <= (lastVisibleItem + visibleThreshold)) {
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
			// A null entry marks the loading row, so every null placed in list renders as a
			// spinner.
			return list.get(position) == null ? VIEW_TYPE_LOADING : VIEW_TYPE_ITEM;
		}

		public void setOnLoadMoreListener(OnLoadMoreListener mOnLoadMoreListener) {
			this.mOnLoadMoreListener = mOnLoadMoreListener;
		}

		@Override
		public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
			RecyclerView.ViewHolder viewHolder = null;
			if (viewType == VIEW_TYPE_ITEM) {
				if (sp_nightmode != null && sp_nightmode.getBoolean("nightmode_on_off", false)) {
					LayoutInflater layoutInflater = LayoutInflater.from(mContext);
					View view = layoutInflater.inflate(R.layout.malayalam_adapter_item_nightmode, viewGroup, false);
					viewHolder = new UserViewHolder(view);
				} else {
					LayoutInflater layoutInflater = LayoutInflater.from(mContext);
					View view = layoutInflater.inflate(R.layout.malayalam_adapter_item, viewGroup, false);
					viewHolder = new UserViewHolder(view);
				}
			} else if (viewType == VIEW_TYPE_LOADING) {
				View view = LayoutInflater.from(mContext).inflate(R.layout.row_load, viewGroup, false);
				viewHolder = new LoadingViewHolder(view);
			}
			return viewHolder;
		}

		@Override
		public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
			if (viewHolder instanceof UserViewHolder) {
				ItemModelStory singleItem = list.get(position);
				final UserViewHolder userViewHolder = (UserViewHolder) viewHolder;
				userViewHolder.Title.setText(Html.fromHtml(singleItem.getStitle()));
				if (!singleItem.getSauthor().trim().equalsIgnoreCase("")) {
					userViewHolder.author.setText(singleItem.getSauthor() + "   |");
					userViewHolder.author.setVisibility(View.VISIBLE);
				} else {
					userViewHolder.author.setVisibility(View.GONE);
				}
				// The play icon shows for every row in a category whose icon text is video, and
				// for any row whose rating is video.
				if (category_english_name.equalsIgnoreCase("video") || singleItem.getRating().trim().equalsIgnoreCase("video")) {
					userViewHolder.videoPlay.setVisibility(View.VISIBLE);
				} else {
					userViewHolder.videoPlay.setVisibility(View.GONE);
				}
				userViewHolder.time.setText(singleItem.getdDate());

				try {
					WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
					Display display = wm.getDefaultDisplay();
					Point size = new Point();
					display.getSize(size);
					int width = size.x;
					int height = size.y;
					// The image area is a third of the screen height: a 1920-pixel screen gives
					// 1920 * 33 / 100 = 633. The big image is preferred and the thumbnail used
					// when it is empty. The screen width is appended as a w query parameter, for
					// example ?w=1080. A URL containing default.png loads an empty model, so the
					// error drawable is shown instead.
					userViewHolder.imageLayout.getLayoutParams().height = (height * 33) / 100;
					if (!singleItem.getBigImage().trim().equalsIgnoreCase("")) {
						if (singleItem.getBigImage().contains("default.png")) {
							Glide.with(mContext).load("").error(R.drawable.ie_default).into(userViewHolder.image);
						} else {
							Glide.with(mContext).load(singleItem.getBigImage() + "?w=" + width).into(userViewHolder.image);
						}
					} else {
						if (singleItem.getSthumburl().contains("default.png")) {
							Glide.with(mContext).load("").error(R.drawable.ie_default).into(userViewHolder.image);
						} else {
							Glide.with(mContext).load(singleItem.getSthumburl() + "?w=" + width).into(userViewHolder.image);
						}
					}
				} catch (Exception e) {
				}
				userViewHolder.listItem.setOnClickListener(v -> intentsend(position));
				// Only a category named exactly Photo Gallery, ignoring case, gets the menu
				// handled without bookmarking. Every other category gets the full menu.
				userViewHolder.overflow.setOnClickListener(v -> {
					if (category.equalsIgnoreCase("Photo Gallery")) {
						showMenu(userViewHolder.overflow, position);
					} else {
						showPopupMenu(userViewHolder.overflow, position);
					}
				});
			} else if (viewHolder instanceof LoadingViewHolder) {
				LoadingViewHolder loadingViewHolder = (LoadingViewHolder) viewHolder;
				loadingViewHolder.progressBar.setIndeterminate(true);
			}

		}

		/**
		 * Routes first by the row's rating, then by category. standard opens the story page by
		 * story id, and gallery opens the gallery page by id and link. video opens the video page
		 * only inside a video category, passing the list position and feed url; otherwise it opens
		 * the story page. Any other non-empty rating opens nothing. An empty rating routes by
		 * category: Photo Gallery, video, or else the story page.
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
			return list == null ? 0 : list.size();
		}

		public void setLoaded() {
			isLoading = false;
		}
	}
	/**
	 * Handles the full row menu. position is the adapter position captured when the menu opened,
	 * and it is read against whatever list holds at click time. Unmatched items and any exception
	 * return false.
	 */
	class MyMenuItemClickListener implements PopupMenu.OnMenuItemClickListener {
		int position;

		public MyMenuItemClickListener(int position) {
			this.position = position;
		}

		@Override
		public boolean onMenuItemClick(MenuItem item) {
			try {
				switch (item.getItemId()) {
					case R.id.fb:
						ShareContent.shareOnFacebook(mContext, list.get(position).getStitle(), list.get(position).getSlink());
						return true;
					case R.id.whatsapp:
						ShareContent.shareWhatsapp(mContext, list.get(position).getStitle(), list.get(position).getSlink());
						return true;
					case R.id.share:
						ShareContent.shareAll(mContext, list.get(position).getStitle(), list.get(position).getSlink());
						return true;
					case R.id.twitter:
						ShareContent.shareTwitter(mContext, list.get(position).getStitle(), list.get(position).getSlink());
						return true;
					case R.id.bookmark:
						// Apostrophes in the title become spaces before bookmarking; every other
						// field is passed as stored.
						ShareContent.bookmark(mContext, list.get(position).getStitle().replaceAll("'", " "), list.get(position).getSlink(),
								list.get(position).getdDate(), list.get(position).getSauthor(), list.get(position).getSguid(), list.get(position).getBigImage(),
								list.get(position).getSthumburl(), list.get(position).getScontent(), list.get(position).getScategory(), list.get(position).getStoryId(),
								list.get(position).getRating(), list.get(position).getAuthorSlug(), list.get(position).getsDesc());
						return true;
				}
			} catch (Exception e) {
			}
			return false;
		}
	}
	/**
	 * The same share actions as MyMenuItemClickListener but with no bookmark case. It is used for
	 * Photo Gallery rows.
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
					case R.id.fb:
						ShareContent.shareOnFacebook(mContext, list.get(position).getStitle(), list.get(position).getSlink());
						return true;
					case R.id.whatsapp:
						ShareContent.shareWhatsapp(mContext, list.get(position).getStitle(), list.get(position).getSlink());
						return true;
					case R.id.share:
						ShareContent.shareAll(mContext, list.get(position).getStitle(), list.get(position).getSlink());
						return true;
					case R.id.twitter:
						ShareContent.shareTwitter(mContext, list.get(position).getStitle(), list.get(position).getSlink());
						return true;
				}
			} catch (Exception e) {
			}
			return false;
		}
	}
	/**
	 * Fetches the first page of a category into the table and rebuilds the list from it, unless
	 * another category has been picked meanwhile. The swipe spinner stops when the load ends.
	 */
	private class LoadStoriesOnline extends AsyncTask<String, String, String> {
		String category;
		ProgressBar progressBar;
		String url;
		int count=0;
		boolean isRefreshing;
		public LoadStoriesOnline(String category, ProgressBar progressBar,String url,boolean isRefreshing){
			this.category=category;
			this.progressBar=progressBar;
			this.url=url;
			this.isRefreshing = isRefreshing;
		}
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			// A refresh relies on the swipe spinner, so the centre bar shows only for loads
			// started by fetchData.
			if (isRefreshing) {
				progressBar.setVisibility(View.GONE);
			} else {
				progressBar.setVisibility(View.VISIBLE);
			}
		}

		@Override
		protected String doInBackground(String... params) {
			try {
				XMLParser.parseCategoryReplacingRows(category, url);
			}catch(Exception x){ count=1; }
			return null;
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			progressBar.setVisibility(View.GONE);
			onItemsLoadComplete();
			// Names are compared by value, so picking the same category again before the load ends
			// still accepts the result.
			if (!category.equals(TamilHomeActivity.this.category))
				return;
			if(count==0){
				list = new ArrayList<>();
				list.clear();
				list =quaviBexApp.db.retriveAll(category);
				setPager(list);
			}else {
				list = new ArrayList<>();
				list.clear();
				list =quaviBexApp.db.retriveAll(category);
				if(list.size()==0)
					noArticle.setVisibility(View.VISIBLE);

			}
		}
	}
	/**
	 * Items act on the row at position through MyMenuItemClickListener. A display event is logged
	 * after the menu shows, and logging errors are ignored.
	 */
	private void showPopupMenu(View view, int position) {
		// inflate menu
		android.widget.PopupMenu popup = new PopupMenu(mContext, view);
		android.view.MenuInflater inflater = popup.getMenuInflater();
		inflater.inflate(R.menu.menu_dots, popup.getMenu());
		popup.setOnMenuItemClickListener(new MyMenuItemClickListener(position));
		popup.show();
		try {
			Util.getInstance().sendEventGAFirebase(mContext, "Menu dots", "DISPLAY", "");
		} catch (Exception e) {
		}
	}

	private void showMenu(View v, int position) {
		android.widget.PopupMenu popup = new PopupMenu(mContext, v);
		android.view.MenuInflater inflater = popup.getMenuInflater();
		inflater.inflate(R.menu.menu_without_save_option, popup.getMenu());
		popup.setOnMenuItemClickListener(new MyMenuItemClick(position));
		popup.show();
		try {
			Util.getInstance().sendEventGAFirebase(mContext, "Menu without save option", "DISPLAY", "");
		} catch (Exception e) {
		}
	}
	/**
	 * Shows the no-connection layout as a short centred toast, then logs the event.
	 */
	public void showCustomToast() {
		View layout = getLayoutInflater().inflate(R.layout.no_internet, null);
		final Toast toast = new Toast(TamilHomeActivity.this);
		toast.setView(layout);
		toast.setGravity(Gravity.CENTER_VERTICAL | Gravity.CENTER_HORIZONTAL, 0, 0);
		toast.setDuration(Toast.LENGTH_SHORT);
		toast.show();
		try {
			Util.getInstance().sendEventGAFirebase(mContext, "NO INTERNET", "TOAST", "");
		} catch (Exception e) {
		}
	}
	@Override
	public void onDestroy() {
		super.onDestroy();
		// cancel(true) interrupts the background parse, and AsyncTask does not call onPostExecute
		// for a cancelled task. A stopped screen (a story opened) lets its loads finish.
		if (loadAsync != null)
			loadAsync.cancel(true);
		if (loadMore != null)
			loadMore.cancel(true);
	}

	@Override
	public void onRefresh() {

	}
	/*
				* Handling the ViewHolder for using different
				* layouts with different types of data.
				*/
	static class UserViewHolder extends RecyclerView.ViewHolder {
		/**
		 * Looks up the story row's views by id. The same ids must exist in both the day and night
		 * item layouts, because either one may be inflated.
		 */
		RelativeLayout imageLayout;
		ImageView image;
		StyledTextView Title;
		TextView author,time;
		LinearLayout overflow;
		RelativeLayout listItem;
		ImageView videoPlay;
		public UserViewHolder(View itemView) {
			super(itemView);
			Title = (StyledTextView) itemView.findViewById(R.id.title);
			image = (ImageView) itemView.findViewById(R.id.image);
			author = (TextView) itemView.findViewById(R.id.author);
			time = (TextView) itemView.findViewById(R.id.time);
			overflow=(LinearLayout)itemView.findViewById(R.id.overflow);
			videoPlay= (ImageView) itemView.findViewById(R.id.videoPlay);
			imageLayout= (RelativeLayout)itemView.findViewById(R.id.imageLayout);
			listItem=(RelativeLayout)itemView.findViewById(R.id.list_item);

		}
	}
	static class LoadingViewHolder extends RecyclerView.ViewHolder {
		public ProgressBar progressBar;
		public LoadingViewHolder(View itemView) {
			super(itemView);
			progressBar = (ProgressBar) itemView.findViewById(R.id.progressBar1);
		}
	}
	/**
	 * Exit dialog that includes a rate button. Rating sets rate_pref, so later Back presses show
	 * the dialog without it.
	 */
	private void showExitDialog() {
		final Dialog dialog = new Dialog(mContext, android.R.style.Theme_Translucent_NoTitleBar);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.exit);
		getWindow().setLayout(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT);
		TextView rate = (TextView) dialog.findViewById(R.id.rate);
		rate.setOnClickListener(v -> {
			try {
				Util.getInstance().sendEventGAFirebase(mContext, "EXIT_POPUP", "RATE", "");
			} catch (Exception e) {
			}
			if (ratePref != null && !ratePref.getBoolean("rate_pref", false)) {
				ratePrefEdit = ratePref.edit();
				ratePrefEdit.putBoolean("rate_pref", true).commit();
			}
			Util.redirectPlayStore(mContext);
			dialog.dismiss();
		});
		TextView share = (TextView) dialog.findViewById(R.id.share);
		share.setOnClickListener(v -> {
			Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
			sharingIntent.setType("text/plain");
			sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "");
			sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, "click link to download the app" + "\n" + Constants.PLAY_STORE_URL);
			startActivity(Intent.createChooser(sharingIntent, "Share via" + " " + "quaviBex android app"));
			dialog.dismiss();
		});
		TextView exit = (TextView) dialog.findViewById(R.id.exit);
		exit.setOnClickListener(v -> {
			try {
				Util.getInstance().sendEventGAFirebase(mContext, "EXIT_POPUP", "EXIT", "");
			} catch (Exception e) {
			}
			dialog.dismiss();
			// Cleanup runs in this order: delete related rows, empty the cache directory, then
			// leave and drop the task from recents.
			if (quaviBexApp.db.getCountRelated("related") > 0) {
				quaviBexApp.db.deleteRowRelated("related");
			}
			trimCache(mContext);
			ExitActivity.exitApplicationAnRemoveFromRecent(mContext);
		});
		ImageView cancel = (ImageView) dialog.findViewById(R.id.cancel);
		cancel.setOnClickListener(v -> {
			try {
				Util.getInstance().sendEventGAFirebase(mContext, "EXIT_POPUP", "CANCEL", "");
			} catch (Exception e) {
			}
			dialog.dismiss();
		});
		dialog.show();

	}

	/**
	 * Shown once rate_pref is set. It offers the same share, exit and cancel actions without
	 * rating.
	 */
	private void showExitDialogWithoutRate() {
		final Dialog dialog = new Dialog(mContext, android.R.style.Theme_Translucent_NoTitleBar);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.exit_without_rate);
		getWindow().setLayout(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT);
		TextView share = (TextView) dialog.findViewById(R.id.share);
		share.setOnClickListener(v -> {
			// Share app link
			Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
			sharingIntent.setType("text/plain");
			sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "");
			sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, "click link to download the app" + "\n" + Constants.PLAY_STORE_URL);
			startActivity(Intent.createChooser(sharingIntent, "Share via" + " " + "quaviBex android app"));
			try {
				Util.getInstance().sendEventGAFirebase(mContext, "EXIT_POPUP", "SHARE", "");
			} catch (Exception e) {
			}
			dialog.dismiss();
		});
		TextView exit = (TextView) dialog.findViewById(R.id.exit);
		exit.setOnClickListener(v -> {
			try {
				Util.getInstance().sendEventGAFirebase(mContext, "EXIT_POPUP", "EXIT", "");
			} catch (Exception e) {
			}
			dialog.dismiss();
			if (quaviBexApp.db.getCountRelated("related") > 0) {
				quaviBexApp.db.deleteRowRelated("related");
			}
			trimCache(mContext);
			ExitActivity.exitApplicationAnRemoveFromRecent(mContext);
		});
		ImageView cancel = (ImageView) dialog.findViewById(R.id.cancel);
		cancel.setOnClickListener(v -> {
			try {
				Util.getInstance().sendEventGAFirebase(mContext, "EXIT_POPUP", "CANCEL", "");
			} catch (Exception e) {
			}
			dialog.dismiss();
		});
		dialog.show();

	}

	/**
	 * Skip and cancel only dismiss the dialog, while update opens the store page through
	 * Util.redirectPlayStore.
	 */
	private void showAppUpdateDialog() {
		final Dialog dialog = new Dialog(mContext, android.R.style.Theme_Translucent_NoTitleBar);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.app_update);
		getWindow().setLayout(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT);
		TextView skip = (TextView) dialog.findViewById(R.id.skip);
		skip.setOnClickListener(v -> {
			try {
				Util.getInstance().sendEventGAFirebase(mContext, "EXIT_POPUP", "SKIP", "");
			} catch (Exception e) {
			}
			dialog.dismiss();
		});
		TextView update = (TextView) dialog.findViewById(R.id.update);
		update.setOnClickListener(v -> {
			Util.redirectPlayStore(mContext);
			dialog.dismiss();
		});
		ImageView cancel = (ImageView) dialog.findViewById(R.id.cancel);
		cancel.setOnClickListener(v -> {
			try {
				Util.getInstance().sendEventGAFirebase(mContext, "EXIT_POPUP", "CANCEL", "");
			} catch (Exception e) {
			}
			dialog.dismiss();
		});
		dialog.show();

	}

	/**
	 * Removes the whole cache directory tree, including the directory itself. Failures are
	 * ignored.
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

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (drawerLayout != null && drawerLayout.isDrawerOpen(Gravity.LEFT)) {
				drawerLayout.closeDrawer(Gravity.LEFT);
			} else {
				if (ratePref != null && !ratePref.getBoolean("rate_pref", false)) {
					showExitDialog();
				} else {
					showExitDialogWithoutRate();
				}
			}
			return true;
		}
		return super.onKeyUp(keyCode, event);
	}
}
