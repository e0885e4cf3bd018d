package movie.lj.newlinkin.mvp.model.bean;

import java.util.List;

/**
 * Data of a GetUIFPage reply: one page of the HDW ledger.
 */
public class LxData {
    private List<LxPageData> PageData;

    public List<LxPageData> getPageData() {
        return PageData;
    }
}
