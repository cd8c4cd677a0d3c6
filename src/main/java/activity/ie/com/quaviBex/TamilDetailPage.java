/*
 * Shows news stories one per page in a swipeable pager. Each page renders the story's HTML in its
 * own web view, with a byline, a lead image and related stories below. onCreate uses the launch
 * extras to pick the story list from the app database and the starting page, restores the saved
 * text size and night mode, and wires the share, bookmark and text size actions. onResume builds
 * the page map and the ArticleAdapter, whose instantiateItem fills each page and calls
 * setRelatedItems, which falls back to LoadRelated for a network fetch; onStop tears the web views
 * down again unless a share is under way. Reaching the last page of a category listing starts
 * LoadStoriesOnline, which parses the next listing page into the database and rebuilds the pager
 * when the list has grown.
 */
package activity.ie.com.quaviBex;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Point;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.NestedScrollView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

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
import com.ie.utility.VideoEnabledWebChromeClient;
import com.ie.utility.VideoEnabledWebView;
import com.ie.utility.WaitForInternetCallback;

import ie.com.quaviBex.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Holds the story list, the current page index and view references that the pager adapter, the
 * async loaders and the toolbar handlers all read and overwrite. Fields such as webView, itemView,
 * relatedLayout and imgViewHolder point at whichever page was built last, which can be a neighbour
 * of the visible page rather than the visible page itself.
 */
public class TamilDetailPage extends AppCompatActivity {
    ArticleAdapter adapter;
    ViewPager pager;
    LinearLayout imgViewHolder;
    NestedScrollView scrollView;
    ScrollView hscrollview;
    TextView relatedText;
    View itemView;
    LinearLayout relatedLayout;

    /**
     * Stories shown by the pager, replaced as a whole when more stories load. The adapter keeps
     * its own reference, so a new list only shows after a new adapter is installed.
     */
    ArrayList<ItemModelStory> list = new ArrayList<>();
    /**
     * Default font size for every web view; 18 is the normal step (3) and holds unless the saved
     * step says otherwise.
     */
    int fontsize = 18;
    /**
     * Index of the page being viewed. It is set from the launch intent and updated on every page
     * selection, and share, bookmark and text size all act on it.
     */
    int pos = 0;
    /**
     * Listing page number to fetch next. It starts at 1, and only a value above 1 starts a fetch.
     */
    int counter = 1;
    /**
     * Maps each page index to the web view of a page the adapter has built and not yet destroyed.
     * onResume creates it; onStop empties it and sets it to null unless a share is in progress.
     */
    Map<Integer, android.webkit.WebView> map = null;
    /**
     * Launch source from the intent: story, bookmark, related or search. It stays empty when the
     * intent has no extras.
     */
    String from = "";
    String category = "";
    /**
     * Base listing URL for the category, set only for story launches; the page number and a slash
     * are appended when fetching more.
     */
    String url = "";
    /**
     * Last task started to fetch another listing page; only assigned here, never read back.
     */
    LoadStoriesOnline loadAsync = null;
    /**
     * Related stories for the page most recently rendered, shared by setRelatedItems and
     * LoadRelated.
     */
    ArrayList<ItemModelStory> relatedItems = new ArrayList<>();
    LoadRelated asyncRelated = null;

    SharedPreferences sp_nightmode;
    SharedPreferences.Editor edit_nightmode;
    SharedPreferences sp_textsize;
    SharedPreferences.Editor edit_textsize;

    LinearLayout backLayout;
    LinearLayout textsize;
    LinearLayout shareLayout;
    LinearLayout textLayout;
    ImageView bookmark;
    TextView textsizesmallest;
    TextView textsizesmall;
    TextView textsizenormal;
    TextView textsizebig;
    TextView textsizebiggest;
    StyledTextView loading;
    private Context mContext = null;
    WebSettings settings;

    /**
     * Declared but never assigned in this class.
     */
    private VideoEnabledWebChromeClient webChromeClient;
    /**
     * Web view of the most recently built page; handlers only test it for null to know that some
     * page exists.
     */
    VideoEnabledWebView webView;

    /**
     * True from a share tap until the next onResume. While it is set, onStop keeps the pages and
     * onResume does not rebuild them, so the article survives the share chooser.
     */
    boolean isShare=false;

