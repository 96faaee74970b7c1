package com.ralmeren.ioscolorwidgets;

/** The range of wire numbers an enum field's enum defines. */
public final class Type {
    /** HTTP methods: GET … CONNECT, numbers 0 to 9. */
    public static final Type HTTP_METHOD_VERIFIER = new Type(0, 9);
    /** Network client error reasons, numbers 0 and 1. */
    public static final Type NETWORK_CLIENT_ERROR_REASON_VERIFIER = new Type(0, 1);
    public final int min;
    public final int max;

    private Type(int min, int max) {
        this.min = min;
        this.max = max;
    }
}
