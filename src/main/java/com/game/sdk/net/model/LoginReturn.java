/*
 * Login result whose uid the ad report sends; a null uid goes out empty.
 */
package com.game.sdk.net.model;

public class LoginReturn {
    private String uid;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
