/*
 * Login outcomes share one event type on the default EventBus: eventName starts as
 * "logins_success", and postLoginCancel changes it to "logins_cancel". Subscribers tell the two
 * apart with getEventName.
 */
package app.event;

import org.greenrobot.eventbus.EventBus;

public class LoginSuccessEvent {
    public String eventName = "logins_success";

    public LoginSuccessEvent() {

    }

    public static void postLoginSuccess() {
        EventBus.getDefault().post(new LoginSuccessEvent());
    }

    /** The login screen was left without signing in. */
    public static void postLoginCancel() {
        LoginSuccessEvent event = new LoginSuccessEvent();
        event.eventName = "logins_cancel";
        EventBus.getDefault().post(event);
    }

    public String getEventName() {
        return eventName;
    }
}
