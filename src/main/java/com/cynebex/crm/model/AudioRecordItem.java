/*
 * Carries one audio recording record and lets Android pass it between components as a Parcel. The
 * record holds ids, content, start and end times, a duration, start and end coordinates, and
 * create and update times. writeToParcel flattens the fields in a fixed order. The Parcel
 * constructor, reached through CREATOR, reads them back in that same order.
 */
package com.cynebex.crm.model;

import android.os.Parcel;
import android.os.Parcelable;

public class AudioRecordItem implements Parcelable {
    /**
     * Every field is public with a getter but no setter, so callers fill an instance by assigning
     * fields directly.
     */
    public long id;
    public String volunteerUniqueCode;
    public int preposeMaterialId;
    public String content;
    public String startTime;
    public String endTime;
    public long  duration;
    /**
     * Coordinates are kept as Strings, not numbers, and are written and read as Strings.
     */
    public String startLongitude;
    public String startLatitude;
    public String endLongitude;
    public String endLatitude;
    public String createTime;
    public String updateTime;

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public long getDuration() {
        return duration;
    }

    public String getEndLatitude() {
        return endLatitude;
    }

    public String getEndLongitude() {
        return endLongitude;
    }

    public String getEndTime() {
        return endTime;
    }

    public long getId() {
        return id;
    }

    public int getPreposeMaterialId() {
        return preposeMaterialId;
    }

    public String getStartLatitude() {
        return startLatitude;
    }

    public String getStartLongitude() {
        return startLongitude;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public String getVolunteerUniqueCode() {
        return volunteerUniqueCode;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field is a file descriptor, so no special content flags apply.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order and types of these writes must match AudioRecordItem(Parcel) exactly. id and
        // duration go as long, preposeMaterialId as int, and every other field as String. Adding,
        // dropping or reordering a field here without the same change there shifts every later
        // read.
        dest.writeLong(this.id);
        dest.writeString(this.volunteerUniqueCode);
        dest.writeInt(this.preposeMaterialId);
        dest.writeString(this.content);
        dest.writeString(this.startTime);
        dest.writeString(this.endTime);
        dest.writeLong(this.duration);
        dest.writeString(this.startLongitude);
        dest.writeString(this.startLatitude);
        dest.writeString(this.endLongitude);
        dest.writeString(this.endLatitude);
        dest.writeString(this.createTime);
        dest.writeString(this.updateTime);
    }

    /**
     * The empty constructor leaves numbers at 0 and Strings null.
     */
    public AudioRecordItem() {
    }

    public AudioRecordItem(Parcel in) {
        this.id = in.readLong();
        this.volunteerUniqueCode = in.readString();
        this.preposeMaterialId = in.readInt();
        this.content = in.readString();
        this.startTime = in.readString();
        this.endTime = in.readString();
        this.duration = in.readLong();
        this.startLongitude = in.readString();
        this.startLatitude = in.readString();
        this.endLongitude = in.readString();
        this.endLatitude = in.readString();
        this.createTime = in.readString();
        this.updateTime = in.readString();
    }

    /**
     * Android finds this static CREATOR field by name to rebuild objects. createFromParcel
     * delegates to the Parcel constructor, and newArray returns a typed array whose slots are all
     * null.
     */
    public static final Creator<AudioRecordItem> CREATOR = new Creator<AudioRecordItem>() {
        @Override
        public AudioRecordItem createFromParcel(Parcel source) {
            return new AudioRecordItem(source);
        }

        @Override
        public AudioRecordItem[] newArray(int size) {
            return new AudioRecordItem[size];
        }
    };
}
