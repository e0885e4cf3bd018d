/*
 * Notice replies are parsed as Login<ZXMessage>; the class must extend ApiPresenter directly so
 * that getGenericSuperclass still sees the type.
 */
package movie.lj.newlinkin.mvp.presenter;

import movie.lj.newlinkin.mvp.contant.MContant;
import movie.lj.newlinkin.mvp.model.bean.Login;
import movie.lj.newlinkin.mvp.model.bean.ZXMessage;

/**
 * GetTopNotice: the user's notices.
 */
public class ZXDataPresenter extends ApiPresenter<Login<ZXMessage>> {
    public ZXDataPresenter(MContant.BackResult<Login<ZXMessage>> view) {
        super(view);
    }
}
