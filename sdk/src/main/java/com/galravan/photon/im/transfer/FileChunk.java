/*
 * Plain record of one chunk's position, size and names in a transfer.
 */
package com.galravan.photon.im.transfer;

public final class FileChunk {
    public String chunkId = "";
    public int index;
    public String chunkName = "";
    public long offset;
    public int chunkSize;
    public String taskKey = "";
}
