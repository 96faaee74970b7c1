package com.ralmeren.ioscolorwidgets;

/** Encoder of RetryPolicy, which has no fields: it writes none. */
public final class RetryPolicyEncoder implements Encoder {
    public static final RetryPolicyEncoder INSTANCE = new RetryPolicyEncoder();

    private RetryPolicyEncoder() {
    }

    @Override
    public void encode(Object obj, Object context) {
        RetryPolicy value = (RetryPolicy) obj;
    }
}
