/*
 * Field-less protobuf-lite acknowledgement message. The protobuf runtime calls dynamicMethod to
 * get instances, builders, the schema and the parser, all anchored on one shared default instance
 * that is registered when the class loads. Its builder adds no setters.
 */
package com.galravan.photon.im.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;

public final class Ack2 extends GeneratedMessageLite<Ack2, Ack2.Builder> implements AckOrBuilder {
   private static final Ack2 DEFAULT_INSTANCE;
   private static volatile Parser<Ack2> PARSER;

   private Ack2() {
   }

   @Override
   protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      switch(method) {
      case NEW_MUTABLE_INSTANCE:
         return new Ack2();
      case NEW_BUILDER:
         return new Ack2.Builder((byte) 0);
      case BUILD_MESSAGE_INFO:
         Object[] objects = null;
         String info = "\0\0";
         return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      case GET_DEFAULT_INSTANCE:
         return DEFAULT_INSTANCE;
      case GET_PARSER:
         // PARSER is volatile and is checked again under the class lock, so concurrent first
         // callers share one parser; later calls skip the lock.
         Parser parser2 = PARSER;
         if (parser2 == null) {
            synchronized(Ack2.class) {
               parser2 = PARSER;
               if (parser2 == null) {
                  parser2 = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                  PARSER = parser2;
               }
            }
         }

         return parser2;
      case GET_MEMOIZED_IS_INITIALIZED:
         // With no required fields, the initialisation check always reports 1, and storing it does
         // nothing.
         return (byte) 1;
      case SET_MEMOIZED_IS_INITIALIZED:
         return null;
      default:
         throw new UnsupportedOperationException();
      }
   }

   static {
      // This must run before any builder is made, because the Builder constructor reads
      // DEFAULT_INSTANCE.
      Ack2 defaultInstance = new Ack2();
      GeneratedMessageLite.registerDefaultInstance(Ack2.class, defaultInstance);
      DEFAULT_INSTANCE = defaultInstance;
   }

   public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<Ack2, Ack2.Builder> implements AckOrBuilder {
      private Builder() {
         super(Ack2.DEFAULT_INSTANCE);
      }

      Builder(byte b) {
         this();
      }
   }
}
