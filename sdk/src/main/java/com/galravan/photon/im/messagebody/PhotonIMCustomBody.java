package com.galravan.photon.im.messagebody;

/**
 * Raw payload with two app-defined ints. size is sent as given; 0 with data present means the
 * data length.
 */
public class PhotonIMCustomBody extends PhotonIMBaseBody {
    public int arg1;
    public int arg2;
    public byte[] data;
    public int size;
}
