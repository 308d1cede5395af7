package com.talvetra.proto;

import com.google.protobuf.GeneratedMessageLite;

/**
 * Builder that starts from MsgV2Packet's shared, frozen default instance.
 */
public final class MsgV2PacketBuilder extends GeneratedMessageLite.Builder implements FrameOrBuilder {
    private MsgV2PacketBuilder() {
        super(MsgV2Packet.defaultInstance);
    }

    // Package-level entry point to the private constructor.
    MsgV2PacketBuilder(byte marker) {
        this();
    }
}
