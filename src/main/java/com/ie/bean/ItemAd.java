package com.ie.bean;

/**
 * Holds one ad slot's settings: category, position, show flag and ad code. Every value, including
 * the position and the show flag, is kept as a raw string, so callers must parse or compare it
 * themselves.
 */
public class ItemAd {

    String adCategory;
    String adPosition;
    String adShow;
    String adCode;

    public String getAdShow() {
        return adShow;
    }

    public void setAdShow(String adShow) {
        this.adShow = adShow;
    }

    public String getAdPosition() {
        return adPosition;
    }

    public void setAdPosition(String adPosition) {
        this.adPosition = adPosition;
    }

    public String getAdCategory() {
        return adCategory;
    }

    public void setAdCategory(String adCategory) {
        this.adCategory = adCategory;
    }

    public String getAdCode() {
        return adCode;
    }

    public void setAdCode(String adCode) {
        this.adCode = adCode;
    }
}
