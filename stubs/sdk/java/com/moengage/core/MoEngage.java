// Stand-in for the MoEngage push SDK (not served): there is no MoEngage service to configure, so the
// configuration the app builds is taken and dropped.
package com.moengage.core;

import android.app.Application;

import com.moengage.core.config.LogConfig;
import com.moengage.core.config.NotificationConfig;

public class MoEngage {

    public static void initialiseDefaultInstance(MoEngage moEngage) {
    }

    public static class Builder {

        public Builder(Application application, String appId) {
        }

        public Builder setDataCenter(DataCenter dataCenter) {
            return this;
        }

        public Builder configureNotificationMetaData(NotificationConfig config) {
            return this;
        }

        public Builder configureLogs(LogConfig config) {
            return this;
        }

        public MoEngage build() {
            return new MoEngage();
        }
    }
}
