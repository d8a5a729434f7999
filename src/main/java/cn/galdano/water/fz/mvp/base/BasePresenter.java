package cn.galdano.water.fz.mvp.base;

/**
 * Presenter base of the fuzhou screens: the shared presenter base, for views of this edition.
 */
public abstract class BasePresenter<V extends BaseView> extends cn.galdano.water.base.mvp.BasePresenter<V> {
}
