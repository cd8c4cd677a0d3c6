// Stand-in for the MoEngage push SDK (not served).
package com.moengage.core.config;

public class LogConfig {
    public final int level;

    public LogConfig(int level, boolean isEnabledForReleaseBuild) {
        this.level = level;
    }
}
