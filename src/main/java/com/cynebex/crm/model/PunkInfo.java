/*
 * Holds one record's status and its sign-in and sign-out times, as the field note describes, with
 * plain getters, setters and a toString.
 */
package com.cynebex.crm.model;

public class PunkInfo {

    /**
     * status : 0 打卡状态: 0-未打卡 1-仅签到 2-签到&签退
     * signInTime : 1530682270
     * signOutTime : 1530712270
     */

    public int status;
    /**
     * Both times stay as strings and are not parsed here.
     */
    public String signInTime;
    public String signOutTime;

    public String getSignInTime() {
        return signInTime;
    }

    public String getSignOutTime() {
        return signOutTime;
    }

    public int getStatus() {
        return status;
    }

    public void setSignInTime(String signInTime) {
        this.signInTime = signInTime;
    }

    public void setSignOutTime(String signOutTime) {
        this.signOutTime = signOutTime;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    @Override
    public String toString() {
        // A null time prints inside the quotes, as signInTime='null', because string concatenation
        // renders null as the text null.
        return "PunkInfo{" +
                "status=" + status +
                ", signInTime='" + signInTime + '\'' +
                ", signOutTime='" + signOutTime + '\'' +
                '}';
    }
}
