/*
 * Abstract callbacks for a structured trace entry, given as a string map plus a message, and for
 * info and error log lines.
 */
package com.galravan.photon.im.core.gen;

import java.util.HashMap;

public abstract class IMTraceLogUtilListener {
    public abstract void traceLog(HashMap<String, String> log, String msg);

    public abstract void InfoLog(String msg);

    public abstract void ErrorLog(String msg);
}
