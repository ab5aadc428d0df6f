/*
 * Holds one page of MessageItem results with an anchor id, a count and a nextPage flag that tells
 * whether another page follows; the getters only return these fields.
 */
package com.cynebex.crm.model.message;

import java.util.List;

public class MessageData {

    public List<MessageItem> list;
    public long anchorId;
    public int  count;
    public boolean nextPage;//是否有下一页

    public long getAnchorId() {
        return anchorId;
    }

    public int getCount() {
        return count;
    }

    public List<MessageItem> getList() {
        return list;
    }

    public boolean isNextPage() {
        return nextPage;
    }
}
