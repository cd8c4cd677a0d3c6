// Stand-in for the MoEngage push SDK (not served).
package com.moengage.core.config;

public class LogConfig {

    public LogConfig(int level, boolean isEnabledForReleaseBuild) {
    }
}
