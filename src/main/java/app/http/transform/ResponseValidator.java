package app.http.transform;

import app.http.model.ApiResponse;

/**
 * validate returns true when the parsed response is accepted.
 */
public abstract class ResponseValidator<T> {
    public abstract boolean validate(ApiResponse<T> response);
}
