/*
 * Tests of the menu parser and of database rules. parseMenu wraps item elements in a menu/Content
 * document and serves it once from a local JDK HttpServer. It points Constants.MENU_URL at that
 * server and runs XMLParser.parseCategoryFromFeed. menu() then reads the stored categories back as
 * one string. The remaining tests call NewDBAdapter's counter and category-time methods directly,
 * and check that an int written with SharedPrefManager reads back as an int.
 */
package activity.ie.com.quaviBex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.ie.bean.AppVersionBean;
import com.ie.bean.CategoriesBean;
import com.ie.db.NewDBAdapter;
import com.ie.parser.XMLParser;
import com.ie.utility.Constants;
import com.ie.utility.SharedPrefManager;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
public class MenuAndDbRulesTest {

    /** Parses a menu feed of the given items, served once from 127.0.0.1. */
    private static void parseMenu(String items) throws Exception {
        byte[] body = ("<menu><Content>" + items + "</Content></menu>").getBytes(StandardCharsets.UTF_8);
        // Port 0 lets the system pick a free port, which is read back for the URL; backlog 0 means
        // the default.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", ex -> {
            // The length sent is the byte count of the UTF-8 body.
            ex.sendResponseHeaders(200, body.length);
            ex.getResponseBody().write(body);
            ex.close();
        });
        server.start();
        try {
            Constants.MENU_URL = "http://127.0.0.1:" + server.getAddress().getPort() + "/menu.xml";
            XMLParser.parseCategoryFromFeed(RuntimeEnvironment.getApplication());
        } finally {
            // Stopping in finally frees the port even when the parse throws.
            server.stop(0);
        }
    }

    private static String menu() {
        // Each category becomes "position name/icon/color/url;", in the order retriveCategory
        // returns them.
        StringBuilder s = new StringBuilder();
        for (CategoriesBean c : quaviBexApp.db.retriveCategory()) {
            s.append(c.getPosition()).append(' ').append(c.getsCategory()).append('/').append(c.getIcon())
                    .append('/').append(c.getColor()).append('/').append(c.getsUrl()).append(';');
        }
        return s.toString();
    }

    @Test
    public void menuParserSplitsVersionAndCategoriesAndKeepsTheOldMenuWhenNoCategoryParses() throws Exception {
        parseMenu("<item><category>News---news---#111---extra</category><url>http://n/</url><position>5</position></item>"
                + "<item><category>version---2.10.3</category></item>"
                + "<item><category>ad_top---ad---#000</category><url>http://a/</url><position>1</position></item>"
                + "<item><category>Two---parts</category><url>http://t/</url><position>2</position></item>"
                + "<item><category>City---city---#222</category><url>http://c/</url><position>3</position></item>");
        // Only the three-part items City and News are stored, listed by position (3 before 5
        // although News came first). The ad_top item and the two-part item are left out, and
        // News's fourth part is dropped.
        String twoCategories = "3 City/city/#222/http://c/;5 News/news/#111/http://n/;";
        assertEquals(twoCategories, menu());
        // A version of 2.10.3 is stored as "10".
        assertEquals("10", quaviBexApp.db.retriveAppVersion().get(0).getAppVersion());

        // This feed has a version but no category that parses.
        parseMenu("<item><category>version---3.4</category></item>"
                + "<item><category>ad_top---ad---#000</category><url>http://a/</url></item>"
                + "<item><category>Broken</category><url>http://b/</url></item>");
        // With no category parsed, the earlier menu stays in place.
        assertEquals(twoCategories, menu());
        StringBuilder versions = new StringBuilder();
        for (AppVersionBean v : quaviBexApp.db.retriveAppVersion()) {
            versions.append(v.getAppVersion()).append(' ');
        }
        // The new version, 3.4 stored as "4", is added after the earlier one rather than replacing
        // it.
        assertEquals("10 4 ", versions.toString());
    }

    @Test
    public void counterAndCategoryIntervalChecks() {
        NewDBAdapter db = quaviBexApp.db;
        db.insertCounter("Home", 1);
        db.updateCounter("Home", 2);
        // Updating a category that has no counter row creates none, as the empty India result
        // shows.
        db.updateCounter("India", 5);
        assertEquals(2, db.retriveCounter("Home").get(0).getCounter());
        assertTrue(db.retriveCounter("India").isEmpty());
        // Inserting again for "Home" replaces the row: one row remains, holding the new value 1.
        db.insertCounter("Home", 1);
        assertEquals(1, db.retriveCounter("Home").size());
        assertEquals(1, db.retriveCounter("Home").get(0).getCounter());

        assertFalse(db.checkCategoryInterval("Home"));
        db.insertCategoryTime("Home");
        // The check is false both with no time row and right after one is inserted.
        assertFalse(db.checkCategoryInterval("Home"));
        // The app's database file is opened by name to write back-dated rows that
        // insertCategoryTime cannot make.
        SQLiteDatabase file = RuntimeEnvironment.getApplication().openOrCreateDatabase("IE_TAMIL", Context.MODE_PRIVATE, null);
        file.execSQL("INSERT INTO Table_Category_Time(category,date) VALUES(?,datetime('now','-240 seconds'))", new Object[] {"India"});
        file.execSQL("INSERT INTO Table_Category_Time(category,date) VALUES(?,datetime('now','-360 seconds'))", new Object[] {"Sports"});
        assertFalse(db.checkCategoryInterval("India"));
        // A row 240 seconds old gives false and one 360 seconds old gives true, so the limit lies
        // between four and six minutes.
        assertTrue(db.checkCategoryInterval("Sports"));
    }

    @Test
    public void anIntSettingReadsBackAsAnInt() {
        // init must run before write and read.
        SharedPrefManager.init(RuntimeEnvironment.getApplication());
        SharedPrefManager.write(SharedPrefManager.SETTING_FONT_SIZE, 3);
        assertEquals(3, (int) SharedPrefManager.read(SharedPrefManager.SETTING_FONT_SIZE, 0));
    }
}
