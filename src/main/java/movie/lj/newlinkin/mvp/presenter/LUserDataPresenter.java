/*
 * Parses the reply's Data into LUserData, so a fractional counter in it fails the parse and
 * reaches the view's fail.
 */
package movie.lj.newlinkin.mvp.presenter;

import movie.lj.newlinkin.mvp.contant.MContant;
import movie.lj.newlinkin.mvp.model.bean.LUserData;
import movie.lj.newlinkin.mvp.model.bean.Login;

/**
 * GetUserInfo: the logged-in user.
 */
public class LUserDataPresenter extends ApiPresenter<Login<LUserData>> {
    public LUserDataPresenter(MContant.BackResult<Login<LUserData>> view) {
        super(view);
    }
}
