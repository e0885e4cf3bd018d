package movie.lj.newlinkin.mvp.model.bean;

/**
 * Data of a Register reply (the reward) and of a SendSmsVeri reply (the id of the code sent).
 */
public class Register {
    private String IncomeJD;
    private int VCSID;

    public String getIncomeJD() {
        return IncomeJD;
    }

    public int getVCSID() {
        return VCSID;
    }
}
