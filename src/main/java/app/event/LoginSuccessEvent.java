package app.event;

import org.greenrobot.eventbus.EventBus;

/**
 * Posting a fresh instance on the default EventBus carries the event name.
 */
public class LoginSuccessEvent {
    public String eventName = "logins_success";

    public LoginSuccessEvent() {

    }

    public static void postLoginSuccess() {
        EventBus.getDefault().post(new LoginSuccessEvent());
    }

    public String getEventName() {
        return eventName;
    }
}