    /**
     * The size option listeners below read sp_textsize and edit_textsize, which are only assigned
     * further down this method; the listeners run on taps after onCreate has returned.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        setContentView(R.layout.tamil_detail_page);

        loading = (StyledTextView) findViewById(R.id.loading);
        // The loading label starts hidden; LoadStoriesOnline shows it only while a fetch runs.
        if (loading != null) {
            loading.setVisibility(View.GONE);
        }

        textLayout = (LinearLayout) findViewById(R.id.textsizeLayout);
        if (textLayout != null) {
            textLayout.setVisibility(View.GONE);
        }

        // All five size options follow one pattern. Tapping the option already saved only closes
        // the panel; otherwise the option saves its step (1 to 5), sets fontsize, turns itself red
        // and the other four white, closes the panel and applies the size to the pages around pos.
        textsizesmallest = (TextView) findViewById(R.id.textsmallest);
        textsizesmallest.setOnClickListener(view -> {
            if(sp_textsize!=null && sp_textsize.getInt("textvalue", 3) == 1){
                textLayout.setVisibility(View.GONE);
            }else {
                edit_textsize.putInt("textvalue", 1).commit();
                // Step 1 maps to 12 and each step up adds 3, so steps 1 to 5 give 12, 15, 18, 21
                // and 24.
                fontsize = 12;
                textsizesmallest.setTextColor(Color.parseColor("#e41d2d"));
                textsizesmall.setTextColor(Color.parseColor("#ffffff"));
                textsizenormal.setTextColor(Color.parseColor("#ffffff"));
                textsizebig.setTextColor(Color.parseColor("#ffffff"));
                textsizebiggest.setTextColor(Color.parseColor("#ffffff"));
                textLayout.setVisibility(View.GONE);
                setTextZoom(pos);
            }
        });
        textsizesmall = (TextView) findViewById(R.id.textsmall);
        // Step 2, 15 px; same pattern as the smallest option.
        textsizesmall.setOnClickListener(view -> {
            if(sp_textsize!=null && sp_textsize.getInt("textvalue", 3) == 2){
                textLayout.setVisibility(View.GONE);
            }else {
                edit_textsize.putInt("textvalue", 2).commit();
                fontsize = 15;
                textsizesmallest.setTextColor(Color.parseColor("#ffffff"));
                textsizesmall.setTextColor(Color.parseColor("#e41d2d"));
                textsizenormal.setTextColor(Color.parseColor("#ffffff"));
                textsizebig.setTextColor(Color.parseColor("#ffffff"));
                textsizebiggest.setTextColor(Color.parseColor("#ffffff"));
                textLayout.setVisibility(View.GONE);
                setTextZoom(pos);
            }
        });
        textsizenormal = (TextView) findViewById(R.id.textnormal);
        // Step 3, the default, 18 px; when no value has been saved, reading with default 3 makes
        // this option count as already selected.
        textsizenormal.setOnClickListener(view -> {
            if(sp_textsize!=null && sp_textsize.getInt("textvalue", 3) == 3){
                textLayout.setVisibility(View.GONE);
            }else {
                edit_textsize.putInt("textvalue", 3).commit();
                fontsize = 18;
                textsizesmallest.setTextColor(Color.parseColor("#ffffff"));
                textsizesmall.setTextColor(Color.parseColor("#ffffff"));
                textsizenormal.setTextColor(Color.parseColor("#e41d2d"));
                textsizebig.setTextColor(Color.parseColor("#ffffff"));
                textsizebiggest.setTextColor(Color.parseColor("#ffffff"));
                textLayout.setVisibility(View.GONE);
                setTextZoom(pos);
            }
        });
        textsizebig = (TextView) findViewById(R.id.textbig);
        // Step 4, 21 px.
        textsizebig.setOnClickListener(view -> {
            if(sp_textsize!=null && sp_textsize.getInt("textvalue", 3) == 4){
                textLayout.setVisibility(View.GONE);
            }else {
                edit_textsize.putInt("textvalue", 4).commit();
                fontsize = 21;
                textsizesmallest.setTextColor(Color.parseColor("#ffffff"));
                textsizesmall.setTextColor(Color.parseColor("#ffffff"));
                textsizenormal.setTextColor(Color.parseColor("#ffffff"));
                textsizebig.setTextColor(Color.parseColor("#e41d2d"));
                textsizebiggest.setTextColor(Color.parseColor("#ffffff"));
                textLayout.setVisibility(View.GONE);
                setTextZoom(pos);
            }
        });
        textsizebiggest = (TextView) findViewById(R.id.textbiggest);
        // Step 5, 24 px.
        textsizebiggest.setOnClickListener(view -> {
            if(sp_textsize!=null && sp_textsize.getInt("textvalue", 3) == 5){
                textLayout.setVisibility(View.GONE);
            }else {
                edit_textsize.putInt("textvalue", 5).commit();
                fontsize = 24;
                textsizesmallest.setTextColor(Color.parseColor("#ffffff"));
                textsizesmall.setTextColor(Color.parseColor("#ffffff"));
                textsizenormal.setTextColor(Color.parseColor("#ffffff"));
                textsizebig.setTextColor(Color.parseColor("#ffffff"));
                textsizebiggest.setTextColor(Color.parseColor("#e41d2d"));
                textLayout.setVisibility(View.GONE);
                setTextZoom(pos);
            }
        });

        // Both preference files are opened here, after the listeners exist. The night mode file is
        // read again by the adapter and the related rows each time they inflate.
        try {
            sp_nightmode = getApplicationContext().getSharedPreferences("nightmode", MODE_PRIVATE);
            edit_nightmode = sp_nightmode.edit();
            sp_textsize = getApplicationContext().getSharedPreferences("textsize", MODE_PRIVATE);
            edit_textsize = sp_textsize.edit();

            // Restores the saved step, with 3 as the default. A stored value outside 1 to 5 leaves
            // fontsize at 18 and highlights no option.
            if (sp_textsize != null) {
                if(sp_textsize.getInt("textvalue",3)==1)
                {
                    fontsize = 12;
                    textsizesmallest.setTextColor(Color.parseColor("#e41d2d"));
                }else if(sp_textsize.getInt("textvalue",3)==2)
                {
                    fontsize = 15;
                    textsizesmall.setTextColor(Color.parseColor("#e41d2d"));
                }else if(sp_textsize.getInt("textvalue",3)==3)
                {
                    fontsize = 18;
                    textsizenormal.setTextColor(Color.parseColor("#e41d2d"));
                }else if(sp_textsize.getInt("textvalue",3)==4)
                {
                    fontsize = 21;
                    textsizebig.setTextColor(Color.parseColor("#e41d2d"));
                }else if(sp_textsize.getInt("textvalue",3)==5)
                {
                    fontsize = 24;
                    textsizebiggest.setTextColor(Color.parseColor("#e41d2d"));
                }

            }

        } catch (Exception ex) {
        }

        RelativeLayout toolbar = findViewById(R.id.top_toolbar);
        ImageView back = (ImageView) findViewById(R.id.back);
        ImageView share = (ImageView) findViewById(R.id.share_common);
        ImageView textSizeIcon = (ImageView) findViewById(R.id.text_size);
        ImageView voice = (ImageView) findViewById(R.id.voice);

        try {
            // Toolbar colour follows night mode only on API 23 and up, where Context.getColor(int)
            // exists; older devices keep the colour from the layout.
            if(sp_nightmode!=null && sp_nightmode.getBoolean("nightmode_on_off",false)) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    toolbar.setBackgroundColor(getColor(R.color.black));
                }
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    toolbar.setBackgroundColor(getColor(R.color.white));
                }
            }
        }catch(Exception ex){}

        pager = (ViewPager) findViewById(R.id.viewPager);

        shareLayout = (LinearLayout) findViewById(R.id.nightMode);
        // Only a pressed view shares the current story's title and link. isShare is raised first,
        // so the onStop caused by the share chooser keeps the loaded pages.
        shareLayout.setOnClickListener(view -> {
            if (view.isPressed()) {
                isShare=true;
                ShareContent.shareAll(mContext, list.get(pos).getStitle(), list.get(pos).getSlink());
            }
        });

        // The bookmark star is the view with id voice, the same view the local variable voice
        // holds.
        bookmark = (ImageView) findViewById(R.id.voice);
        bookmark.setOnClickListener(view -> {

            try {
                // The bookmark key is the title with apostrophes turned into spaces. Adding needs
                // fewer than 200 saved stories, but a story that is already saved always passes so
                // it can be removed at the limit; with 200 saved, an unsaved story only gets the
                // limit toast.
                if (quaviBexApp.db.getCount() < 200 || quaviBexApp.db.isAvailable(list.get(pos).getStitle().replaceAll("'", " ")) != 0) {
                    // isAvailable returning 0 means not saved: the star turns red and the full
                    // story is stored for offline reading. Otherwise the star goes blank, the row
                    // is deleted by title, a toast confirms and an analytics event records the
                    // removal.
                    if (quaviBexApp.db.isAvailable(list.get(pos).getStitle().replaceAll("'", " ")) == 0) {
                        view.setBackgroundResource(R.drawable.star_red);
                        ShareContent.bookmark(mContext, list.get(pos).getStitle().replaceAll("'", " "), list.get(pos).getSlink(), list.get(pos).getdDate(), list.get(pos).getSauthor(), list.get(pos).getSguid(), list.get(pos).getBigImage(), list.get(pos).getSthumburl(), list.get(pos).getScontent(), list.get(pos).getScategory(), list.get(pos).getStoryId(), list.get(pos).getRating(), list.get(pos).getAuthorSlug(), list.get(pos).getsDesc());
                    } else {
                        view.setBackgroundResource(R.drawable.star_blank);
                        quaviBexApp.db.removeBookmark(list.get(pos).getStitle().replaceAll("'", " "));
                        showCustomToast(mContext, "Story removed from offline reading");
                        //below code is to track the removeBookmark option on article detail page
                        Util.getInstance().sendEventGAFirebase(mContext,"ARTICLE","SAVE", list.get(pos).getStoryId());
                    }
                } else {
                    showCustomToast(mContext, "Maximum saved article limit reached");
                }
            } catch (Exception ex) {
            }

        });


        textsize = (LinearLayout) findViewById(R.id.textsize);
        // Toggles the text size panel; isShown is true only when the panel and all its ancestors
        // are visible.
        textsize.setOnClickListener(view -> {
            try {
                if (textLayout.isShown()) {
                    textLayout.setVisibility(View.GONE);
                } else {
                    textLayout.setVisibility(View.VISIBLE);
                }
            } catch (Exception ex) {

            }
        });


        backLayout = (LinearLayout) findViewById(R.id.backLayout);
        // The toolbar back area closes this screen, like the hardware back key in onKeyUp.
        backLayout.setOnClickListener(view -> {
            finish();
        });

        // Without extras, from stays empty, no branch below matches and the list stays empty, so
        // onResume builds no pager.
        if (getIntent().getExtras() != null) {
            from = getIntent().getStringExtra("from");
            category = getIntent().getStringExtra("category");
        }
        // from decides the source list and how pos is found. For story and search, the string
        // extra position is matched against story ids; for bookmark and related, it is read as an
        // int index. If extras exist without from, equalsIgnoreCase on null throws and the catch
        // leaves the list empty.
        try {
            if (from.equalsIgnoreCase("story")) {
                // Only story launches keep the listing URL, so only they can load further pages.
                list = quaviBexApp.db.retriveAllWithoutGalleryArticles(category);
                url = quaviBexApp.db.retriveCategoryUrl(category);
                pos = findItemPosition(list, getIntent().getStringExtra("position"));
            } else if (from.equalsIgnoreCase("bookmark")) {
                pos = getIntent().getIntExtra("position", 0);
                // Bookmarked stories come from the bookmark table; the int position is an index
                // into that list.
                list = quaviBexApp.db.retriveAllBookmark(category);
            } else if (from.equalsIgnoreCase("related")) {
                pos = getIntent().getIntExtra("position", 0);
                // For related launches, category holds the parent category followed by the parent
                // story id, the key that related rows are stored under.
                list = quaviBexApp.db.retriveAllWithoutGalleryArticles(category);
            } else if (from.equalsIgnoreCase("search")) {
                list = quaviBexApp.db.retriveAllWithoutGalleryArticles(category);
                pos = findItemPosition(list, getIntent().getStringExtra("position"));
            }

        } catch (Exception ex) {
        }


        if (list != null && list.size() > 0) {
            // Sets the star for the first story shown; onPageSelected keeps it in step after each
            // swipe.
            if (quaviBexApp.db.isAvailable(list.get(pos).getStitle().replaceAll("'", " ")) != 0) {
                bookmark.setBackgroundResource(R.drawable.star_red);
            } else {
                bookmark.setBackgroundResource(R.drawable.star_blank);
            }
        }

    }

    /**
     * Applies fontsize only to the web views at the given page and its two neighbours, which are
     * the pages an offscreen limit of 1 keeps alive. Pages built later take fontsize in
     * instantiateItem. The webView check only confirms that some page has been built.
     */
    private void setTextZoom(int pos) {
        if (webView != null) {
            try {

                if (map != null) {
                    for (Integer key : map.keySet()) {
                        if (key == pos || key == (pos - 1) || key == (pos + 1)) {
                            map.get(key).getSettings().setDefaultFontSize(fontsize);
                        }
                    }
                }

            } catch (Exception ex) {
            }
        }
    }

