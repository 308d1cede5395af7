/*
 * Carries no methods of its own and only extends MessageLiteOrBuilder.
 */
package com.galravan.photon.im.message;

public interface PayloadEnvelopeOrBuilder extends
    com.google.protobuf.MessageLiteOrBuilder {
}
