/*
 * Builds ScoreMapMessage values starting from its frozen default. The byte constructor used by
 * NEW_BUILDER forwards to the private one.
 */
package com.talvetra.proto;

import com.google.protobuf.GeneratedMessageLite;

public final class ScoreMapMessageBuilder extends GeneratedMessageLite.Builder
        implements FrameOrBuilder {
    private ScoreMapMessageBuilder() {
        super(ScoreMapMessage.defaultInstance);
    }

    ScoreMapMessageBuilder(byte marker) {
        this();
    }
}
