/*
 * Fetches XML feeds over HTTP and turns their contents into rows in the app database reached
 * through quaviBexApp.db. The menu method reads category entries, saves a search URL and a
 * related-article URL to shared preferences, and rebuilds the category table. Four story methods
 * map each item element to an ItemModelStory and insert it as a story row tagged with the caller's
 * slinkId, then record a category time. Every fetch sends Constants.userAgentValue, parses with a
 * factory from newDocumentBuilderFactory, collects all beans before touching the database, writes
 * only when at least one bean was collected, and disconnects in finally.
 */
package com.ie.parser;

import activity.ie.com.quaviBex.quaviBexApp;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

import com.ie.bean.CategoriesBean;
import com.ie.bean.ItemModelStory;
import com.ie.utility.Constants;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

/**
 * This class is used to parse RSS feed
 */
@SuppressWarnings("deprecation")
public class XMLParser {
	/**
	 * Reads the menu feed from Constants.MENU_URL. An IOException is printed and not rethrown, so
	 * the caller sees a normal return with the stored menu unchanged. Parser errors and runtime
	 * exceptions still leave the method, because it declares Exception.
	 */
	public static void parseCategoryFromFeed(Context c) throws Exception {
		{

			// Categories are gathered here first, so the stored table is cleared only after every
			// item has been read. An item that throws outside its own catch ends the method before
			// the delete.
			ArrayList<CategoriesBean> menulist = new ArrayList<CategoriesBean>();
			URL url;
			HttpURLConnection urlConnection = null;
			try
			{
				url = new URL(Constants.MENU_URL);

				urlConnection = (HttpURLConnection)url.openConnection();
				urlConnection.setRequestProperty("User-Agent", Constants.userAgentValue);

				// For an HTTP error status, HttpURLConnection throws an IOException from
				// getInputStream instead of returning a body, and control goes straight to the
				// catch below.
				urlConnection.connect();

				DocumentBuilderFactory dbf = newDocumentBuilderFactory();
				DocumentBuilder db = dbf.newDocumentBuilder();
				InputSource is = new InputSource(urlConnection.getInputStream());

				Document doc = db.parse(is);
				// Merges adjacent text nodes, so the first child of an element holds its whole
				// text run rather than a fragment. A CDATA section next to plain text still stays
				// a separate node.
				doc.getDocumentElement().normalize();          

				NodeList contentList = doc.getElementsByTagName("Content");

				// Only the first Content element is used. If the feed has none, item(0) is null
				// and the next call throws a NullPointerException, which is not an IOException and
				// so ends the method.
				Element feedRef = (Element) contentList.item(0);
				NodeList xmlItemList = feedRef.getElementsByTagName("item");

				// Has its own catch, so trouble reading the two preference URLs never stops the
				// categories from being processed.
				try
				{
					SharedPreferences searchPref=c.getSharedPreferences("pref_search",Context.MODE_PRIVATE);
					SharedPreferences relatedPref=c.getSharedPreferences("pref_related",Context.MODE_PRIVATE);

					// Searches the whole document, not only Content. When the element is absent
					// the value is "", and that "" is still written over any earlier saved URL.
					Element relatedUrlEle=(Element) doc.getElementsByTagName("relatedArticleURL").item(0);
					// An element that is present but empty has no child, so getNodeValue is called
					// on null and throws. The writes come after both reads, so a failure in either
					// read skips both preference updates.
					String relatedUrl=relatedUrlEle==null?"":relatedUrlEle.getChildNodes().item(0).getNodeValue().trim();

					Element searchUrlEle=(Element) doc.getElementsByTagName("searchUrl").item(0);
					String searchUrl=searchUrlEle==null?"":searchUrlEle.getChildNodes().item(0).getNodeValue().trim();

					Editor searchEditor=searchPref.edit();
					searchEditor.putString("searchUrl", searchUrl);
					// apply updates the in-memory preferences at once and writes them to disk in
					// the background, so a reader in the same process sees the new value
					// immediately.
					searchEditor.apply();

					Editor relatedEditor=relatedPref.edit();
					relatedEditor.putString("relatedUrl", relatedUrl);
					relatedEditor.apply();
				}
				catch(Exception e)
				{

				}

				for (int i = 0; i < xmlItemList.getLength(); i++) 
				{


					Element item = (Element) xmlItemList.item(i);

					CategoriesBean categoriesBean= new CategoriesBean();

					Element categoryEle=(Element) item.getElementsByTagName("category").item(0);
					// A category name is expected in the form name---icon---color. For example,
					// "Sports---ic_sports---#ff0000" yields the name "Sports", the icon
					// "ic_sports" and the color "#ff0000".
					String categoryname=categoryEle==null?"":categoryEle.getChildNodes().item(0).getNodeValue().trim();

					String categoryUrl=item.getElementsByTagName("url").item(0)==null?"":item.getElementsByTagName("url").item(0).getChildNodes().item(0).getNodeValue().trim();
					// Position defaults to 0 when the element is absent. These lookups run
					// outside the per-item catch. A non-numeric position, or a url or category
					// element with no text, therefore ends the whole method before anything is
					// written.
					int position=item.getElementsByTagName("position").item(0)==null?0:Integer.parseInt(item.getElementsByTagName("position").item(0).getChildNodes().item(0).getNodeValue().trim());

					// The check is made on the lower-cased name, so "AD_top" and "ad_top" are both
					// skipped. Skipped entries add nothing to the list.
					if(categoryname.toLowerCase().startsWith("ad_")){
						// ad entries are skipped
					}else if(categoryname.toLowerCase().startsWith("version"))
					{
						// Keeps only the piece after the first dot of the second part. For
						// example, "version---1.23" splits into "version" and "1.23", then into
						// "1" and "23", and stores "23". "1.2.3" would store "2". This branch has
						// no catch, so a name without "---" or without a dot throws and ends the
						// whole method.
						String version=categoryname.split("---")[1].split("\\.")[1];
						// The version is stored as soon as it is read, even if a later item aborts
						// the method before any category is written.
						quaviBexApp.db.insertAppVersion(version);
					}else
					{
						// A name with fewer than three parts throws ArrayIndexOutOfBoundsException
						// on the split. The catch drops only that item, so "News---ic_news" is
						// skipped while the other items are kept. Parts after the third are
						// ignored.
						try
						{
							String sCategory=categoryname.split("---")[0];
							String Icon=categoryname.split("---")[1];
							String Color=categoryname.split("---")[2];

							categoriesBean.setsCategory(sCategory);
							categoriesBean.setsUrl(categoryUrl);
							categoriesBean.setPosition(position);
							categoriesBean.setColor(Color);
							categoriesBean.setIcon(Icon);
							menulist.add(categoriesBean);
						}
						catch(Exception e)
						{

						}
					}
				}
				// An empty feed, or one made only of ad and version entries, leaves the existing
				// categories in place, because the delete happens only when something was
				// collected.
				if(menulist.size()>0)
				{
					quaviBexApp.db.deleteCategoryData();
					for(int x=0;x<menulist.size();x++)
					{
						// Only the name is trimmed. The icon and color are stored exactly as
						// split, and every category is inserted with the flag "on".
						quaviBexApp.db.insertCategory   (menulist.get(x).getsCategory().trim(),
								menulist.get(x).getsUrl(), menulist.get(x).getPosition(),menulist.get(x).getIcon(),menulist.get(x).getColor(),"on");

					}
				}
			}
			catch (IOException e) {
				e.printStackTrace();
			}finally {

				// This catch rethrows from inside finally. An exception from disconnect would
				// therefore replace any exception already leaving the try.
				try{if (urlConnection != null) urlConnection.disconnect();
				} catch(Exception e){ e.printStackTrace(); throw e; }
			}


		}


	}

