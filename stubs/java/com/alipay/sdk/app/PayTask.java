/*
 * Stand-in for the payment service's SDK, written for this app (the billing service is not
 * rebuilt and Maven Central does not serve the SDK). Only the members the app uses.
 */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

/**
 * Answers every payment unpaid. Nothing here switches it to paid; only a test may, by its own
 * code (a Robolectric shadow of payV2, say).
 */
public class PayTask {

    public PayTask(Activity activity) {
    }

    /**
     * Returns the outcome of paying orderInfo: always resultStatus "6001", not paid.
     */
    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        return result;
    }
}
