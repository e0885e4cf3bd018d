/*
 * Both real-name steps share one reply type, Login<UserData>, so a reply alone does not say which
 * request it answers.
 */
package movie.lj.newlinkin.mvp.presenter;

import movie.lj.newlinkin.mvp.contant.MContant;
import movie.lj.newlinkin.mvp.model.bean.Login;
import movie.lj.newlinkin.mvp.model.bean.UserData;

/**
 * GetVerifyToken and SubVICResult: the real-name check.
 */
public class RZDataPresenter extends ApiPresenter<Login<UserData>> {
    public RZDataPresenter(MContant.BackResult<Login<UserData>> view) {
        super(view);
    }
}
