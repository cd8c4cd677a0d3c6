package com.ie.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Represents one news story as fifteen string fields plus a selection flag, and passes between
 * components as a Parcelable. The Parcel constructor reads the fifteen strings in exactly the
 * order writeToParcel writes them. Adding or moving a field therefore needs the same change in
 * both places. isSelected is not parcelled and comes back false after a round trip.
 */
public class ItemModelStory implements Parcelable{

    String stitle;
    String sauthor;
    String scontent;
    String scategory;
    String sdate;
    String sthumburl;
    String bigImage;
    String slink;
    String sguid;
    String sDesc;
    String sTopicCategory;
    String storyId;
    String rating;
    String authorSlug;
    String newsType;
    /**
     * Public and also reachable through isSelected() and setSelected(). It is not written to the
     * Parcel, so it only lasts as long as this instance.
     */
    public boolean isSelected;

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }


    public String getsDesc() {
        return sDesc;
    }

    public void setsDesc(String sDesc) {
        this.sDesc = sDesc;
    }

    public String getNewsType() {
        return newsType;
    }

    public void setNewsType(String newsType) {
        this.newsType = newsType;
    }

    public String getStoryId() {
        return storyId;
    }

    public void setStoryId(String storyId) {
        this.storyId = storyId;
    }

    public String getAuthorSlug() {
        return authorSlug;
    }

    public void setAuthorSlug(String authorSlug) {
        this.authorSlug = authorSlug;
    }

    public String getRating() {
        return rating;
    }

    public void setRating(String rating) {
        this.rating = rating;
    }

    public String getBigImage() {
        return bigImage;
    }

    public void setBigImage(String bigImage) {
        this.bigImage = bigImage;
    }

    public String getStitle() {
        return stitle;
    }

    public void setStitle(String stitle) {
        this.stitle = stitle;
    }

    public String getSlink() {
        return slink;
    }

    public void setSlink(String slink) {
        this.slink = slink;
    }

    /**
     * getdDate and setdDate read and write the sdate field, which travels as the sixth string in
     * the parcel.
     */
    public String getdDate() {
        return sdate;
    }

    public void setdDate(String sdate) {
        this.sdate = sdate;
    }

    public String getSauthor() {
        return sauthor;
    }

    public void setSauthor(String sauthor) {
        this.sauthor = sauthor;
    }

    public String getScategory() {
        return scategory;
    }

    public void setScategory(String scategory) {
        this.scategory = scategory;
    }

    public String getSguid() {
        return sguid;
    }

    public void setSguid(String sguid) {
        this.sguid = sguid;
    }

    public String getScontent() {
        return scontent;
    }

    public void setScontent(String scontent) {
        this.scontent = scontent;
    }

    public String getSthumburl() {
        return sthumburl;
    }

    public void setSthumburl(String sthumburl) {
        this.sthumburl = sthumburl;
    }

    public String getSTopicCategory() {
        return sTopicCategory;
    }

    public void setSTopicCategory(String sTopicCategory) {
        this.sTopicCategory = sTopicCategory;
    }


    /**
     * Empty constructor for filling a story through setters.
     */
    public ItemModelStory(){}

    /**
     * The read order is title, category, thumbnail, big image, author, date, link, guid, content,
     * description, topic category, id, rating, author slug, news type. This differs from the
     * declaration order and must stay in step with writeToParcel.
     */
    public ItemModelStory(Parcel in) {
        stitle = in.readString();
        scategory = in.readString();
        sthumburl = in.readString();
        bigImage = in.readString();
        sauthor = in.readString();
        sdate = in.readString();
        slink = in.readString();
        sguid = in.readString();
        scontent = in.readString();
        sDesc = in.readString();
        sTopicCategory = in.readString();
        storyId = in.readString();
        rating = in.readString();
        authorSlug = in.readString();
        newsType = in.readString();
    }

//************************************************************************************************
// *****************************  Parcelable Interface ********************************************
//************************************************************************************************

    public static final Creator<ItemModelStory> CREATOR = new Creator<ItemModelStory>() {
        @Override
        public ItemModelStory createFromParcel(Parcel in) {
            return new ItemModelStory(in);
        }

        @Override
        public ItemModelStory[] newArray(int size) {
            return new ItemModelStory[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because only strings are written, with no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the same sequence that the Parcel constructor reads. Null strings are written too
        // and read back as null.
        dest.writeString(stitle);
        dest.writeString(scategory);
        dest.writeString(sthumburl);
        dest.writeString(bigImage);
        dest.writeString(sauthor);
        dest.writeString(sdate);
        dest.writeString(slink);
        dest.writeString(sguid);
        dest.writeString(scontent);
        dest.writeString(sDesc);
        dest.writeString(sTopicCategory);
        dest.writeString(storyId);
        dest.writeString(rating);
        dest.writeString(authorSlug);
        dest.writeString(newsType);
    }
}
