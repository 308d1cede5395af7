/*
 * Receives trace and log callbacks from native code and routes them into Java: register installs a
 * single lazily created instance as the native listener through IMTraceLogUtilJNI. Trace callbacks
 * become JSON spans written through MMFileHelper when trace reporting is enabled, and info and
 * error lines go to PhotonLogger under the tag "PIM-CPP".
 */
package com.galravan.photon.im.core.trace;

import com.galravan.photon.im.ImTracer;
import com.galravan.photon.im.PhotonPrefs;
import com.galravan.photon.im.core.gen.IMTraceLogUtilJNI;
import com.galravan.photon.im.core.gen.IMTraceLogUtilListener;
import com.galravan.photon.im.statistic.IMTraceSpan;
import com.galravan.photon.im.util.PhotonLogger;
import com.google.gson.Gson;
import com.mm.mmfile.MMFileHelper;

import java.util.HashMap;
import java.util.Map;

public class TraceLogForwarder extends IMTraceLogUtilListener {
    private static TraceLogForwarder instance;

    /**
     * The outer null test skips locking once the instance exists; the inner test inside the lock
     * stops two threads that both saw null from creating two objects.
     */
    private static TraceLogForwarder getInstance() {
        if (instance == null) {
            synchronized (TraceLogForwarder.class) {
                if (instance == null) {
                    instance = new TraceLogForwarder();
                }
            }
        }
        return instance;
    }

    /**
     * Each call hands the same instance to native code, so calling it again does not create a
     * second forwarder.
     */
    public static void register() {
        IMTraceLogUtilJNI.SetListener(getInstance());
    }


    @Override
    public void traceLog(HashMap<String, String> hashMap, String name) {
        // The tracer is created before the preference check, so it is built even when reporting is
        // off and the span is skipped.
        ImTracer imTracer = ImTracer.createTrace();
        if (PhotonPrefs.isTraceReportEnabled()){
            IMTraceSpan span = imTracer.buildSpan(imTracer.userId, name);
            Map<String, String> annotations = span.getAnnotations();
            // putAll overwrites any existing annotation with the same key: if the span held
            // "k"="a" and the native map holds "k"="b", the span ends up with "k"="b".
            annotations.putAll(hashMap);
            span.setAnnotations(annotations);

            // The span is serialized with a new Gson instance on every call and written under the
            // name "PIM_TRACE".
            MMFileHelper.write("PIM_TRACE", new Gson().toJson(span));
        }
    }

    @Override
    public void InfoLog(String msg) {
        // Native info and error lines share the "PIM-CPP" tag, so both levels can be filtered
        // together in the log.
        PhotonLogger.info("PIM-CPP", msg);
    }

    @Override
    public void ErrorLog(String msg) {
        PhotonLogger.error("PIM-CPP",msg);
    }
}
