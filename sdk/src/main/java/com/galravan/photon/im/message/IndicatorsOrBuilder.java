/*
 * An empty extension of MessageLiteOrBuilder with no methods added.
 */
package com.galravan.photon.im.message;

public interface IndicatorsOrBuilder extends
    com.google.protobuf.MessageLiteOrBuilder {
}
