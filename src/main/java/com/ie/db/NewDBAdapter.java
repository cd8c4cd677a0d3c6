/*
 * Stores and reads the app's local SQLite data: cached stories per topic, bookmarked stories, a
 * category list, per-category fetch times and counters, ad entries and the stored app version. A
 * caller builds the adapter with a Context, calls open() so the shared db field holds a database
 * from the inner helper, runs the insert, retrieve, count and delete methods, and ends with
 * close(). The helper creates all seven tables from the schema strings at the bottom when the
 * database file is first made. Most retrieve methods copy cursor rows into a new list of beans and
 * close the cursor before returning.
 */
package com.ie.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.ie.bean.AppVersionBean;
import com.ie.bean.CategoriesBean;
import com.ie.bean.CategoryCount;
import com.ie.bean.ItemAd;
import com.ie.bean.ItemModelStory;

import java.sql.SQLException;
import java.util.ArrayList;

/**
 * Each instance owns one helper and one database handle. The handle stays null until open() runs,
 * so every data method needs open() to be called first.
 */
public class NewDBAdapter 
{
    private static String DATABASE_NAME = "IE_TAMIL";
    /**
     * Passed to the helper as the schema version. onCreate runs only when no database file with
     * this name exists yet, so edits to the schema strings do not reach a file that already
     * exists.
     */
    private static int DATABASE_VERSION = 1;
    
    private static String STORIES_COLUMN_TITLE = "Title";
    private static String STORIES_COLUMN_LINK = "Link";
    private static String STORIES_COLUMN_DATE = "Story_Date";
    private static String STORIES_COLUMN_AUTHOR = "Author";
    private static String STORIES_COLUMN_GUID = "GuId";
    private static String STORIES_COLUMN_THUMBNAIL_IMAGE = "Thumbnail_Image_Url";
    private static String STORIES_COLUMN_CONTENT= "Content";
    private static String STORIES_COLUMN_CATEGORY_NAME = "Category_Name";
    private static String STORIES_COLUMN_TOPIC_CATEGORY = "Category_Topic";
    private static String STORY_ID= "story_id";
    private static String RATING= "rating";
    private static String STORIES_COLUMN_AUTHOR_SLUG= "Author_slug";
    private static String STORIES_DESCRIPTION= "description";
    private static String STORIES_BIG_IMAGE= "big_image";
    private static String IS_STORY_READ= "is_story_read";
    private static String NEWS_TYPE= "news_type";
    
    private static String CATEGORY_NAME = "Category_Name";
    private static String CATEGORY_LINK= "URL_Link";
    private static String CATEGORY_POSITION= "Category_position";
    private static String CATEGORY_ICON= "Category_icon";
    private static String CATEGORY_COLOR= "Category_color";
    private static String CATEGORY_ON_OFF = "category_on_off";
    private static String CATEGORY_COUNT = "count";
    
     private static String APP_VERSION = "app_version";
    
    private static String AD = "Ad";
    private static String AD_CATEGORY = "ad_category";
    private static String AD_POSITION = "ad_position";
    private static String AD_CODE = "ad_code";
    private static String AD_SHOW = "ad_show";
    
    private static String TABLE_STORIES = "Table_Stories";  
    private static String TABLE_BOOKMARK = "Bookmark_Table";
    private static String TABLE_CATEGORY = "Table_Category";
    private static String TABLE_CATEGORY_TIME = "Table_Category_Time";
    
    
    /**
     * Table names for the stored app version and the per-category counters. They sit beside the
     * four table names above and the Ad table named by AD.
     */
    private static String APP= "App";
    private static String CATEGORY_COUNTER= "category_counter";
    
    private final Context  context;
 
    private DatabaseHelper DBHelper;
    /**
     * Shared by every query, insert and delete method below; only open() assigns it.
     */
    private SQLiteDatabase db;
    
 
    public NewDBAdapter(Context context) 
    {
        this.context = context;
        DBHelper = new DatabaseHelper(context);  
    }
     
    
    /**
     * Opens or creates the database file named by DATABASE_NAME. The Create_TABLE_* strings it
     * uses are static fields of the outer class, so they are fully built before onCreate can run.
     */
    private static class DatabaseHelper extends SQLiteOpenHelper 
    {
        public DatabaseHelper(Context context)
        {
            super(context, DATABASE_NAME, null, DATABASE_VERSION);
        }
        
