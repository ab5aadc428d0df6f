/*
 * Registers four AuthError subclasses as handlers on the inherited chain, in a fixed order, and
 * sets the chain's maximum retries to zero.
 */
package app.api.error;

import base.rx.error.ErrorHandlerBase;

/**
 * 异常处理链表
 */
public class ErrorHandlerChain extends ErrorHandlerBase {
    public ErrorHandlerChain() {
        addHandler(new LoginExpiredError());
        addHandler(new AccountError());
        addHandler(new TokenInvalidError());
        addHandler(new ForceLogoutError());
        setMaxRetries(0);
    }
}
