/*
 * Shows one article that was opened from a notification. When the launching intent marks it so, a
 * background task downloads the post's feed XML by id and fills the shared result model, then
 * hands it to updateUI on the main thread. updateUI puts an image or video block and an
 * author/date line in front of the body HTML, wraps it in one of eight styled page templates and
 * loads it into the WebView. Night mode and a five-step text size are read from shared preferences
 * at creation; the size buttons write the choice back and reapply it through setTextZoom.
 */
package activity.ie.com.quaviBex;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import com.ie.bean.ItemModelStory;
import com.ie.parser.XMLParser;
import com.ie.utility.Constants;
import com.ie.utility.ShareContent;
import com.ie.utility.Util;

import ie.com.quaviBex.R;
import ie.com.quaviBex.databinding.SingleArticleDetailPageBinding;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

public class SingleArticleDetailPage extends AppCompatActivity{

    /**
     * View binding inflated in onCreate; every handler and updateUI reach the views through it, so
     * it must be set before any of them run.
     */
    SingleArticleDetailPageBinding binding = null;
    /**
     * Maps a page position to its WebView so setTextZoom can resize neighbouring pages; here it
     * only ever holds position 0 mapped to the single WebView.
     */
    Map<Integer, android.webkit.WebView> map = null;
    /**
     * from, postType and postId come from the intent extras; content is the working body HTML and
     * sHTML the full page finally loaded into the WebView.
     */
    String from = "",postType= "",postId = "", content = "",sHTML;
    /**
     * fontSize is the WebView default font size for the current step (12, 15, 18, 21 or 24, with
     * 18 as the starting value); pos is the page key used with the map and in analytics.
     */
    int fontSize = 18, pos = 0;

    /**
     * Single model instance shared by the background task, which writes every field, and updateUI,
     * which reads it on the main thread after onPostExecute.
     */
    ItemModelStory result = null;

    /**
     * Preference file holding the night mode flag; it is read once in onCreate and again while
     * choosing the page template.
     */
    SharedPreferences spNightMode;
    SharedPreferences.Editor editNightMode;

    /**
     * Preference file holding the chosen text step under the key textvalue, where 1 is smallest
     * and 5 biggest, and 3 is assumed when nothing is stored.
     */
    SharedPreferences spTextSize;
    SharedPreferences.Editor editTextSize;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The binding must be inflated and set as the content view before any view below is
        // touched.
        binding = SingleArticleDetailPageBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // The spinner shows until updateUI hides it, so it stays on screen if no post is ever
        // delivered.
        binding.progressBar.setVisibility(View.VISIBLE);

        result = new ItemModelStory();
        map = new HashMap<>();
        // Registers the only WebView under key 0 so setTextZoom can find it for the current
        // position.
        map.put(pos, binding.webview);

        spNightMode = getSharedPreferences("nightmode", MODE_PRIVATE);
        editNightMode = spNightMode.edit();

        // Night mode paints all containers and the WebView in a dark background with a white
        // title; otherwise they get a white background with a black title. The choice is made only
        // here, so a change elsewhere takes effect only when the page is next created.
        if(spNightMode!=null && spNightMode.getBoolean("nightmode_on_off",false)){
            binding.parentLayout.setBackgroundColor(Color.parseColor("#212121"));
            binding.childLayout.setBackgroundColor(Color.parseColor("#212121"));
            binding.scrollView.setBackgroundColor(Color.parseColor("#212121"));
            binding.webview.setBackgroundColor(Color.parseColor("#212121"));
            binding.title.setTextColor(Color.parseColor("#ffffff"));

        }else{
            binding.parentLayout.setBackgroundColor(Color.parseColor("#ffffff"));
            binding.childLayout.setBackgroundColor(Color.parseColor("#ffffff"));
            binding.scrollView.setBackgroundColor(Color.parseColor("#ffffff"));
            binding.webview.setBackgroundColor(Color.parseColor("#ffffff"));
            binding.title.setTextColor(Color.parseColor("#000000"));

        }

        // The editor obtained here is what the size buttons use; each one commits synchronously
        // before the new size is applied.
        spTextSize = getSharedPreferences("textsize", MODE_PRIVATE);
        editTextSize = spTextSize.edit();

        // Without extras the three fields keep their empty defaults, and no fetch starts because
        // from is not "Notification".
        if(getIntent().getExtras()!=null) {
            from = getIntent().getStringExtra("from");
            postType = getIntent().getStringExtra("postType");
            postId = getIntent().getStringExtra("postId");
        }

