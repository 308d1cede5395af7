package com.galravan.photon.push.util;

import android.util.Base64;

import java.nio.charset.Charset;

/**
 * Encodes the app id for the "appsr" query parameter.
 */
public final class AppIdEncoder {

    private AppIdEncoder() {
    }

    /** URL-safe Base64 of the id's UTF-8 bytes, without padding or line breaks. */
    public static String encode(String appId) {
        return Base64.encodeToString(appId.getBytes(Charset.forName("UTF-8")),
                Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
    }
}
