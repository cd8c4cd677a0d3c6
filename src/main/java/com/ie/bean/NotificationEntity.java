/*
 * Holds the text fields of one push notification as plain get and set pairs. Every field starts as
 * an empty string, so a getter returns "" rather than null until its setter is called, unless a
 * setter is passed null. Implementing Serializable lets a whole instance go into an Intent or
 * Bundle extra.
 */
package com.ie.bean;

import java.io.Serializable;

/**
 * Content of one push notification, as NotificationParser reads it from a bundle or a JSON object.
 */
public class NotificationEntity implements Serializable {

    /**
     * The fields have package access, so classes in com.ie.bean can read and write them directly,
     * past the accessors.
     */
    String notification_type = "";
    String post_id = "";
    String title = "";
    String alert = "";
    String link = "";
    String itemId = "";
    String itemType = "";
    String category = "";
    String sound = "";
    /**
     * categoryname sits beside category as a separate value with its own accessors, and nothing
     * here keeps the two in step.
     */
    String categoryname = "";

    public String getNotification_type() {
        return notification_type;
    }

    public void setNotification_type(String notification_type) {
        this.notification_type = notification_type;
    }

    public String getPost_id() {
        return post_id;
    }

    public void setPost_id(String post_id) {
        this.post_id = post_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAlert() {
        return alert;
    }

    public void setAlert(String alert) {
        this.alert = alert;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public String getItemType() {
        return itemType;
    }

    public void setItemType(String itemType) {
        this.itemType = itemType;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getSound() {
        return sound;
    }

    public void setSound(String sound) {
        this.sound = sound;
    }

    public String getCategoryname() {
        return categoryname;
    }

    public void setCategoryname(String categoryname) {
        this.categoryname = categoryname;
    }
}
