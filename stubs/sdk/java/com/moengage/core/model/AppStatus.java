// Stand-in for the MoEngage push SDK (not served).
package com.moengage.core.model;

public enum AppStatus {
    INSTALL,
    UPDATE
}
