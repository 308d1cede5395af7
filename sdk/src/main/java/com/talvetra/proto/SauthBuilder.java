/*
 * Builds Sauth messages starting from Sauth.DEFAULT_INSTANCE and sets their token.
 */
package com.talvetra.proto;

import com.google.protobuf.GeneratedMessageLite;

public final class SauthBuilder extends GeneratedMessageLite.Builder<Sauth, SauthBuilder>
        implements FrameOrBuilder {
    private SauthBuilder() {
        super(Sauth.DEFAULT_INSTANCE);
    }

    // Package-private entry point used by the message's NEW_BUILDER branch.
    SauthBuilder(byte marker) {
        this();
    }

    public final SauthBuilder setToken(String value) {
        // Gives the builder its own copy before writing, so the default instance and messages
        // already built stay unchanged.
        copyOnWrite();
        this.instance.setToken(value);
        return this;
    }

}
