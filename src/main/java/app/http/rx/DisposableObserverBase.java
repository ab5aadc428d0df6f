/*
 * A one-shot RxJava Observer that stores its upstream Disposable in itself and forwards items and
 * errors to handleNext and handleError. The reference is set once in onSubscribe; completion,
 * error or dispose replace it with DISPOSED, after which items are dropped and errors go to
 * RxJavaPlugins.
 */
package app.http.rx;

import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.CompositeException;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.plugins.RxJavaPlugins;

public abstract class DisposableObserverBase<T> extends AtomicReference<Disposable> implements Observer<T>, Disposable {

    @Override
    public boolean isDisposed() {
        return get() == DisposableHelper.DISPOSED;
    }

    @Override
    public void dispose() {
        DisposableHelper.dispose(this);
    }

    @Override
    public void onComplete() {
        if (!isDisposed()) {
            // Only marks this observer finished; there is no completion hook for subclasses.
            lazySet(DisposableHelper.DISPOSED);
        }
    }

    @Override
    public void onError(Throwable e) {
        if (!isDisposed()) {
            lazySet(DisposableHelper.DISPOSED);
            try {
                handleError(e);
            } catch (Throwable ex) {
                // Fatal errors are rethrown; otherwise the original error and the handler's error
                // are reported together as a CompositeException.
                Exceptions.throwIfFatal(ex);
                RxJavaPlugins.onError(new CompositeException(e, ex));
            }
        } else {
            // An error arriving after disposal cannot reach handleError, so it goes to the global
            // RxJava error hook.
            RxJavaPlugins.onError(e);
        }
    }

    @Override
    public void onNext(T t) {
        if (!isDisposed()) {
            try {
                handleNext(t);
            } catch (Throwable ex) {
                // If handleNext throws, the upstream is disposed first and the throwable is routed
                // through onError, which passes it to handleError.
                Exceptions.throwIfFatal(ex);
                get().dispose();
                onError(ex);
            }
        }
    }

    @Override
    public void onSubscribe(Disposable d) {
        // setOnce stores only the first Disposable received.
        DisposableHelper.setOnce(this, d);
    }

    /**
     * 处理收到的元素
     */
    public abstract void handleNext(T t);

    /**
     * 处理由上游或者元素接收中抛出的错误
     *
     * @param throwable 错误内容
     */
    public abstract void handleError(Throwable throwable);
}
