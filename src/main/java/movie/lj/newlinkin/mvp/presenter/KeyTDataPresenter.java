package movie.lj.newlinkin.mvp.presenter;

import movie.lj.newlinkin.mvp.contant.MContant;
import movie.lj.newlinkin.mvp.model.bean.Login;
import movie.lj.newlinkin.mvp.model.bean.PeizhiB;

/**
 * GetASValues, read as PeizhiB (update check, share link).
 */
public class KeyTDataPresenter extends ApiPresenter<Login<PeizhiB>> {
    public KeyTDataPresenter(MContant.BackResult<Login<PeizhiB>> view) {
        super(view);
    }
}
