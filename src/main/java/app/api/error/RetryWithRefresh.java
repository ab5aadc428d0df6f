/*
 * Turns a stream of request errors into retry signals, in the form RxJava's retryWhen takes. Each
 * error is examined on the shared handler-thread scheduler. A retryable ApiException either
 * resubscribes at once, resubscribes after a token refresh, or ends as TokenInvalidError, while
 * other errors pass through unchanged. Each instance grants one retry, but the time of the last
 * successful refresh is shared by all instances.
 */
package app.api.error;

import android.text.TextUtils;

import app.api.scheduler.Scheduler;
import app.module.web.assistant.core.AssistantManager;
import app.user.UserInfoCache;

import base.rx.error.ApiException;
import base.rx.error.ErrorHandlerBase;

import com.zenvotia.module.common.model.BaseModel;
import com.zenvotia.module.common.model.account.UserInfo;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

/**
 * 重试并刷新
 */
public class RetryWithRefresh implements Function<Observable<? extends Throwable>, Observable<?>> {
    /**
     * Counts retries granted by this instance; once it reaches 1, any further retryable error ends
     * as TokenInvalidError, so one instance allows a single retry.
     */
    public int retryCount = 0;

    /**
     * Wall-clock time of the last successful token refresh, shared across instances; zero until
     * the first refresh succeeds.
     */
    public static long lastRefreshTime = 0;

    @Override
    public Observable<?> apply(Observable<? extends Throwable> observable) throws Exception {

        final ErrorHandlerBase handler = new ErrorHandlerChain();

        return observable.observeOn(Scheduler.getScheduler()).flatMap(new Function<Throwable, Observable<?>>() {
            @Override
            public Observable<?> apply(Throwable err) throws Exception {
                if (err instanceof ApiException) {
                    final ApiException error = (ApiException) err;
                    if (handler.shouldRetry(error)) {
                        if (retryCount >= 1) {
                            return Observable.error(new TokenInvalidError());
                        }
                        retryCount++;

                        // 若没有userinfo缓存，则必定没有登录状态，可直接跳转到登录页，无需重试
                        if (TextUtils.equals(error.getErrorCode(), "20102")
                                && !UserInfoCache.getInstance().isLoggedIn()) {
                            return Observable.error(new TokenInvalidError());
                        } else if (System.currentTimeMillis() - lastRefreshTime < 10000) {
                            // A refresh finished less than 10 s ago, so retry without refreshing
                            // again; for example, a refresh 4000 ms ago gives 4000 < 10000 and
                            // resubscribes at once.
                            return Observable.just(Boolean.TRUE);
                        } else {
                            // Asks the account/refresh_token route for a new session. Non-null
                            // user data is cached and timestamped before TRUE triggers the retry,
                            // so the retried request sees the new state. Null data or any refresh
                            // failure becomes TokenInvalidError.
                            return ((Observable<BaseModel<UserInfo>>) AssistantManager.getInstance()
                                    .build("account/refresh_token").navigation())
                                    .flatMap(new Function<BaseModel<UserInfo>, Observable<?>>() {
                                        @Override
                                        public Observable<?> apply(BaseModel<UserInfo> baseModel) throws Exception {
                                            // 请求成功,如果刷新token失败，则打开登录页
                                            if (baseModel.data != null) {
                                                // refresh token后，先更新缓存，再重试
                                                UserInfoCache.getInstance().saveUserInfo(baseModel.data); // 更新本地内存的缓存
                                                lastRefreshTime = System.currentTimeMillis();
                                                return Observable.just(Boolean.TRUE);
                                            } else {
                                                return Observable.error(new TokenInvalidError());
                                            }
                                        }
                                    }).onErrorResumeNext(new Function<Throwable, Observable<?>>() {
                                        @Override
                                        public Observable<?> apply(Throwable throwable) throws Exception {
                                            return Observable.error(new TokenInvalidError());
                                        }
                                    });
                        }
                    }
                }
                // Errors that are not ApiExceptions, and ones the chain won't retry, are rethrown
                // unchanged, which ends the retry loop.
                return Observable.error(err);
            }
        });
    }
}
