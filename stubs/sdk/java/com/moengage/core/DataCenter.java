// Stand-in for the MoEngage push SDK (not served).
package com.moengage.core;

public enum DataCenter {
    DATA_CENTER_3
}
