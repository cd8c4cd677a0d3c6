/*
 * Holds a single app version string with a getter and setter.
 */
package com.ie.bean;

public class AppVersionBean {

    String appVersion;

    public String getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }
}
