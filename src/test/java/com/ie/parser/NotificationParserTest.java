/*
 * Tests both parseNotificationData overloads of NotificationParser, where a push Bundle and a JSON
 * payload each become a NotificationEntity. The checks cover which key wins for the title, what
 * missing keys give and what null input gives.
 */
package com.ie.parser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.os.Bundle;

import com.ie.bean.NotificationEntity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NotificationParserTest {

    private final NotificationParser parser = new NotificationParser();

    @Test
    public void bundleBecomesEntity() {
        Bundle b = new Bundle();
        b.putString("type", "post_promotion");
        b.putString("post_id", "100101");
        b.putString("message", "Message title");
        NotificationEntity e = parser.parseNotificationData(b);
        assertEquals("post_promotion", e.getNotification_type());
        assertEquals("100101", e.getPost_id());
        assertEquals("Message title", e.getTitle());

        // Once default is present it replaces the message value as the title, so default wins when
        // the Bundle holds both keys.
        b.putString("default", "Default title");
        assertEquals("Default title", parser.parseNotificationData(b).getTitle());

        // A Bundle lacking the keys yields empty strings rather than nulls, while a null Bundle
        // yields a null entity rather than an exception.
        NotificationEntity empty = parser.parseNotificationData(new Bundle());
        assertEquals("", empty.getPost_id());
        assertEquals("", empty.getTitle());
        assertNull(parser.parseNotificationData((Bundle) null));
    }

    @Test
    public void jsonBecomesEntity() throws Exception {
        JSONObject json = new JSONObject("{\"alert\":\"Alert\",\"link\":[\"https://news.example/a/\",\"x\"],"
                + "\"itemID\":\"55\",\"itemType\":[\"video\"],\"category\":\"India\",\"notification_type\":\"post\","
                + "\"post_id\":\"100501\",\"sound\":\"on\",\"title\":\"Title\",\"categoryname\":[\"Sports\"]}");
        NotificationEntity e = parser.parseNotificationData(json, RuntimeEnvironment.getApplication());
        assertEquals("Alert", e.getAlert());
        assertEquals("https://news.example/a/", e.getLink());
        assertEquals("55", e.getItemId());
        assertEquals("video", e.getItemType());
        assertEquals("India", e.getCategory());
        assertEquals("post", e.getNotification_type());
        assertEquals("100501", e.getPost_id());
        assertEquals("on", e.getSound());
        assertEquals("Title", e.getTitle());
        assertEquals("Sports", e.getCategoryname());

        // With an empty link array and a null Context the parser still returns an entity; alert is
        // read, while title is left empty.
        NotificationEntity partial = parser.parseNotificationData(new JSONObject("{\"alert\":\"A\",\"link\":[],\"title\":\"T\"}"), null);
        assertEquals("A", partial.getAlert());
        assertEquals("", partial.getTitle());
    }
}
