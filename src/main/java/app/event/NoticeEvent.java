/*
 * Posts an empty NoticeEvent to the default EventBus, where subscribers react to its type.
 */
package app.event;

import org.greenrobot.eventbus.EventBus;

public class NoticeEvent {

    public static void post() {
        EventBus.getDefault().post(new NoticeEvent());
    }

    public NoticeEvent() {
    }
}