        // The download only runs for notification launches; from any other source nothing fills
        // the page and the spinner keeps spinning.
        if (from.equalsIgnoreCase("Notification")) {
            fetchDataAsyncTask fetchDataTaskItems = new fetchDataAsyncTask();
            fetchDataTaskItems.execute();
        }


        // The back control just closes the activity; no state is saved.
        binding.backLayout.setOnClickListener(view->{
            finish();
        });

        // Each of the five size buttons follows the same pattern: if its step is already stored,
        // it only closes the panel; otherwise it stores the step, sets fontSize, highlights itself
        // in red and turns the other four white, closes the panel and reapplies the size.
        binding.textsmallest.setOnClickListener(view->{
            // Stored step 1 means this size is already active, so tapping again only hides the
            // panel.
            if(spTextSize!=null && spTextSize.getInt("textvalue",3)==1) {
                binding.textSizeLayout.setVisibility(View.GONE);
            }
            else {
                // commit writes synchronously, so the new step is on disk before setTextZoom runs
                // and before the next tap reads it.
                editTextSize.putInt("textvalue",1).commit();
                // Step 1 maps to 12; the steps go up by 3, so 15, 18, 21 and 24 follow for steps 2
                // to 5.
                fontSize = 12;
                binding.textsmallest.setTextColor(Color.parseColor("#e41d2d"));
                binding.textsmall.setTextColor(Color.parseColor("#ffffff"));
                binding.textnormal.setTextColor(Color.parseColor("#ffffff"));
                binding.textbig.setTextColor(Color.parseColor("#ffffff"));
                binding.textbiggest.setTextColor(Color.parseColor("#ffffff"));
                binding.textSizeLayout.setVisibility(View.GONE);
                // Applies the new fontSize to the WebView at pos and any registered neighbours.
                setTextZoom(pos);
            }
        });

        // Step 2 gives font size 15, with the same compare, store, highlight and apply flow as the
        // smallest button.
        binding.textsmall.setOnClickListener(view->{
            if(spTextSize!=null && spTextSize.getInt("textvalue",3)==2) {
                binding.textSizeLayout.setVisibility(View.GONE);
            }
            else {
                editTextSize.putInt("textvalue",2).commit();
                fontSize = 15;
                binding.textsmallest.setTextColor(Color.parseColor("#ffffff"));
                binding.textsmall.setTextColor(Color.parseColor("#e41d2d"));
                binding.textnormal.setTextColor(Color.parseColor("#ffffff"));
                binding.textbig.setTextColor(Color.parseColor("#ffffff"));
                binding.textbiggest.setTextColor(Color.parseColor("#ffffff"));
                binding.textSizeLayout.setVisibility(View.GONE);
                setTextZoom(pos);
            }
        });

        // Step 3 gives 18, the same value fontSize starts with when no preference is stored.
        binding.textnormal.setOnClickListener(view->{
            if(spTextSize!=null && spTextSize.getInt("textvalue",3)==3) {
                binding.textSizeLayout.setVisibility(View.GONE);
            }
            else {
                editTextSize.putInt("textvalue",3).commit();
                fontSize = 18;
                binding.textsmallest.setTextColor(Color.parseColor("#ffffff"));
                binding.textsmall.setTextColor(Color.parseColor("#ffffff"));
                binding.textnormal.setTextColor(Color.parseColor("#e41d2d"));
                binding.textbig.setTextColor(Color.parseColor("#ffffff"));
                binding.textbiggest.setTextColor(Color.parseColor("#ffffff"));
                binding.textSizeLayout.setVisibility(View.GONE);
                setTextZoom(pos);
            }
        });

        // Step 4 gives font size 21.
        binding.textbig.setOnClickListener(view->{
            if(spTextSize!=null && spTextSize.getInt("textvalue",3)==4) {
                binding.textSizeLayout.setVisibility(View.GONE);
            }
            else {
                editTextSize.putInt("textvalue",4).commit();
                fontSize = 21;
                binding.textsmallest.setTextColor(Color.parseColor("#ffffff"));
                binding.textsmall.setTextColor(Color.parseColor("#ffffff"));
                binding.textnormal.setTextColor(Color.parseColor("#ffffff"));
                binding.textbig.setTextColor(Color.parseColor("#e41d2d"));
                binding.textbiggest.setTextColor(Color.parseColor("#ffffff"));
                binding.textSizeLayout.setVisibility(View.GONE);
                setTextZoom(pos);
            }
        });


