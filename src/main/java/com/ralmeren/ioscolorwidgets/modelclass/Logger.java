/*
 * Process-wide logging front that forwards each call to a Printer chosen at runtime; until
 * setLogger is called, or after it is given null, messages are dropped.
 */
package com.ralmeren.ioscolorwidgets.modelclass;

public class Logger implements Printer {
    private Printer mPrinter;

    private Logger() {
    }

    public static Logger get() {
        return Inner.INSTANCE;
    }

    /**
     * Set global log print
     *
     * @param printer set a logger
     */
    public void setLogger(Printer printer) {
        mPrinter = printer;
    }

    @Override
    public void log(String tag, String msg) {
        if (mPrinter != null) {
            mPrinter.log(tag, msg);
        }
    }

    @Override
    public void log(String tag, String msg, Exception e) {
        if (mPrinter != null) {
            mPrinter.log(tag, msg, e);
        }
    }

    /**
     * Holder class: the JVM builds INSTANCE on the first get() call, once and thread-safely.
     */
    public static final class Inner {
        private static final Logger INSTANCE = new Logger();

        private Inner() {
        }
    }
}