        @Override
        public void onCreate(SQLiteDatabase db) 
        {
            // None of these seven tables refers to another, so their creation order does not
            // matter. All of them are made in one pass on first creation.
            db.execSQL(Create_TABLE_STORIES);
            db.execSQL(Create_TABLE_CATEGORY);
            db.execSQL(Create_TABLE_BOOKMARK);
            db.execSQL(Create_TABLE_CATEGORY_TIME);
            db.execSQL(Create_TABLE_AD);
            db.execSQL(Create_TABLE_APP);
            db.execSQL(Create_TABLE_COUNTER);
        }
 
        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
        {
        	
        }
    }    
    
    
    
    
    //---opens the database---
    public NewDBAdapter open() throws SQLException 
    {
        // db ends up holding the result of the second call. The helper normally returns the same
        // read-write database it opened in the first call, and the insert, update and delete
        // methods depend on that.
        db = DBHelper.getWritableDatabase();
        db = DBHelper.getReadableDatabase();
        return this;
    }
    //---closes the database---    
    public void close() 
    {
        // Closes the database that db points at. open() must run again before any further call on
        // this adapter.
        DBHelper.close();
    }
    
    public boolean insertAppVersion(String version)
	{
		ContentValues initialValues = new ContentValues();
		initialValues.put(APP_VERSION, version);
		
		// insert returns -1 on failure, so true means a row was added. The App table has no unique
		// constraint, so each call adds another row until deleteAppVersion clears them.
		return db.insert(APP, null, initialValues) != -1;
	}
    
    
    public boolean insertCounter(String name, int count)
	{
		ContentValues initialValues = new ContentValues();
		initialValues.put(CATEGORY_NAME, name);
		initialValues.put(CATEGORY_COUNT, count);
		
		// Category_Name is UNIQUE with ON CONFLICT REPLACE, so an existing name is replaced, not
		// rejected. For example, insertCounter("x", 3) then insertCounter("x", 5) leaves one row
		// holding 5, under a new _id.
		return db.insert(CATEGORY_COUNTER, null, initialValues) != -1;
	}
    
    
    public void updateCounter(String name, int count)
    {    	    
	    
    	ContentValues contentValues = new ContentValues();    	
		contentValues.put(CATEGORY_COUNT, count);
		
				
		// Changes only rows that already exist for this name. If there is none, nothing is
		// written, so insertCounter must have run first; the number of changed rows is discarded.
		db.update(CATEGORY_COUNTER, contentValues, CATEGORY_NAME + "=?", new String[] {String.valueOf(name)});
										
	
    }
        
