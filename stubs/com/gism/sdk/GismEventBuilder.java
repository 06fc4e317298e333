// Stand-in for the UC Gism SDK's event builders.
package com.gism.sdk;

import com.gism.sdk.event.GismEvent;
import com.gism.sdk.event.RoleGismEvent;

public class GismEventBuilder {

    public static GismEvent.Builder onRegisterEvent() {
        return new GismEvent.Builder("register");
    }

    public static GismEvent.Builder onPayEvent() {
        return new GismEvent.Builder("pay");
    }

    public static RoleGismEvent.Builder onRoleEVent() {
        return new RoleGismEvent.Builder();
    }

    public static GismEvent.Builder onUpgradeEvent() {
        return new GismEvent.Builder("upgrade");
    }
}
