package com.galravan.photon.im.protocol;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

import java.util.List;

/**
 * Read-only view implemented by both the message and its Builder, so tags can be read from either.
 */
public interface DebugLogTagAddOrBuilder extends
    MessageLiteOrBuilder {

  /**
   * <code>repeated string tags = 1;</code>
   */
  List<String>
      getTagsList();
  /**
   * <code>repeated string tags = 1;</code>
   */
  int getTagsCount();
  /**
   * <code>repeated string tags = 1;</code>
   */
  String getTags(int index);
  /**
   * <code>repeated string tags = 1;</code>
   */
  ByteString
      getTagsBytes(int index);
}
