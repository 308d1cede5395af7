/*
 * Immutable value holding a file hash, four URL strings, a type number and a reference count. The
 * constructor stores each argument as given, and the getters and toString only read the final
 * fields; nothing here derives one field from another.
 */
package com.galravan.photon.im.core.gen;

public final class FileMapCross {
    /**
     * Package-private final fields, so same-package code can read them without the getters but
     * nothing can reassign them after construction.
     */
    final String xFileHash;
    final String xFileUrl;
    final String xBigUrl;
    final String xThumbUrl;
    final String xLocalUrl;
    /**
     * Both counts are plain ints with no range set here; no value of xType is checked or mapped to
     * a name.
     */
    final int xType;
    final int xReferenceCount;

    /**
     * Takes no defensive steps: null URLs, a negative type or a negative reference count are
     * stored as passed.
     */
    public FileMapCross(
            String xFileHash,
            String xFileUrl,
            String xBigUrl,
            String xThumbUrl,
            String xLocalUrl,
            int xType,
            int xReferenceCount) {
        this.xFileHash = xFileHash;
        this.xFileUrl = xFileUrl;
        this.xBigUrl = xBigUrl;
        this.xThumbUrl = xThumbUrl;
        this.xLocalUrl = xLocalUrl;
        this.xType = xType;
        this.xReferenceCount = xReferenceCount;
    }

    public final String getFileHash() {
        return xFileHash;
    }

    public final String getFileUrl() {
        return xFileUrl;
    }

    public final String getBigUrl() {
        return xBigUrl;
    }

    public final String getThumbUrl() {
        return xThumbUrl;
    }

    public final String getLocalUrl() {
        return xLocalUrl;
    }

    public final int getType() {
        return xType;
    }

    public final int getReferenceCount() {
        return xReferenceCount;
    }

    /**
     * Prints "FileMapCross{" followed by every field as name=value, comma-separated, in
     * declaration order, with null strings shown as "null".
     */
    @Override
    public final String toString() {
        return "FileMapCross{" +
                "xFileHash=" + xFileHash +
                "," + "xFileUrl=" + xFileUrl +
                "," + "xBigUrl=" + xBigUrl +
                "," + "xThumbUrl=" + xThumbUrl +
                "," + "xLocalUrl=" + xLocalUrl +
                "," + "xType=" + xType +
                "," + "xReferenceCount=" + xReferenceCount +
                "}";
    }

}