    public ArrayList<CategoryCount> retriveCounter(String category)
	{
		// With a limit of 1 and newest _id first, the list holds zero or one element. It is empty
		// when the category has no counter row.
		Cursor cursor = db.query(true,CATEGORY_COUNTER,new String[]{CATEGORY_COUNT},  CATEGORY_NAME+"= ?", new String[] {String.valueOf(category)},null,null, "_id DESC", "1");
		cursor.moveToFirst();
		
		
		ArrayList<CategoryCount> arrCounter = new ArrayList<CategoryCount>();
		
		// All retrieve loops follow this pattern: moveToFirst, then exactly getCount() reads, each
		// followed by moveToNext, so an empty cursor gives an empty list.
		for (int i = 0; i< cursor.getCount(); i++)
		{
			CategoryCount categoryCount = new CategoryCount();
			categoryCount.setCounter(cursor.getInt(0));
			
			arrCounter.add(categoryCount);
			 
			cursor.moveToNext();
		}		
		
		cursor.close();
		return arrCounter;
		
	}
    

    
    /**
     * The parameter order here is thumbnail URL, then big image. Nothing stops the same story
     * being stored twice, but the distinct reads below collapse rows that are identical in every
     * selected column.
     */
    public boolean insertStroyRow(String title, String link,String date, 
	       String author, String guid, String imageUrl, String bigImage, String content,String category, String categoryTopic, String storyid, String rating, String authorSlug, String desc, String newsType)
	{
		ContentValues initialValues = new ContentValues();
		initialValues.put(STORIES_COLUMN_TITLE, title);
		initialValues.put(STORIES_COLUMN_LINK, link);
		initialValues.put(STORIES_COLUMN_DATE, date);
		initialValues.put(STORIES_COLUMN_AUTHOR, author);
		
		initialValues.put(STORIES_COLUMN_GUID, guid);
		initialValues.put(STORIES_COLUMN_THUMBNAIL_IMAGE, imageUrl);
		initialValues.put(STORIES_BIG_IMAGE, bigImage);
		initialValues.put(STORIES_COLUMN_CONTENT, content);
		initialValues.put(STORIES_COLUMN_CATEGORY_NAME, category);
		
		initialValues.put(STORIES_COLUMN_TOPIC_CATEGORY, categoryTopic);
		initialValues.put(STORY_ID, storyid);
		initialValues.put(RATING, rating);
		initialValues.put(STORIES_COLUMN_AUTHOR_SLUG, authorSlug);
		initialValues.put(STORIES_DESCRIPTION, desc);
		initialValues.put(NEWS_TYPE, newsType);
						
		return db.insert(TABLE_STORIES, null, initialValues) != -1;
	}
    
    
    /**
     * Unlike insertStroyRow, bigImage comes before imageUrl, and no news type is stored. Callers
     * must pass arguments in this order or the two image columns swap.
     */
    public boolean insertStroyRowBookmark(String title, String link,String date, 
 	       String author, String guid, String bigImage, String imageUrl, String content,String category, String categoryTopic, String storyid, String rating, String authorSlug, String desc)
 	{
 		ContentValues initialValues = new ContentValues();
 		initialValues.put(STORIES_COLUMN_TITLE, title);
 		initialValues.put(STORIES_COLUMN_LINK, link);
 		initialValues.put(STORIES_COLUMN_DATE, date);
 		initialValues.put(STORIES_COLUMN_AUTHOR, author);
 		
 		initialValues.put(STORIES_COLUMN_GUID, guid);
 		initialValues.put(STORIES_BIG_IMAGE, bigImage);
 		initialValues.put(STORIES_COLUMN_THUMBNAIL_IMAGE, imageUrl);
 		initialValues.put(STORIES_COLUMN_CONTENT, content);
 		initialValues.put(STORIES_COLUMN_CATEGORY_NAME, category);
 		
 		initialValues.put(STORIES_COLUMN_TOPIC_CATEGORY, categoryTopic);
 		initialValues.put(STORY_ID, storyid);
 		initialValues.put(RATING, rating);
 		initialValues.put(STORIES_COLUMN_AUTHOR_SLUG, authorSlug);
 		initialValues.put(STORIES_DESCRIPTION, desc);
 		// Every bookmark row is written with "n" in the deleteb column.
 		initialValues.put(DELETE, "n");
 						
 		return db.insert(TABLE_BOOKMARK, null, initialValues) != -1;
 	}
    
      
	public ArrayList<AppVersionBean> retriveAppVersion()
	{
		// No ordering is given, so row order is whatever SQLite returns. Distinct collapses
		// repeated identical version strings into one bean.
		Cursor cursor = db.query(true,APP,new String[] {APP_VERSION}, null,null,null,null,null,null);
		cursor.moveToFirst();
		
		ArrayList<AppVersionBean> arrAppVersion = new ArrayList<AppVersionBean>();
		
		for (int i = 0; i< cursor.getCount(); i++)
		{
			AppVersionBean appVersionBean = new AppVersionBean();
			
			appVersionBean.setAppVersion(cursor.getString(0));
			
			arrAppVersion.add(appVersionBean);
			 
			cursor.moveToNext();
		}		
		
		cursor.close();
		return arrAppVersion;
		
	}
	
	
	public ArrayList<ItemModelStory> retriveAll(String topicCat)
 	{
 		// Distinct over all fourteen columns, ordered by _id, which is insertion order. Each
 		// getString index below matches the position of its column in this projection.
 		Cursor cursor = db.query(true, TABLE_STORIES, new String[] {STORIES_COLUMN_TITLE, STORIES_COLUMN_LINK, STORIES_COLUMN_DATE, STORIES_COLUMN_AUTHOR, STORIES_COLUMN_GUID, STORIES_COLUMN_THUMBNAIL_IMAGE,STORIES_BIG_IMAGE, STORIES_COLUMN_CONTENT ,STORIES_COLUMN_CATEGORY_NAME ,STORIES_COLUMN_TOPIC_CATEGORY ,STORY_ID ,RATING ,STORIES_COLUMN_AUTHOR_SLUG ,STORIES_DESCRIPTION} ,STORIES_COLUMN_TOPIC_CATEGORY+"= ?", new String[] {String.valueOf(topicCat)}, null, null, "_id", null);
 		cursor.moveToFirst();
 		
 		ArrayList<ItemModelStory> arrItemModelStory = new ArrayList<ItemModelStory>();
 		
 		for (int i = 0; i< cursor.getCount(); i++)
 		{
 			ItemModelStory story = new ItemModelStory();
 			
 			story.setStitle(cursor.getString(0));
 			story.setSlink(cursor.getString(1));
 			story.setdDate(cursor.getString(2));
 			story.setSauthor(cursor.getString(3));
 			
 			story.setSguid(cursor.getString(4));
 			story.setSthumburl(cursor.getString(5));
 			story.setBigImage(cursor.getString(6));
 			story.setScontent(cursor.getString(7));
 			story.setScategory(cursor.getString(8));
 			
 			story.setSTopicCategory(cursor.getString(9));
 			story.setStoryId(cursor.getString(10));
 			story.setRating(cursor.getString(11));
 			story.setAuthorSlug(cursor.getString(12));
 			story.setsDesc(cursor.getString(13));
 			
 			arrItemModelStory.add(story);
 			
 			cursor.moveToNext();
 		}
 		
 		
 		cursor.close();
 		return arrItemModelStory;
 	}
    
	
	public ArrayList<ItemModelStory> retriveRelated(String topicCat)
 	{
 		// Rows whose rating is NULL also fail the != 'gallery' test in SQL, so only rows with a
 		// non-null rating other than 'gallery' are returned. News type is read as the fifteenth
 		// column, index 14.
 		Cursor cursor = db.query(true, TABLE_STORIES, new String[] {STORIES_COLUMN_TITLE, STORIES_COLUMN_LINK, STORIES_COLUMN_DATE, STORIES_COLUMN_AUTHOR, STORIES_COLUMN_GUID, STORIES_COLUMN_THUMBNAIL_IMAGE,STORIES_BIG_IMAGE, STORIES_COLUMN_CONTENT ,STORIES_COLUMN_CATEGORY_NAME ,STORIES_COLUMN_TOPIC_CATEGORY ,STORY_ID ,RATING ,STORIES_COLUMN_AUTHOR_SLUG ,STORIES_DESCRIPTION ,NEWS_TYPE} ,STORIES_COLUMN_TOPIC_CATEGORY+"= ?"+" AND "+RATING+"!= 'gallery'", new String[] {String.valueOf(topicCat)}, null, null, "_id", null);
 		cursor.moveToFirst();
 		
 		ArrayList<ItemModelStory> arrItemModelStory = new ArrayList<ItemModelStory>();
 		
 		for (int i = 0; i< cursor.getCount(); i++)
 		{
 			ItemModelStory story = new ItemModelStory();
 			
 			story.setStitle(cursor.getString(0));
 			story.setSlink(cursor.getString(1));
 			story.setdDate(cursor.getString(2));
 			story.setSauthor(cursor.getString(3));
 			
 			story.setSguid(cursor.getString(4));
 			story.setSthumburl(cursor.getString(5));
 			story.setBigImage(cursor.getString(6));
 			story.setScontent(cursor.getString(7));
 			story.setScategory(cursor.getString(8));
 			
 			story.setSTopicCategory(cursor.getString(9));
 			story.setStoryId(cursor.getString(10));
 			story.setRating(cursor.getString(11));
 			story.setAuthorSlug(cursor.getString(12));
 			story.setsDesc(cursor.getString(13));
 			
 			story.setNewsType(cursor.getString(14));
 			
 			arrItemModelStory.add(story);
 			
 			cursor.moveToNext();
 		}
 		
 		
 		cursor.close();
 		return arrItemModelStory;
 	}
	
	
	
