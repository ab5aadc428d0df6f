package app.http.transform;

import app.http.model.RequestParams;

import java.util.List;

/**
 * 请求变换器，接收所有请求列表，返回变换后的列表
 */
public abstract class RequestListTransformer {
    /**
     * The returned list is used in place of the input and may differ in size.
     */
    public abstract List<RequestParams> transform(List<RequestParams> requests);
}
