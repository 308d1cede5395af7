/*
 * Five transfer states for a file: unknown, uploading, downloading, completed or failed.
 */
package com.galravan.photon.im.core.gen;

public enum FileTransportStateCross {

    FILETRANSPORTSTATE_UNKNOWN,

    FILETRANSPORTSTATE_UPLOADING,

    FILETRANSPORTSTATE_DOWNLOADING,

    FILETRANSPORTSTATE_COMPLETION,

    FILETRANSPORTSTATE_FAILED;
}
