/*
 * Builds IntStringPayload values starting from its default instance. The package-visible byte
 * constructor ignores its argument and forwards to the private one.
 */
package com.talvetra.proto;

import com.google.protobuf.GeneratedMessageLite;

public final class PayloadBuilder extends GeneratedMessageLite.Builder<IntStringPayload, PayloadBuilder>
        implements FrameOrBuilder {
    private PayloadBuilder() {
        super(IntStringPayload.defaultInstance);
    }

    PayloadBuilder(byte marker) {
        this();
    }
}