	public ArrayList<ItemModelStory> retriveAllWithoutGalleryArticles(String topicCat)
 	{
 		// Uses the same filter as retriveRelated but leaves out the news type column. Beans from
 		// here never get setNewsType called.
 		Cursor cursor = db.query(true, TABLE_STORIES, new String[] {STORIES_COLUMN_TITLE, STORIES_COLUMN_LINK, STORIES_COLUMN_DATE, STORIES_COLUMN_AUTHOR, STORIES_COLUMN_GUID, STORIES_COLUMN_THUMBNAIL_IMAGE,STORIES_BIG_IMAGE, STORIES_COLUMN_CONTENT ,STORIES_COLUMN_CATEGORY_NAME ,STORIES_COLUMN_TOPIC_CATEGORY ,STORY_ID ,RATING ,STORIES_COLUMN_AUTHOR_SLUG ,STORIES_DESCRIPTION} ,STORIES_COLUMN_TOPIC_CATEGORY+"= ?"+" AND "+RATING+"!= 'gallery'", new String[] {String.valueOf(topicCat)}, null, null, "_id", null);
 		cursor.moveToFirst();
 		
 		ArrayList<ItemModelStory> arrItemModelStory = new ArrayList<ItemModelStory>();
 		
 		for (int i = 0; i< cursor.getCount(); i++)
 		{
 			ItemModelStory story = new ItemModelStory();
 			
 			story.setStitle(cursor.getString(0));
 			story.setSlink(cursor.getString(1));
 			story.setdDate(cursor.getString(2));
 			story.setSauthor(cursor.getString(3));
 			
 			story.setSguid(cursor.getString(4));
 			story.setSthumburl(cursor.getString(5));
 			story.setBigImage(cursor.getString(6));
 			story.setScontent(cursor.getString(7));
 			story.setScategory(cursor.getString(8));
 			
 			story.setSTopicCategory(cursor.getString(9));
 			story.setStoryId(cursor.getString(10));
 			story.setRating(cursor.getString(11));
 			story.setAuthorSlug(cursor.getString(12));
 			story.setsDesc(cursor.getString(13));
 			
 			arrItemModelStory.add(story);
 			
 			cursor.moveToNext();
 		}
 		
 		
 		cursor.close();
 		return arrItemModelStory;
 	}
	
	
 	
	
	public ArrayList<ItemAd> retriveAd(String category)
 	{
 		// Returns every ad row for one category in insertion order. All four values are read as
 		// text, including position and show.
 		Cursor cursor = db.query(true, AD, new String[] {AD_CATEGORY, AD_POSITION, AD_CODE,AD_SHOW} ,AD_CATEGORY+"= ?", new String[] {String.valueOf(category)}, null, null, "_id", null);
 		cursor.moveToFirst();
 		
 		ArrayList<ItemAd> arrItemAd = new ArrayList<ItemAd>();
 		
 		for (int i = 0; i< cursor.getCount(); i++)
 		{
 			ItemAd ad = new ItemAd();
 			
 			ad.setAdCategory(cursor.getString(0));
 			ad.setAdPosition(cursor.getString(1));
 			ad.setAdCode(cursor.getString(2));
 			ad.setAdShow(cursor.getString(3));
 			
 			arrItemAd.add(ad);
 			
 			cursor.moveToNext();
 		}
 		 		
 		cursor.close();
 		return arrItemAd;
 	}
 	
 	
 	public ArrayList<ItemModelStory> retriveAllBookmark(String topicCategory)
 	{
 		// Newest bookmark first. The column order differs from the story queries: big image is
 		// index 9 here, and content, category and topic move up to indices 6 to 8.
 		Cursor cursor = db.query(true, TABLE_BOOKMARK, new String[] {STORIES_COLUMN_TITLE, STORIES_COLUMN_LINK, STORIES_COLUMN_DATE, STORIES_COLUMN_AUTHOR, STORIES_COLUMN_GUID, STORIES_COLUMN_THUMBNAIL_IMAGE,STORIES_COLUMN_CONTENT ,STORIES_COLUMN_CATEGORY_NAME ,STORIES_COLUMN_TOPIC_CATEGORY,STORIES_BIG_IMAGE ,STORY_ID ,RATING ,STORIES_COLUMN_AUTHOR_SLUG,STORIES_DESCRIPTION} , STORIES_COLUMN_TOPIC_CATEGORY+"= ?" , new String[] {String.valueOf(topicCategory)}, null, null , "_id DESC", null);
 		cursor.moveToFirst();
 		
 		ArrayList<ItemModelStory> arrItemModelStory = new ArrayList<ItemModelStory>();
 		
 		for (int i = 0; i< cursor.getCount(); i++)
 		{
 			ItemModelStory story = new ItemModelStory();
 			
 			story.setStitle(cursor.getString(0));
 			story.setSlink(cursor.getString(1));
 			story.setdDate(cursor.getString(2));
 			story.setSauthor(cursor.getString(3));
 			story.setSguid(cursor.getString(4));
 			story.setSthumburl(cursor.getString(5));
 			story.setScontent(cursor.getString(6));
 			story.setScategory(cursor.getString(7));
 			story.setSTopicCategory(cursor.getString(8));
 			
 			story.setBigImage(cursor.getString(9));
 			story.setStoryId(cursor.getString(10));
 			story.setRating(cursor.getString(11));
 			story.setAuthorSlug(cursor.getString(12));
 			story.setsDesc(cursor.getString(13));
 			
 			
 			arrItemModelStory.add(story);
 			
 			cursor.moveToNext();
 		}
 		 		
 		cursor.close();
 		return arrItemModelStory;
 	}
    
    
   
