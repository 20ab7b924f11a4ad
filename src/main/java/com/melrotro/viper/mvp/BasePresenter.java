package com.melrotro.viper.mvp;

/**
 * Holds the attached view between attachView and detachView. withView runs the call only while a
 * view is attached, so results arriving after detach are dropped.
 */
public abstract class BasePresenter<V extends BaseView> {

    private V view;

    public void attachView(V view) {
        this.view = view;
    }

    public void detachView(boolean retainInstance) {
        view = null;
    }

    /**
     * Null once detached. Not marked nullable: the Kotlin presenters call the view straight from
     * their handlers, which run while it is attached.
     */
    public V getView() {
        return view;
    }

    protected void withView(ViewAction<V> action) {
        if (view != null) {
            action.call(view);
        }
    }

    public interface ViewAction<V> {
        void call(V view);
    }
}
