/*
 * Wraps android.util.Log so each call logs only when DEBUGGING_BUILD is true; with the flag false
 * every call does nothing. Appending "" turns any message, null included, into a string.
 */
package com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.common;

import android.util.Log;

/**
 * A logger class to log
 */
public class Logger {

    /**
     * Enables log output when true.
     */
    public static final boolean DEBUGGING_BUILD = false;


    public static void i(String tag, Object message) {

        if (DEBUGGING_BUILD)
            Log.i(tag, message + "");

    }

    public static void e(String tag, Object message) {
        if (DEBUGGING_BUILD)
            Log.e(tag, message + "");

    }

    public static void d(String tag, Object message) {
        if (DEBUGGING_BUILD)
            Log.d(tag, message + "");

    }
}
