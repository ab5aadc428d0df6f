package h.j.a.lifecycle;

import app.module.web.assistant.core.AssistantManager;

/**
 * Keeps the splash screen the way into the app: until the splash has run in this process (state
 * 0, idle), a page being created sends the user to the splash instead.
 */
public class SplashGate {
    private static final SplashGate INSTANCE = new SplashGate();
    private int state;

    public static SplashGate getInstance() {
        return INSTANCE;
    }

    public void setState(int state) {
        this.state = state;
    }

    /** Opens the splash and returns true while the gate is idle. */
    public boolean navigateToSplashIfIdle() {
        if (state != 0) {
            return false;
        }
        AssistantManager.getInstance().build("/main/splash").navigation();
        return true;
    }
}
