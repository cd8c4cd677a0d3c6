package com.ie.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Describes one category and can be passed between Android components as a Parcelable.
 * writeToParcel and the Parcel constructor must use the same field order: url, category, icon,
 * color, position, name. The onOff flag is not parcelled, so it comes back null after a round
 * trip.
 */
public class CategoriesBean implements Parcelable {

    String sUrl;
    String sCategory;
    int position;
    String icon;
    String color;
    String onOff;
    String sCategoryName;

    public String getsCategoryName() {
        return sCategoryName;
    }

    public void setsCategoryName(String sCategoryName) {
        this.sCategoryName = sCategoryName;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getOnOff() {
        return onOff;
    }

    public void setOnOff(String onOff) {
        this.onOff = onOff;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getsCategory() {
        return sCategory;
    }

    public void setsCategory(String sCategory) {
        this.sCategory = sCategory;
    }

    public String getsUrl() {
        return sUrl;
    }

    public void setsUrl(String sUrl) {
        this.sUrl = sUrl;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    // Copy of this category (without the on/off flag)
    public CategoriesBean copy() {

        // The new bean shares the same String instances, which is enough for an independent copy
        // because strings are immutable.
        CategoriesBean stItem = new CategoriesBean();

        stItem.setsUrl(this.sUrl);
        stItem.setsCategory(this.sCategory);
        stItem.setPosition(this.position);
        stItem.setIcon(this.icon);
        stItem.setColor(this.color);
        stItem.setsCategoryName(this.sCategoryName);

        return stItem;
    }


    /**
     * Empty constructor for building a bean through its setters, as copy() does.
     */
    public CategoriesBean(){}

    // Restore the model from a Parcel
    public CategoriesBean(Parcel in) {
        // Reads must follow the exact order of writeToParcel; reading a field out of turn shifts
        // every later value, and readInt sitting in the wrong slot would misalign the whole
        // stream.
        sUrl = in.readString();
        sCategory = in.readString();
        icon = in.readString();
        color = in.readString();
        position = in.readInt();
        sCategoryName = in.readString();
    }

//************************************************************************************************
// *****************************  Parcelable Interface ********************************************
//************************************************************************************************

    public static final Parcelable.Creator<CategoriesBean> CREATOR = new Parcelable.Creator<CategoriesBean>() {
        @Override
        public CategoriesBean createFromParcel(Parcel in) {
            return new CategoriesBean(in);
        }

        @Override
        public CategoriesBean[] newArray(int size) {
            return new CategoriesBean[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because only strings and an int are written, with no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // onOff is not written, so it is absent after unparcelling.
        dest.writeString(sUrl);
        dest.writeString(sCategory);
        dest.writeString(icon);
        dest.writeString(color);
        dest.writeInt(position);
        dest.writeString(sCategoryName);
    }
}
