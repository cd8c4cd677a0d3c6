// Stand-in for the MoEngage push SDK (not served).
package com.moengage.core.config;

public class NotificationConfig {

    public NotificationConfig(int smallIcon, int largeIcon, int notificationColor, boolean isMultipleNotificationInDrawerEnabled, boolean isBuildingBackStackEnabled, boolean isLargeIconDisplayEnabled) {
    }
}
