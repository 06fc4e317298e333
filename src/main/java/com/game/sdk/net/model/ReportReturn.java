package com.game.sdk.net.model;

/** Whether an order is still to be reported. */
public class ReportReturn {
    /**
     * Gson fills this from data.needreport, and it stays false when that field is absent.
     */
    private boolean needreport;

    public boolean isNeedreport() {
        return needreport;
    }

    @Override
    public String toString() {
        return "ReportReturn{needreport=" + needreport + "}";
    }
}
