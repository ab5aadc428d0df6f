package base.rx.error;

import java.util.ArrayList;
import java.util.List;

/**
 * A list of error handlers: an error is worth a retry when one of them takes it.
 */
public class ErrorHandlerBase {
    private final List<ApiException> handlers = new ArrayList<>();
    private int maxRetries;

    public void addHandler(ApiException handler) {
        handlers.add(handler);
    }

    public void setMaxRetries(int maxRetries) {
        this.maxRetries = maxRetries;
    }

    public boolean shouldRetry(ApiException e) {
        for (ApiException handler : handlers) {
            if (handler.shouldRetry(e)) {
                return true;
            }
        }
        return false;
    }
}