    /**
     * Counts distinct bookmark rows over these nine columns, so two bookmarks equal in all nine
     * count once. Any exception, including one from calling before open(), yields 0.
     */
    public int getCount()
 	{
 		try
 		{
 			Cursor cursor = db.query(true, TABLE_BOOKMARK, new String[] {STORIES_COLUMN_TITLE, STORIES_COLUMN_LINK, STORIES_COLUMN_DATE, STORIES_COLUMN_AUTHOR, STORIES_COLUMN_GUID, STORIES_COLUMN_THUMBNAIL_IMAGE,STORIES_COLUMN_CONTENT ,STORIES_COLUMN_CATEGORY_NAME ,STORIES_COLUMN_TOPIC_CATEGORY} , null , null, null, null , null, null);	
 	 		int count = cursor.getCount();
 	 		cursor.close();
 	 		return count;
 		}
 		catch(Exception e)
 		{
 			return 0;
 		}
 		

 	}
    
    public int isAvailable(String title)
	{
    	int i = 0;
    	Cursor cursor = null;
    	try
    	{
    		// Uses the literal table and column names that the constants TABLE_BOOKMARK,
    		// STORIES_COLUMN_DATE and STORIES_COLUMN_TITLE hold. The title must match exactly.
    		cursor = db.rawQuery("select Story_Date from Bookmark_Table where Title = ?", new String[] {title});
    		if(cursor.getCount() != 0)
			 {
			    	i = cursor.getCount();
			    	
			 }
    	}
    	catch(Exception e)
    	{
    		
    	}
    	finally
    	{
    		if(cursor != null)
    			cursor.close();
    	}
		 
	 	// Returns the number of bookmark rows with this title. It is 0 when nothing matches or
	 	// when the query throws.
	 	return i;
	 
	}
    
    
    public boolean insertCategory(String category,String url, int position, String icon, String color, String onOff )
    {     	
		ContentValues initialValues = new ContentValues();
		
		
		 initialValues.put(CATEGORY_NAME , category);
		 initialValues.put(CATEGORY_LINK , url);
		 initialValues.put(CATEGORY_POSITION , position);
		 initialValues.put(CATEGORY_ICON , icon );
		 initialValues.put(CATEGORY_COLOR , color );		
		 initialValues.put(CATEGORY_ON_OFF, onOff);		
		// The unique Category_Name with REPLACE means inserting an existing category overwrites
		// its row. So the method also serves to update a category.
		return db.insert(TABLE_CATEGORY, null , initialValues) != -1;
    }
    
    
    public ArrayList<CategoriesBean> retriveCategory()
	{
		// Only rows marked 'on' are returned, sorted by position ascending. Because the column is
		// declared integer, stored positions 3, 1, 2 come back as 1, 2, 3.
		Cursor cursor = db.query(true,TABLE_CATEGORY,new String[] {CATEGORY_NAME,CATEGORY_LINK,CATEGORY_POSITION,CATEGORY_ICON,CATEGORY_COLOR,CATEGORY_ON_OFF},CATEGORY_ON_OFF+"= 'on'",null,null,null, CATEGORY_POSITION, null);
		cursor.moveToFirst();
		
		
		ArrayList<CategoriesBean> arrCategories = new ArrayList<CategoriesBean>();
		
		for (int i = 0; i< cursor.getCount(); i++)
		{
			CategoriesBean categoriesBean = new CategoriesBean();
			
			categoriesBean.setsCategory(cursor.getString(0));
			categoriesBean.setsUrl(cursor.getString(1));
			categoriesBean.setPosition(cursor.getInt(2));
			categoriesBean.setIcon(cursor.getString(3));
			categoriesBean.setColor(cursor.getString(4));
			categoriesBean.setOnOff(cursor.getString(5));
			
			arrCategories.add(categoriesBean);
			 
			cursor.moveToNext();
		}		
		
		cursor.close();
		return arrCategories;
		
	}
    
    
    