    /**
     * Compares trimmed ids case-insensitively and returns the first match. It returns 0 when
     * nothing matches or the list is empty; for example, ids "a1" and "B2" with guid " b2 " give
     * 1. A null guid with a non-empty list throws at trim, and onCreate's catch absorbs that.
     */
    private int findItemPosition(ArrayList<ItemModelStory> list, String guid) {
        int position = 0;
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getStoryId().trim().equalsIgnoreCase(guid.trim())) {
                position = i;
                break;
            }
        }
        return position;
    }

    /**
     * Builds a live update page from fixed entry markup. The entry block is appended count times,
     * the feed is placed in a container after the sHTML prefix, and the result goes inside a full
     * document whose head loads the asset font, the liveblog.css asset and the widget script; the
     * document is then loaded into the given web view. The incoming content argument is
     * overwritten, so its value never reaches the page.
     */
    private void getLiveBlogData(android.webkit.WebView webView, String content, String sHTML) {

        String liveBlogData = "";
        // With count 5, the feed holds five identical copies of the entry.
        int count = 5;
        for (int i = 0; i < count; i++) {
            liveBlogData = liveBlogData + "<article id=\"id_5036\" class=\"liveblog-entry  liveblog byuser comment-author-writer even thread-even depth-1 liveblog-entry liveblog-entry-class-5036\"><div class=\"liveblog-entry-main\"><div><div><span class=\"liveblog-meta-time\">7:42 (IST) 17 Mar 2021</span></div><div class=\"liveblog-entry-heading\">\u0ba4\u0bbf\u0bae\u0bc1\u0b95, \u0bae\u0ba4\u0bbf\u0bae\u0bc1\u0b95 \u0ba8\u0bbf\u0bb0\u0bcd\u0bb5\u0bbe\u0b95\u0bbf\u0b95\u0bb3\u0bc1\u0b95\u0bcd\u0b95\u0bc1 \u0b9a\u0bca\u0ba8\u0bcd\u0ba4\u0bae\u0bbe\u0ba9 \u0b87\u0b9f\u0b99\u0bcd\u0b95\u0bb3\u0bbf\u0bb2\u0bcd \u0bb5\u0bb0\u0bc1\u0bae\u0bbe\u0ba9\u0bb5\u0bb0\u0bbf\u0ba4\u0bcd\u0ba4\u0bc1\u0bb1\u0bc8 \u0b9a\u0bcb\u0ba4\u0ba9\u0bc8</div><div class=\"liveblog-entry-content\"><p>\u0ba4\u0bae\u0bbf\u0bb4\u0b95\u0ba4\u0bcd\u0ba4\u0bbf\u0bb2\u0bcd \u0ba4\u0bc7\u0bb0\u0bcd\u0ba4\u0bb2\u0bcd \u0baa\u0ba3\u0bbf\u0b95\u0bb3\u0bcd \u0b95\u0bb2\u0bc8\u0b95\u0b9f\u0bcd\u0b9f \u0ba4\u0bca\u0b9f\u0b99\u0bcd\u0b95\u0bbf\u0baf\u0bc1\u0bb3\u0bcd\u0bb3 \u0ba8\u0bbf\u0bb2\u0bc8\u0baf\u0bbf\u0bb2\u0bcd, \u0ba4\u0bbf\u0bb0\u0bc1\u0baa\u0bcd\u0baa\u0bc2\u0bb0\u0bcd \u0bae\u0bbe\u0bb5\u0b9f\u0bcd\u0b9f\u0ba4\u0bcd\u0ba4\u0bbf\u0bb2\u0bcd, \u0ba4\u0bbf\u0bae\u0bc1\u0b95 \u0ba8\u0b95\u0bb0 \u0b9a\u0bc6\u0baf\u0bb2\u0bbe\u0bb3\u0bb0\u0bcd \u0bb0\u0bbe\u0bae\u0bc1, \u0bae\u0ba4\u0bbf\u0bae\u0bc1\u0b95 \u0bae\u0bbe\u0bb5\u0b9f\u0bcd\u0b9f \u0ba4\u0bc1\u0ba3\u0bc8 \u0b9a\u0bc6\u0baf\u0bb2\u0bbe\u0bb3\u0bb0\u0bcd \u0b9a\u0bcb\u0bae\u0bc1 \u0baa\u0bbe\u0bb2\u0bc1, \u0b86\u0b95\u0bbf\u0baf\u0bcb\u0bb0\u0bc1\u0b95\u0bcd\u0b95\u0bc1 \u0b9a\u0bca\u0ba8\u0bcd\u0ba4\u0bae\u0bbe\u0ba9 \u0b87\u0b9f\u0b99\u0bcd\u0b95\u0bb3\u0bbf\u0bb2\u0bcd \u0bb5\u0bb0\u0bc1\u0bae\u0bbe\u0bb5\u0bb0\u0bbf\u0ba4\u0bcd\u0ba4\u0bc1\u0bb1\u0bc8\u0baf\u0bbf\u0ba9\u0bb0\u0bcd \u0b85\u0ba4\u0bbf\u0bb0\u0b9f\u0bbf \u0b9a\u0bcb\u0ba4\u0ba9\u0bc8\u0baf\u0bbf\u0bb2\u0bcd \u0b88\u0b9f\u0bc1\u0baa\u0b9f\u0bcd\u0b9f\u0bc1\u0bcd\u0bb3\u0bcd\u0bb3\u0ba9\u0bb0\u0bcd.</p>\n" +
                    "\t</div>\n" +
                    "<div class=\"liveblog-entry-share\"><div class=\"sharedaddy sd-sharing-enabled\"> <div class=\"robots-nocontent sd-block sd-social sd-social-icon sd-sharing\"> <div class=\"sd-content\"> <ul> <li class=\"share-twitter\"> <a rel=\"nofollow noopener noreferrer\" data-shared=\"\" class=\"share-twitter sd-button share-icon no-text\" href=\"https://twitter.com/share?url=https%3A%2F%2Ftamil.news.example%2Felection%2Ftamil-nadu-assembly-election-live-updates-chennai-politics-corona-eps-stalin-modi%2F%231368%2F&#038;text=%E0%AE%A4%E0%AE%BF%E0%AE%AE%E0%AF%81%E0%AE%95%2C%20%E0%AE%AE%E0%AE%A4%E0%AE%BF%E0%AE%AE%E0%AF%81%E0%AE%95%20%E0%AE%A8%E0%AE%BF%E0%AE%B0%E0%AF%8D%E0%AE%B5%E0%AE%BE%E0%AE%95%E0%AE%BF%E0%AE%95%E0%AE%B3%E0%AF%81%E0%AE%95%E0%AF%8D%E0%AE%95%E0%AF%81%20%E0%AE%9A%E0%AF%8A%E0%AE%A8%E0%AF%8D%E0%AE%A4%E0%AE%AE%E0%AE%BE%E0%AE%A9%20%E0%AE%87%E0%AE%9F%E0%AE%99%E0%AF%8D%E0%AE%95%E0%AE%B3%E0%AE%BF%E0%AE%B2%E0%AF%8D%20%E0%AE%B5%E0%AE%B0%E0%AF%81%E0%AE%AE%E0%AE%BE%E0%AE%A9%E0%AE%B5%E0%AE%B0%E0%AE%BF%E0%AE%A4%E0%AF%8D%E0%AE%A4%E0%AF%81%E0%AE%B1%E0%AF%88%20%E0%AE%9A%E0%AF%8B%E0%AE%A4%E0%AE%A9%E0%AF%88&#038;via=NewsDesk\" target=\"_blank\" title=\"Click to share on Twitter\"><span></span> <span class=\"sharing-screen-reader-text\">Click to share on Twitter (Opens in new window)</span> </a> </li> <li class=\"share-facebook\"> <a rel=\"nofollow noopener noreferrer\" data-shared=\"\" class=\"share-facebook sd-button share-icon no-text\" href=\"https://www.facebook.com/sharer.php?u=https%3A%2F%2Ftamil.news.example%2Felection%2Ftamil-nadu-assembly-election-live-updates-chennai-politics-corona-eps-stalin-modi%2F%231368%2F\" target=\"_blank\" title=\"Click to share on Facebook\"><span></span> <span class=\"sharing-screen-reader-text\">Click to share on Facebook (Opens in new window)</span> </a> </li> <li class=\"share-jetpack-whatsapp\"> <a rel=\"nofollow noopener noreferrer\" data-shared=\"\" class=\"share-jetpack-whatsapp sd-button no-text\" href=\"https://api.whatsapp.com/send?text=%E0%AE%A4%E0%AE%BF%E0%AE%AE%E0%AF%81%E0%AE%95%2C%20%E0%AE%AE%E0%AE%A4%E0%AE%BF%E0%AE%AE%E0%AF%81%E0%AE%95%20%E0%AE%A8%E0%AE%BF%E0%AE%B0%E0%AF%8D%E0%AE%B5%E0%AE%BE%E0%AE%95%E0%AE%BF%E0%AE%95%E0%AE%B3%E0%AF%81%E0%AE%95%E0%AF%8D%E0%AE%95%E0%AF%81%20%E0%AE%9A%E0%AF%8A%E0%AE%A8%E0%AF%8D%E0%AE%A4%E0%AE%AE%E0%AE%BE%E0%AE%A9%20%E0%AE%87%E0%AE%9F%E0%AE%99%E0%AF%8D%E0%AE%95%E0%AE%B3%E0%AE%BF%E0%AE%B2%E0%AF%8D%20%E0%AE%B5%E0%AE%B0%E0%AF%81%E0%AE%AE%E0%AE%BE%E0%AE%A9%E0%AE%B5%E0%AE%B0%E0%AE%BF%E0%AE%A4%E0%AF%8D%E0%AE%A4%E0%AF%81%E0%AE%B1%E0%AF%88%20%E0%AE%9A%E0%AF%8B%E0%AE%A4%E0%AE%A9%E0%AF%88%20https%3A%2F%2Ftamil.news.example%2Felection%2Ftamil-nadu-assembly-election-live-updates-chennai-politics-corona-eps-stalin-modi%2F%3Futm_source%3Dwhatsapp_web%26utm_medium%3Dsocial%26utm_campaign%3Dsocialsharebuttons%231368%2F\" target=\"_blank\" title=\"Click to share on WhatsApp\"><span></span> <span class=\"sharing-screen-reader-text\">Click to share on WhatsApp (Opens in new window)</span> </a> </li> <li class=\"share-end\"></li> </ul> </div> </div> </div></div></div></div></article>\n";
        }

        // The caller's sHTML becomes the prefix of the body content, and sHTML is then reused for
        // the whole document.
        content = sHTML + "\t<div class=\"wp-site-blocks\">\n" +
                "\t<div id=\"wpcom-liveblog-container\" class=\"313575\"><div style=\"position: relative;\"><div class=\"liveblog-welcome-note\">Live Updates</div><div class=\"liveblog-feed\">" + liveBlogData + "</div></div></div>\n" +
                "\t\t</div>\n";

        sHTML = "<!DOCTYPE html>\n" +
                "<html lang=\"mr_IN\" xmlns:og=\"http://ogp.me/ns#\" xmlns:fb=\"http://ogp.me/ns/fb#\" itemscope itemtype=\"https://schema.org/Article\">\n" +
                "<head>\n" +
                "<style type=\"text/css\">@font-face {font-family: 'Asap-Reg'; src: url(\"file:///android_asset/Express10C-Regular.ttf\");} a {color:#4995e3; text-decoration:none} p{overflow:hidden; width:100% !important; height:auto !important} img{width:100% !important; height:auto !important} iframe{width:100% !important; height:auto !important;} div{width:100% !important; height:auto !important} </style>\n" +
                "<script async src=\"//platform.twitter.com/widgets.js\" charset=\"utf-8\"></script><meta charset=\"UTF-8\">\n" +
                "<meta http-equiv=\"X-UA-Compatible\" content=\"IE=edge\">\n" +
                "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1\" />\n" +
                "<link rel=\"stylesheet\" href=\"file:///android_asset/liveblog.css\" />\n" +
                "\n" +
                "</head>\n" +
                "<body style=\"margin: 0; padding: 0;  font-family: 'Asap-Reg';\"><font color=\"black\">" + content + "</font></body>\n" +
                "</html>\n";
        // Loads with the same base URL as the article pages, so relative links and the
        // protocol-relative widget script resolve against it.
        webView.loadDataWithBaseURL("http://news.example/", sHTML, "text/html", "UTF-8", "");
    }

    /**
     * Unless a share is in progress, stops and blanks the web view of every page, empties the map
     * and sets it to null. onResume builds a fresh map and adapter afterwards.
     */
    @Override
    protected void onStop() {
        super.onStop();

        if(!isShare) {
            if (webView != null) {
                try {
                    if (map != null) {
                        // Removing through the iterator avoids a ConcurrentModificationException
                        // while walking the key set.
                        Iterator<Integer> it = map.keySet().iterator();
                        while (it.hasNext()) {
                            Integer key = it.next();
                            android.webkit.WebView webviewcurrent = map.get(key);
                            webviewcurrent.stopLoading();
                            // Loading an empty URL replaces the article, so the page stops playing
                            // media or running scripts while the screen is stopped.
                            webviewcurrent.loadUrl("");
                            it.remove();
                        }
                    }
                    map = null;
                } catch (Exception ex) {
                }
            }
        }
    }

    /**
     * Rebuilds the pager on every resume except the one right after a share, starting again at
     * pos. As a result, returning from another screen reloads the current page and its neighbours.
     */
    @Override
    protected void onResume() {
        super.onResume();

        try {

            if(!isShare) {
                if (list != null && !list.isEmpty()) {
                    // A fresh map must exist before setAdapter, because instantiateItem stores
                    // each page's web view in it and would fail on null.
                    map = new HashMap<Integer, android.webkit.WebView>();
                    adapter = new ArticleAdapter(mContext, list, pager, pos);
                    pager.setAdapter(adapter);
                    pager.setCurrentItem(pos);
                    // An offscreen limit of 1 keeps at most the current page and one page on each
                    // side alive, which matches the pos±1 windows used by setTextZoom and the page
                    // change handler.
                    pager.setOffscreenPageLimit(1);
                    try {
                        // Screen analytics for the opening page; a failure in the analytics call
                        // must not stop the pager from being set up.
                        Util.getInstance().sendScreensGAFirebaseArticlePage(mContext, "detail", list.get(pos).getStitle(), list.get(pos).getScategory(), list.get(pos).getStoryId(), list, pos);
                    } catch (Exception ex) {
                    }
                    // Clearing first keeps listeners from earlier resumes from stacking up on the
                    // same pager.
                    pager.clearOnPageChangeListeners();
                    pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                        @Override
                        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                        }

                        @Override
                        public void onPageSelected(int position) {
                            // pos is updated first, so share, bookmark and text size act on the
                            // newly selected page.
                            pos = position;
                            if (quaviBexApp.db.isAvailable(list.get(position).getStitle().replaceAll("'", " ")) != 0) {
                                bookmark.setBackgroundResource(R.drawable.star_red);
                            } else {
                                bookmark.setBackgroundResource(R.drawable.star_blank);
                            }
                            try {
                                Util.getInstance().sendScreensGAFirebaseArticlePage(mContext, "detail", list.get(pos).getStitle(), list.get(pos).getScategory(), list.get(pos).getStoryId(), list, pos);
                            } catch (Exception ex) {
                            }
                            // Blanks any web view still in the map outside position±1 that the
                            // pager has not destroyed yet, so pages out of view stop loading.
                            if (webView != null) {
                                try {
                                    if (map != null) {
                                        for (Integer key : map.keySet()) {
                                            if (key != position && key != (position - 1) && key != (position + 1)) {
                                                android.webkit.WebView webviewcurrent = map.get(key);
                                                webviewcurrent.loadUrl("");
                                            }
                                        }
                                    }
                                } catch (Exception ex) {
                                }
                            }

                            // Runs at the last page of a story launch. The stored counter plus 1
                            // gives the page to fetch; a stored 2 gives counter 3 and fetches url
                            // + "3/". With no stored row, counter keeps its value, 1 at first, and
                            // no fetch starts.
                            if (from.equalsIgnoreCase("story") && position == pager.getAdapter().getCount() - 1) {

                                if (quaviBexApp.db.retriveCounter(category).size() > 0) {
                                    counter = quaviBexApp.db.retriveCounter(category).get(0).getCounter() + 1;
                                }
                                if (counter > 1) {
                                    loadAsync = new LoadStoriesOnline(category, position, url, list.size());
                                    loadAsync.execute();
                                }
                            }
                        }

                        @Override
                        public void onPageScrollStateChanged(int state) {

                        }
                    });
                }
            }
            // Reset on every resume, so only the resume right after a share skips the rebuild.
            isShare=false;
        } catch (Exception ex) {
        }
    }


    /**
     * Renders related stories into imgViewHolder, relatedLayout and relatedText. These hold the
     * views of the page instantiateItem just built, because it calls this method after assigning
     * them. Rows already stored under category plus story id are used directly; otherwise a screen
     * event is sent and, when the device is connected, LoadRelated fetches them. The pos parameter
     * is the page being built and hides the field.
     */
    void setRelatedItems(int pos) {
        try {
            if (quaviBexApp.db.retriveRelated(category + list.get(pos).getStoryId().trim()).size() > 0) {
                relatedItems = quaviBexApp.db.retriveRelated(category + list.get(pos).getStoryId().trim());
                if (relatedItems.size() > 0) {
                    // The heading is the upper-cased news type of the first related story.
                    relatedText.setText(relatedItems.get(0).getNewsType().toUpperCase());
                    LayoutInflater inflater = LayoutInflater.from(mContext);
                    LinearLayout[] layouts = new LinearLayout[relatedItems.size()];
                    // Clears earlier rows so that re-rendering a page does not duplicate them.
                    imgViewHolder.removeAllViews();
                    for (int i = 0; i < relatedItems.size(); i++) {
                        // The row layout follows night mode on every row.
                        if(sp_nightmode!=null && sp_nightmode.getBoolean("nightmode_on_off",false)) {
                            layouts[i] = (LinearLayout) inflater.inflate(R.layout.related_items_layout_nightmode, null);
                        } else {
                            layouts[i] = (LinearLayout) inflater.inflate(R.layout.related_items_layout, null);
                        }
                        ImageView imageView = (ImageView) layouts[i].findViewById(R.id.image);
                        // The row id is the story's index in the related list; the click handler
                        // reads it back as the int position extra for the new screen.
                        layouts[i].setId(i);
                        layouts[i].setOnClickListener(view -> {
                            // Opens another instance of this screen on the related list, keyed by
                            // category plus the story id. It reads list.get(pos) at click time,
                            // with pos being the page parameter captured here.
                            Intent intent = new Intent(mContext, TamilDetailPage.class);
                            intent.putExtra("category", category + list.get(pos).getStoryId().trim());
                            intent.putExtra("position", view.getId());
                            intent.putExtra("from", "related");
                            startActivity(intent);
                        });

                        try {
                            // A thumbnail URL containing "default.png" gets the bundled
                            // placeholder: loading an empty string fails, so Glide shows the error
                            // drawable.
                            if (relatedItems.get(i).getSthumburl().contains("default.png")) {
                                Glide.with(getApplicationContext()).load("")
                                        .error(R.drawable.ie_default)
                                        .into(imageView);
                            } else {
                                // The screen width in pixels goes in a w query parameter; on a
                                // 1080 px wide screen, the request becomes the image URL followed
                                // by "?w=1080".
                                WindowManager wm = (WindowManager) getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
                                Display display = wm.getDefaultDisplay();
                                Point size = new Point();
                                display.getSize(size);
                                // The big image is preferred; the thumbnail is used when the big
                                // image is blank.
                                if (!relatedItems.get(i).getBigImage().trim().equalsIgnoreCase("")) {
                                    GlideUrl glideUrl = new GlideUrl(relatedItems.get(i).getBigImage() + "?w=" + size.x, new LazyHeaders.Builder()
                                            .addHeader("User-Agent", Constants.userAgentValue)
                                            .build());
                                    // Disk caching is off; a half-size thumbnail of the same
                                    // request shows first and cross-fades into the full image.
                                    RequestOptions requestOptions = new RequestOptions()
                                            .diskCacheStrategy(DiskCacheStrategy.NONE);
                                    Glide.with(mContext).load(glideUrl)
                                            .transition(DrawableTransitionOptions.withCrossFade())
                                            .thumbnail(0.5f)
                                            .apply(requestOptions)
                                            .into(imageView);
                                } else {
                                    GlideUrl glideUrl = new GlideUrl(relatedItems.get(i).getSthumburl() + "?w=" + size.x, new LazyHeaders.Builder()
                                            .addHeader("User-Agent", Constants.userAgentValue)
                                            .build());
                                    RequestOptions requestOptions = new RequestOptions()
                                            .diskCacheStrategy(DiskCacheStrategy.NONE);
                                    Glide.with(mContext).load(glideUrl)
                                            .transition(DrawableTransitionOptions.withCrossFade())
                                            .thumbnail(0.5f)
                                            .apply(requestOptions)
                                            .into(imageView);
                                }
                            }
                        } catch (Exception ex) {
                        }

                        // Each row shows its story title under the image and is appended to the
                        // holder in list order.
                        StyledTextView text = (StyledTextView) layouts[i].findViewById(R.id.text);
                        text.setText(relatedItems.get(i).getStitle());
                        imgViewHolder.addView(layouts[i]);
                    }

                    // The section starts hidden in instantiateItem and only appears once at least
                    // one row exists.
                    relatedLayout.setVisibility(View.VISIBLE);
                }
            } else {
                // Uses this.pos, the visible page, rather than the page being built.
                Util.getInstance().sendScreensGAFirebaseArticlePage(mContext, from, null, category, list.get(this.pos).getStoryId(), list, this.pos);
                // Without a connection no fetch starts and the related section stays hidden.
                if (new WaitForInternetCallback(this).checkConnection()) {
                    asyncRelated = new LoadRelated(imgViewHolder, relatedLayout, pos, relatedText);
                    asyncRelated.execute();
                }
            }
        } catch (Exception ex) {
        }
    }

    /**
     * Fetches one more listing page for a category into the database, then reloads the list and
     * rebuilds the pager if the list has grown. count records failure: 0 means success, 1 means
     * the parse threw. size is the list length when the task was created.
     */
    private class LoadStoriesOnline extends AsyncTask<String, String, String> {
        String category;
        String url = "";
        int position = 0;
        int count = 0;
        int size=0;

        public LoadStoriesOnline(String category, int position, String url,int size) {
            this.category = category;
            this.position = position;
            this.url = url;
            this.size=size;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The loading label is visible from start to finish of the fetch.
            loading.setVisibility(View.VISIBLE);
        }

        @Override
        protected String doInBackground(String... params) {
            try {
                // Reads the activity's counter field when it runs, not a copy taken at
                // construction.
                XMLParser.parseCategory(category, url + counter + "/");
            } catch (Exception ex) {
                count = 1;
            }
            return null;
        }

        @Override
        protected void onPostExecute(String o) {
            super.onPostExecute(o);
            loading.setVisibility(View.GONE);
            // After a failed parse, only the No more Stories toast is shown and the pager stays as
            // it was.
            if (count == 0) {
                list = new ArrayList<ItemModelStory>();
                list.clear();
                // The list is re-read in full from the database, which now holds the parsed page.
                list = quaviBexApp.db.retriveAllWithoutGalleryArticles(category);
                // Growth check: 20 stories before and 30 after saves the counter and rebuilds. 20
                // after means nothing new was added, so the toast shows and the counter is not
                // stored, and the next attempt asks for the same page again.
                if(list.size()>size) {
                    if (list != null && !list.isEmpty()) {
                        try {
                            quaviBexApp.db.updateCounter(category, counter);
                        } catch (Exception ex) {
                        }
                        // A new map and adapter are needed because the adapter keeps its own list
                        // reference; pos stays on the current page, which is no longer the last
                        // one.
                        map = new HashMap<Integer, android.webkit.WebView>();
                        adapter = new ArticleAdapter(mContext, list, pager, pos);
                        pager.setAdapter(adapter);
                        pager.setCurrentItem(pos);
                    }
                } else {
                    showCustomToast(mContext, "No more Stories");
                }
            } else {
                showCustomToast(mContext, "No more Stories");
            }
        }
    }

    /**
     * Fetches related stories for one page in the background and renders them into that page's
     * holder, section and heading. These views are captured at construction, so pages built later
     * cannot redirect the output.
     */
    public class LoadRelated extends AsyncTask<String, String, String> {
        TextView relatedText;
        LinearLayout addviewHolder;
        LinearLayout relatedLayout;
        int count = 0;
        int position;

        LoadRelated(LinearLayout addviewHolder, LinearLayout relatedLayout, int position, TextView relatedText) {
            this.addviewHolder = addviewHolder;
            this.relatedLayout = relatedLayout;
            this.position = position;
            this.relatedText = relatedText;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... params) {
            try {
                // The URL is the relatedUrl preference plus the trimmed story id and a slash. Rows
                // are stored under category plus story id, the same key setRelatedItems looks up.
                SharedPreferences sp = getApplicationContext().getSharedPreferences("pref_related", MODE_PRIVATE);
                XMLParser.parseRelated(category + list.get(position).getStoryId().trim(), sp.getString("relatedUrl", "") + list.get(position).getStoryId().trim() + "/");
            } catch (Exception ex) {
                // Any failure sets count to 2, and onPostExecute then leaves the section hidden.
                count = 2;
            }

            return null;
        }

        @Override
        protected void onPostExecute(String o) {
            super.onPostExecute(o);
            // Rendering mirrors setRelatedItems but uses the captured views and position; here the
            // full-size image loads also fall back to the placeholder on error.
            if (count == 0) {
                try {
                    relatedItems = quaviBexApp.db.retriveRelated(category + list.get(position).getStoryId().trim());
                    if (relatedItems.size() > 0) {
                        relatedText.setText(relatedItems.get(0).getNewsType().toUpperCase());
                        LayoutInflater inflater = LayoutInflater.from(mContext);
                        LinearLayout[] layouts = new LinearLayout[relatedItems.size()];
                        addviewHolder.removeAllViews();
                        for (int i = 0; i < relatedItems.size(); i++) {
                            if(sp_nightmode!=null && sp_nightmode.getBoolean("nightmode_on_off",false)) {
                                layouts[i] = (LinearLayout) inflater.inflate(R.layout.related_items_layout_nightmode, null);
                            } else {
                                layouts[i] = (LinearLayout) inflater.inflate(R.layout.related_items_layout, null);
                            }
                            ImageView imageView = (ImageView) layouts[i].findViewById(R.id.image);
                            layouts[i].setId(i);
                            layouts[i].setOnClickListener(view -> {
                                Intent intent = new Intent(mContext, TamilDetailPage.class);
                                // position is this task's field, the page the fetch was started
                                // for.
                                intent.putExtra("category", category + list.get(position).getStoryId().trim());
                                intent.putExtra("position", view.getId());
                                intent.putExtra("from", "related");
                                startActivity(intent);
                            });

                            try {
                                if (relatedItems.get(i).getSthumburl().contains("default.png")) {
                                    Glide.with(getApplicationContext()).load("")
                                            .error(R.drawable.ie_default)
                                            .into(imageView);
                                } else {
                                    WindowManager wm = (WindowManager) getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
                                    Display display = wm.getDefaultDisplay();
                                    Point size = new Point();
                                    display.getSize(size);
                                    if (!relatedItems.get(i).getBigImage().trim().equalsIgnoreCase("")) {
                                        // An analytics event is sent for each related row that
                                        // shows an image.
                                        Util.getInstance().sendScreensGAFirebaseArticlePage(getApplicationContext(), "Related", null, relatedItems.get(i).getBigImage(), list.get(pos).getStoryId(), list, pos);
                                        GlideUrl glideUrl = new GlideUrl(relatedItems.get(i).getBigImage() + "?w=" + size.x, new LazyHeaders.Builder()
                                                .addHeader("User-Agent", Constants.userAgentValue)
                                                .build());
                                        RequestOptions requestOptions = new RequestOptions()
                                                .diskCacheStrategy(DiskCacheStrategy.NONE);
                                        Glide.with(mContext).load(glideUrl)
                                                .error(R.drawable.ie_default)
                                                .transition(DrawableTransitionOptions.withCrossFade())
                                                .thumbnail(0.5f)
                                                .apply(requestOptions)
                                                .into(imageView);
                                    } else {
                                        Util.getInstance().sendScreensGAFirebaseArticlePage(getApplicationContext(), "Related", null, relatedItems.get(i).getBigImage(), list.get(pos).getStoryId(), list, pos);
                                        Glide.with(getApplicationContext()).load(relatedItems.get(i).getSthumburl() + "?w=" + size.x)
                                                .error(R.drawable.ie_default)
                                                .into(imageView);
                                        GlideUrl glideUrl = new GlideUrl(relatedItems.get(i).getSthumburl() + "?w=" + size.x, new LazyHeaders.Builder()
                                                .addHeader("User-Agent", Constants.userAgentValue)
                                                .build());
                                        RequestOptions requestOptions = new RequestOptions()
                                                .diskCacheStrategy(DiskCacheStrategy.NONE);
                                        Glide.with(mContext).load(glideUrl)
                                                .error(R.drawable.ie_default)
                                                .transition(DrawableTransitionOptions.withCrossFade())
                                                .thumbnail(0.5f)
                                                .apply(requestOptions)
                                                .into(imageView);
                                    }
                                }
                            } catch (Exception ex) {
                            }

                            StyledTextView text = (StyledTextView) layouts[i].findViewById(R.id.text);
                            text.setText(relatedItems.get(i).getStitle());
                            addviewHolder.addView(layouts[i]);
                        }
                        // The section becomes visible only after the rows have been added.
                        relatedLayout.setVisibility(View.VISIBLE);
                    }
                } catch (Exception ex) {

                }
            }
        }
    }

    /**
     * Builds one page per story. The page fields author, time, text_name, image, content and sHTML
     * are shared by all pages and reassigned on each instantiateItem.
     */
    public class ArticleAdapter extends PagerAdapter {
        Context context;
        LayoutInflater inflater;
        ArrayList<ItemModelStory> list;
        ViewPager pager;
        int position;
        String sHTML;
        String content = "";

        TextView author, time;
        StyledTextView text_name;
        ImageView image;


        public ArticleAdapter(Context context, ArrayList<ItemModelStory> list, ViewPager pager, int pos) {
            this.context = context;
            this.list = list;
            this.pager = pager;
            this.position = pos;

        }

        @Override
        public int getCount() {
            // One page per story in the list given at construction; a new list needs a new
            // adapter.
            return list.size();
        }

        @Override
        public boolean isViewFromObject(View v, Object obj) {
            // Each page's key is its root view itself, as returned by instantiateItem.
            return v == obj;
        }

        /**
         * Inflates the page in day or night style and registers its web view in map under the page
         * index. It then assembles and loads the article HTML and renders related stories. It also
         * overwrites the activity's webView, itemView, scrollView, relatedLayout, imgViewHolder
         * and relatedText.
         */
        @Override
        public Object instantiateItem(ViewGroup container, int pos) {
            inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            if(sp_nightmode!=null && sp_nightmode.getBoolean("nightmode_on_off",false)) {
                itemView = inflater.inflate(R.layout.malayalam_detail_fragment_nightmode, container, false);
                webView = (VideoEnabledWebView) itemView.findViewById(R.id.webview);
                // The background is set to match night mode so no white flash shows before the
                // HTML, which has white text in night mode, loads.
                webView.setBackgroundColor(Color.parseColor("#212121"));
            } else {
                itemView = inflater.inflate(R.layout.malayalam_detail_fragment, container, false);
                webView = (VideoEnabledWebView) itemView.findViewById(R.id.webview);
                webView.setBackgroundColor(Color.parseColor("#ffffff"));
            }

            scrollView = (NestedScrollView) itemView.findViewById(R.id.scrollView);

            relatedLayout = (LinearLayout) itemView.findViewById(R.id.relatedLayout);
            // Related stories stay hidden until setRelatedItems or LoadRelated adds rows.
            relatedLayout.setVisibility(View.GONE);
            hscrollview = (ScrollView) itemView.findViewById(R.id.photo_scroll);
            imgViewHolder = (LinearLayout) itemView.findViewById(R.id.imageview_holder);
            relatedText = (TextView) itemView.findViewById(R.id.reletedText);

            // map must be non-null here; onResume and LoadStoriesOnline create it before setting
            // the adapter.
            map.put(pos, webView);

            author = (TextView) itemView.findViewById(R.id.author);
            image = (ImageView) itemView.findViewById(R.id.image);
            text_name = (StyledTextView) itemView.findViewById(R.id.title);
            time = (TextView) itemView.findViewById(R.id.date);
            // Author and date are hidden in the header because the byline is written into the HTML
            // instead.
            author.setVisibility(View.GONE);
            time.setVisibility(View.GONE);
            // The title is decoded from HTML so that entities display as characters.
            text_name.setText(Html.fromHtml(list.get(pos).getStitle()));

            try {

                webView.getSettings().setPluginState(WebSettings.PluginState.ON);
                // JavaScript and DOM storage are needed for the embedded widget script and
                // iframes; the cache mode uses cached content when available before going to the
                // network.
                webView.getSettings().setJavaScriptEnabled(true);
                webView.getSettings().setAllowFileAccess(true);
                webView.getSettings().setDomStorageEnabled(true);
                webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
                webView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
                // New pages take the current fontsize, so a size chosen earlier also applies to
                // pages built later.
                webView.getSettings().setDefaultFontSize(fontsize);
                settings = webView.getSettings();

            } catch (Exception ex) {
            }

            // Every link tapped inside the article opens the WebView screen with the URL in the
            // url extra; returning true keeps this page view from navigating.
            webView.setWebViewClient(new WebViewClient() {

                @Override
                public boolean shouldOverrideUrlLoading(android.webkit.WebView view, String url) {

                    Intent intent = new Intent(context, WebView.class);
                    intent.putExtra("url", url);
                    startActivity(intent);
                    return true;

                }

                @Override
                public void onPageFinished(android.webkit.WebView view, String url) {
                }
            });
            webView.getSettings().setLoadWithOverviewMode(true);
            // The content is built by prepending to the story body, so the last prepend ends up at
            // the top of the page.
            content = list.get(pos).getScontent().trim();
            // No guid and not a video: the byline is prepended, then the lead image above it (the
            // big image, or the thumbnail when the big image is blank). The page reads image,
            // byline, body.
            if (list.get(pos).getSguid().trim().equalsIgnoreCase("") && !list.get(pos).getRating().trim().equalsIgnoreCase("video")) {
                if (!list.get(pos).getSauthor().trim().equalsIgnoreCase("")) {
                    // Byline format: the author in red, a bar, then the date, in a paragraph at 70
                    // percent size; without an author, only the date is shown.
                    content = "<p style=\"font-size:70%;\"><font color=\"red\">" + list.get(pos).getSauthor() + "</font>      |      " + list.get(pos).getdDate() + "</p>" + content;
                } else {
                    content = "<p style=\"font-size:70%;\">" + list.get(pos).getdDate() + "</p>" + content;
                }
                if (list.get(pos).getBigImage().trim().equalsIgnoreCase("")) {
                    content = "<p>" + "<img src=\"" + list.get(pos).getSthumburl() + "\"/>" + "</p>" + content;
                } else {
                    content = "<p>" + "<img src=\"" + list.get(pos).getBigImage() + "\"/>" + "</p>" + content;
                }
            } else if (list.get(pos).getSguid().trim().equalsIgnoreCase("") && list.get(pos).getRating().trim().equalsIgnoreCase("video")) {
                // No guid and a video: only the byline is added, with no lead image.
                if (!list.get(pos).getSauthor().trim().equalsIgnoreCase("")) {
                    content = "<p style=\"font-size:70%;\"><font color=\"red\">" + list.get(pos).getSauthor() + "</font>      |      " + list.get(pos).getdDate() + "</p>" + content;
                } else {
                    content = "<p style=\"font-size:70%;\">" + list.get(pos).getdDate() + "</p>" + content;
                }
            } else {
                // Guid present: the byline is prepended, then the guid text in a paragraph above
                // it, so the guid markup leads the page in place of an image.
                if (!list.get(pos).getSauthor().trim().equalsIgnoreCase("")) {
                    content = "<p style=\"font-size:70%;\"><font color=\"red\">" + list.get(pos).getSauthor() + "</font>      |      " + list.get(pos).getdDate() + "</p>" + content;
                } else {
                    content = "<p style=\"font-size:70%;\">" + list.get(pos).getdDate() + "</p>" + content;
                }
                content = "<p>" + list.get(pos).getSguid() + "</p>" + content;
            }


            try {
                // Removes empty paragraphs and paragraphs holding only a nbsp, so they leave no
                // blank gaps at full width.
                content = content.replaceAll("<p></p>", "");
                content = content.replaceAll("<p>&nbsp;</p>", "");
                content = content.trim();
                // YouTube watch links are rewritten to embed links so they can play inside an
                // iframe.
                if (content.contains("www.youtube.com/watch?v=")) {
                    content = content.replace("www.youtube.com/watch?v=", "www.youtube.com/embed/");
                }
            } catch (Exception ex) {
            }

            // Eight wrappers. The guid case also gives iframes height:auto; night mode sets white
            // text instead of black; content with a Twitter blockquote adds the widgets script.
            // All of them load the asset font and force images, paragraphs and divs to full width.
            if (list.get(pos).getSguid().trim().equalsIgnoreCase("")) {
                if(sp_nightmode!=null && sp_nightmode.getBoolean("nightmode_on_off",false)) {
                    if (content.contains("<blockquote class=\"twitter-")) {
                        sHTML = "<html><head><script async src=\"//platform.twitter.com/widgets.js\" charset=\"utf-8\"></script><style type=\"text/css\">@font-face {font-family: 'Asap-Reg'; src: url(\"file:///android_asset/Express10C-Regular.ttf\");} a {color:#4995e3; text-decoration:none} p{overflow:hidden; width:100% !important; height:auto !important} img{width:100% !important; height:auto !important} iframe{width:100% !important;} div{width:100% !important; height:auto !important}</style></head><body style=\"margin: 0; padding: 0; font-family: 'Asap-Reg';\"><font color=\"white\">" + content + "</font></body></html>";
                    } else {
                        sHTML = "<html><head><style type=\"text/css\">@font-face {font-family: 'Asap-Reg'; src: url(\"file:///android_asset/Express10C-Regular.ttf\");} a {color:#4995e3; text-decoration:none} img{width:100% !important; height:auto !important} iframe{width:100% !important;} p{overflow:hidden; width:100% !important; height:auto !important} div{width:100% !important; height:auto !important}</style></head><body style=\"margin: 0; padding: 0;  font-family: 'Asap-Reg';\"><font color=\"white\">" + content + "</font></body></html>";
                    }
                } else {
                    if (content.contains("<blockquote class=\"twitter-")) {
                        sHTML = "<html><head><script async src=\"//platform.twitter.com/widgets.js\" charset=\"utf-8\"></script><style type=\"text/css\">@font-face {font-family: 'Asap-Reg'; src: url(\"file:///android_asset/Express10C-Regular.ttf\");} a {color:#4995e3; text-decoration:none} p{overflow:hidden; width:100% !important; height:auto !important} img{width:100% !important; height:auto !important} iframe{width:100% !important;} div{width:100% !important; height:auto !important} </style></head><body style=\"margin: 0; padding: 0; font-family: 'Asap-Reg';\"><font color=\"black\">" + content + "</font></body></html>";
                    } else {
                        sHTML = "<html><head><style type=\"text/css\">@font-face {font-family: 'Asap-Reg'; src: url(\"file:///android_asset/Express10C-Regular.ttf\");} a {color:#4995e3; text-decoration:none} img{width:100% !important; height:auto !important} iframe{width:100% !important;} p{overflow:hidden ; width:100% !important; height:auto !important; } div{width:100% !important; height:auto !important} </style></head><body style=\"margin: 0; padding: 0;font-family: 'Asap-Reg';\"><font  color=\"black\">" + content + "</font></body></html>";
                    }
                }
            } else {
                if(sp_nightmode!=null && sp_nightmode.getBoolean("nightmode_on_off",false)){
                    if (content.contains("<blockquote class=\"twitter-")) {
                        sHTML = "<html><head><script async src=\"//platform.twitter.com/widgets.js\" charset=\"utf-8\"></script><style type=\"text/css\">@font-face {font-family: 'Asap-Reg'; src: url(\"file:///android_asset/Express10C-Regular.ttf\");} a {color:#4995e3; text-decoration:none} p{overflow:hidden; width:100% !important; height:auto !important} img{width:100% !important; height:auto !important} iframe{width:100% !important; height:auto !important;} div{width:100% !important; height:auto !important}</style></head><body style=\"margin: 0; padding: 0; font-family: 'Asap-Reg';\"><font color=\"white\">" + content + "</font></body></html>";
                    } else {
                        sHTML = "<html><head><style type=\"text/css\">@font-face {font-family: 'Asap-Reg'; src: url(\"file:///android_asset/Express10C-Regular.ttf\");} a {color:#4995e3; text-decoration:none} img{width:100% !important; height:auto !important} iframe{width:100% !important; height:auto !important;} p{overflow:hidden; width:100% !important; height:auto !important} div{width:100% !important; height:auto !important}</style></head><body style=\"margin: 0; padding: 0;  font-family: 'Asap-Reg';\"><font color=\"white\">" + content + "</font></body></html>";
                    }
                } else {
                    if (content.contains("<blockquote class=\"twitter-")) {
                        sHTML = "<html><head><script async src=\"//platform.twitter.com/widgets.js\" charset=\"utf-8\"></script><style type=\"text/css\">@font-face {font-family: 'Asap-Reg'; src: url(\"file:///android_asset/Express10C-Regular.ttf\");} a {color:#4995e3; text-decoration:none} p{overflow:hidden; width:100% !important; height:auto !important} img{width:100% !important; height:auto !important} iframe{width:100% !important; height:auto !important;} div{width:100% !important; height:auto !important} </style></head><body style=\"margin: 0; padding: 0; font-family: 'Asap-Reg';\"><font color=\"black\">" + content + "</font></body></html>";
                    } else {
                        sHTML = "<html><head><style type=\"text/css\">@font-face {font-family: 'Asap-Reg'; src: url(\"file:///android_asset/Express10C-Regular.ttf\");} a {color:#4995e3; text-decoration:none} img{width:100% !important; height:auto !important} iframe{width:100% !important; height:auto !important;} p{overflow:hidden ; width:100% !important; height:auto !important; } div{width:100% !important; height:auto !important} </style></head><body style=\"margin: 0; padding: 0;font-family: 'Asap-Reg';\"><font  color=\"black\">" + content + "</font></body></html>";
                    }
                }
            }

            try {
                // Loads with the same base URL as getLiveBlogData; the protocol-relative widget
                // script resolves against it.
                webView.loadDataWithBaseURL("http://news.example/", sHTML, "text/html", "UTF-8", "");

                // Video stories get no related section.
                if (!list.get(pos).getRating().trim().equalsIgnoreCase("video")) {
                    setRelatedItems(pos);
                }
            } catch (Exception ex) {
            }
            // The root view is added to the container and returned as the page key, which
            // isViewFromObject compares against.
            container.addView(itemView);
            return itemView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The cast requires the page layouts' root to be a RelativeLayout.
            container.removeView((RelativeLayout) object);
            android.webkit.WebView w = ((RelativeLayout) object).findViewById(R.id.webview);
            // The web view is removed from map by value; map is null after onStop, and the check
            // lets destruction still proceed.
            if (map != null) map.values().remove(w);
            // Destroying releases the web view once it has left the view tree, so it must come
            // after removeView.
            w.destroy();
        }

    }

    //custom toast
    public void showCustomToast(Context context, String message) {
        // Inflates the bookmark_toast layout and shows the message centered for a short duration;
        // used for bookmark results and load-more outcomes.
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(R.layout.bookmark_toast, null);
        // set a message
        TextView text = (TextView) layout.findViewById(R.id.text);
        text.setText(message);
        Toast toast = new Toast(context);
        toast.setView(layout);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.show();
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Back finishes this screen on key release, and the super call still runs afterwards.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }

        return super.onKeyUp(keyCode, event);
    }
}
