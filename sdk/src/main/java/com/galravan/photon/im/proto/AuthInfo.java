package com.galravan.photon.im.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MapEntryLite;
import com.google.protobuf.MapFieldLite;
import com.google.protobuf.Parser;
import com.google.protobuf.WireFormat;

import java.util.Map;

public final class AuthInfo extends GeneratedMessageLite<AuthInfo, AuthInfo.Builder> implements AuthInfoOrBuilder {
   public static final int APPID_FIELD_NUMBER = 1;
   private String appId_ = "";
   public static final int TOKEN_FIELD_NUMBER = 2;
   private String token_ = "";
   public static final int USERID_FIELD_NUMBER = 3;
   private String userId_ = "";
   public static final int DEVICEID_FIELD_NUMBER = 4;
   private String deviceId_ = "";
   public static final int CLIENTTYPE_FIELD_NUMBER = 5;
   private String clientType_ = "";
   public static final int VERSION_FIELD_NUMBER = 6;
   private int version_;
   public static final int EXTRA_FIELD_NUMBER = 100;
   private MapFieldLite<String, String> extra_ = MapFieldLite.emptyMapField();
   private static final AuthInfo DEFAULT_INSTANCE;
   private static volatile Parser<AuthInfo> PARSER;

   private AuthInfo() {
   }

   public static AuthInfo.Builder newBuilder() {
      return (AuthInfo.Builder) DEFAULT_INSTANCE.createBuilder();
   }

   @Override
   protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      switch(method) {
      case NEW_MUTABLE_INSTANCE:
         return new AuthInfo();
      case NEW_BUILDER:
         return new AuthInfo.Builder((byte) 0);
      case BUILD_MESSAGE_INFO:
         Object[] objects = new Object[]{"appId_", "token_", "userId_", "deviceId_", "clientType_", "version_", "extra_", AuthInfo.ExtraEntry.extraDefault};
         String info = "\0\u0007\0\0\u0001d\u0007\u0001\0\0\u0001\u0208\u0002\u0208\u0003\u0208\u0004\u0208\u0005\u0208\u0006\u0004d2";
         return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      case GET_DEFAULT_INSTANCE:
         return DEFAULT_INSTANCE;
      case GET_PARSER:
         Parser parser2 = PARSER;
         if (parser2 == null) {
            synchronized(AuthInfo.class) {
               parser2 = PARSER;
               if (parser2 == null) {
                  parser2 = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                  PARSER = parser2;
               }
            }
         }

         return parser2;
      case GET_MEMOIZED_IS_INITIALIZED:
         return (byte) 1;
      case SET_MEMOIZED_IS_INITIALIZED:
         return null;
      default:
         throw new UnsupportedOperationException();
      }
   }

   static {
      AuthInfo defaultInstance = new AuthInfo();
      GeneratedMessageLite.registerDefaultInstance(AuthInfo.class, defaultInstance);
      DEFAULT_INSTANCE = defaultInstance;
   }

   public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<AuthInfo, AuthInfo.Builder> implements AuthInfoOrBuilder {
      private Builder() {
         super(AuthInfo.DEFAULT_INSTANCE);
      }

      public final AuthInfo.Builder setAppId(String value) {
         this.copyOnWrite();
         value.getClass();
         ((AuthInfo)this.instance).appId_ = value;
         return this;
      }

      public final AuthInfo.Builder setToken(String value) {
         this.copyOnWrite();
         value.getClass();
         ((AuthInfo)this.instance).token_ = value;
         return this;
      }

      public final AuthInfo.Builder setUserId(String value) {
         this.copyOnWrite();
         value.getClass();
         ((AuthInfo)this.instance).userId_ = value;
         return this;
      }

      public final AuthInfo.Builder setDeviceId(String value) {
         this.copyOnWrite();
         value.getClass();
         ((AuthInfo)this.instance).deviceId_ = value;
         return this;
      }

      public final AuthInfo.Builder setClientType(String value) {
         this.copyOnWrite();
         value.getClass();
         ((AuthInfo)this.instance).clientType_ = value;
         return this;
      }

      // Sets the version field to 2.
      public final AuthInfo.Builder clearVersion() {
         this.copyOnWrite();
         ((AuthInfo)this.instance).version_ = 2;
         return this;
      }

      public final AuthInfo.Builder putExtra(String key, String value) {
         key.getClass();
         value.getClass();
         this.copyOnWrite();
         if (!((AuthInfo)this.instance).extra_.isMutable()) {
            ((AuthInfo)this.instance).extra_ = ((AuthInfo)this.instance).extra_.mutableCopy();
         }

         ((AuthInfo)this.instance).extra_.put(key, value);
         return this;
      }

      public final AuthInfo.Builder putAllExtra(Map<String, String> plus) {
         this.copyOnWrite();
         if (!((AuthInfo)this.instance).extra_.isMutable()) {
            ((AuthInfo)this.instance).extra_ = ((AuthInfo)this.instance).extra_.mutableCopy();
         }

         ((AuthInfo)this.instance).extra_.putAll(plus);
         return this;
      }

      Builder(byte b) {
         this();
      }
   }

   static final class ExtraEntry {
      static final MapEntryLite<String, String> extraDefault = MapEntryLite.newDefaultInstance(WireFormat.FieldType.STRING, "", WireFormat.FieldType.STRING, "");
   }
}
