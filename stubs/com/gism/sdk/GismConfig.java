// Stand-in for the UC Gism SDK's start-up settings.
package com.gism.sdk;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class GismConfig {

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public static class Builder extends GismConfig {
        private final List<String> settings = new ArrayList<>();

        public Builder appID(String appID) {
            settings.add(appID);
            return this;
        }

        public Builder appName(String appName) {
            settings.add(appName);
            return this;
        }

        public Builder appChannel(String appChannel) {
            settings.add(appChannel);
            return this;
        }

        public GismConfig build() {
            return this;
        }

        @Override
        public String toString() {
            return settings.toString();
        }
    }
}
