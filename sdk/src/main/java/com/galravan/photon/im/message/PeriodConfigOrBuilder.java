/*
 * MessageLiteOrBuilder subtype that declares no further members.
 */
package com.galravan.photon.im.message;

public interface PeriodConfigOrBuilder extends
    com.google.protobuf.MessageLiteOrBuilder {
}
