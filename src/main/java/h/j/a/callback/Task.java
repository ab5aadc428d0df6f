package h.j.a.callback;

/**
 * A piece of work handed to a component to run later, e.g. when a dialog is dismissed.
 */
public interface Task {
    void execute();
}
