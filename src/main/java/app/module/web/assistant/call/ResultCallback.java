package app.module.web.assistant.call;

/**
 * Handed to an action with the builder; the action calls it with the caller's parameters.
 */
public interface ResultCallback<R, P> {
    R execute(P params);
}
