/*
 * Holds a weak reference to its view and a CompositeDisposable of running work. attachView
 * replaces the reference. detachView clears it and disposes everything added, while leaving the
 * container usable for the next attach. addDisposable throws unless a view is attached, and
 * getView returns null once the view is detached or collected.
 */
package ru.pelnetix.ui.base;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.lang.ref.WeakReference;

public abstract class BasePresenter<T extends BaseView> {
    /**
     * Starts as an empty reference, so getView is null before the first attachView.
     */
    private WeakReference<T> viewRef = new WeakReference<>(null);
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();

    public void attachView(T view) {
        viewRef = new WeakReference<>(view);
    }


    public void detachView() {
        viewRef.clear();
        compositeDisposable.clear();
    }


    protected T getView() {
        return viewRef.get();
    }


    void addDisposable(Disposable disposable) {
        checkViewAttached();
        compositeDisposable.add(disposable);
    }


    private void checkViewAttached() {
        if (!isViewAttached()) {
            throw new ViewNotAttachedException();
        }
    }


    private boolean isViewAttached() {
        return viewRef.get() != null;
    }


    static class ViewNotAttachedException extends RuntimeException {
        ViewNotAttachedException() {
            super("Please call Presenter.attachView(MvpView) before" +
                    " requesting data to the Presenter");
        }
    }
}