    public String retriveCategoryUrl(String category)
	{
		Cursor cursor = db.query(true,TABLE_CATEGORY,new String[] {CATEGORY_LINK}, CATEGORY_NAME+"= ?", new String[] {String.valueOf(category)},null,null,null,null);
		cursor.moveToFirst();
	
		try {
			// The string is read before the finally block closes the cursor. The first matching
			// row's link is returned.
			return cursor.getString(0);
		} finally {
			cursor.close();
		}
	}
    
    
    public void insertCategoryTime(String category)
  	{
  		// datetime('now') stores the current UTC time as text. Each call adds a new row for the
  		// category.
  		db.execSQL( "INSERT INTO "+TABLE_CATEGORY_TIME+"(category,date) VALUES(?,datetime('now'))", new Object[] {String.valueOf(category)} );
  	}
    
  	public boolean checkCategoryInterval(String category)
  	{
  		// whole 5-minute periods since the category's stored time
  		Cursor cursor = db.rawQuery("SELECT ((strftime('%s','now') - strftime('%s',(select date from Table_Category_Time where category=?)))/300)", new String[] {String.valueOf(category)});
  		cursor.moveToFirst();
  		// Example: a time stored 420 seconds ago gives 420 / 300 = 1, so the method returns true;
  		// 240 seconds ago gives 0, so it returns false. The division is integer, so true needs at
  		// least 300 seconds.
  		int waitTime = cursor.getInt(0);
  		cursor.close();
  		if(waitTime < 1)
  			return false;
  		else
  			return true;
  	}
  	
