package app.event;

/**
 * flag holds the constructor's shouldRefresh and stays public and mutable.
 */
public class FlagEvent {
    public boolean flag;

    public FlagEvent(boolean shouldRefresh) {
        this.flag = shouldRefresh;
    }


    public boolean getFlag() {
        return flag;
    }
}
