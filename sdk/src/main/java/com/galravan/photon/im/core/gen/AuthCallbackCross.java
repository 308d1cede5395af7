package com.galravan.photon.im.core.gen;

import java.util.HashMap;

/**
 * Called by native code once with the result of an auth request.
 */
public abstract class AuthCallbackCross {
    public abstract void method(int ec, String em, String ap, HashMap<String, String> extra, long cost);
}
