/*
 * Picks a file hash algorithm, none, MD5, SHA-1 or SHA-256, as ordinals 0 to 3.
 */
package com.galravan.photon.im.core.gen;

public enum FileHashAlgCross {
    FILEHASHALG_NONE,
    FILEHASHALG_MD5,
    FILEHASHALG_SHA1,
    FILEHASHALG_SHA256;
}
