package com.galravan.photon.im.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;

public final class Level extends GeneratedMessageLite<Level, Level.Builder> implements LevelOrBuilder {
   public static final int LEVEL_FIELD_NUMBER = 1;
   private int level_;
   private static final Level DEFAULT_INSTANCE;
   private static volatile Parser<Level> PARSER;

   private Level() {
   }

   @Override
   protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      switch(method) {
      case NEW_MUTABLE_INSTANCE:
         return new Level();
      case NEW_BUILDER:
         return new Level.Builder((byte) 0);
      case BUILD_MESSAGE_INFO:
         Object[] objects = new Object[]{"level_"};
         String info = "\0\u0001\0\0\u0001\u0001\u0001\0\0\0\u0001\u0004";
         return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      case GET_DEFAULT_INSTANCE:
         return DEFAULT_INSTANCE;
      case GET_PARSER:
         Parser parser2 = PARSER;
         if (parser2 == null) {
            synchronized(Level.class) {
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
      Level defaultInstance = new Level();
      GeneratedMessageLite.registerDefaultInstance(Level.class, defaultInstance);
      DEFAULT_INSTANCE = defaultInstance;
   }

   public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<Level, Level.Builder> implements LevelOrBuilder {
      private Builder() {
         super(Level.DEFAULT_INSTANCE);
      }

      Builder(byte b) {
         this();
      }
   }
}