			/**
			 * method gets news for categories
			 * @param slinkId - id of category
			 * @param siteurl - url to be requested
			 * @throws Exception
			 */
			public  static void parseCategory(String slinkId,String siteurl) throws Exception{
				// Parses every item at siteurl into a story row for category slinkId. Nothing is
				// deleted first; parseCategoryReplacingRows does the same work after clearing that
				// category's rows.
				URL url;
				HttpURLConnection urlConnection = null;
				try{
					url = new URL(siteurl);

					urlConnection = (HttpURLConnection)url.openConnection();
					urlConnection.setRequestProperty("User-Agent", Constants.userAgentValue);

					urlConnection.connect();

					DocumentBuilderFactory dbf = newDocumentBuilderFactory();
					DocumentBuilder db = dbf.newDocumentBuilder();
					InputSource is = new InputSource(urlConnection.getInputStream());

					Document doc = db.parse(is);
					doc.getDocumentElement().normalize();     

					// getElementsByTagName searches all descendants in document order, so item
					// elements at any depth are read.
					NodeList nodes = doc.getElementsByTagName("item");

					ArrayList<ItemModelStory> storyList = new ArrayList<ItemModelStory>();
					// Declared outside the loop; an item whose video url can't be read gets "".
					String videourl=null;

					for (int i = 0; i < nodes.getLength(); i++) {
						Element element = (Element) nodes.item(i);

						ItemModelStory storybean = new ItemModelStory();

						Element titleEle = (Element) element.getElementsByTagName("title").item(0);
						// Gives "" when the element is missing or has no child node. For example,
						// both a missing title and <title/> give "". Only the first child node is
						// read, so text interrupted by a comment keeps just its first piece. The
						// fields below follow the same pattern.
						String title = titleEle != null ? (titleEle.getChildNodes().getLength() != 0) ? titleEle.getChildNodes().item(0).getNodeValue().trim() : "" : "";

						Element linkEle = (Element) element.getElementsByTagName("link").item(0);
						String slink = linkEle != null ? (linkEle.getChildNodes().getLength() != 0) ? linkEle.getChildNodes().item(0).getNodeValue().trim() : "" : "";

						Element dateEle = (Element) element.getElementsByTagName("pubDate").item(0);
						String tdate = dateEle != null ? (dateEle.getChildNodes().getLength() != 0) ? dateEle.getChildNodes().item(0).getNodeValue().trim() : "" : "";
						// getDate reformats a parseable pubDate for display and returns the raw
						// text when parsing fails.
						String sdate=getDate(tdate);

						// The factory is not namespace-aware by default, so "dc:creator" is
						// matched by its literal prefixed name. The same element written with
						// another prefix would not be found.
						Element creatorEle = (Element) element.getElementsByTagName("dc:creator").item(0);
						String sdcCreator = creatorEle != null ? (creatorEle.getChildNodes().getLength() != 0) ? creatorEle.getChildNodes().item(0).getNodeValue().trim() : "" : "";


						Element imageEle = (Element) element.getElementsByTagName("media:thumbnail").item(0);
						// The DOM getAttribute returns "" when the attribute is absent, so a
						// thumbnail element without url gives "", the same as no element at all.
						String sthumb = imageEle == null ? "" : imageEle.getAttribute("url");

						NodeList encodedList = element.getElementsByTagName("content:encoded");
						Element encodedEle = (Element) encodedList.item(0);

						String scontent = "";
						if (encodedEle != null) {
							NodeList children = encodedEle.getChildNodes();
							if (children.getLength() != 0) {
								// For content:encoded this first child is typically a CDATA
								// section. Its value is the raw HTML, stored without the tag
								// stripping applied to the title.
								scontent = children.item(0).getNodeValue().trim();
							}
						}

						NodeList descList = element.getElementsByTagName("description");
						Element descEle = (Element) descList.item(0);

						String sdesc = "";
						if (descEle != null) {
							NodeList children = descEle.getChildNodes();
							if (children.getLength() != 0) {
								sdesc = children.item(0).getNodeValue().trim();
							}
						}

						Element postidelement=(Element) element.getElementsByTagName("postid").item(0);
						String postid=postidelement==null?"":(postidelement.getChildNodes().getLength() != 0) ? postidelement.getChildNodes().item(0).getNodeValue().trim() : "";


						Element bigEle = (Element) element.getElementsByTagName("media:big").item(0);
						String sbigImage = bigEle == null ? "" : bigEle.getAttribute("url");

						Element categoryEle = (Element) element.getElementsByTagName("category").item(0);
						String scategory = categoryEle == null ? "" : (categoryEle.getChildNodes().getLength() != 0) ? categoryEle.getChildNodes().item(0).getNodeValue().trim() : "";

						Element postformatEle = (Element) element.getElementsByTagName("postformat").item(0);
						String spostformat = postformatEle == null ? "" : (postformatEle.getChildNodes().getLength() != 0) ? postformatEle.getChildNodes().item(0).getNodeValue().trim() : "";

						// Only the title goes through Html.fromHtml, which decodes entities and
						// drops tags. For example, "Tom &amp; Jerry" becomes "Tom & Jerry".
						storybean.setStitle(android.text.Html.fromHtml(title).toString());
						storybean.setSlink(slink);
						storybean.setdDate(sdate);
						storybean.setSauthor(sdcCreator);
						storybean.setSthumburl(sthumb);
						storybean.setBigImage(sbigImage);
						storybean.setScontent(scontent);
						storybean.setScategory(scategory);
						storybean.setSTopicCategory(slinkId);
						storybean.setStoryId(postid);
						// The postformat text is kept in the bean's rating field, and the video
						// URL below goes into the guid field. insertStroyRow receives them in
						// those positions.
						storybean.setRating(spostformat);
						storybean.setsDesc(sdesc);

						// Any exception while reading the video URL leaves it as "", so that one
						// field cannot drop the item.
						try
						{
							NodeList videolist = element.getElementsByTagName("videoUrl");
							Element videoele=(Element) videolist.item(0);
							videourl=videoele==null?"":(videoele.getChildNodes().getLength() != 0) ? videoele.getChildNodes().item(0).getNodeValue().trim() : "";
						}
						catch(Exception e)
						{
							videourl="";
						}
						storybean.setSguid(videourl);

						Element authorEle = (Element) element.getElementsByTagName("dc:slug").item(0);
						String authorSlug = authorEle != null ? (authorEle.getChildNodes().getLength() != 0) ? authorEle.getChildNodes().item(0).getNodeValue().trim() : "" : "";
						storybean.setAuthorSlug(authorSlug);

						storyList.add(storybean);
					}
					// When the feed has no items, no row is written and no category time is
					// recorded.
					if(storyList.size()>0)
					{

						for(int x=0;x<storyList.size();x++)
						{
							// The final argument is the news type. It is "" here; parseRelated
							// passes the feed's newsType in this position.
							quaviBexApp.db.insertStroyRow 
							(storyList.get(x).getStitle(), storyList.get(x).getSlink(), storyList.get(x).getdDate(),
									storyList.get(x).getSauthor(),storyList.get(x).getSguid(),storyList.get(x).getSthumburl(),
									storyList.get(x).getBigImage(),storyList.get(x).getScontent(),storyList.get(x).getScategory(),slinkId,storyList.get(x).getStoryId(),storyList.get(x).getRating(),storyList.get(x).getAuthorSlug(),storyList.get(x).getsDesc(),"");

						}
						// Recorded once, after all rows for slinkId have been inserted.
						quaviBexApp.db.insertCategoryTime(slinkId);
					}

				} catch (IOException e) {
					e.printStackTrace();
					// Rethrown after printing, so the caller learns that the fetch failed. Non-IO
					// exceptions also propagate, since the method declares Exception.
					throw e;
				} finally {
					try {
						if (urlConnection != null) urlConnection.disconnect();
					} catch (Exception e) {
						e.printStackTrace();
						throw e;
					}
				}

			}

