/*
 * Carries a bridge call as a method name plus a string-to-string parameter map, assembled through
 * the nested Builder and passed between Android components as a Parcelable. Only method and params
 * travel through the parcel; activityContext is skipped, so an instance rebuilt by CREATOR has a
 * null activity context. Writing and reading must keep the same field order: method, entry count,
 * then key/value pairs.
 */
package com.zenvotia.module.common.model.dsbridge;

import android.os.Parcel;
import android.os.Parcelable;

import h.j.a.lifecycle.ActivityHost;

import java.util.HashMap;
import java.util.Map;

/**
 * 参数封装
 */

public class DSParams implements Parcelable {

    /**
     * Not written by writeToParcel, so it lives only in the process that built this object.
     */
    public transient ActivityHost activityContext;
    public String method;
    public Map<String, String> params;


    public static Builder newDSParams() {
        return new Builder();
    }

    /**
     * The new Builder gets the same params map object, not a copy, and no activityContext; set it
     * again before build() if the copy needs one.
     */
    public Builder copy() {
        return DSParams.newDSParams().method(method).params(params);
    }

    public static final class Builder {
        public String method;
        public Map<String, String> params;
        public ActivityHost activityContext;

        private Builder() {
        }

        public Builder method(String method) {
            this.method = method;
            return this;
        }

        public Builder params(Map<String, String> params) {
            this.params = params;
            return this;
        }

        public Builder activityContext(ActivityHost activityContext) {
            this.activityContext = activityContext;
            return this;
        }

        public DSParams build() {
            return new DSParams(this);
        }
    }

    private DSParams(Builder builder) {
        method = builder.method;
        params = builder.params;
        activityContext = builder.activityContext;
    }


    public ActivityHost getActivityContext() {
        return activityContext;
    }

    public String getMethod() {
        return method;
    }

    public Map<String, String> getParams() {
        return params;
    }

    @Override
    public String toString() {
        return "DSParams{" +
                "method='" + method + '\'' +
                ", params=" + params +
                '}';
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(method);
        // params must be non-null here, because its size is written before the entries. The count
        // tells the parcel constructor how many key/value pairs to read.
        parcel.writeInt(params.size());
        // Entries go out in the map's iteration order, which the reader does not depend on because
        // it refills a map.
        for (Map.Entry<String, String> stringStringEntry : params.entrySet()) {
            parcel.writeString(stringStringEntry.getKey());
            parcel.writeString(stringStringEntry.getValue());
        }
    }

    public static final Parcelable.Creator<DSParams> CREATOR = new Parcelable.Creator<DSParams>() {
        public DSParams createFromParcel(Parcel parcel) {
            return new DSParams(parcel);
        }

        public DSParams[] newArray(int i) {
            return new DSParams[i];
        }
    };

    public DSParams(Parcel parcel) {
        method = parcel.readString();
        int size = parcel.readInt();
        // Presized to the written count. Keys came from a map, so no pair overwrites another on
        // re-insert.
        params = new HashMap<>(size);
        for (int i = 0; i < size; i++) {
            String key = parcel.readString();
            String value = parcel.readString();
            params.put(key, value);
        }
    }
}
