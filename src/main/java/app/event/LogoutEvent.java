/*
 * Posts an empty LogoutEvent to the default EventBus, where subscribers react to its type.
 */
package app.event;

import org.greenrobot.eventbus.EventBus;

public class LogoutEvent {

    public static void post() {
        EventBus.getDefault().post(new LogoutEvent());
    }

    public LogoutEvent() {
    }
}
