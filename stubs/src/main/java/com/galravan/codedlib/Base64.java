// Stand-in for the maker's codec library (com.galravan.codedlib), which no registry serves.
// decode is standard Base64, done by android.util.Base64.
package com.galravan.codedlib;

public final class Base64 {
    private Base64() {}

    public static byte[] decode(byte[] input) {
        return android.util.Base64.decode(input, android.util.Base64.DEFAULT);
    }
}
