/*
 * Immutable value describing one fragment of a file: identifiers, the fragment's name, its size,
 * its offset and its index. The constructor stores each argument as given, and getters and
 * toString only read the final fields.
 */
package com.galravan.photon.im.core.gen;

public final class FileFragmentCross {
    /**
     * Fields are package-private as well as final, so code in this package may read them directly
     * instead of through the getters.
     */
    final String xFragmentId;
    final String xFragmentName;
    final String xSourceId;
    /**
     * The size is an int but the offset is a long, so a fragment's start may lie past the int
     * range while its own length must fit in an int.
     */
    final int xFragmentSize;
    final long xFragmentOffset;
    final int xFragmentIndex;

    /**
     * No argument is checked here; null strings and negative numbers are stored unchanged.
     */
    public FileFragmentCross(
            String xFragmentId,
            String xFragmentName,
            String xSourceId,
            int xFragmentSize,
            long xFragmentOffset,
            int xFragmentIndex) {
        this.xFragmentId = xFragmentId;
        this.xFragmentName = xFragmentName;
        this.xSourceId = xSourceId;
        this.xFragmentSize = xFragmentSize;
        this.xFragmentOffset = xFragmentOffset;
        this.xFragmentIndex = xFragmentIndex;
    }

    public final String getFragmentId() {
        return xFragmentId;
    }

    public final String getFragmentName() {
        return xFragmentName;
    }

    public final String getSourceId() {
        return xSourceId;
    }

    public final int getFragmentSize() {
        return xFragmentSize;
    }

    public final long getFragmentOffset() {
        return xFragmentOffset;
    }

    public final int getFragmentIndex() {
        return xFragmentIndex;
    }

    /**
     * The output starts with "FileFragmentCross{" and lists each field as name=value,
     * comma-separated; a null string prints as "null", so for example xFragmentId null and
     * xFragmentIndex 3 show as "xFragmentId=null" and "xFragmentIndex=3".
     */
    @Override
    public final String toString() {
        return "FileFragmentCross{" +
                "xFragmentId=" + xFragmentId +
                "," + "xFragmentName=" + xFragmentName +
                "," + "xSourceId=" + xSourceId +
                "," + "xFragmentSize=" + xFragmentSize +
                "," + "xFragmentOffset=" + xFragmentOffset +
                "," + "xFragmentIndex=" + xFragmentIndex +
                "}";
    }

}
