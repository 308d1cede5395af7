/*
 * Declares nothing beyond what MessageLiteOrBuilder already provides.
 */
package com.galravan.photon.im.message;

public interface ReportSettingsOrBuilder extends
    com.google.protobuf.MessageLiteOrBuilder {
}
