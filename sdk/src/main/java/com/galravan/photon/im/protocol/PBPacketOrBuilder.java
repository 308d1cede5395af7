package com.galravan.photon.im.protocol;

/**
 * Read side shared by a packet and its builder. The Lt and Lv getters describe the session; the
 * remaining getters each return one kind of payload, from login and acks to log and trace
 * settings.
 */
public interface PBPacketOrBuilder extends
    com.google.protobuf.MessageLiteOrBuilder {

  /**
   * <pre>
   *会话ID
   * </pre>
   */
  String getLt();
  /**
   * <pre>
   *会话ID
   * </pre>
   */
  com.google.protobuf.ByteString
      getLtBytes();

  /**
   * <pre>
   *会话sequence
   * </pre>
   */
  long getLv();

  /**
   * <pre>
   *登录请求
   * </pre>
   */
  Auth getAuth();

  /**
   * <pre>
   *登录响应
   * </pre>
   */
  AuthRet getAuthRet();

  /**
   * <pre>
   *消息回包
   * </pre>
   */
  Ret getRet();

  /**
   * <pre>
   *断开连接
   * </pre>
   */
  Disconnect getDisconnect();

  /**
   * <pre>
   *在线推送消息
   * </pre>
   */
  Psh getPsh();

  /**
   * <pre>
   *同步消息状态
   * </pre>
   */
  Sync getSync();

  /**
   * <pre>
   *消息ack
   * </pre>
   */
  Ack getAck();

  /**
   * <pre>
   *上行消息结束
   * </pre>
   */
  Fin getFin();

  /**
   * <pre>
   *自定义消息通用请求
   * </pre>
   */
  CustomMsg getCustomMsg();

  /**
   * <pre>
   *自定义消息S2C
   * </pre>
   */
  Msg getMsg();

  /**
   * <pre>
   *群消息S2C
   * </pre>
   */
  GMsg getGmsg();

  /**
   * <pre>
   *单聊消息撤回
   * </pre>
   */
  RecallMsg getRecallMsg();

  /**
   * <pre>
   *群聊消息撤回
   * </pre>
   */
  RecallGMsg getRecallGMsg();

  /**
   * <pre>
   *消息已读
   * </pre>
   */
  MsgRead getMsgRead();

  /**
   * <pre>
   *角标
   * </pre>
   */
  Badge getBadge();

  /**
   * <pre>
   *日志上传配置
   * </pre>
   */
  DebugLogUpload getDebugLogUpload();

  /**
   * <pre>
   *日志清理
   * </pre>
   */
  DebugLogClear getDebugLogClear();

  /**
   * <pre>
   *日志配置
   * </pre>
   */
  DebugLogTagAdd getDebugLogTagAdd();

  /**
   * <pre>
   *日志配置清理命令
   * </pre>
   */
  DebugLogTagClear getDebugLogTagClear();

  /**
   * <pre>
   *日志打印
   * </pre>
   */
  DebugLogPrint getDebugLogPrint();

  /**
   * <pre>
   *日志级别
   * </pre>
   */
  DebugLogLevel getDebugLogLevel();

  /**
   * <pre>
   *调试配置
   * </pre>
   */
  ImTraceConfig getImTraceConfig();

  /**
   * Names the Data case, which tells which of the payload getters above the packet carries; check
   * it before reading a payload.
   */
  public PBPacket.DataCase getDataCase();
}
