/*
 * Ledger pages come back as Login<LxData>, with one delivery to the view per request, on the main
 * thread.
 */
package movie.lj.newlinkin.mvp.presenter;

import movie.lj.newlinkin.mvp.contant.MContant;
import movie.lj.newlinkin.mvp.model.bean.Login;
import movie.lj.newlinkin.mvp.model.bean.LxData;

/**
 * GetUIFPage: one page of the HDW ledger.
 */
public class LsDataPresenter extends ApiPresenter<Login<LxData>> {
    public LsDataPresenter(MContant.BackResult<Login<LxData>> view) {
        super(view);
    }
}
