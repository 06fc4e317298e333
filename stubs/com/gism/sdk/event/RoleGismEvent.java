// Stand-in for the UC Gism SDK's role event.
package com.gism.sdk.event;

public class RoleGismEvent {

    public static class Builder extends GismEvent.Builder {
        public Builder() {
            super("role");
        }
    }
}
