package bd.com.cslsoft.ncl.presenter;

/**
 * Common parent of the presenters in the model view presenter (MVP) pattern. The views call
 * presenters only through their own contractor interfaces, so it declares no members.
 */
public interface BasePresenter {
}
