/*
 * Holds a single unread-message count, read through getCount; it is 0 when never set.
 */
package com.cynebex.crm.model.message;

public class PushUnreadCount {

    public int count;

    public int getCount() {
        return count;
    }

}