  	 /**
  	  * Holds the fetch times that insertCategoryTime writes, checkCategoryInterval reads and
  	  * deleteRow clears.
  	  */
  	 private static final String Create_TABLE_CATEGORY_TIME = "create table "+TABLE_CATEGORY_TIME+"(_id integer primary key autoincrement,category text not null,date datetime not null);";
    
     
   
   
    
    /**
     * The story cache has no unique constraint. Story_Date has INTEGER affinity even though
     * inserts pass it as a string, and is_story_read is created here but nothing in this class
     * writes it.
     */
    private static String Create_TABLE_STORIES = 
    		"CREATE TABLE "
    		  + TABLE_STORIES
    		  + " ("
    		  + "_id INTEGER PRIMARY KEY AUTOINCREMENT,"
    		  + STORIES_COLUMN_TITLE + " TEXT,"
    		  + STORIES_COLUMN_LINK + " TEXT,"
    		  +STORIES_COLUMN_DATE + " INTEGER,"
    		  +STORY_ID + " TEXT,"
         	   +STORIES_DESCRIPTION + " TEXT,"
         	   +RATING + " TEXT,"
        	   +NEWS_TYPE + " TEXT,"
         	   +STORIES_BIG_IMAGE + " TEXT,"
         	   +STORIES_COLUMN_AUTHOR_SLUG + " TEXT,"
         	   +IS_STORY_READ + " TEXT,"
    		  +STORIES_COLUMN_AUTHOR + " TEXT,"
    		  +STORIES_COLUMN_GUID + " TEXT,"
    		  + STORIES_COLUMN_THUMBNAIL_IMAGE + " TEXT,"
    		  +STORIES_COLUMN_CONTENT + " TEXT,"
    		  + STORIES_COLUMN_CATEGORY_NAME + " TEXT,"
    		  + STORIES_COLUMN_TOPIC_CATEGORY + " TEXT"
    		  + ")";
    
    /**
     * UNIQUE with ON CONFLICT REPLACE on the name gives insertCategory its overwrite behaviour.
     */
    private static String Create_TABLE_CATEGORY = 
    		"CREATE TABLE "
    		  + TABLE_CATEGORY
    		  + " ("
    		  + "_id INTEGER PRIMARY KEY AUTOINCREMENT,"
    		  + CATEGORY_NAME + " TEXT,"
    		  + CATEGORY_ON_OFF + " TEXT,"
    		  + CATEGORY_POSITION + " integer,"
    		  + CATEGORY_LINK + " Text,"
    		  + CATEGORY_ICON + " Text,"
    		  + CATEGORY_COLOR + " Text,"
    		  +"UNIQUE ("+CATEGORY_NAME+") ON CONFLICT REPLACE"
    		  + ")";
  
    
    /**
     * Same replace rule as the category table, so each name keeps at most one counter row.
     */
    private static String Create_TABLE_COUNTER = 
    		"CREATE TABLE "
    		  + CATEGORY_COUNTER
    		  + " ("
    		  + "_id INTEGER PRIMARY KEY AUTOINCREMENT,"
    		  + CATEGORY_NAME + " Text,"
    		  + CATEGORY_COUNT + " INTEGER,"
    		  +"UNIQUE ("+CATEGORY_NAME+") ON CONFLICT REPLACE"
    		  + ")";
  
    
    /**
     * Ad rows keyed only by _id; every column is text.
     */
    private static String Create_TABLE_AD = 
    		"CREATE TABLE "
    		  + AD
    		  + " ("
    		  + "_id INTEGER PRIMARY KEY AUTOINCREMENT,"
    		  + AD_CATEGORY + " TEXT,"
    		  + AD_POSITION + " TEXT,"
    		  + AD_SHOW + " TEXT,"
    		  + AD_CODE + " TEXT"
    		  + ")";
    
    /**
     * Single text column for the stored app version.
     */
    private static String Create_TABLE_APP = 
    		"CREATE TABLE "
    		  + APP
    		  + " ("
    		  + "_id INTEGER PRIMARY KEY AUTOINCREMENT,"
    		  + APP_VERSION + " TEXT"
    		  + ")";
    
    /**
     * Column name for the "n" flag written on each bookmark insert.
     */
    public static final String DELETE = "deleteb";
    
