/*
 * Declares the Retrofit endpoints behind NetHandler's requests: a JSON POST, a form-encoded POST
 * and a GET, each taking a per-call @Url and caller headers. Each returns an Observable of the raw
 * Retrofit Response wrapping a BaseModel, which NetHandler's scheduler transformer reduces to the
 * BaseModel itself.
 */
package app.network3;

import com.google.gson.JsonElement;
import com.zenvotia.module.common.model.BaseModel;

import java.util.Map;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

public interface NetApi {
    /**
     * Content-Type is fixed here, so the body must already hold serialized JSON, as
     * NetHandler.post prepares it.
     */
    @Headers("Content-Type: application/json")
    @POST
    Observable<Response<BaseModel<JsonElement>>> postJson(@Url String url,
                                                            @HeaderMap Map<String, String> header,
                                                            @Body RequestBody body);
    /**
     * The argument order differs from postJson: fields come before headers, and each field is sent
     * url-encoded in the body.
     */
    @POST
    @FormUrlEncoded
    Observable<Response<BaseModel<JsonElement>>> postForm(@Url String url,
                                                            @FieldMap Map<String, String> params,
                                                            @HeaderMap Map<String, String> header);
    /**
     * The params map becomes the query string.
     */
    @GET
    Observable<Response<BaseModel<JsonElement>>> get(@Url String url,
                                                       @QueryMap Map<String, String> params,
                                                       @HeaderMap Map<String, String> header
                                                    );

}
