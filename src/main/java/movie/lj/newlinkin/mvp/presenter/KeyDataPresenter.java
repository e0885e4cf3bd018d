/*
 * Sends the same GetASValues request as KeyTDataPresenter, but reads its Data into UserData
 * instead of PeizhiB.
 */
package movie.lj.newlinkin.mvp.presenter;

import movie.lj.newlinkin.mvp.contant.MContant;
import movie.lj.newlinkin.mvp.model.bean.Login;
import movie.lj.newlinkin.mvp.model.bean.UserData;

/**
 * GetASValues, read as UserData.
 */
public class KeyDataPresenter extends ApiPresenter<Login<UserData>> {
    public KeyDataPresenter(MContant.BackResult<Login<UserData>> view) {
        super(view);
    }
}
