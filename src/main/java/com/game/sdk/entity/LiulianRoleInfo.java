/*
 * Holds a role's id, event kind and guild level, which KSSdkReportUtil.onRoleData passes on
 * unchanged.
 */
package com.game.sdk.entity;

public class LiulianRoleInfo {
    private String roleID;
    /** 1 角色创建, 2 角色升级 */
    private int dataType;
    /**
     * Left at the int default 0 unless set.
     */
    private int guildLevel;

    public String getRoleID() {
        return roleID;
    }

    public void setRoleID(String roleID) {
        this.roleID = roleID;
    }

    public int getDataType() {
        return dataType;
    }

    public void setDataType(int dataType) {
        this.dataType = dataType;
    }

    public int getGuildLevel() {
        return guildLevel;
    }

    public void setGuildLevel(int guildLevel) {
        this.guildLevel = guildLevel;
    }
}
