/*
 * Stand-in for the real-name check service's SDK, written for this app (the service is not
 * rebuilt and Maven Central does not serve the SDK). Only the members the app uses.
 */
package com.alibaba.security.rp;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Holds the app context for the app's toasts and answers a check on the main thread: a pass for
 * a non-empty verify token, an exception for an empty one.
 */
public class RPSDK {

    private static Context context;

    /**
     * Called once by the application with its context.
     */
    public static void initialize(Context context) {
        RPSDK.context = context;
    }

    public static Context getContext() {
        return context;
    }

    /**
     * Runs the check for verifyToken and posts its outcome to listener; the strings are the
     * outcome's name and a short message.
     */
    public static void start(final String verifyToken, Context context, final RPCompletedListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (verifyToken == null || verifyToken.isEmpty()) {
                    listener.onAuditResult(AUDIT.AUDIT_EXCEPTION, AUDIT.AUDIT_EXCEPTION.name(), "empty verify token");
                } else {
                    listener.onAuditResult(AUDIT.AUDIT_PASS, AUDIT.AUDIT_PASS.name(), "verified");
                }
            }
        });
    }

    /**
     * Outcomes of a check.
     */
    public enum AUDIT {
        AUDIT_PASS,
        AUDIT_FAIL,
        AUDIT_IN_AUDIT,
        AUDIT_EXCEPTION
    }

    /**
     * Told the outcome of a check.
     */
    public interface RPCompletedListener {

        void onAuditResult(AUDIT audit, String code, String message);
    }
}
