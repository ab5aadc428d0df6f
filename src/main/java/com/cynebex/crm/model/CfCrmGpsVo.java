/*
 * Carries one GPS record for a person (name, unique code, creation time, status, role, and
 * coordinates kept as strings) and moves it between Android components as a Parcelable.
 * writeToParcel flattens the ten fields in a fixed order, and the Parcel constructor reads them
 * back in that same order. CREATOR is what Android calls to rebuild instances from a Parcel. There
 * are getters but no setters, so outside the parcel path values are written through the public
 * fields.
 */
package com.cynebex.crm.model;

import android.os.Parcel;
import android.os.Parcelable;

public class CfCrmGpsVo implements Parcelable {
    public String volunteerName;
    public String volunteerUniqueCode;
    public long createTime;
    public int status;
    public String statusDesc;
    public String longitude;
    public String latitude;
    public int role;
    public String roleDesc;
    public String mis;

    public long getCreateTime() {
        return createTime;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getMis() {
        return mis;
    }

    public int getRole() {
        return role;
    }

    public String getRoleDesc() {
        return roleDesc;
    }

    public int getStatus() {
        return status;
    }

    public String getStatusDesc() {
        return statusDesc;
    }

    public String getVolunteerName() {
        return volunteerName;
    }

    public String getVolunteerUniqueCode() {
        return volunteerUniqueCode;
    }

    /**
     * 0 means the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order here must match the read order in CfCrmGpsVo(Parcel), type for type.
     * Inserting a field in one and not the other shifts every later read onto the wrong field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.volunteerName);
        dest.writeString(this.volunteerUniqueCode);
        dest.writeLong(this.createTime);
        dest.writeInt(this.status);
        dest.writeString(this.statusDesc);
        dest.writeString(this.longitude);
        dest.writeString(this.latitude);
        dest.writeInt(this.role);
        dest.writeString(this.roleDesc);
        dest.writeString(this.mis);
    }

    public CfCrmGpsVo() {
    }

    public CfCrmGpsVo(Parcel in) {
        this.volunteerName = in.readString();
        this.volunteerUniqueCode = in.readString();
        this.createTime = in.readLong();
        this.status = in.readInt();
        this.statusDesc = in.readString();
        this.longitude = in.readString();
        this.latitude = in.readString();
        this.role = in.readInt();
        this.roleDesc = in.readString();
        this.mis = in.readString();
    }

    public static final Parcelable.Creator<CfCrmGpsVo> CREATOR = new Parcelable.Creator<CfCrmGpsVo>() {
        @Override
        public CfCrmGpsVo createFromParcel(Parcel source) {
            return new CfCrmGpsVo(source);
        }

        @Override
        public CfCrmGpsVo[] newArray(int size) {
            return new CfCrmGpsVo[size];
        }
    };

}
