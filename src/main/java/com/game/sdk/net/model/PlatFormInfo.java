package com.game.sdk.net.model;

/** The platform set-up; its site id is the ad id. */
public class PlatFormInfo {
    /**
     * Sent as the adId field of the pay request, e.g. s9 in the tests.
     */
    private String site_Id;

    public String getSite_Id() {
        return site_Id;
    }

    public void setSite_Id(String site_Id) {
        this.site_Id = site_Id;
    }
}
