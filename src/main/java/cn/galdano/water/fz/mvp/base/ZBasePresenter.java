package cn.galdano.water.fz.mvp.base;

/**
 * Presenter base of the ZBaseActivity screens: the shared presenter base, for ZBaseView views.
 */
public abstract class ZBasePresenter<V extends ZBaseView> extends cn.galdano.water.base.mvp.BasePresenter<V> {
}
