package app.event;

/**
 * Whether the web screen's title bar shows, as the page's showNavBar asks; visible stays public
 * and mutable.
 */
public class NavBarVisibilityEvent {
    public boolean visible;

    public NavBarVisibilityEvent(boolean visible) {
        this.visible = visible;
    }


    public boolean isVisible() {
        return visible;
    }
}
