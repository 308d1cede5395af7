package com.galravan.photon.im.protocol;

/**
 * Read accessors shared by the message and its builder, so code that only reads can accept either
 * one.
 */
public interface DebugLogUploadOrBuilder extends
    com.google.protobuf.MessageLiteOrBuilder {

  /**
   * <code>bool allowMobileNet = 1;</code>
   */
  boolean getAllowMobileNet();

  /**
   * <code>int32 fileCountLimit = 2;</code>
   */
  int getFileCountLimit();

  /**
   * <code>repeated string processes = 3;</code>
   */
  java.util.List<String>
      getProcessesList();
  /**
   * <code>repeated string processes = 3;</code>
   */
  int getProcessesCount();
  /**
   * <code>repeated string processes = 3;</code>
   */
  String getProcesses(int index);
  /**
   * <code>repeated string processes = 3;</code>
   */
  com.google.protobuf.ByteString
      getProcessesBytes(int index);
}
