package com.galravan.photon.im.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;

public final class FeatureToggle extends GeneratedMessageLite<FeatureToggle, FeatureToggle.Builder> implements FeatureToggleOrBuilder {
   public static final int ENABLE_FIELD_NUMBER = 1;
   private boolean enable_;
   private static final FeatureToggle DEFAULT_INSTANCE;
   private static volatile Parser<FeatureToggle> PARSER;

   private FeatureToggle() {
   }

   @Override
   protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      switch(method) {
      case NEW_MUTABLE_INSTANCE:
         return new FeatureToggle();
      case NEW_BUILDER:
         return new FeatureToggle.Builder((byte) 0);
      case BUILD_MESSAGE_INFO:
         Object[] objects = new Object[]{"enable_"};
         String info = "\0\u0001\0\0\u0001\u0001\u0001\0\0\0\u0001\u0007";
         return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      case GET_DEFAULT_INSTANCE:
         return DEFAULT_INSTANCE;
      case GET_PARSER:
         Parser parser2 = PARSER;
         if (parser2 == null) {
            synchronized(FeatureToggle.class) {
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
      FeatureToggle defaultInstance = new FeatureToggle();
      GeneratedMessageLite.registerDefaultInstance(FeatureToggle.class, defaultInstance);
      DEFAULT_INSTANCE = defaultInstance;
   }

   public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<FeatureToggle, FeatureToggle.Builder> implements FeatureToggleOrBuilder {
      private Builder() {
         super(FeatureToggle.DEFAULT_INSTANCE);
      }

      Builder(byte b) {
         this();
      }
   }
}
