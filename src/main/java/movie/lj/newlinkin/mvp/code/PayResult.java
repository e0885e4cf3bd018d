package movie.lj.newlinkin.mvp.code;

import java.util.Map;

/**
 * The result map of a payment: its resultStatus ("9000" paid).
 */
public class PayResult {
    private String resultStatus;

    public PayResult(Map<String, String> rawResult) {
        if (rawResult != null) {
            resultStatus = rawResult.get("resultStatus");
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }
}
