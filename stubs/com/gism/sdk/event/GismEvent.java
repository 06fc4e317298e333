// Stand-in for the UC Gism SDK's events: a name and its values.
package com.gism.sdk.event;

import java.util.LinkedHashMap;
import java.util.Map;

public class GismEvent {

    public static class Builder extends GismEvent {
        private final String name;
        private final Map<String, Object> values = new LinkedHashMap<>();

        public Builder(String name) {
            this.name = name;
        }

        public Builder putKeyValue(String key, Object value) {
            values.put(key, value);
            return this;
        }

        public Builder registerType(String registerType) {
            return putKeyValue("registerType", registerType);
        }

        public Builder isRegisterSuccess(boolean success) {
            return putKeyValue("success", success);
        }

        public Builder isPaySuccess(boolean success) {
            return putKeyValue("success", success);
        }

        public Builder payAmount(int amount) {
            return putKeyValue("amount", amount);
        }

        public Builder level(int level) {
            return putKeyValue("level", level);
        }

        public GismEvent build() {
            return this;
        }

        @Override
        public String toString() {
            return name + " " + values;
        }
    }
}
