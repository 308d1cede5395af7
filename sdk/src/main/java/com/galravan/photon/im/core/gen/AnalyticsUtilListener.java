/*
 * Abstract callbacks a subclass implements to receive exception text, named events, and events
 * with string attributes and long metrics.
 */
package com.galravan.photon.im.core.gen;

import java.util.HashMap;

public abstract class AnalyticsUtilListener {
    public abstract void onException(String info);

    public abstract void onEvent(String idName);

    public abstract void onEventWithAttributes(String name, HashMap<String, String> attributes, HashMap<String, Long> metrics);
}
