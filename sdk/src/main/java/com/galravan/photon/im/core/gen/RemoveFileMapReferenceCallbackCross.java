/*
 * Callback type whose one abstract method receives a key and a success flag.
 */
package com.galravan.photon.im.core.gen;

public abstract class RemoveFileMapReferenceCallbackCross {
    public abstract void method(String key, boolean success);
}
