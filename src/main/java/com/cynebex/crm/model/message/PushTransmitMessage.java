/*
 * Carries a push message that can pass between Android components as a Parcelable. It is made
 * through the Builder, or rebuilt from a Parcel by CREATOR and the Parcel constructor, and
 * writeToParcel must keep the same field order as that constructor. The raw ext text is only
 * parsed into a MessageItemAppExt when getExt is called.
 */
package com.cynebex.crm.model.message;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.Gson;

public class PushTransmitMessage implements Parcelable  {

    public String id;
    public String msgId;
    public String userId;
    public String type;
    public int action;
    public String title;
    public String subtitle;
    public String url;
    public String content;
    public String ext;
    public int subBizType;

    public static Builder newPushTransmitMessage() {
        return new Builder();
    }

    /**
     * Reads nine strings and two ints in exactly the order writeToParcel writes them; reordering
     * one side without the other shifts every later value into the wrong field.
     */
    public PushTransmitMessage(Parcel parcel){
        id = parcel.readString();
        msgId = parcel.readString();
        userId = parcel.readString();
        type = parcel.readString();
        action = parcel.readInt();
        title = parcel.readString();
        subtitle = parcel.readString();
        url = parcel.readString();
        content = parcel.readString();
        ext = parcel.readString();
        subBizType = parcel.readInt();
    }

    public int getAction() {
        return action;
    }

    public String getContent() {
        return content;
    }

    /**
     * Unlike MessageItem.getAppExt, it always tries JSON parsing and has no uuid fallback. Any
     * parse exception is printed and caught, so the result is null for empty or unparseable ext.
     * The slash-quote rewrite is stored back into ext, so getExtStr then returns the rewritten
     * text.
     */
    public MessageItemAppExt getExt() {
        if (TextUtils.isEmpty(ext)) {
            return null;
        }
        ext = ext.replace("/\"", "\"");
        Gson gson = new Gson();
        MessageItemAppExt t = null;
        try {
                t = gson.fromJson(ext, MessageItemAppExt.class);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return t;
    }

    public String getExtStr() {
        return ext;
    }

    public String getId() {
        return id;
    }

    public String getMsgId() {
        return msgId;
    }

    public int getSubBizType() {
        return subBizType;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public String getUserId() {
        return userId;
    }

    /**
     * Returns 0 because the flattened data holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order here is the wire format that the Parcel constructor reads back: id, msgId, userId,
     * type, action, title, subtitle, url, content, ext, subBizType.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(msgId);
        dest.writeString(userId);
        dest.writeString(type);
        dest.writeInt(action);
        dest.writeString(title);
        dest.writeString(subtitle);
        dest.writeString(url);
        dest.writeString(content);
        dest.writeString(ext);
        dest.writeInt(subBizType);

    }

    /**
     * Parcelable requires this; createFromParcel goes through the Parcel constructor, and newArray
     * returns an array of the given size whose slots are null.
     */
    public static final Creator<PushTransmitMessage> CREATOR = new Creator<PushTransmitMessage>() {
        @Override
        public PushTransmitMessage createFromParcel(Parcel parcel) {
            return new PushTransmitMessage(parcel);
        }

        @Override
        public PushTransmitMessage[] newArray(int i) {
            return new PushTransmitMessage[i];
        }
    };


    /**
     * Copies all eleven builder fields, so unset strings stay null and unset ints stay 0.
     */
    private PushTransmitMessage(Builder builder) {
        id = builder.id;
        msgId = builder.msgId;
        userId = builder.userId;

        type = builder.type;
        action = builder.action;
        title = builder.title;
        subtitle = builder.subtitle;
        url = builder.url;
        content = builder.content;
        ext = builder.ext;
        subBizType = builder.subBizType;
    }



    /**
     * Declares no constructor, so the default one is public and callers can either use new
     * Builder() or newPushTransmitMessage(); each setter returns this.
     */
    public static final class Builder {
        public String id;
        public String msgId;
        public String userId;
        public String type;
        public int action;
        public String title;
        public String subtitle;
        public String url;
        public String content;
        public String ext;
        public int subBizType;

        public Builder action(int val) {
            action = val;
            return this;
        }

        public PushTransmitMessage build() {
            return new PushTransmitMessage(this);
        }

        public Builder content(String val) {
            content = val;
            return this;
        }

        public Builder ext(String val) {
            ext = val;
            return this;
        }

        public Builder id(String val) {
            id = val;
            return this;
        }

        public Builder msgId(String val) {
            msgId = val;
            return this;
        }

        public Builder subBizType(int val) {
            subBizType = val;
            return this;
        }

        public Builder subtitle(String val) {
            subtitle = val;
            return this;
        }

        public Builder title(String val) {
            title = val;
            return this;
        }

        public Builder type(String val) {
            type = val;
            return this;
        }

        public Builder url(String val) {
            url = val;
            return this;
        }

        public Builder userId(String val) {
            userId = val;
            return this;
        }
    }
}
