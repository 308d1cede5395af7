package com.galravan.photon.im.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;

public final class Badge extends GeneratedMessageLite<Badge, Badge.Builder> implements BadgeOrBuilder {
   public static final int CURRENTBADGE_FIELD_NUMBER = 1;
   private int currentBadge_;
   private static final Badge DEFAULT_INSTANCE;
   private static volatile Parser<Badge> PARSER;

   private Badge() {
   }

   public static Badge.Builder newBuilder() {
      return (Badge.Builder) DEFAULT_INSTANCE.createBuilder();
   }

   @Override
   protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      switch(method) {
      case NEW_MUTABLE_INSTANCE:
         return new Badge();
      case NEW_BUILDER:
         return new Badge.Builder((byte) 0);
      case BUILD_MESSAGE_INFO:
         Object[] objects = new Object[]{"currentBadge_"};
         String info = "\0\u0001\0\0\u0001\u0001\u0001\0\0\0\u0001\u0004";
         return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      case GET_DEFAULT_INSTANCE:
         return DEFAULT_INSTANCE;
      case GET_PARSER:
         Parser parser2 = PARSER;
         if (parser2 == null) {
            synchronized(Badge.class) {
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
      Badge defaultInstance = new Badge();
      GeneratedMessageLite.registerDefaultInstance(Badge.class, defaultInstance);
      DEFAULT_INSTANCE = defaultInstance;
   }

   public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<Badge, Badge.Builder> implements BadgeOrBuilder {
      private Builder() {
         super(Badge.DEFAULT_INSTANCE);
      }

      public final Badge.Builder setCurrentBadge(int value) {
         this.copyOnWrite();
         ((Badge)this.instance).currentBadge_ = value;
         return this;
      }

      Builder(byte b) {
         this();
      }
   }
}
