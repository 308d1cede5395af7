package com.galravan.photon.im.transfer;

/**
 * One stored file, keyed by its content hash, with the number of messages that refer to it.
 */
public final class FileMap {
    public String fileHash = "";
    public String fileUrl = "";
    public String bigUrl = "";
    public String thumbUrl = "";
    public String localUrl = "";
    public int type;
    public int referenceCount;

    public FileMap() {
    }

    /** A new map is referred to once, by the transfer that stored the file. */
    public FileMap(String fileHash, String localUrl) {
        this.fileHash = fileHash;
        this.localUrl = localUrl;
        this.referenceCount = 1;
    }
}