     /**
      * Bookmark rows mirror the story columns without news_type and add the deleteb flag.
      */
     public static final String Create_TABLE_BOOKMARK = "CREATE TABLE "+TABLE_BOOKMARK+" ("
 			+ "_id INTEGER PRIMARY KEY AUTOINCREMENT,"
 			+STORIES_COLUMN_TITLE+" TEXT,"
 			+ STORIES_COLUMN_LINK+" TEXT,"
 			+ STORIES_COLUMN_DATE+" INTEGER,"
 			+STORIES_COLUMN_AUTHOR+" TEXT,"
 			+ STORIES_COLUMN_GUID+" TEXT,"
 			+STORIES_COLUMN_THUMBNAIL_IMAGE+" TEXT,"
 			+ STORIES_BIG_IMAGE+" TEXT,"
 			+ STORY_ID+" TEXT,"
 			+ STORIES_DESCRIPTION+" TEXT,"
 			+ STORIES_COLUMN_AUTHOR_SLUG+" TEXT,"
       	   + IS_STORY_READ + " TEXT,"
      	   +RATING + " TEXT,"
      	   +DELETE + " TEXT,"
 			+STORIES_COLUMN_CONTENT+" TEXT,"
 			+STORIES_COLUMN_CATEGORY_NAME+" TEXT,"
 			+STORIES_COLUMN_TOPIC_CATEGORY+" TEXT"
 			+ ")";
     

    
    public void deleteCategoryData()
	{
		try
		{
			
			// Removes every category row. Any exception is swallowed, so the caller gets no sign
			// of failure.
			db.delete(TABLE_CATEGORY,null,null);		
		}
		catch(Exception e)
		{

		}
	}
    
	
    public void deleteRow(String categorytopic)
	{
		try
		{
			// Removing the topic's time rows with its stories means the next checkCategoryInterval
			// finds no stored time for that topic.
			db.delete(TABLE_STORIES,STORIES_COLUMN_TOPIC_CATEGORY+"=?",new String[] {String.valueOf(categorytopic)});
			db.delete(TABLE_CATEGORY_TIME,"category=?",new String[] {String.valueOf(categorytopic)});
		}
		catch(Exception e)
		{

		}
	}
	
	
	public void deleteRowRelated(String category)
	{
		try
		{
			// Matches on category name, not topic, and leaves the time table untouched.
			db.delete(TABLE_STORIES,STORIES_COLUMN_CATEGORY_NAME+"=?",new String[] {String.valueOf(category)});			
		}
		catch(Exception e)
		{

		}
	}
	  
    
    public void removeBookmark(String title)
	{
    	try
    	{
    		// Deletes every bookmark whose title matches exactly, so duplicate bookmarks go
    		// together.
    		db.delete(TABLE_BOOKMARK, STORIES_COLUMN_TITLE+"=?", new String[] {String.valueOf(title)});
    	}catch(Exception e)
    	{
    		
    	}
	}
    
    
    public int getCount(String topicCat)
	{
		try
		{
			// Counts distinct story rows for a topic, the same rows retriveAll selects. It returns
			// 0 on any exception.
			Cursor cursor = db.query(true,TABLE_STORIES,new String[] {STORIES_COLUMN_TITLE, STORIES_COLUMN_LINK, STORIES_COLUMN_DATE, STORIES_COLUMN_AUTHOR, STORIES_COLUMN_GUID, STORIES_COLUMN_THUMBNAIL_IMAGE,STORIES_COLUMN_CONTENT ,STORIES_COLUMN_CATEGORY_NAME ,STORIES_COLUMN_TOPIC_CATEGORY} ,STORIES_COLUMN_TOPIC_CATEGORY+"=?", new String[] {String.valueOf(topicCat)}, null, null, null,null );	
			int count = cursor.getCount();
			cursor.close();
			return count;
		}
		catch(Exception e)
		{
			return 0;
		}
		
	}
	
	public int getCountRelated(String category)
	{
		try
		{
			// Filters on category name, matching the rows deleteRowRelated would remove.
			Cursor cursor = db.query(true,TABLE_STORIES,new String[] {STORIES_COLUMN_TITLE, STORIES_COLUMN_LINK, STORIES_COLUMN_DATE, STORIES_COLUMN_AUTHOR, STORIES_COLUMN_GUID, STORIES_COLUMN_THUMBNAIL_IMAGE,STORIES_COLUMN_CONTENT ,STORIES_COLUMN_CATEGORY_NAME ,STORIES_COLUMN_TOPIC_CATEGORY} ,STORIES_COLUMN_CATEGORY_NAME+"=?", new String[] {String.valueOf(category)}, null, null, null,null );	
			int count = cursor.getCount();
			cursor.close();
			return count;
		}
		catch(Exception e)
		{
			return 0;
		}
		
	}
	
	
	public void deleteAppVersion()
	{
		try
		{
			// Clears all stored versions, so the next insertAppVersion leaves exactly one row.
			db.delete(APP,null,null);		
		}
		catch(Exception e)
		{

		}
	}
	
	
}
