package movie.lj.newlinkin.mvp.contant;

import movie.lj.newlinkin.base.BaseItem;

/**
 * The view side of every presenter: the parsed reply, or the reason the request failed.
 */
public interface MContant {

    interface BackResult<T> extends BaseItem {
        void success(T t);

        void fail(Throwable e);
    }
}
