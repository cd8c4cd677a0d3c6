/*
 * Shows one photo gallery as swipeable pages with a "Photo n of m" counter and a share button.
 * onCreate reads the category and link extras and starts LoadStoriesOnline. That task clears the
 * category's rows and parses the gallery feed into quaviBexApp.db in the background, then reads
 * the rows back into list on the main thread and calls setPager. pos tracks the page on screen and
 * is shared by the counter, the share button and the screen events. onStop cancels an unfinished
 * load and onRestart starts a new one, so a screen stopped mid-load still gets its photos when it
 * returns.
 */
package activity.ie.com.quaviBex;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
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
import com.ie.utility.StyledTextViewRegular;
import com.ie.utility.Util;

import ie.com.quaviBex.R;

import java.util.ArrayList;

public class PhotoGalleryDetail extends AppCompatActivity {
    private Context mContext = null;
    ViewPager pager;
    ArticleAdapter adapter;
    ImageView back, share;
    LinearLayout backLayout;
    ProgressBar progressBar;
    /**
     * Gallery key from the intent; used as both the database category and the last part of the
     * feed path.
     */
    String category = "";
    /**
     * Shared unchanged, whichever photo is current.
     */
    String link = "";
    StyledTextView count;
    /**
     * Base of the feed address; LoadStoriesOnline appends the category and /1.
     */
    String url = "https://feeds.example/feedapi/photo-detail/";
    /**
     * Index of the current page; starts at 0 and is updated on each page change.
     */
    int pos = 0;
    ArrayList<ItemModelStory> list = new ArrayList<>();
    LoadStoriesOnline loadAsync = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        setContentView(R.layout.photo_gallery_detail);
        pager = findViewById(R.id.viewPager);
        progressBar = findViewById(R.id.progressBar);
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
        back = findViewById(R.id.back);
        back.setOnClickListener(v -> finish());
        share = findViewById(R.id.share);
        share.setOnClickListener(v -> {
            // Nothing is shared until a load has filled the list. The shared text is the current
            // photo's guid field, converted from HTML to plain text.
            if (list != null && list.size() > 0) {
                ShareContent.shareAll(mContext, Html.fromHtml(list.get(pos).getSguid()).toString(), link);
            }
        });
        backLayout = findViewById(R.id.backLayout);
        backLayout.setOnClickListener(v -> finish());
        count = findViewById(R.id.count);
        if (getIntent().getExtras() != null) {
            category = getIntent().getStringExtra("category");
            link = getIntent().getStringExtra("link");
        }
        loadAsync = new LoadStoriesOnline(category, url);
        loadAsync.execute();

    }

    void setPager() {
        try {
            if (list != null && !list.isEmpty()) {
                // Skipped for an empty list, which leaves the pager blank.
                adapter = new ArticleAdapter(mContext, list, pager, pos);
                pager.setAdapter(adapter);
                pager.setCurrentItem(pos);
                // Keeps two pages on each side alive, so nearby photos are already built when the
                // user swipes to them.
                pager.setOffscreenPageLimit(2);
                // The counter is 1-based: pos 0 of 10 photos reads "Photo 1 of  10".
                count.setText("Photo " + (pos + 1) + " of  " + list.size());
                try {
                    Util.getInstance().sendScreensGAFirebase(mContext, "Photo gallery detail ", category, list.get(pos).getStitle(), null);
                } catch (Exception e) {
                }

                pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int i, float v, int i1) {
                    }

                    @Override
                    public void onPageSelected(int i) {
                        pos = i;
                        count.setText("Photo " + (i + 1) + " of  " + list.size());
                        try {
                            Util.getInstance().sendScreensGAFirebase(mContext, "Photo gallery detail ", category, list.get(pos).getStitle(), null);
                        } catch (Exception e) {

                        }
                    }

                    @Override
                    public void onPageScrollStateChanged(int i) {
                    }
                });
            }
        } catch (Exception e) {
        }

    }

    /**
     * Runs the feed download off the main thread. count is a failure flag: it stays 0 after a
     * successful parse and becomes 1 if anything in doInBackground threw.
     */
    public class LoadStoriesOnline extends AsyncTask<String, String, String> {
        String category;
        String url;
        int count = 0;

        public LoadStoriesOnline(String category, String url) {
            this.category = category;
            this.url = url;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        protected String doInBackground(String... strings) {
            try {
                // Rows that a cancelled load stored go first, as the parser appends.
                quaviBexApp.db.deleteRow(category);
                // The feed address is url, then the category, then /1; category abc gives url
                // followed by abc/1.
                XMLParser.parseGalleryDetail(category, url + category + "/1");
            } catch (Exception e) {
                count = 1;
            }
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            progressBar.setVisibility(View.GONE);
            if (count == 0) {
                // The parsed rows are read into memory and then deleted, so the database only
                // passes data from the parser to the screen; an empty result leaves the pager
                // unset with no message.
                list = quaviBexApp.db.retriveAll(category);
                if (list != null && !list.isEmpty()) {
                    quaviBexApp.db.deleteRow(category);
                    setPager();
                }
            } else {
                // Any failure in the background step, whatever its cause, is shown as the
                // no-internet message.
                Toast.makeText(mContext, Constants.NO_INTERNET, Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Builds one page per photo on demand; each page's key object is its own view.
     */
    public class ArticleAdapter extends PagerAdapter {
        Context context;
        ArrayList<ItemModelStory> list;
        int position;
        ViewPager pager;
        LayoutInflater inflater;
        StyledTextView title;
        StyledTextViewRegular description;
        ImageView image;

        public ArticleAdapter(Context context, ArrayList<ItemModelStory> list, ViewPager pager, int position) {
            this.context = context;
            this.list = list;
            this.pager = pager;
            this.position = position;
        }

        @Override
        public int getCount() {
            // Counts the list passed to the constructor, not the activity's field.
            return list.size();
        }


        @Override
        public boolean isViewFromObject(View view, Object o) {
            return view == o;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Every page uses the night-mode item layout.
            View itemView = inflater.inflate(R.layout.photo_gallery_detail_item_nightmode, container, false);
            title = itemView.findViewById(R.id.title);
            description = itemView.findViewById(R.id.desc);
            title.setText(Html.fromHtml(list.get(position).getSguid()));
            try {
                // Decoded twice because the text is stored HTML-escaped. For example,
                // "&lt;b&gt;Hi&lt;/b&gt;" becomes "<b>Hi</b>" and is then rendered bold.
                description.setText(Html.fromHtml(Html.fromHtml(list.get(position).getsDesc()).toString()));
            } catch (Exception e) {

            }

            image = itemView.findViewById(R.id.image);
            try {
                // Loads the thumbnail URL with the app's User-Agent header, no disk cache and a
                // half-size preview; a failed load shows ie_default.
                GlideUrl glideUrl = new GlideUrl(list.get(position).getSthumburl(), new LazyHeaders.Builder()
                        .addHeader("User-Agent", Constants.userAgentValue)
                        .build());
                RequestOptions requestOptions = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE);
                Glide.with(mContext)
                        .load(glideUrl)
                        .error(R.drawable.ie_default)
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .thumbnail(0.5f)
                        .apply(requestOptions)
                        .into(image);
            } catch (Exception e) {

            }
            // The page view is added here and removed again in destroyItem.
            container.addView(itemView);
            return itemView;
        }

        /**
         * The cast relies on the item layout's root view being a RelativeLayout.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Remove the page view from the ViewPager
            container.removeView((RelativeLayout) object);

        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (loadAsync != null && loadAsync.getStatus() != AsyncTask.Status.FINISHED) {
            // A cancelled AsyncTask skips onPostExecute, so the pager is not filled if the
            // activity stops mid-load; onRestart loads again.
            loadAsync.cancel(true);
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Only a load that onStop cancelled is restarted; a finished load keeps the pages already
        // shown.
        if (loadAsync != null && loadAsync.isCancelled()) {
            loadAsync = new LoadStoriesOnline(category, url);
            loadAsync.execute();
        }
    }
}
