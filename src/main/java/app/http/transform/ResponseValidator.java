package app.http.transform;

import app.http.model.ApiResponse;

/**
 * validate returns true when the request is to be intercepted: RetrofitClient then fails it with
 * an InterceptedRequestException, which it does not report.
 */
public abstract class ResponseValidator<T> {
    public abstract boolean validate(ApiResponse<T> response);
}
