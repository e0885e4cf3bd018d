/*
 * Both sign-in requests are parsed as Login<UserData>; the type argument must stay concrete so
 * that ApiPresenter's reflection can find it.
 */
package movie.lj.newlinkin.mvp.presenter;

import movie.lj.newlinkin.mvp.contant.MContant;
import movie.lj.newlinkin.mvp.model.bean.Login;
import movie.lj.newlinkin.mvp.model.bean.UserData;

/**
 * GetTodaySignState and SubSign: the daily sign-in.
 */
public class UserDataPresenter extends ApiPresenter<Login<UserData>> {
    public UserDataPresenter(MContant.BackResult<Login<UserData>> view) {
        super(view);
    }
}
