/*
 * Five file kinds: unknown, video, image, audio or a generic file.
 */
package com.galravan.photon.im.core.gen;

public enum FileTypeCross {

    FILETYPE_UNKNOWN,

    FILETYPE_VIDEO,

    FILETYPE_IMAGE,

    FILETYPE_AUDIO,

    FILETYPE_FILE;
}
