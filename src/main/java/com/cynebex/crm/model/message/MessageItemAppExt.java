/*
 * Holds a message's extension data: uuid, link, image, title, description and the int flags
 * subAction, appAction and login. Instances come either from Gson, which fills the fields from the
 * JSON keys of the same names, in MessageItem.getAppExt and PushTransmitMessage.getExt, or from
 * the Builder, as in MessageItem's uuid-only fallback. Keys missing from the JSON leave fields at
 * null or 0.
 */
package com.cynebex.crm.model.message;

public class MessageItemAppExt {

    public String uuid;
    public String url;
    public String imageUrl;
    public String title;
    public String description;
    public int subAction;
    public int appAction;
    public int login;

    public static Builder newMessageItemAppExt() {
        return new Builder();
    }

    public int getAppAction() {
        return appAction;
    }

    public String getDescription() {
        return description;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public int getLogin() {
        return login;
    }

    public int getSubAction() {
        return subAction;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public String getUuid() {
        return uuid;
    }

    /**
     * Quotes the five string fields and prints the three int flags bare, for logging.
     */
    @Override
    public String toString() {
        return "MessageItemAppExt{" +
                "uuid='" + uuid + '\'' +
                ", url='" + url + '\'' +
                ", imageUrl='" + imageUrl + '\'' +
                ", title='" + title + '\'' +
                ", description='" + description + '\'' +
                ", subAction=" + subAction +
                ", appAction=" + appAction +
                ", login=" + login +
                '}';
    }

    /**
     * Copies the eight builder fields one to one, so a value that was never set stays null or 0.
     */
    private MessageItemAppExt(Builder builder) {
        uuid = builder.uuid;
        url = builder.url;
        imageUrl = builder.imageUrl;
        title = builder.title;
        description = builder.description;
        subAction = builder.subAction;
        appAction = builder.appAction;
        login = builder.login;
    }


    /**
     * The constructor is private, so from outside a Builder comes only from
     * newMessageItemAppExt(); each setter returns this for chaining.
     */
    public static final class Builder {

        public String uuid;
        public String url;
        public String imageUrl;
        public String title;
        public String description;
        public int subAction;
        public int appAction;
        public int login;

        private Builder() {

        }

        public Builder appAction(int val) {
            appAction = val;
            return this;
        }

        public MessageItemAppExt build() {
            return new MessageItemAppExt(this);
        }

        public Builder description(String val) {
            description = val;
            return this;
        }

        public Builder imageUrl(String val) {
            imageUrl = val;
            return this;
        }

        public Builder login(int val) {
            login = val;
            return this;
        }

        public Builder subAction(int val) {
            subAction = val;
            return this;
        }

        public Builder title(String val) {
            title = val;
            return this;
        }

        public Builder url(String val) {
            url = val;
            return this;
        }

        public Builder uuid(String val) {
            uuid = val;
            return this;
        }
    }
}
