/*
 * Shows the stored stories of one category as swipeable pages, where each page is a web view that
 * renders the story's HTML, including embedded video. onCreate reads the preferences and the
 * intent extras (position, category, url), then loads that category's stories from quaviBexApp.db
 * and wires the bookmark, share, back and text size controls. onResume builds an ArticleAdapter
 * over the list and registers a page listener. The adapter inflates a day or night page, builds
 * one HTML document per story and records its web view in map by position; setTextZoom, the page
 * listener, destroyItem and onStop then read or empty that map. When the last page is selected and
 * the stored counter gives a value above one, LoadStoriesOnline fetches the next batch in the
 * background and rebuilds the adapter from the database.
 */
package activity.ie.com.quaviBex;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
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
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.ie.bean.ItemModelStory;
import com.ie.parser.XMLParser;
import com.ie.utility.ShareContent;
import com.ie.utility.StyledTextView;
import com.ie.utility.Util;
import com.ie.utility.VideoEnabledWebChromeClient;
import com.ie.utility.VideoEnabledWebView;

import ie.com.quaviBex.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * The click handlers, the page listener, the adapter and the background task share state through
 * these fields rather than through arguments, so changing one field affects all of them.
 */
public class VideoDetailPage extends AppCompatActivity{
	StyledTextView loading;
	/**
	 * pos is the index in list of the story on screen and is updated on every page change;
	 * fontsize is the web default font size, one of 12, 15, 18, 21 or 24, matching stored
	 * textvalue 1 to 5.
	 */
	int pos, fontsize;
	/**
	 * Holds the web view of the page instantiated most recently, which is not necessarily the
	 * visible one; initFunc binds to it, and the other methods only check it for null.
	 */
	VideoEnabledWebView webView;
	private VideoEnabledWebChromeClient webChromeClient;
	/**
	 * category selects which stories retriveAll returns; url is the base address to which
	 * LoadStoriesOnline appends the page counter and a slash.
	 */
	String category = "", url = "";
	ViewPager pager;
	ImageView save, back;
	/**
	 * Root of the page last inflated by instantiateItem; initFunc finds the video container inside
	 * it, so it must be assigned before initFunc runs.
	 */
	View itemView;
	ArticleAdapter adapter;
	ArrayList<ItemModelStory> list = new ArrayList<ItemModelStory>();
	/**
	 * Maps pager position to web view for the pages currently built. It is null until onResume,
	 * set to null by onStop, and replaced whenever a new adapter is made, because instantiateItem
	 * writes into it.
	 */
	Map<Integer, android.webkit.WebView> map = null;
	SharedPreferences sp_nightmode, sp_textsize;
	SharedPreferences.Editor edit_nightmode, edit_textsize;
	TextView textsizesmallest, textsizesmall, textsizenormal, textsizebig, textsizebiggest;
	LinearLayout share, textLayout, textsize, backLayout;
	ScrollView scrollView;
	LoadStoriesOnline loadAsync = null;
	/**
	 * Page number of the next online batch. The starting value 1 never triggers a load; it is set
	 * from the stored counter plus one when the last page is reached.
	 */
	int counter = 1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.video_detail_page);
		
		// 18 matches the default textvalue 3 and applies when no text size has been stored.
		fontsize = 18;

		// Night mode and text size live in two separate private preference files; the editor is
		// kept so the size handlers can persist a choice.
		try {
			sp_nightmode = getApplicationContext().getSharedPreferences(
					"nightmode", Context.MODE_PRIVATE);
			edit_nightmode = sp_nightmode.edit();
			sp_textsize = getApplicationContext().getSharedPreferences(
					"textsize", Context.MODE_PRIVATE);
			edit_textsize = sp_textsize.edit();
		} catch (Exception es) {
		}

		loading = (StyledTextView) findViewById(R.id.loading);
		if (loading != null)
			loading.setVisibility(View.GONE);


		save = (ImageView) findViewById(R.id.save);
		save.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Any failure here, such as an empty list, is swallowed, and the star keeps its
				// state.
				try {
					// At most 200 stories can be saved. At the limit, a saved story can still be
					// removed.
					if (quaviBexApp.db.getCount() < 200 || quaviBexApp.db.isAvailable(list.get(pos).getStitle().
							replaceAll("'", " ")) != 0) {
						// Titles are compared with apostrophes replaced by spaces, the same form
						// passed to bookmark and removeBookmark, so lookups match stored keys. A
						// result of 0 means not saved. With 200 saved and this story unsaved, the
						// outer test fails and the limit toast shows; with 200 saved and this
						// story saved, it is removed.
						if (quaviBexApp.db.isAvailable(list.get(pos).getStitle().
								replaceAll("'", " ")) == 0) {
							v.setBackgroundResource(R.drawable.star_red);
							ShareContent.bookmark(VideoDetailPage.this, list.get(pos).getStitle().
									replaceAll("'", " "), list.get(pos).getSlink(), list.get(pos)
									.getdDate(), list.get(pos).getSauthor(), list.get(pos).getSguid(),
									list.get(pos).getBigImage(), list.get(pos).getSthumburl(),
									list.get(pos).getScontent(), list.get(pos).getScategory(), list.get(pos)
									.getStoryId(), list.get(pos).getRating(), list.get(pos).getAuthorSlug(),
									list.get(pos).getsDesc());
						} else {
							v.setBackgroundResource(R.drawable.star_blank);
							quaviBexApp.db.removeBookmark(list.get(pos).getStitle().replaceAll("'", " "));
							showCustomToast(VideoDetailPage.this,
									"Story removed from offline reading");
						}
					} else {
						showCustomToast(VideoDetailPage.this,
								"Maximum saved article limit reached");
					}
				} catch (Exception e) {
				}
			}
		});

		textsize = (LinearLayout) findViewById(R.id.textsize);
		// Toggles the size picker panel. textLayout is assigned only after this listener is set,
		// which works because the handler reads the field at click time.
		textsize.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				try {
					if (textLayout.isShown())
						textLayout.setVisibility(View.GONE);
					else
						textLayout.setVisibility(View.VISIBLE);
				} catch (Exception e) {
				}
			}
		});
		textLayout = (LinearLayout) findViewById(R.id.textsizeLayout);
		if (textLayout != null)
			textLayout.setVisibility(View.GONE);
		textsizesmallest = (TextView) findViewById(R.id.textsmallest);
		textsizesmallest.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {

				// All five size handlers follow one pattern. If the stored value differs, or there
				// are no preferences, they persist the new value, set fontsize, mark this label
				// red and the others white, hide the panel and restyle the pages around pos.
				// Picking the current size again only hides the panel.
				if (sp_textsize == null || sp_textsize.getInt("textvalue", 3) != 1) {
					edit_textsize.putInt("textvalue", 1).commit();

					// Sizes step by 3 per level: 12, 15, 18, 21, 24 for textvalue 1 to 5.
					fontsize = 12;
					textsizesmallest.setTextColor(Color.parseColor("#e41d2d"));
					textsizesmall.setTextColor(Color.parseColor("#ffffff"));
					textsizenormal.setTextColor(Color.parseColor("#ffffff"));
					textsizebig.setTextColor(Color.parseColor("#ffffff"));
					textsizebiggest.setTextColor(Color.parseColor("#ffffff"));
					textLayout.setVisibility(View.GONE);
					setTextZoom(pos);
				} else
					textLayout.setVisibility(View.GONE);
			}
		});

		textsizesmall = (TextView) findViewById(R.id.textsmall);
		textsizesmall.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {

				if (sp_textsize == null || sp_textsize.getInt("textvalue", 3) != 2) {
					edit_textsize.putInt("textvalue", 2).commit();

					fontsize = 15;
					textsizesmallest.setTextColor(Color.parseColor("#ffffff"));
					textsizesmall.setTextColor(Color.parseColor("#e41d2d"));
					textsizenormal.setTextColor(Color.parseColor("#ffffff"));
					textsizebig.setTextColor(Color.parseColor("#ffffff"));
					textsizebiggest.setTextColor(Color.parseColor("#ffffff"));
					textLayout.setVisibility(View.GONE);
					setTextZoom(pos);
				} else
					textLayout.setVisibility(View.GONE);
			}
		});

		textsizenormal = (TextView) findViewById(R.id.textnormal);
		textsizenormal.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {

				if (sp_textsize == null || sp_textsize.getInt("textvalue", 3) != 3) {
					edit_textsize.putInt("textvalue", 3).commit();

					fontsize = 18;
					textsizesmallest.setTextColor(Color.parseColor("#ffffff"));
					textsizesmall.setTextColor(Color.parseColor("#ffffff"));
					textsizenormal.setTextColor(Color.parseColor("#e41d2d"));
					textsizebig.setTextColor(Color.parseColor("#ffffff"));
					textsizebiggest.setTextColor(Color.parseColor("#ffffff"));
					textLayout.setVisibility(View.GONE);
					setTextZoom(pos);
				} else
					textLayout.setVisibility(View.GONE);
			}
		});

		textsizebig = (TextView) findViewById(R.id.textbig);
		textsizebig.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {

				if (sp_textsize == null || sp_textsize.getInt("textvalue", 3) != 4) {
					edit_textsize.putInt("textvalue", 4).commit();

					fontsize = 21;
					textsizesmallest.setTextColor(Color.parseColor("#ffffff"));
					textsizesmall.setTextColor(Color.parseColor("#ffffff"));
					textsizenormal.setTextColor(Color.parseColor("#ffffff"));
					textsizebig.setTextColor(Color.parseColor("#e41d2d"));
					textsizebiggest.setTextColor(Color.parseColor("#ffffff"));
					textLayout.setVisibility(View.GONE);
					setTextZoom(pos);
				} else
					textLayout.setVisibility(View.GONE);
			}
		});
		textsizebiggest = (TextView) findViewById(R.id.textbiggest);
		textsizebiggest.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {

				if (sp_textsize == null || sp_textsize.getInt("textvalue", 3) != 5) {
					edit_textsize.putInt("textvalue", 5).commit();

					fontsize = 24;
					textsizesmallest.setTextColor(Color.parseColor("#ffffff"));
					textsizesmall.setTextColor(Color.parseColor("#ffffff"));
					textsizenormal.setTextColor(Color.parseColor("#ffffff"));
					textsizebig.setTextColor(Color.parseColor("#ffffff"));
					textsizebiggest.setTextColor(Color.parseColor("#e41d2d"));
					textLayout.setVisibility(View.GONE);
					setTextZoom(pos);
				} else
					textLayout.setVisibility(View.GONE);
			}
		});

		// Restores the stored size at startup. A stored value outside 1 to 5 leaves fontsize at 18
		// with no label highlighted.
		if (sp_textsize != null) {

			if (sp_textsize.getInt("textvalue", 3) == 1) {
				fontsize = 12;
				textsizesmallest.setTextColor(Color.parseColor("#e41d2d"));

			} else if (sp_textsize.getInt("textvalue", 3) == 2) {
				fontsize = 15;
				textsizesmall.setTextColor(Color.parseColor("#e41d2d"));

			} else if (sp_textsize.getInt("textvalue", 3) == 3) {
				fontsize = 18;
				textsizenormal.setTextColor(Color.parseColor("#e41d2d"));

			} else if (sp_textsize.getInt("textvalue", 3) == 4) {
				fontsize = 21;
				textsizebig.setTextColor(Color.parseColor("#e41d2d"));

			} else if (sp_textsize.getInt("textvalue", 3) == 5) {
				fontsize = 24;
				textsizebiggest.setTextColor(Color.parseColor("#e41d2d"));
			}
		}

		pager = (ViewPager) findViewById(R.id.viewPager);

		back = (ImageView) findViewById(R.id.back);
		back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});

		backLayout = (LinearLayout) findViewById(R.id.backLayout);
		backLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});

		// position defaults to 0. Without any extras, category and url keep their empty initial
		// values.
		if (getIntent().getExtras() != null) {
			pos = getIntent().getIntExtra("position", 0);
			category = getIntent().getStringExtra("category");
			url = getIntent().getStringExtra("url");
		}

		share = (LinearLayout) findViewById(R.id.share);
		share.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Html.fromHtml strips markup and entities from the title so plain text is shared
				// with the link.
				ShareContent.shareAll(VideoDetailPage.this,
						Html.fromHtml(list.get(pos).getStitle()).toString(), list.get(pos).getSlink());
			}
		});

		// Replaces list with the category's stories from the database. pos must be a valid index
		// into it, because the star lookup below is not inside a try.
		list = quaviBexApp.db.retriveAll(category);

		// Sets the star to show whether the opening story is already saved.
		if (quaviBexApp.db.isAvailable(list.get(pos).getStitle().
				replaceAll("'", " ")) != 0) {
			save.setBackgroundResource(R.drawable.star_red);
		} else {
			save.setBackgroundResource(R.drawable.star_blank);
		}
	}

	/**
	 * Applies fontsize to the web views at position and at its two neighbours, the only pages an
	 * offscreen limit of 1 keeps built. For position 5, keys 4, 5 and 6 are updated. Pages built
	 * later take fontsize when they are created.
	 */
	private void setTextZoom(int position) {
		if (webView != null) {
			try {
				if (map != null) {
					for (Integer mapPos : map.keySet()) { //for every item in the hashmap
						if (mapPos == position || mapPos == position - 1 || mapPos == position + 1) {
							map.get(mapPos).getSettings().setDefaultFontSize(fontsize);
						}
					}
				}
			} catch (Exception e) {
			}
		}
	}

	/**
	 * Stops and blanks every tracked web view, then drops the map. onResume builds a new map and
	 * adapter, so the pages are recreated when the activity returns.
	 */
	protected void onStop() {
		super.onStop();
		if (webView != null) {
			try {
				if (map != null) {
					Iterator<Integer> it = map.keySet().iterator();
					while (it.hasNext()) {
						Integer key = it.next();
						android.webkit.WebView w = map.get(key);
						w.stopLoading();
						w.loadUrl("");
						// Removing through the iterator rather than through map avoids a
						// ConcurrentModificationException while walking the key set.
						it.remove();
					}
				}
				map = null;
			} catch (Exception e) {
			}
		}
	}

	/**
	 * The adapter is rebuilt on every resume. The map must exist before setAdapter, because
	 * instantiateItem puts each new page into it.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		try {
			if (list != null && !list.isEmpty()) {
				map = new HashMap<Integer, android.webkit.WebView>();
				adapter = new ArticleAdapter(VideoDetailPage.this, list, pager, pos);
				pager.setAdapter(adapter);
				pager.setCurrentItem(pos);
				// Keeps the current page plus one page on each side, which matches the three keys
				// setTextZoom and the page listener treat as live.
				pager.setOffscreenPageLimit(1);

				//GA TRACK PAGE
				try {
					// Reports the screen through Util with the story's category; a failure there
					// must not stop the pager setup.
					Util.getInstance().sendScreensGAFirebase(VideoDetailPage.this, "Menu", "Videos", list.get(pos).getScategory(), null);
				} catch (Exception e) {
				}
				// Clearing first stops repeated resumes from stacking duplicate listeners on the
				// same pager.
				pager.clearOnPageChangeListeners();
				pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

					@Override
					public void onPageSelected(int position) {
						// pos is updated first so that save, share and text size act on the newly
						// selected story.
						pos = position;
						if (quaviBexApp.db.isAvailable(list.get(position).getStitle().
								replaceAll("'", " ")) != 0) {
							save.setBackgroundResource(R.drawable.star_red);
						} else {
							save.setBackgroundResource(R.drawable.star_blank);
						}

						try {
							Util.getInstance().sendScreensGAFirebase(VideoDetailPage.this, "Menu", "Videos", list.get(pos).getScategory(), null);
						} catch (Exception e) {
						}

						// On the last page, counter becomes the stored counter plus one. If no
						// counter row exists, it keeps its previous value, and 1 starts no load.
						// For example, a stored counter of 2 gives 3, so the task fetches url +
						// "3/".
						if (position == pager.getAdapter().getCount() - 1) {
							if (quaviBexApp.db.retriveCounter(category).size() > 0) {
								counter = quaviBexApp.db.retriveCounter(category).
										get(0).getCounter() + 1;
							}
							if (counter > 1) {
								// The current list size is passed so onPostExecute can tell
								// whether the database gained stories.
								loadAsync = new LoadStoriesOnline(category, position, url, counter,
										list.size());
								loadAsync.execute();
							}
						}

						// The webView check only confirms that at least one page has been built;
						// the loop itself uses map.
						if (webView != null) {
							try {
								if (map != null) {
									for (Integer mapPos : map.keySet()) { //for every item in the hashmap
										// Pages more than one step from the current one are
										// blanked so their content stops.
										if (mapPos == position || mapPos == position - 1 || mapPos == position + 1) {
										} else
											map.get(mapPos).loadUrl("");
									}
								}
							} catch (Exception e) {
							}
						}
					}

					@Override
					public void onPageScrolled(int arg0, float arg1, int arg2) {
					}

					@Override
					public void onPageScrollStateChanged(int arg0) {
					}
				});
			}
		} catch (Exception e) {

		}

	}

	/**
	 * Inflates the bookmark_toast layout, puts the message in its text view, and shows it centred
	 * for a short duration. c supplies both the inflater and the toast.
	 */
	public void showCustomToast(Context c, String message) {
		LayoutInflater inflater = (LayoutInflater) c.
				getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View layout = inflater.inflate(R.layout.bookmark_toast, null);
		TextView text = (TextView) layout.findViewById(R.id.text);
		text.setText(message);
		Toast toast = new Toast(c);
		toast.setView(layout);
		toast.setGravity(Gravity.CENTER, 0, 0);
		toast.setDuration(Toast.LENGTH_SHORT);
		toast.show();
	}

	/**
	 * PagerAdapter that builds one page per story in the list it was given, not in the activity's
	 * list. The activity creates a new adapter whenever that list changes, so getCount stays in
	 * step with it.
	 */
	public class ArticleAdapter extends PagerAdapter {

		Context context;
		ArrayList<ItemModelStory> list;
		String content = "";
		ViewPager pager;
		StyledTextView title;
		int position;
		LayoutInflater inflater;

		public ArticleAdapter(Context context, ArrayList<ItemModelStory> list,
				ViewPager pager, int position) {
			super();
			this.context = context;
			this.list = list;
			this.pager = pager;
			this.position = position;
		}

		@Override
		public int getCount() {
			return list.size();
		}

		@SuppressLint("SetJavaScriptEnabled")
		@Override
		public Object instantiateItem(ViewGroup container, final int position) {

			inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

			if (sp_nightmode != null) {
				if (sp_nightmode.getBoolean("nightmode_on_off", false)) {

					itemView = inflater.inflate(R.layout.video_detail_nightmode,
							container, false);

					webView = (VideoEnabledWebView) itemView.findViewById(R.id.webview);
					webView.setBackgroundColor(Color.parseColor("#212121"));
				} else {
					itemView = inflater.inflate(R.layout.video_detail, container,
							false);

					webView = (VideoEnabledWebView) itemView.findViewById(R.id.webview);
					webView.setBackgroundColor(Color.parseColor("#ffffff"));
				}
			} else {
				itemView = inflater.inflate(
						R.layout.video_detail, container, false);
				webView = (VideoEnabledWebView) itemView.findViewById(R.id.webview);
				webView.setBackgroundColor(Color.parseColor("#ffffff"));
			}

			scrollView = (ScrollView) itemView.findViewById(R.id.scrollView);
			// Requires map to be non-null, which holds because onResume and onPostExecute create
			// it before attaching an adapter.
			map.put(position, webView);

			title = (StyledTextView) itemView.findViewById(R.id.title);
			title.setText(Html.fromHtml(list.get(position).getStitle()));

			// JavaScript and DOM storage are on for embedded players, file access is off, and
			// cached content is preferred over the network.
			webView.getSettings().setPluginState(WebSettings.PluginState.ON);
			webView.getSettings().setJavaScriptEnabled(true);
			webView.getSettings().setAllowFileAccess(false);
			webView.getSettings().setDomStorageEnabled(true);
			webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
			webView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
			// initFunc reads itemView, scrollView and webView, so it must run after all three are
			// set for this page.
			initFunc();
			webView.setWebViewClient(new WebViewClient() {
				@Override
				public boolean shouldOverrideUrlLoading(android.webkit.WebView view, String url) {
					Intent i = new Intent(context, WebView.class);
					i.putExtra("url", url);
					startActivity(i);
					return true;
				}

				@Override
				public void onPageFinished(android.webkit.WebView view, String url) {

				}
			});
			webView.getSettings().setLoadWithOverviewMode(true);

			// New pages use the current fontsize, so they follow any size chosen while swiping.
			webView.getSettings().setDefaultFontSize(fontsize);

			try {
				// Builds the body from guid with empty paragraphs removed, then a 70% size line,
				// then the story content. With author A and date D, that line is A in red, a bar,
				// then D; with a blank author, it holds the date alone.
				content = list.get(position).getSguid().replaceAll("<p></p>", "").trim();
				if (!list.get(position).getSauthor().trim().equalsIgnoreCase(""))
					content = content + "<p style=\"font-size:70%;\"><font color="+ '"' +"red" + '"' + ">" + list.get(position).getSauthor() +
							"</font>      |      " + list.get(position).getdDate() + "</p>";
				else
					content = content + "<p style=\"font-size:70%;\">" + list.get(position).getdDate() +
							"</p>";
				content = content + list.get(position).getScontent();
			} catch (Exception e) {

			}

			try {
				// Collapses a doubled watch query so the embed rewrite below can match the link.
				if (content.contains("www.youtube.com/watch?watch?v=")) {
					content = content.replace("watch?watch?", "watch?");
				}
			} catch (Exception e){

			}

			// All three branches (night on, night off, no preferences) build the same document;
			// they differ in text colour and in how the protected-iframe shortcode is rewritten
			// for non-YouTube stories.
			if (sp_nightmode != null) {
				if (sp_nightmode.getBoolean("nightmode_on_off", false)) {
					String start ="";
					// For YouTube stories, content is reduced to a single iframe when possible.
					// With an ampersand and an iframe, it keeps the text from the first iframe up
					// to the first ampersand and closes the tag, so the date line and content are
					// dropped. For example, an iframe whose src is a YouTube embed of ID with
					// "&x=1" becomes an iframe whose src ends at ID. If the ampersand comes first,
					// substring throws and content stays as it was.
					if (content.contains("www.youtube.com/")) { //YouTube videos
						try {
							if (content.contains("&") && content.contains("<iframe")) //simple iframes
								content = content.substring(content.indexOf("<iframe"), content.indexOf("&")) + '"' +
										"></iframe>";
							else if (content.contains("&") && content.contains("youtube="))  //video links
								content = "<iframe src="+'"' + content.substring(content.indexOf("[youtube=")+9, content.indexOf("&")) + '"' +
										"></iframe>";
							else if (content.contains("[protected-iframe") && content.contains("info")) { //protected-iframe
								// Only the first shortcode, from its opening bracket to the next
								// closing bracket, is rewritten: the tag name becomes iframe,
								// "info" becomes "src" and "]" becomes ">".
								String code = content.substring(content.indexOf("[protected-iframe"), content.indexOf("]", content.indexOf("[protected-iframe")) + 1);
								content = content.replace(code, code.replace("[protected-iframe", "<iframe").replace("info", "src").replace("]", ">"));
							}
						} catch(Exception e) {
						}

						// Turns watch links into embed paths so they play inside an iframe.
						content = content.replace("www.youtube.com/watch?v=", "www.youtube.com/embed/"); //watch links to embed links
						// The head loads the font from the app assets under the name Asap-Reg,
						// forces images, iframes, paragraphs and divs to full width, shows links
						// blue without underline, and zeroes the body margins. The font tag sets
						// the text colour.
						start = "<html>" + "<head><style type=\"text/css\">@font-face "
								+ "{font-family: 'Asap-Reg'; src: url("
								+ '"' + "file:///android_asset/Express10C-Regular.ttf" + '"' + ");} a {color:#4995e3; text-decoration:none} img{width:100% !important; "
								+ "height:auto !important} iframe{width:100% !important;  height:auto !important;} p{overflow:hidden ;"
								+ " width:100% !important; height:auto !important; } div{width:100% !important; height:auto !important} </style></head>"
								+ "<body style=" + '"' + "margin: 0; padding: 0;"
								+ "font-family: 'Asap-Reg';" + '"' + ">"
								+ "<font  color=" + '"' + "white" + '"' +">";
						start = start  + content + "</font></body></html>";

					} else { //Non-Youtube Videos
						try {
							if (content.contains("[protected-iframe") && content.contains("info")) { //protected-iframe
								String code = content.substring(content.indexOf("[protected-iframe"), content.indexOf("]", content.indexOf("[protected-iframe")) + 1);
								content = content.replace(code, code.replace("[protected-iframe", "<iframe").replace("info", "src").replace("]", ">"));
							}
						} catch(Exception e) {}
						// If the story already references this script, the head leaves it out;
						// otherwise the head adds a script tag for it, so the page loads it once.
						if(content.contains("media.newsportal.example/libraries/xe0BVfqu.js")){
							start = "<html>" + "<head><style type=\"text/css\">@font-face "
									+ "{font-family: 'Asap-Reg'; src: url("
									+ '"' + "file:///android_asset/Express10C-Regular.ttf" + '"'
									+ ");} a {color:#4995e3; text-decoration:none} img{width:100% !important; "
									+ "height:auto !important} iframe{width:100% !important; } p{overflow:hidden ;"
									+ " width:100% !important; height:auto !important; } div{width:100% !important; height:auto !important} </style></head>"
									+ "<body style=" + '"' + "margin: 0; padding: 0;"
									+ "font-family: 'Asap-Reg';" + '"' + ">"
									+ "<font  color=" + '"' + "white" + '"' + ">";
							start = start + content + "</font></body></html>";
						}else{
						start = "<html>" + "<head><style type=\"text/css\">@font-face "
								+ "{font-family: 'Asap-Reg'; src: url("
								+ '"' + "file:///android_asset/Express10C-Regular.ttf" + '"'
								+ ");} a {color:#4995e3; text-decoration:none} img{width:100% !important; "
								+ "height:auto !important} iframe{width:100% !important; } p{overflow:hidden ;"
								+ " width:100% !important; height:auto !important; } div{width:100% !important; height:auto !important} </style></head><script type='text/javascript' src='https://media.newsportal.example/libraries/xe0BVfqu.js'></script>"
								+ "<body style=" + '"' + "margin: 0; padding: 0; "
								+ "font-family: 'Asap-Reg';" + '"' + ">"
								+ "<font  color=" + '"' + "white" + '"' + ">";
						start = start + content + "</font></body></html>";
						}
					}

					// The http base address makes relative links and iframe sources resolve
					// against the site, and the empty last argument is the history URL.
					webView.loadDataWithBaseURL(
							"http://newsportal.example/", start,
							"text/html", "UTF-8",
							"");
				} else {
					String start = "";
					// Same rewrite as the night branch, but with black text.
					if(content.contains("www.youtube.com/")){ //YouTube Videos
						try {
							if (content.contains("&") && content.contains("<iframe")) //simple iframes
								content = content.substring(content.indexOf("<iframe"), content.indexOf("&")) + '"' +
										"></iframe>";
							else if (content.contains("&") && content.contains("youtube="))  //video links
								content = "<iframe src="+'"' + content.substring(content.indexOf("[youtube=")+9, content.indexOf("&")) + '"' +
										"></iframe>";
							else if (content.contains("[protected-iframe") && content.contains("info")) { //protected-iframe
								String code = content.substring(content.indexOf("[protected-iframe"), content.indexOf("]", content.indexOf("[protected-iframe")) + 1);
								content = content.replace(code, code.replace("[protected-iframe", "<iframe").replace("info", "src").replace("]", ">"));
							}
						} catch(Exception e) {
						}
						content = content.replace("www.youtube.com/watch?v=", "www.youtube.com/embed/");
						start = "<html>" + "<head><style type=\"text/css\">@font-face "
								+ "{font-family: 'Asap-Reg'; src: url("
								+ '"' + "file:///android_asset/Express10C-Regular.ttf" + '"' + ");} a {color:#4995e3; text-decoration:none} img{width:100% !important; "
								+ "height:auto !important} iframe{width:100% !important;  height:auto !important;} p{overflow:hidden ;"
								+ " width:100% !important; height:auto !important; } div{width:100% !important; height:auto !important} </style></head>"
								+ "<body style=" + '"' + "margin: 0; padding: 0;"
								+ "font-family: 'Asap-Reg';" + '"' + ">"
								+ "<font  color=" + '"' + "black" + '"' +">";
						start = start  + content + "</font></body></html>";

					} else { //Non-Youtube Videos
						try {
							if (content.contains("[protected-iframe") && content.contains("info")) { //protected-iframe
								String code = content.substring(content.indexOf("[protected-iframe"), content.indexOf("]", content.indexOf("[protected-iframe")) + 1);
								content = content.replace(code, code.replace("[protected-iframe", "<iframe").replace("info", "src").replace("]", ">"));
							}
						} catch(Exception e) {}
						if(content.contains("media.newsportal.example/libraries/xe0BVfqu.js")){
							start = "<html>" + "<head><style type=\"text/css\">@font-face "
									+ "{font-family: 'Asap-Reg'; src: url("
									+ '"' + "file:///android_asset/Express10C-Regular.ttf" + '"'
									+ ");} a {color:#4995e3; text-decoration:none} img{width:100% !important; "
									+ "height:auto !important} iframe{width:100% !important; } p{overflow:hidden ;"
									+ " width:100% !important; height:auto !important; } div{width:100% !important; height:auto !important} </style></head>"
									+ "<body style=" + '"' + "margin: 0; padding: 0;"
									+ "font-family: 'Asap-Reg';" + '"' + ">"
									+ "<font  color=" + '"' + "black" + '"' + ">";
							start = start + content + "</font></body></html>";
						}else{
						start = "<html>" + "<head><style type=\"text/css\">@font-face "
								+ "{font-family: 'Asap-Reg'; src: url("
								+ '"' + "file:///android_asset/Express10C-Regular.ttf" + '"'
								+ ");} a {color:#4995e3; text-decoration:none} img{width:100% !important; "
								+ "height:auto !important} iframe{width:100% !important; } p{overflow:hidden ;"
								+ " width:100% !important; height:auto !important; } div{width:100% !important; height:auto !important} </style></head><script type='text/javascript' src='https://media.newsportal.example/libraries/xe0BVfqu.js'></script>"
								+ "<body style=" + '"' + "margin: 0; padding: 0; "
								+ "font-family: 'Asap-Reg';" + '"' + ">"
								+ "<font  color=" + '"' + "black" + '"' +">";
						start = start  + content + "</font></body></html>";
						}
					}
					webView.loadDataWithBaseURL(
							"http://newsportal.example/", start,
							"text/html", "UTF-8",
							"");
				}
			} else {
				// Used when the preferences could not be opened, so the page is drawn in day
				// colours.
				String start = "";
				if(content.contains("www.youtube.com/")){

					try {
						if (content.contains("&") && content.contains("<iframe")) //simple iframes
							content = content.substring(content.indexOf("<iframe"), content.indexOf("&")) + '"' +
									"></iframe>";
						else if (content.contains("&") && content.contains("youtube="))  //video links
							content = "<iframe src="+'"' + content.substring(content.indexOf("[youtube=")+9, content.indexOf("&")) + '"' +
									"></iframe>";
						else if (content.contains("[protected-iframe") && content.contains("info")) { //protected-iframe
							String code = content.substring(content.indexOf("[protected-iframe"), content.indexOf("]", content.indexOf("[protected-iframe")) + 1);
							content = content.replace(code, code.replace("[protected-iframe", "<iframe").replace("info", "src").replace("]", ">"));
						}
					}catch(Exception e){}
					content = content.replace("www.youtube.com/watch?v=", "www.youtube.com/embed/");
					start = "<html>" + "<head><style type=\"text/css\">@font-face "
							+ "{font-family: 'Asap-Reg'; src: url("
							+ '"' + "file:///android_asset/Express10C-Regular.ttf" + '"' + ");} a {color:#4995e3; text-decoration:none} img{width:100% !important; "
							+ "height:auto !important} iframe{width:100% !important;  height:auto !important;} p{overflow:hidden ;"
							+ " width:100% !important; height:auto !important; } div{width:100% !important; height:auto !important} </style></head>"
							+ "<body style=" + '"' + "margin: 0; padding: 0;"
							+ "font-family: 'Asap-Reg';" + '"' + ">"
							+ "<font  color=" + '"' + "black" + '"' +">";
					start = start  + content + "</font></body></html>";

				}else{
                    try {
                        // Unlike the other branches, these replacements run over the whole
                        // content, so every "info" and every "]" in the story is rewritten, not
                        // only those inside the shortcode.
                        if (content.contains("[protected-iframe") && content.contains("info")) { //protected-iframe
                            content = content.replace("[protected-iframe", "<iframe");
                            content = content.replace("info", "src");
                            content = content.replace("]", ">");
                        }
                    } catch(Exception e) {}
					if(content.contains("media.newsportal.example/libraries/xe0BVfqu.js")){
						start = "<html>" + "<head><style type=\"text/css\">@font-face "
								+ "{font-family: 'Asap-Reg'; src: url("
								+ '"' + "file:///android_asset/Express10C-Regular.ttf" + '"'
								+ ");} a {color:#4995e3; text-decoration:none} img{width:100% !important; "
								+ "height:auto !important} iframe{width:100% !important; } p{overflow:hidden ;"
								+ " width:100% !important; height:auto !important; } div{width:100% !important; height:auto !important} </style></head>"
								+ "<body style=" + '"' + "margin: 0; padding: 0;"
								+ "font-family: 'Asap-Reg';" + '"' + ">"
								+ "<font  color=" + '"' + "black" + '"' +">";
						start = start  + content + "</font></body></html>";
					}else{
						start = "<html>" + "<head><style type=\"text/css\">@font-face "
								+ "{font-family: 'Asap-Reg'; src: url("
								+ '"' + "file:///android_asset/Express10C-Regular.ttf" + '"'
								+ ");} a {color:#4995e3; text-decoration:none} img{width:100% !important; "
								+ "height:auto !important} iframe{width:100% !important; } p{overflow:hidden ;"
								+ " width:100% !important; height:auto !important; } div{width:100% !important; height:auto !important} </style></head><script type='text/javascript' src='https://media.newsportal.example/libraries/xe0BVfqu.js'></script>"
								+ "<body style=" + '"' + "margin: 0; padding: 0; "
								+ "font-family: 'Asap-Reg';" + '"' + ">"
								+ "<font  color=" + '"' + "black" + '"' +">";
						start = start  + content + "</font></body></html>";
					}
				}

				webView.loadDataWithBaseURL(
						"http://newsportal.example/", start,
						"text/html", "UTF-8",
						"");
			}
			// Move events are consumed, while down and up events return false and reach the page,
			// so taps on links and video controls still work.
			webView.setOnTouchListener(new View.OnTouchListener() {
				@Override
				public boolean onTouch(View v,
						MotionEvent event) {
					// consume move events so the web view does not scroll
					return event.getAction() == MotionEvent.ACTION_MOVE;
				}
			});

			// The page view is both added to the pager and returned as its key object, which
			// isViewFromObject compares by identity.
			container.addView(itemView);

			return itemView;
		}

		@Override
		public void destroyItem(ViewGroup container, int position,
				Object object) {
			// The root view of both page layouts must be a RelativeLayout or this cast throws. The
			// page's WebView leaves map and is destroyed.
			container.removeView((RelativeLayout) object);
			android.webkit.WebView w = ((RelativeLayout) object).findViewById(R.id.webview);
			// Removes the map entry that holds this web view. The null check covers pages
			// destroyed after onStop has cleared the map.
			if (map != null) map.values().remove(w);
			w.destroy();
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}

	}

	/**
	 * Background fetch of the next batch: onPreExecute shows the loading label, and doInBackground
	 * calls XMLParser.parseCategory on url plus the counter and a slash. onPostExecute then reads
	 * the category back from the database. count stays 0 on success and becomes 1 if the parse
	 * throws.
	 */
	private class LoadStoriesOnline extends AsyncTask<String, String, String> {

		String category, url;
		int position, counters, count = 0, size;

		public LoadStoriesOnline(String category, int position, String url,
				int counters, int size) {

			this.category = category;
			this.position = position;
			this.url = url;
			this.counters = counters;
			this.size = size;
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			loading.setVisibility(View.VISIBLE);
		}

		@Override
		protected String doInBackground(String... params) {

			try {
				XMLParser.parseCategory(category, url +
						counters+"/");

			} catch (Exception e) {
				// Any exception marks the fetch as failed; the result string is always null and is
				// not used.
				count = 1;
			}

			return null;
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			loading.setVisibility(View.GONE);

			// On success, the category is reloaded from the database. Only if it now holds more
			// stories than before is the counter stored and the adapter rebuilt at pos. For
			// example, size 20 with 30 now stored leaves the user on the same story with 10 more
			// pages after it; otherwise "No more Stories" is shown.
			if (count == 0) {
				list = new ArrayList<ItemModelStory>();
				list.clear();
				// Retrieve the stories from the DB and set them on the pager adapter
				list = quaviBexApp.db.retriveAll(category);
				if (list.size() > size) {
					if (list != null && !list.isEmpty()) {
						try {
							// Stores the activity's counter, the same value this task was given as
							// counters, so the next end-of-list load asks for the following page.
							quaviBexApp.db.updateCounter(category, counter);
						} catch (Exception e) {
						}
						// A fresh map is needed before setAdapter because the new adapter's pages
						// register themselves in it.
						map = new HashMap<Integer, android.webkit.WebView>();
						adapter = new ArticleAdapter(VideoDetailPage.this,
								list, pager, pos);
						pager.setAdapter(adapter);
						pager.setCurrentItem(pos);
					}
				} else
					showCustomToast(VideoDetailPage.this, "No more Stories");
			} else
				showCustomToast(VideoDetailPage.this, "No more Stories");
		}
	}

	/**
	 * Binds the current page's web view to a VideoEnabledWebChromeClient built from its scroll
	 * view, its videoLayout container and a newly inflated view_video layout. The progress
	 * callback is overridden to do nothing.
	 */
	private void initFunc(){
		ViewGroup nonVideoLayout = (ViewGroup) itemView.findViewById(R.id.videoLayout);
		View videoLayout = getLayoutInflater().inflate(R.layout.view_video, null);

		webChromeClient = new VideoEnabledWebChromeClient(scrollView,
				nonVideoLayout, videoLayout, webView)
		{
			@Override
			public void onProgressChanged(android.webkit.WebView view, int progress) {
			}
		};

		webChromeClient.setOnToggledFullscreen(new VideoEnabledWebChromeClient.ToggledFullscreenCallback() {
			@Override
			public void toggledFullscreen(boolean fullscreen) {
				// Entering fullscreen ORs in the fullscreen and keep-screen-on flags and dims the
				// system bars. Leaving it masks out only those two bits, keeps the other window
				// flags, and makes the system bars visible again.
				if (fullscreen) {
					WindowManager.LayoutParams attrs = getWindow().getAttributes();
					attrs.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
					attrs.flags |= WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
					getWindow().setAttributes(attrs);
					getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE);

				} else {
					WindowManager.LayoutParams attrs = getWindow().getAttributes();
					attrs.flags &= ~WindowManager.LayoutParams.FLAG_FULLSCREEN;
					attrs.flags &= ~WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
					getWindow().setAttributes(attrs);
					getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
				}

			}
		});
		webView.setWebChromeClient(webChromeClient);
	}

}
