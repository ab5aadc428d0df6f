package app.api.service;

import com.zenvotia.module.common.model.BaseModel;
import com.cynebex.crm.model.UserRoleInfo;

import io.reactivex.Observable;

import retrofit2.Response;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * API接口定义
 *
 */

public interface ApiService {

    /**
     * 用户信息
     * @param empty 无
     */
    @FormUrlEncoded
    @POST("/api/cf/growthtool/bdcrm-clew/get-user-info")
    Observable<Response<BaseModel<UserRoleInfo>>> getUserInfo(
            @Field("empty") String empty
    );

    /**
     * 获取token
     */
    @FormUrlEncoded
    @POST("/api/cf/growthtool/bdcrm-clew/get-token-v1")
    Observable<Response<BaseModel<String>>> getToken(@Field("mobile") String mobile,
                                                     @Field("code") String code,
                                                     @Field("key") String key
    );

}
