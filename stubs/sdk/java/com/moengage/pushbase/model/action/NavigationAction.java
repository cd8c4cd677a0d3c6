// Stand-in for the MoEngage push SDK (not served): a notification's navigation action.
package com.moengage.pushbase.model.action;

import android.os.Bundle;

import java.io.Serializable;

public class NavigationAction implements Serializable {
    public final String navigationUrl;
    public final transient Bundle keyValuePair;

    public NavigationAction(String navigationUrl, Bundle keyValuePair) {
        this.navigationUrl = navigationUrl;
        this.keyValuePair = keyValuePair;
    }
}