			/**
			 * Maps items exactly as parseCategory does, but clears the stored rows for slinkId
			 * before inserting the new ones.
			 */
			public  static void parseCategoryReplacingRows(String slinkId,String siteurl) throws Exception{
				URL url;
				HttpURLConnection urlConnection = null;
				try{
					url = new URL(siteurl);

					urlConnection = (HttpURLConnection)url.openConnection();
					urlConnection.setRequestProperty("User-Agent", Constants.userAgentValue);

					urlConnection.connect();

					DocumentBuilderFactory dbf = newDocumentBuilderFactory();
					DocumentBuilder db = dbf.newDocumentBuilder();
					InputSource is = new InputSource(urlConnection.getInputStream());

					Document doc = db.parse(is);
					doc.getDocumentElement().normalize();      

					NodeList nodes = doc.getElementsByTagName("item");

					ArrayList<ItemModelStory> storyList = new ArrayList<ItemModelStory>();
					String videourl=null;

					for (int i = 0; i < nodes.getLength(); i++) {
						Element element = (Element) nodes.item(i);

						ItemModelStory storybean = new ItemModelStory();

						Element titleEle = (Element) element.getElementsByTagName("title").item(0);
						String title = titleEle != null ? (titleEle.getChildNodes().getLength() != 0) ? titleEle.getChildNodes().item(0).getNodeValue().trim() : "" : "";

						Element linkEle = (Element) element.getElementsByTagName("link").item(0);
						String slink = linkEle != null ? (linkEle.getChildNodes().getLength() != 0) ? linkEle.getChildNodes().item(0).getNodeValue().trim() : "" : "";

						Element dateEle = (Element) element.getElementsByTagName("pubDate").item(0);
						String tdate = dateEle != null ? (dateEle.getChildNodes().getLength() != 0) ? dateEle.getChildNodes().item(0).getNodeValue().trim() : "" : "";
						String sdate=getDate(tdate);

						Element creatorEle = (Element) element.getElementsByTagName("dc:creator").item(0);
						String sdcCreator = creatorEle != null ? (creatorEle.getChildNodes().getLength() != 0) ? creatorEle.getChildNodes().item(0).getNodeValue().trim() : "" : "";

						Element imageEle = (Element) element.getElementsByTagName("media:thumbnail").item(0);
						String sthumb = imageEle == null ? "" : imageEle.getAttribute("url");

						NodeList encodedList = element.getElementsByTagName("content:encoded");
						Element encodedEle = (Element) encodedList.item(0);

						String scontent = "";
						if (encodedEle != null) {
							NodeList children = encodedEle.getChildNodes();
							if (children.getLength() != 0) {
								scontent = children.item(0).getNodeValue().trim();
							}
						}

						NodeList descList = element.getElementsByTagName("description");
						Element descEle = (Element) descList.item(0);

						String sdesc = "";
						if (descEle != null) {
							NodeList children = descEle.getChildNodes();
							if (children.getLength() != 0) {
								sdesc = children.item(0).getNodeValue().trim();
							}
						}

						Element postidelement=(Element) element.getElementsByTagName("postid").item(0);
						String postid=postidelement==null?"":(postidelement.getChildNodes().getLength() != 0) ? postidelement.getChildNodes().item(0).getNodeValue().trim() : "";


						Element bigEle = (Element) element.getElementsByTagName("media:big").item(0);
						String sbigImage = bigEle == null ? "" : bigEle.getAttribute("url");

						Element categoryEle = (Element) element.getElementsByTagName("category").item(0);
						String scategory = categoryEle == null ? "" : (categoryEle.getChildNodes().getLength() != 0) ? categoryEle.getChildNodes().item(0).getNodeValue().trim() : "";

						Element postformatEle = (Element) element.getElementsByTagName("postformat").item(0);
						String spostformat = postformatEle == null ? "" : (postformatEle.getChildNodes().getLength() != 0) ? postformatEle.getChildNodes().item(0).getNodeValue().trim() : "";

						storybean.setStitle(android.text.Html.fromHtml(title).toString());
						storybean.setSlink(slink);
						storybean.setdDate(sdate);
						storybean.setSauthor(sdcCreator);
						storybean.setSthumburl(sthumb);
						storybean.setBigImage(sbigImage);
						storybean.setScontent(scontent);
						storybean.setScategory(scategory);
						storybean.setSTopicCategory(slinkId);
						storybean.setStoryId(postid);
						storybean.setRating(spostformat);
						storybean.setsDesc(sdesc);

						try
						{
							NodeList videolist = element.getElementsByTagName("videoUrl");
							Element videoele=(Element) videolist.item(0);
							videourl=videoele==null?"":(videoele.getChildNodes().getLength() != 0) ? videoele.getChildNodes().item(0).getNodeValue().trim() : "";
						}
						catch(Exception e)
						{
							videourl="";
						}
						storybean.setSguid(videourl);

						Element authorEle = (Element) element.getElementsByTagName("dc:slug").item(0);
						String authorSlug = authorEle != null ? (authorEle.getChildNodes().getLength() != 0) ? authorEle.getChildNodes().item(0).getNodeValue().trim() : "" : "";
						storybean.setAuthorSlug(authorSlug);

						storyList.add(storybean);
					}
					if(storyList.size()>0)
					{
						// The delete runs only after the whole feed has parsed and yielded at
						// least one item. A failed or empty fetch therefore keeps the old stories
						// for slinkId.
						quaviBexApp.db.deleteRow(slinkId);
						for(int x=0;x<storyList.size();x++)
						{
							quaviBexApp.db.insertStroyRow 
							(storyList.get(x).getStitle(), storyList.get(x).getSlink(), storyList.get(x).getdDate(),
									storyList.get(x).getSauthor(),storyList.get(x).getSguid(),storyList.get(x).getSthumburl(),
									storyList.get(x).getBigImage(),storyList.get(x).getScontent(),storyList.get(x).getScategory(),slinkId,storyList.get(x).getStoryId(),storyList.get(x).getRating(),storyList.get(x).getAuthorSlug(),storyList.get(x).getsDesc(),"");
							quaviBexApp.db.insertCategoryTime(slinkId);

						}
					}

				} catch (IOException e) {
					e.printStackTrace();
					throw e;
				} finally {
					try {
						if (urlConnection != null) urlConnection.disconnect();
					} catch (Exception e) {
						e.printStackTrace();
						throw e;
					}
				}

			}
			/**
			 * method gets news for related article
			 * @param slinkId - id of category
			 * @param siteurl - url to be requested
			 * @throws Exception
			 */
			public  static void parseRelated(String slinkId,String siteurl) throws Exception{
				// Like parseCategory, but every row is tagged with the category "related" and
				// carries the feed-level newsType.
				URL url;
				HttpURLConnection urlConnection = null;
				try{
					url = new URL(siteurl);

					urlConnection = (HttpURLConnection)url.openConnection();
					urlConnection.setRequestProperty("User-Agent", Constants.userAgentValue);

					urlConnection.connect();

					DocumentBuilderFactory dbf = newDocumentBuilderFactory();
					DocumentBuilder db = dbf.newDocumentBuilder();
					InputSource is = new InputSource(urlConnection.getInputStream());

					Document doc = db.parse(is);
					doc.getDocumentElement().normalize();                  
					NodeList nodes = doc.getElementsByTagName("item");

					// Read once from the first newsType anywhere in the document and passed to
					// every row inserted below. It is "" when the element is absent or empty.
					Element newstypeelement=(Element)doc.getElementsByTagName("newsType").item(0);
					String newstype=newstypeelement==null?"":(newstypeelement.getChildNodes().getLength() != 0) ? newstypeelement.getChildNodes().item(0).getNodeValue().trim() : "";

					ArrayList<ItemModelStory> storyList = new ArrayList<ItemModelStory>();
					String videourl=null;

					for (int i = 0; i < nodes.getLength(); i++) {
						Element element = (Element) nodes.item(i);

						ItemModelStory storybean = new ItemModelStory();

						Element titleEle = (Element) element.getElementsByTagName("title").item(0);
						String title = titleEle != null ? (titleEle.getChildNodes().getLength() != 0) ? titleEle.getChildNodes().item(0).getNodeValue().trim() : "" : "";

						Element linkEle = (Element) element.getElementsByTagName("link").item(0);
						String slink = linkEle != null ? (linkEle.getChildNodes().getLength() != 0) ? linkEle.getChildNodes().item(0).getNodeValue().trim() : "" : "";

						Element dateEle = (Element) element.getElementsByTagName("pubDate").item(0);
						String tdate = dateEle != null ? (dateEle.getChildNodes().getLength() != 0) ? dateEle.getChildNodes().item(0).getNodeValue().trim() : "" : "";
						String sdate=getDate(tdate);

						Element creatorEle = (Element) element.getElementsByTagName("dc:creator").item(0);
						String sdcCreator = creatorEle != null ? (creatorEle.getChildNodes().getLength() != 0) ? creatorEle.getChildNodes().item(0).getNodeValue().trim() : "" : "";

						Element imageEle = (Element) element.getElementsByTagName("media:thumbnail").item(0);
						String sthumb = imageEle == null ? "" : imageEle.getAttribute("url");

						NodeList encodedList = element.getElementsByTagName("content:encoded");
						Element encodedEle = (Element) encodedList.item(0);

						String scontent = "";
						if (encodedEle != null) {
							NodeList children = encodedEle.getChildNodes();
							if (children.getLength() != 0) {
								scontent = children.item(0).getNodeValue().trim();
							}
						}

						NodeList descList = element.getElementsByTagName("description");
						Element descEle = (Element) descList.item(0);

						String sdesc = "";
						if (descEle != null) {
							NodeList children = descEle.getChildNodes();
							if (children.getLength() != 0) {
								sdesc = children.item(0).getNodeValue().trim();
							}
						}

						Element postidelement=(Element) element.getElementsByTagName("postid").item(0);
						String postid=postidelement==null?"":(postidelement.getChildNodes().getLength() != 0) ? postidelement.getChildNodes().item(0).getNodeValue().trim() : "";


						Element bigEle = (Element) element.getElementsByTagName("media:big").item(0);
						String sbigImage = bigEle == null ? "" : bigEle.getAttribute("url");

						Element postformatEle = (Element) element.getElementsByTagName("postformat").item(0);
						String spostformat = postformatEle == null ? "" : (postformatEle.getChildNodes().getLength() != 0) ? postformatEle.getChildNodes().item(0).getNodeValue().trim() : "";



						storybean.setStitle(android.text.Html.fromHtml(title).toString());
						storybean.setSlink(slink);
						storybean.setdDate(sdate);
						storybean.setSauthor(sdcCreator);
						storybean.setSthumburl(sthumb);
						storybean.setBigImage(sbigImage);
						storybean.setScontent(scontent);
						// Every row gets the fixed category "related". The item's own category
						// element is not read in this method.
						storybean.setScategory("related");
						storybean.setSTopicCategory(slinkId);
						storybean.setStoryId(postid);
						storybean.setRating(spostformat);
						storybean.setsDesc(sdesc);

						try
						{
							NodeList videolist = element.getElementsByTagName("videoUrl");
							Element videoele=(Element) videolist.item(0);
							videourl=videoele==null?"":(videoele.getChildNodes().getLength() != 0) ? videoele.getChildNodes().item(0).getNodeValue().trim() : "";
						}
						catch(Exception e)
						{
							videourl="";
						}
						storybean.setSguid(videourl);

						Element authorEle = (Element) element.getElementsByTagName("dc:slug").item(0);
						String authorSlug = authorEle != null ? (authorEle.getChildNodes().getLength() != 0) ? authorEle.getChildNodes().item(0).getNodeValue().trim() : "" : "";
						storybean.setAuthorSlug(authorSlug);

						storyList.add(storybean);
					}
					if(storyList.size()>0)
					{

						for(int x=0;x<storyList.size();x++)
						{
							quaviBexApp.db.insertStroyRow 
							(storyList.get(x).getStitle(), storyList.get(x).getSlink(), storyList.get(x).getdDate(),
									storyList.get(x).getSauthor(),storyList.get(x).getSguid(),storyList.get(x).getSthumburl(),
									storyList.get(x).getBigImage(),storyList.get(x).getScontent(),storyList.get(x).getScategory(),slinkId,storyList.get(x).getStoryId(),storyList.get(x).getRating(),storyList.get(x).getAuthorSlug(),storyList.get(x).getsDesc(),newstype);

						}
						quaviBexApp.db.insertCategoryTime(slinkId);
					}

				} catch (IOException e) {
					e.printStackTrace();
					throw e;
				} finally {
					try {
						if (urlConnection != null) urlConnection.disconnect();
					} catch (Exception e) {
						e.printStackTrace();
						throw e;
					}
				}

			}
			/**
			 * method gets news for gallery details
			 * @param slinkId - id of gallery
			 * @param siteurl - url to be requested
			 * @throws Exception
			 */
			public  static void parseGalleryDetail(String slinkId,String siteurl) throws Exception{
				// Maps gallery items to story rows. Author, big image, story id, rating and slug
				// are left blank, and the gallery title is stored in the guid field.
				URL url;
				HttpURLConnection urlConnection = null;
				try{
					url = new URL(siteurl);

					urlConnection = (HttpURLConnection)url.openConnection();
					urlConnection.setRequestProperty("User-Agent", Constants.userAgentValue);

					urlConnection.connect();

					DocumentBuilderFactory dbf = newDocumentBuilderFactory();
					DocumentBuilder db = dbf.newDocumentBuilder();
					InputSource is = new InputSource(urlConnection.getInputStream());

					Document doc = db.parse(is);
					doc.getDocumentElement().normalize();                  
					NodeList nodes = doc.getElementsByTagName("item");


					ArrayList<ItemModelStory> storyList = new ArrayList<ItemModelStory>();

					for (int i = 0; i < nodes.getLength(); i++) {
						Element element = (Element) nodes.item(i);

						ItemModelStory storybean = new ItemModelStory();

						Element titleEle = (Element) element.getElementsByTagName("title").item(0);
						String title = titleEle != null ? (titleEle.getChildNodes().getLength() != 0) ? titleEle.getChildNodes().item(0).getNodeValue().trim() : "" : "";

						Element linkEle = (Element) element.getElementsByTagName("link").item(0);
						String slink = linkEle != null ? (linkEle.getChildNodes().getLength() != 0) ? linkEle.getChildNodes().item(0).getNodeValue().trim() : "" : "";

						Element dateEle = (Element) element.getElementsByTagName("pubDate").item(0);
						String tdate = dateEle != null ? (dateEle.getChildNodes().getLength() != 0) ? dateEle.getChildNodes().item(0).getNodeValue().trim() : "" : "";
						String sdate=getDate(tdate);


						Element imageEle = (Element) element.getElementsByTagName("media:thumbnail").item(0);
						String sthumb = imageEle == null ? "" : imageEle.getAttribute("url");

						NodeList encodedList = element.getElementsByTagName("content:encoded");
						Element encodedEle = (Element) encodedList.item(0);

						String scontent = "";
						if (encodedEle != null) {
							NodeList children = encodedEle.getChildNodes();
							if (children.getLength() != 0) {
								scontent = children.item(0).getNodeValue().trim();
							}
						}

						NodeList descList = element.getElementsByTagName("description");
						Element descEle = (Element) descList.item(0);

						// Example of the choice: a description with text wins. <description/> or a
						// missing description falls back to the first photocaption text. With
						// neither, the value is "".
						String sdesc = "";
						// falls back to the photo caption when there is no description text
						if (descEle != null) {
							NodeList children = descEle.getChildNodes();
							if (children.getLength() != 0) {
								sdesc = children.item(0).getNodeValue().trim();
							}else{
								NodeList captionList = element.getElementsByTagName("photocaption");
								Element captionEle = (Element) captionList.item(0);
								if (captionEle != null) {
									NodeList captionChildren = captionEle.getChildNodes();
									if (captionChildren.getLength() != 0) {
										sdesc = captionChildren.item(0).getNodeValue().trim();
									}
								}
							}
						}else{
							NodeList captionList = element.getElementsByTagName("photocaption");
							Element captionEle = (Element) captionList.item(0);
							if (captionEle != null) {
								NodeList children = captionEle.getChildNodes();
								if (children.getLength() != 0) {
									sdesc = children.item(0).getNodeValue().trim();
								}
							}
						}

						Element categoryEle = (Element) element.getElementsByTagName("category").item(0);
						String scategory = categoryEle == null ? "" : (categoryEle.getChildNodes().getLength() != 0) ? categoryEle.getChildNodes().item(0).getNodeValue().trim() : "";

						// Goes into the guid field, the same field that holds the video URL in the
						// other parsers.
						Element galleryTitleEle=(Element) element.getElementsByTagName("gallery-title").item(0);
						String galleryTitle=galleryTitleEle==null?"":(galleryTitleEle.getChildNodes().getLength() != 0) ? (galleryTitleEle.getChildNodes().item(0).getNodeValue().trim()) : "";

						storybean.setStitle(android.text.Html.fromHtml(title).toString());
						storybean.setSlink(slink);
						storybean.setdDate(sdate);
						// These fields are set to "" rather than left unset, so every argument to
						// insertStroyRow is a non-null string.
						storybean.setSauthor("");
						storybean.setSguid(galleryTitle);
						storybean.setSthumburl(sthumb);
						storybean.setBigImage("");
						storybean.setScontent(scontent);
						storybean.setScategory(scategory);
						storybean.setSTopicCategory(slinkId);
						storybean.setStoryId("");
						storybean.setRating("");
						storybean.setsDesc(sdesc);
						storybean.setAuthorSlug("");
						storyList.add(storybean);
					}
					if(storyList.size()>0)
					{

						for(int x=0;x<storyList.size();x++)
						{
							quaviBexApp.db.insertStroyRow 
							(storyList.get(x).getStitle(), storyList.get(x).getSlink(), storyList.get(x).getdDate(),
									storyList.get(x).getSauthor(),storyList.get(x).getSguid(),storyList.get(x).getSthumburl(),
									storyList.get(x).getBigImage(),storyList.get(x).getScontent(),storyList.get(x).getScategory(),slinkId,storyList.get(x).getStoryId(),storyList.get(x).getRating(),storyList.get(x).getAuthorSlug(),storyList.get(x).getsDesc(),"");

						}
						quaviBexApp.db.insertCategoryTime(slinkId);
					}

				} catch (IOException e) {
					e.printStackTrace();
					throw e;
				} finally {
					try {
						if (urlConnection != null) urlConnection.disconnect();
					} catch (Exception e) {
						e.printStackTrace();
						throw e;
					}
				}

			}

