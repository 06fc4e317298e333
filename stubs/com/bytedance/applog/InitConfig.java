// Stand-in for the TT AppLog SDK's start-up settings.
package com.bytedance.applog;

import java.util.ArrayList;
import java.util.List;

public class InitConfig {
    private final List<Object> settings = new ArrayList<>();

    public InitConfig(String aid, String channel) {
        settings.add(aid);
        settings.add(channel);
    }

    public void setUriConfig(int uriConfig) {
        settings.add(uriConfig);
    }

    public void setLogger(ILogger logger) {
        settings.add("logger");
    }

    public void setEnablePlay(boolean enablePlay) {
        settings.add(enablePlay);
    }

    public void setAutoStart(boolean autoStart) {
        settings.add(autoStart);
    }

    @Override
    public String toString() {
        return settings.toString();
    }

    public interface ILogger {
        void log(String msg, Throwable throwable);
    }
}
