package cn.galdano.water.base.mvp;

/**
 * Presenter base. The screen attaches itself in initPresenter and detaches in onDestroy; after
 * that getView returns null, so replies that arrive late are dropped by the presenters' checks.
 */
public abstract class BasePresenter<V extends BaseView> {

    private V mView;

    public void attachView(V view) {
        this.mView = view;
    }

    public void detachView() {
        this.mView = null;
    }

    public boolean isViewAttached() {
        return mView != null;
    }

    public V getView() {
        return mView;
    }
}
