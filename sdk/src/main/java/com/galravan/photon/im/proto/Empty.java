/*
 * Field-less protobuf-lite message. The runtime drives it through dynamicMethod, which hands out
 * fresh instances, builders, the schema and a lazily made parser. All of these are tied to the
 * single default instance set up in the static block.
 */
package com.galravan.photon.im.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;

public final class Empty extends GeneratedMessageLite<Empty, Empty.Builder> implements EmptyOrBuilder {
   private static final Empty DEFAULT_INSTANCE;
   private static volatile Parser<Empty> PARSER;

   private Empty() {
   }

   @Override
   protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      switch(method) {
      case NEW_MUTABLE_INSTANCE:
         return new Empty();
      case NEW_BUILDER:
         return new Empty.Builder((byte) 0);
      case BUILD_MESSAGE_INFO:
         // The message has no fields, so no field-name objects go alongside the schema string.
         Object[] objects = null;
         String info = "\0\0";
         return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      case GET_DEFAULT_INSTANCE:
         return DEFAULT_INSTANCE;
      case GET_PARSER:
         // Reads the volatile field once into a local, then checks it again under the class lock
         // so that concurrent first callers share one parser.
         Parser parser2 = PARSER;
         if (parser2 == null) {
            synchronized(Empty.class) {
               parser2 = PARSER;
               if (parser2 == null) {
                  parser2 = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                  PARSER = parser2;
               }
            }
         }

         return parser2;
      case GET_MEMOIZED_IS_INITIALIZED:
         // With no required fields, the initialisation check always reports 1.
         return (byte) 1;
      case SET_MEMOIZED_IS_INITIALIZED:
         return null;
      default:
         throw new UnsupportedOperationException();
      }
   }

   static {
      // The Builder constructor starts from this default instance, so this block must run before
      // any builder is created.
      Empty defaultInstance = new Empty();
      GeneratedMessageLite.registerDefaultInstance(Empty.class, defaultInstance);
      DEFAULT_INSTANCE = defaultInstance;
   }

   public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<Empty, Empty.Builder> implements EmptyOrBuilder {
      private Builder() {
         super(Empty.DEFAULT_INSTANCE);
      }

      Builder(byte b) {
         this();
      }
   }
}
