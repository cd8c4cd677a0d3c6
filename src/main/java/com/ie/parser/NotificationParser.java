/*
 * Builds a NotificationEntity from a push payload that arrives either as an Android Bundle or as a
 * JSONObject. The Bundle path reads type, post_id and the message text, and getMessage picks
 * "default" over "message". The JSON path copies each key that is present and takes element 0 when
 * link, itemID, itemType or categoryname arrive as an array. Both paths return null for null input
 * and keep no state between calls.
 */
package com.ie.parser;

import android.content.Context;
import android.os.Bundle;

import com.ie.bean.NotificationEntity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NotificationParser {

	/**
	 * Returns null when extras is null; a missing type or post_id becomes "", and the title comes
	 * from getMessage. If an exception is thrown, it is printed and the entity built so far is
	 * returned.
	 */
	public NotificationEntity parseNotificationData(Bundle extras) {
		NotificationEntity entity = null;
		try {
			if (extras != null) {
				entity = new NotificationEntity();

				String type = "";
				if (extras.containsKey("type"))
					type = getKeyValueFromBundle(extras, "type");

				String post_id = "";
				if (extras.containsKey("post_id"))
					post_id = getKeyValueFromBundle(extras, "post_id");

				String notificationMessage = getMessage(extras);
				entity.setPost_id(post_id);
				entity.setNotification_type(type);
				entity.setTitle(notificationMessage);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return entity;
	}

	// Get Value from bundle
	private String getKeyValueFromBundle(Bundle extras, String key) {
		// Repeats the caller's key check so the helper can be used alone.
		return extras != null && extras.containsKey(key) ? extras.getString(key)
				: "";
	}

	/**
	 * Static and expects a non-null Bundle; when "default" is present its value wins even if
	 * "message" is also set, otherwise a missing "message" yields "".
	 */
	public static String getMessage(Bundle extras) {
		if (extras.containsKey("default")) {
			return extras.getString("default");
		} else
			return extras.getString("message", "");
	}

	/**
	 * The keys are read in order, so a JSONException stops the remaining ones: for
	 * {"alert":"x","link":[]}, getString(0) on the empty array throws, and the entity comes back
	 * with only alert set.
	 */
	public NotificationEntity parseNotificationData(JSONObject jsonObject,
			Context context) {
		NotificationEntity entity = null;

		try {
			if (jsonObject != null) {
				entity = new NotificationEntity();

				if (jsonObject.has("alert"))
					entity.setAlert(jsonObject
							.getString("alert"));
				if (jsonObject.has("link")) {
					// An array value keeps only its first element, so {"link":["a","b"]} gives
					// link "a".
					if (jsonObject
							.get("link") instanceof JSONArray)
						entity.setLink(jsonObject.getJSONArray(
								"link").getString(0));
					else
						entity.setLink(jsonObject
								.getString("link"));
				}
				if (jsonObject.has("itemID")) {
					if (jsonObject.get("itemID") instanceof JSONArray)
						entity.setItemId(jsonObject.getJSONArray(
								"itemID").getString(0));
					else
						entity.setItemId(jsonObject
								.getString("itemID"));
				}
				if (jsonObject.has("itemType")) {
					if (jsonObject.get("itemType") instanceof JSONArray)
						entity.setItemType(jsonObject.getJSONArray(
								"itemType")
								.getString(0));
					else
						entity.setItemType(jsonObject
								.getString("itemType"));
				}
				if (jsonObject.has("category"))
					entity.setCategory(jsonObject
							.getString("category"));

				if (jsonObject.has("notification_type"))
					entity.setNotification_type(jsonObject
							.getString("notification_type"));

				if (jsonObject.has("post_id"))
					entity.setPost_id(jsonObject
							.getString("post_id"));

				if (jsonObject.has("sound"))
					entity.setSound(jsonObject
							.getString("sound"));

				if (jsonObject.has("title"))
					entity.setTitle(jsonObject
							.getString("title"));

				if (jsonObject.has("categoryname")) {
					if (jsonObject.get("categoryname") instanceof JSONArray)
						entity.setCategoryname(jsonObject.getJSONArray(
								"categoryname")
								.getString(0));
					else
						entity.setCategoryname(jsonObject
								.getString("categoryname"));
				}
			}
		} catch (JSONException e) {

			e.printStackTrace();
		}

		return entity;
	}

}
