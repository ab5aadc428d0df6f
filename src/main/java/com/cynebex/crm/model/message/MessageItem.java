/*
 * Holds one message record as public fields, mostly filled from parsed data, with plain getters.
 * The main logic is getAppExt, which turns the raw appExt text into a MessageItemAppExt, either by
 * parsing it as JSON or by treating the whole text as a uuid. getAppExtString returns the raw
 * field, which getAppExt may already have rewritten.
 */
package com.cynebex.crm.model.message;

import android.text.TextUtils;

import com.google.gson.Gson;

public class MessageItem {

    public int appAction;
    public String appExt;
    public int appType;
    public String batchId;
    public Object businessInfo;
    public long businessTime;
    public int businessType;
    public String clientId;
    public String content;
    public long createTime;
    public int hasTemplateParam;
    public String id;
    public String intentParam;
    public String intentUri;
    public int priority;
    public int reTry;
    public int retryId;
    public int status;
    public int subBusinessType;
    public String subtitle;
    public int templateId;
    public String templateParam;
    public String title;
    public int type;
    public long updateTime;
    public String url;
    public String userId;
    public int userStatus;
    public int valid;

    public int getAppAction() {
        return appAction;
    }

    /**
     * Returns null when appExt is null or empty, because TextUtils.isEmpty covers both cases.
     */
    public MessageItemAppExt getAppExt() {
        if (TextUtils.isEmpty(appExt)) {
            return null;
        }
        // Turns each slash-quote pair into a bare quote and stores the result back in the field,
        // so getAppExtString shows the rewritten text afterward; for example {/"uuid/":"a"}
        // becomes {"uuid":"a"}.
        appExt = appExt.replace("/\"", "\"");
        Gson gson = new Gson();
        MessageItemAppExt t = null;
        try {
            // Parses as JSON only when the text names subAction or appAction. If it names neither
            // and has no brace, such as abc123, the result has uuid abc123 and null or 0 in every
            // other field. Text with a brace but neither key falls through and returns null.
            if (appExt.contains("subAction") || appExt.contains("appAction")) {
                t = gson.fromJson(appExt, MessageItemAppExt.class);

            } else {
                //非 JSON 格式时整体作为 uuid
                if (!appExt.contains("{")) {
                    t = MessageItemAppExt.newMessageItemAppExt()
                                         .uuid(appExt)
                                         .build();
                }
            }
        } catch (Exception e) {
            // Parse errors are printed and swallowed, leaving t null, so callers must handle null
            // for empty, unmatched or malformed input.
            e.printStackTrace();
        }

        return t;
    }

    public String getAppExtString() {
        return appExt;
    }

    public int getAppType() {
        return appType;
    }

    public String getBatchId() {
        return batchId;
    }

    public Object getBusinessInfo() {
        return businessInfo;
    }

    public long getBusinessTime() {
        return businessTime;
    }

    public int getBusinessType() {
        return businessType;
    }

    public String getClientId() {
        return clientId;
    }

    public String getContent() {
        return content;
    }

    public long getCreateTime() {
        return createTime;
    }

    public int getHasTemplateParam() {
        return hasTemplateParam;
    }

    public String getId() {
        return id;
    }

    public String getIntentParam() {
        return intentParam;
    }

    public String getIntentUri() {
        return intentUri;
    }

    public int getPriority() {
        return priority;
    }

    public int getReTry() {
        return reTry;
    }

    public int getRetryId() {
        return retryId;
    }

    public int getStatus() {
        return status;
    }

    public int getSubBusinessType() {
        return subBusinessType;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public int getTemplateId() {
        return templateId;
    }

    public String getTemplateParam() {
        return templateParam;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public String getUrl() {
        return url;
    }

    public String getUserId() {
        return userId;
    }

    public int getUserStatus() {
        return userStatus;
    }

    public int getValid() {
        return valid;
    }
}