			/**
			 * Parses the text with the deprecated Date.parse into milliseconds and formats them in
			 * the device's default time zone and locale. The pattern has two spaces before the
			 * 12-hour time and an AM/PM marker. Any failure returns the input unchanged; for
			 * example, "" makes Date.parse throw, and "" is returned.
			 */
			public static String getDate(String mydate)
			{
				try{
					long pastTime=Date.parse(mydate);
					// A new formatter is made on each call, so no SimpleDateFormat instance, which
					// is not thread-safe, is shared between callers.
					SimpleDateFormat TimeStampFormatter = new SimpleDateFormat("dd-MMM-yyyy  hh:mm a");
					// The long is boxed and passed to DateFormat.format(Object), which accepts a
					// Number as milliseconds since the epoch.
					return TimeStampFormatter.format(pastTime);
				}catch(Exception e){
					return mydate;
				}

			}

			/**
			 * creates a parser factory that does not resolve external entities
			 */
			private static DocumentBuilderFactory newDocumentBuilderFactory()
			{
				// Used by every fetch in this class, so the entity settings below apply to each
				// parse.
				DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
				try
				{
					// Turns off loading of external general and parameter entities, so the parser
					// does not fetch files or URLs named by entity declarations.
					dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
					dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
				}
				catch(Exception e)
				{
					// the platform parser does not support these features
				}
				// When the platform parser rejects either feature, the catch leaves the factory
				// with its defaults and it is returned as is.
				return dbf;
			}


		}