        // Step 5 gives 24, the largest size offered.
        binding.textbiggest.setOnClickListener(view->{
            if(spTextSize!=null && spTextSize.getInt("textvalue",3)==5) {
                binding.textSizeLayout.setVisibility(View.GONE);
            }
            else {
                editTextSize.putInt("textvalue",5).commit();
                fontSize = 24;
                binding.textsmallest.setTextColor(Color.parseColor("#ffffff"));
                binding.textsmall.setTextColor(Color.parseColor("#ffffff"));
                binding.textnormal.setTextColor(Color.parseColor("#ffffff"));
                binding.textbig.setTextColor(Color.parseColor("#ffffff"));
                binding.textbiggest.setTextColor(Color.parseColor("#e41d2d"));
                binding.textSizeLayout.setVisibility(View.GONE);
                setTextZoom(pos);
            }
        });

        // Toggles the size panel open or closed; picking a size also closes it.
        binding.textSize.setOnClickListener (view->{
            if(binding.textSizeLayout.getVisibility()==View.GONE) {
                binding.textSizeLayout.setVisibility(View.VISIBLE);
            }
            else {
                binding.textSizeLayout.setVisibility(View.GONE);
            }
        });

        // The panel starts hidden, and the stored step sets the starting fontSize and highlights
        // its button. For example, a stored 4 gives fontSize 21 and a red "big" button. A stored
        // value outside 1 to 5 leaves fontSize at 18 with no button highlighted.
        binding.textSizeLayout.setVisibility(View.GONE);
        // Only the chosen button is coloured here; the other four keep the colour set in the
        // layout.
        if(spTextSize != null) {
            if(spTextSize.getInt("textvalue",3) == 1){
                fontSize = 12;
                binding.textsmallest.setTextColor(Color.parseColor("#e41d2d"));
            }
            else if(spTextSize.getInt("textvalue",3) == 2){
                fontSize = 15;
                binding.textsmall.setTextColor(Color.parseColor("#e41d2d"));
            }
            else if(spTextSize.getInt("textvalue",3) == 3){
                fontSize = 18;
                binding.textnormal.setTextColor(Color.parseColor("#e41d2d"));
            }
            else if(spTextSize.getInt("textvalue",3) == 4){
                fontSize = 21;
                binding.textbig.setTextColor(Color.parseColor("#e41d2d"));
            }
            else if(spTextSize.getInt("textvalue",3) == 5){
                fontSize = 24;
                binding.textbiggest.setTextColor(Color.parseColor("#e41d2d"));
            }
        }

    }

    //text size change
    private void setTextZoom(final int position){
       // Exceptions from the lookup or the settings call are printed and ignored, so a failed
       // resize leaves the old size in place.
       try{
           if(map != null){
               Set<Integer> keys = map.keySet();
               for (Integer  key: keys){
                   // Resizes the page at position and the ones on each side. With position 0 the
                   // keys -1, 0 and 1 would match, but only key 0 is in the map, so only the
                   // single WebView changes.
                   if(key == position || key == (position-1) || key == (position+1)){
                       // setDefaultFontSize changes the base size the WebView uses for text
                       // without an explicit size, so the page is restyled without being rebuilt.
                       map.get(key).getSettings().setDefaultFontSize(fontSize);
                   }
               }
           }
       }catch(Exception e){
           e.printStackTrace();
       }
    }

    /**
     * Builds the article page from a fetched post and wires the bookmark and share buttons. It is
     * only called from onPostExecute with a non-null model, which is why those buttons do nothing
     * until a post has loaded.
     */
    private void updateUI(ItemModelStory result){

        // The spinner is hidden first, before any of the steps below that can fail.
        binding.progressBar.setVisibility(View.GONE);

        if(result!=null){

            // Related stories, author and date views are hidden because author and date are drawn
            // inside the HTML instead.
            binding.relatedLayout.setVisibility(View.GONE);

            binding.author.setVisibility(View.GONE);
            binding.date.setVisibility(View.GONE);

            // The title is read through the shared result field, which the background task filled
            // with this same post.
            if(result.getStitle()!=null && !result.getStitle().equalsIgnoreCase("")) {
                binding.title.setText(Html.fromHtml(this.result.getStitle()));
            }

            try{

                // JavaScript and DOM storage are turned on so embedded widgets such as tweets and
                // video players can run inside the page.
                binding.webview.getSettings().setPluginState(WebSettings.PluginState.ON);
                binding.webview.getSettings().setJavaScriptEnabled(true);
                binding.webview.getSettings().setAllowFileAccess(true);
                binding.webview.getSettings().setDomStorageEnabled(true);
                binding.webview.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
                // Cached resources are used whenever present, even expired ones, and the network
                // is used only on a cache miss.
                binding.webview.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
                // Starts the page at the current fontSize, so a size chosen before loading also
                // applies here.
                binding.webview.getSettings().setDefaultFontSize(fontSize);

            }catch (Exception e){
                e.printStackTrace();
            }

            // Every link the page tries to follow is handed to the in-app browser activity with
            // its URL, and returning true keeps the article WebView on the story.
            binding.webview.setWebViewClient(new WebViewClient(){
                @Override
                public boolean shouldOverrideUrlLoading(android.webkit.WebView view, String url) {

                    // links open in the in-app browser activity
                    Intent i = new Intent(getApplicationContext(), WebView.class);
                    i.putExtra("url", url);
                    startActivity(i);
                    return true;
                }
                @Override
                public void onPageFinished(android.webkit.WebView view, String url) {

                }
            });

            // Zooms out so content wider than the screen fits when the page first loads.
            binding.webview.getSettings().setLoadWithOverviewMode(true);

            // Assembly works by putting each block in front of content, so the block added last
            // ends up at the top of the page.
            content =result.getScontent().trim();

            // An empty guid means a text story, and a non-empty guid means a video story. The guid
            // here holds the videoUrl read by the fetch task.
            if(result.getSguid().trim().equalsIgnoreCase("")) {

                // With an author the meta line is red author, a spaced bar, then the date, all at
                // 70% size; without one it is just the date.
                if (!result.getSauthor().trim().equalsIgnoreCase("")) {
                    content = "<p style=\"font-size:70%;\">" + "<font color=\"red\">" + result.getSauthor() + "</font>      |      "
                            + result.getdDate() + "</p>" + content;
                } else {
                    content = "<p style=\"font-size:70%;\">" + result.getdDate() + "</p>" + content;
                }

                // The image is added after the meta line so it lands above it. The big image is
                // used when present, otherwise the thumbnail. The result reads image, then
                // author/date, then body.
                if (result.getBigImage().trim().equalsIgnoreCase("")) {
                    content = "<p><img src=\"" + result.getSthumburl() + "\"/></p>" + content;
                } else {
                    content = "<p><img src=\"" + result.getBigImage() + "\"/></p>" + content;
                }

            }else{

                // Video stories get the same author/date line, but no image is added.
                if (!result.getSauthor().trim().equalsIgnoreCase("")) {
                    content = "<p style=\"font-size:70%;\">" + "<font color=\"red\">" + result.getSauthor() + "</font>      |      "
                            + result.getdDate() + "</p>" + content;
                } else {
                    content = "<p style=\"font-size:70%;\">" + result.getdDate() + "</p>" + content;
                }

                // The guid, which holds the video URL or markup, is wrapped in a paragraph on top,
                // giving video, then author/date, then body.
                content = "<p>"+ result.getSguid() + "</p>" + content;

            }

            // Failures during cleanup are swallowed, so content keeps whatever edits were made
            // before the failure.
            try {
                // Empty paragraphs and paragraphs holding only a non-breaking space are removed so
                // they leave no blank gaps. replaceAll treats the pattern as a regex, but these
                // strings have no special characters.
                content = content.replaceAll("<p></p>", "");
                content = content.replaceAll("<p>&nbsp;</p>", "");
                content = content.trim();
                if(content.contains("www.youtube.com/watch?v="))
                    content = content.replace("www.youtube.com/watch?v=","www.youtube.com/embed/");
            }catch (Exception e){
            }

            // Eight templates are chosen by three tests: text or video story, night mode or day,
            // and whether the body has a Twitter blockquote. Video templates also give iframes
            // automatic height. Night wraps the text in white, day in black, and all of them load
            // the bundled font file from the app assets.
            if (result.getSguid().trim().equalsIgnoreCase("")) {
                if (spNightMode != null && spNightMode.getBoolean("nightmode_on_off", false)) {
                    // Only bodies with a tweet blockquote get the Twitter widgets script, which
                    // turns those blockquotes into rendered tweets.
                    if (content.contains("<blockquote class=\"twitter-")) {
                        sHTML = "<html><head><script async src=\"//platform.twitter.com/widgets.js\" charset=\"utf-8\"></script><style type=\"text/css\">@font-face {font-family: 'Asap-Reg'; src: url(\"file:///android_asset/NotoSans-SemiBold.ttf\");} a {color:#4995e3; text-decoration:none} p{overflow:hidden; width:100% !important; height:auto !important} img{width:100% !important; height:auto !important} iframe{width:100% !important;} div{width:100% !important; height:auto !important}</style></head>"
                                + "<body style=\"margin: 0; padding: 0; font-family: 'Asap-Reg';\">" + "<font color=\"white\">" + content + "</font>" + "</body></html>";
                    } else {
                        sHTML = "<html><head><style type=\"text/css\">@font-face {font-family: 'Asap-Reg'; src: url(\"file:///android_asset/NotoSans-SemiBold.ttf\");} a {color:#4995e3; text-decoration:none} img{width:100% !important; height:auto !important} iframe{width:100% !important;} p{overflow:hidden; width:100% !important; height:auto !important} div{width:100% !important; height:auto !important}</style></head>"
                                + "<body style=\"margin: 0; padding: 0;  font-family: 'Asap-Reg';\">" + "<font color=\"white\">" + content + "</font>" + "</body></html>";

                    }
                } else {
                    // Day-mode text story: same styles as the night version, with black text.
                    if (content.contains("<blockquote class=\"twitter-")) {
                        sHTML = "<html><head><script async src=\"//platform.twitter.com/widgets.js\" charset=\"utf-8\"></script><style type=\"text/css\">@font-face {font-family: 'Asap-Reg'; src: url(\"file:///android_asset/NotoSans-SemiBold.ttf\");} a {color:#4995e3; text-decoration:none} p{overflow:hidden; width:100% !important; height:auto !important} img{width:100% !important; height:auto !important} iframe{width:100% !important;} div{width:100% !important; height:auto !important} </style></head>"
                                + "<body style=\"margin: 0; padding: 0; font-family: 'Asap-Reg';\">" + "<font color=\"black\">" + content + "</font>" + "</body></html>";
                    } else {
                        sHTML = "<html><head><style type=\"text/css\">@font-face {font-family: 'Asap-Reg'; src: url(\"file:///android_asset/NotoSans-SemiBold.ttf\");} a {color:#4995e3; text-decoration:none} img{width:100% !important; height:auto !important} iframe{width:100% !important;} p{overflow:hidden ; width:100% !important; height:auto !important; } div{width:100% !important; height:auto !important} </style></head>"
                                + "<body style=\"margin: 0; padding: 0;font-family: 'Asap-Reg';\">" + "<font  color=\"black\">" + content + "</font>" + "</body></html>";
                    }
                }
            } else {
                // Video story at night: white text, and iframes get automatic height as well as
                // full width.
                if (spNightMode != null && spNightMode.getBoolean("nightmode_on_off", false)) {
                    if (content.contains("<blockquote class=\"twitter-")) {
                        sHTML = "<html><head><script async src=\"//platform.twitter.com/widgets.js\" charset=\"utf-8\"></script><style type=\"text/css\">@font-face {font-family: 'Asap-Reg'; src: url(\"file:///android_asset/NotoSans-SemiBold.ttf\");} a {color:#4995e3; text-decoration:none} p{overflow:hidden; width:100% !important; height:auto !important} img{width:100% !important; height:auto !important} iframe{width:100% !important; height:auto !important;} div{width:100% !important; height:auto !important}</style></head>"
                                + "<body style=\"margin: 0; padding: 0; font-family: 'Asap-Reg';\">" + "<font color=\"white\">" + content + "</font>" +  "</body></html>";
                    } else {
                        sHTML = "<html><head><style type=\"text/css\">@font-face {font-family: 'Asap-Reg'; src: url(\"file:///android_asset/NotoSans-SemiBold.ttf\");} a {color:#4995e3; text-decoration:none} img{width:100% !important; height:auto !important} iframe{width:100% !important; height:auto !important;} p{overflow:hidden; width:100% !important; height:auto !important} div{width:100% !important; height:auto !important}</style></head>"
                                + "<body style=\"margin: 0; padding: 0;  font-family: 'Asap-Reg';\">" + "<font color=\"white\">" + content +  "</font>" + "</body></html>";
                    }
                } else {
                    if (content.contains("<blockquote class=\"twitter-")) {
                        sHTML = "<html><head><script async src=\"//platform.twitter.com/widgets.js\" charset=\"utf-8\"></script><style type=\"text/css\">@font-face {font-family: 'Asap-Reg'; src: url(\"file:///android_asset/NotoSans-SemiBold.ttf\");} a {color:#4995e3; text-decoration:none} p{overflow:hidden; width:100% !important; height:auto !important} img{width:100% !important; height:auto !important} iframe{width:100% !important; height:auto !important;} div{width:100% !important; height:auto !important} </style></head>"
                                + "<body style=\"margin: 0; padding: 0; font-family: 'Asap-Reg';\">" + "<font color=\"black\">" + content + "</font>" +"</body></html>";
                    } else {
                        sHTML = "<html><head><style type=\"text/css\">@font-face {font-family: 'Asap-Reg'; src: url(\"file:///android_asset/NotoSans-SemiBold.ttf\");} a {color:#4995e3; text-decoration:none} img{width:100% !important; height:auto !important} iframe{width:100% !important; height:auto !important;} p{overflow:hidden ; width:100% !important; height:auto !important; } div{width:100% !important; height:auto !important} </style></head>"
                                + "<body style=\"margin: 0; padding: 0;font-family: 'Asap-Reg';\">" + "<font  color=\"black\">" + content + "</font>" + "</body></html>";
                    }
                }
            }

            // Errors in loading, bookmark setup, share wiring or analytics are all ignored
            // together, so a failure part way through leaves the later steps undone.
            try {
                // A base URL is supplied so relative and scheme-less links, such as the
                // protocol-relative widget script, resolve against it. The empty last argument
                // sets the history URL.
                binding.webview.loadDataWithBaseURL("http://portal.example/", sHTML, "text/html", "UTF-8", "");

                // Bookmarks are keyed by title with apostrophes replaced by spaces; the same key
                // must be used for lookup, insert and removal. A return of 0 means not bookmarked,
                // so the star is drawn empty.
                if(quaviBexApp.db.isAvailable(result.getStitle().replaceAll("'", " ")) == 0){
                    binding.bookMark.setBackgroundResource(R.drawable.star_blank);
                }else{
                    binding.bookMark.setBackgroundResource(R.drawable.star_red);
                }

                // Tapping the star toggles the bookmark and updates the star at once. The stored
                // state is checked on each tap, not remembered.
                binding.bookMark.setOnClickListener(view->{
                    try{
                        // Adding is allowed only while fewer than 200 bookmarks exist, but
                        // removing an existing one is always allowed. At 200, tapping an unsaved
                        // story does nothing.
                        if(quaviBexApp.db.getCount() < 200 || quaviBexApp.db.isAvailable(result.getStitle().replaceAll("'", " ")) != 0) {
                            // 0 means the story is not bookmarked yet
                            if (quaviBexApp.db.isAvailable(result.getStitle().replaceAll("'", " ")) == 0) {
                                view.setBackgroundResource(R.drawable.star_red);
                                // Saves the full story, including raw content, under the
                                // apostrophe-free title so later isAvailable checks can find it.
                                ShareContent.bookmark(SingleArticleDetailPage.this, result.getStitle().replaceAll("'", " "), result.getSlink(), result.getdDate(), result.getSauthor(), result.getSguid(), result.getBigImage(), result.getSthumburl(), result.getScontent(), result.getScategory(), result.getStoryId(), result.getRating(), result.getAuthorSlug(), result.getsDesc());
                            }
                            else{
                                view.setBackgroundResource(R.drawable.star_blank);
                                // Removes the bookmark using the same cleaned title key that was
                                // used to look it up.
                                quaviBexApp.db.removeBookmark(result.getStitle().replaceAll("'", " "));
                            }
                        }
                    }catch (Exception e){
                    }
                });

                // Shares the raw title and link. The title is not cleaned, unlike the bookmark
                // key.
                binding.shareContent.setOnClickListener(view->{
                    ShareContent.shareAll(SingleArticleDetailPage.this,result.getStitle(), result.getSlink());
                });

                // Logs an article screen view with title, category, story id and the page
                // position.
                Util.getInstance().sendScreensGAFirebaseArticlePage(SingleArticleDetailPage.this,"detail",result.getStitle(),result.getScategory(),result.getStoryId(),null,pos);

            } catch (Exception ignored) {

            }

        }

    }

    /**
     * Runs the network fetch off the main thread and sends the result back to the activity. It is
     * started once from onCreate with no parameters; params are ignored.
     */
    public class fetchDataAsyncTask extends AsyncTask <String, Void, ItemModelStory> {

        /**
         * Runs on a worker thread, so fetchSinglePost must not touch any views.
         */
        @Override
        protected ItemModelStory doInBackground(String... params) {
            return fetchSinglePost();
        }

        /**
         * Runs on the main thread. A null result, from a failed download or parse, skips updateUI,
         * so the spinner stays and the buttons stay unwired.
         */
        @Override
        protected void onPostExecute(ItemModelStory s) {
            if (s != null)
                updateUI(s);

        }

       /**
        * Downloads the post feed and copies each item's fields into the shared result. It returns
        * that model on success, or null on an I/O or parse failure.
        */
       ItemModelStory fetchSinglePost() {

            // Only one topic category value is ever used, an empty string. videoUrlString starts
            // as null and keeps its last value if reading the videoUrl element throws.
            String stitle, slink, dDate, sauthor, sthumburl, authorSlug,scontent = "", STopicCategory ="", sDesc ="", storyId = "", videoUrlString = null;
            String bigImage ="", category ="", postFormat ="";
            // The base URL comes from a stored override when present, or a built-in default, and
            // the post id is appended directly. For example, id 123 gives the base followed by
            // 123.
            String url = getSharedPreferences("pref_single_post_url", MODE_PRIVATE).getString("singlePostUrl", "https://tamil.portal.example/feedapi/singlepost/") + postId;
            java.net.URL u = null;
            HttpURLConnection c = null;

            try {

                u = new URL(url);
                c = (HttpURLConnection) u.openConnection();
                // A custom User-Agent is sent with the request; connect opens the connection
                // before the body stream is read.
                c.setRequestProperty("User-Agent", Constants.userAgentValue);
                c.connect();

                // The factory is left at its defaults and so is not namespace-aware. This is why
                // prefixed names such as dc:creator and media:big can be matched as literal tag
                // names below.
                DocumentBuilderFactory docBuilderFactory = DocumentBuilderFactory.newInstance();
                // keep the parser from resolving external entities where supported
                try {
                    docBuilderFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
                    docBuilderFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
                } catch (ParserConfigurationException ignored) {
                }
                // Parses straight from the response stream. A server error status makes
                // getInputStream throw an IOException, which leads to the null return.
                DocumentBuilder docBuilder = docBuilderFactory.newDocumentBuilder();
                Document doc = docBuilder.parse(new InputSource(c.getInputStream()));
                // normalize merges adjacent text nodes, so the first child of each field element
                // holds its whole text in the usual case.
                doc.getDocumentElement().normalize();

                // Every item element in the document is visited. Each pass overwrites the same
                // model, so with several items the last one wins; with none, result keeps its
                // earlier values.
                NodeList nodeList = doc.getElementsByTagName("item");

                for (int temp = 0; temp < nodeList.getLength(); temp++) {

                    Node nNode = nodeList.item(temp);
                    // The cast holds because getElementsByTagName only returns elements.
                    Element eElement = (Element) nNode;

                    // Each text field uses the same rule: take the first descendant with that tag
                    // and read its first child's value, trimmed. A missing element or one without
                    // children gives an empty string.
                    if (eElement.getElementsByTagName("title").item(0) != null && eElement.getElementsByTagName("title").item(0).getChildNodes().getLength() != 0)
                        stitle = eElement.getElementsByTagName("title").item(0).getChildNodes().item(0).getNodeValue().trim();
                    else
                        stitle = "";

                    if (eElement.getElementsByTagName("link").item(0) != null && eElement.getElementsByTagName("link").item(0).getChildNodes().getLength() != 0)
                        slink = eElement.getElementsByTagName("link").item(0).getChildNodes().item(0).getNodeValue().trim();
                    else
                        slink = "";

                    if (eElement.getElementsByTagName("pubDate").item(0) != null && eElement.getElementsByTagName("pubDate").item(0).getChildNodes().getLength() != 0)
                        dDate = eElement.getElementsByTagName("pubDate").item(0).getChildNodes().item(0).getNodeValue().trim();
                    else
                        dDate = "";

                    // The raw pubDate text is reformatted by the parser's date helper before it is
                    // stored.
                    dDate = XMLParser.getDate(dDate);

                    if (eElement.getElementsByTagName("dc:creator").item(0) != null && eElement.getElementsByTagName("dc:creator").item(0).getChildNodes().getLength() != 0)
                        sauthor = eElement.getElementsByTagName("dc:creator").item(0).getChildNodes().item(0).getNodeValue().trim();
                    else
                        sauthor = "";

                    // Thumbnail and big image read the url attribute, not the element text; a
                    // missing attribute gives an empty string.
                    if (eElement.getElementsByTagName("media:thumbnail").item(0) != null )
                        sthumburl = ((Element) eElement.getElementsByTagName("media:thumbnail").item(0)).getAttribute("url");
                    else
                        sthumburl = "";

                    if (eElement.getElementsByTagName("content:encoded").item(0) != null && eElement.getElementsByTagName("content:encoded").item(0).getChildNodes().getLength() != 0)
                        scontent = eElement.getElementsByTagName("content:encoded").item(0).getChildNodes().item(0).getNodeValue().trim();
                    else
                        scontent = "";

                    if (eElement.getElementsByTagName("description").item(0) != null && eElement.getElementsByTagName("description").item(0).getChildNodes().getLength() != 0)
                        sDesc = eElement.getElementsByTagName("description").item(0).getChildNodes().item(0).getNodeValue().trim();
                    else
                        sDesc ="";

                    if (eElement.getElementsByTagName("postid").item(0) != null && eElement.getElementsByTagName("postid").item(0).getChildNodes().getLength() != 0)
                        storyId = eElement.getElementsByTagName("postid").item(0).getChildNodes().item(0).getNodeValue().trim();
                    else
                        storyId ="";

                    if (eElement.getElementsByTagName("media:big").item(0) != null )
                        bigImage = ((Element) eElement.getElementsByTagName("media:big").item(0)).getAttribute("url");
                    else
                        bigImage = "";


                    if (eElement.getElementsByTagName("category").item(0) != null && eElement.getElementsByTagName("category").item(0).getChildNodes().getLength() != 0)
                        category = eElement.getElementsByTagName("category").item(0).getChildNodes().item(0).getNodeValue().trim();
                    else
                        category = "";


                    if (eElement.getElementsByTagName("postformat").item(0) != null && eElement.getElementsByTagName("postformat").item(0).getChildNodes().getLength() != 0)
                        postFormat = eElement.getElementsByTagName("postformat").item(0).getChildNodes().item(0).getNodeValue().trim();
                    else
                        postFormat = "";

                    // The video URL read is wrapped separately, so a failure here is printed and
                    // the remaining fields are still read.
                    try{
                        if (eElement.getElementsByTagName("videoUrl").item(0) != null && eElement.getElementsByTagName("videoUrl").item(0).getChildNodes().getLength() != 0)
                            videoUrlString = eElement.getElementsByTagName("videoUrl").item(0).getChildNodes().item(0).getNodeValue().trim();
                        else
                            videoUrlString = "";
                    }catch (Exception e){
                        e.printStackTrace();
                    }

                    if (eElement.getElementsByTagName("dc:slug").item(0) != null && eElement.getElementsByTagName("dc:slug").item(0).getChildNodes().getLength() != 0)
                        authorSlug = eElement.getElementsByTagName("dc:slug").item(0).getChildNodes().item(0).getNodeValue().trim();
                    else
                        authorSlug = "";

                    // Decodes HTML entities and drops tags in the title so it is stored as plain
                    // text.
                    stitle = Html.fromHtml(stitle).toString();
                    result.setStitle(stitle);
                    result.setSlink(slink);
                    result.setdDate(dDate);
                    result.setSauthor(sauthor);
                    // The video URL goes into the guid field, and updateUI uses that field to
                    // choose between video and text layouts.
                    result.setSguid(videoUrlString);
                    result.setSthumburl(sthumburl);
                    result.setBigImage(bigImage);
                    result.setScontent(scontent);
                    result.setScategory(category);
                    result.setSTopicCategory(STopicCategory);
                    result.setStoryId(storyId);
                    // The postformat value is stored in the rating field and later passed along
                    // when bookmarking.
                    result.setRating(postFormat);
                    result.setAuthorSlug(authorSlug);
                    result.setsDesc(sDesc);

                }
            } catch (IOException | ParserConfigurationException | SAXException e) {
                // Any download or parse failure is printed and turned into a null result, which
                // onPostExecute ignores.
                e.printStackTrace();
                return null;
            }
            finally {
                // The connection is released whether or not parsing succeeded; an error while
                // disconnecting is printed and ignored.
                try {
                    c.disconnect();
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
            // Returns the same shared model the activity holds, now filled from the last item
            // parsed.
            return result;
        }
    }

}
