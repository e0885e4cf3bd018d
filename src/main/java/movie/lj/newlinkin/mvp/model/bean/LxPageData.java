package movie.lj.newlinkin.mvp.model.bean;

/**
 * One HDW ledger entry; JDValue starts with "-" for a deduction.
 */
public class LxPageData {
    private String CreateTime;
    private String FloName;
    private String JDValue;

    public String getCreateTime() {
        return CreateTime;
    }

    public String getFloName() {
        return FloName;
    }

    public String getJDValue() {
        return JDValue;
    }
}
