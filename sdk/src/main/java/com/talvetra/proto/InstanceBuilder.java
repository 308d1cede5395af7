/*
 * Builds Frame messages, starting from Frame's default instance.
 */
package com.talvetra.proto;

import com.google.protobuf.GeneratedMessageLite;

public final class InstanceBuilder extends
    GeneratedMessageLite.Builder implements
    FrameOrBuilder {
  private InstanceBuilder() {
    super(Frame.DEFAULT_INSTANCE);
  }

  /**
   * Package-visible route to the private constructor; the byte argument is ignored.
   */
  InstanceBuilder(byte unused) {
    this();
  }

}
