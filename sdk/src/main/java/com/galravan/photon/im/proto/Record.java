package com.galravan.photon.im.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;

public final class Record extends GeneratedMessageLite<Record, Record.Builder> implements RecordOrBuilder {
   public static final int ID_FIELD_NUMBER = 1;
   public String id_ = "";
   public static final int DATA_FIELD_NUMBER = 2;
   private Chunk data_;
   private static final Record DEFAULT_INSTANCE;
   private static volatile Parser<Record> PARSER;

   private Record() {
   }

   public final Chunk getData() {
      return this.data_ == null ? Chunk.getDefaultInstance() : this.data_;
   }

   @Override
   protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      switch(method) {
      case NEW_MUTABLE_INSTANCE:
         return new Record();
      case NEW_BUILDER:
         return new Record.Builder((byte) 0);
      case BUILD_MESSAGE_INFO:
         Object[] objects = new Object[]{"id_", "data_"};
         String info = "\0\u0002\0\0\u0001\u0002\u0002\0\0\0\u0001\u0208\u0002\t";
         return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      case GET_DEFAULT_INSTANCE:
         return DEFAULT_INSTANCE;
      case GET_PARSER:
         Parser parser2 = PARSER;
         if (parser2 == null) {
            synchronized(Record.class) {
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

   public static Record getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   static {
      Record defaultInstance = new Record();
      GeneratedMessageLite.registerDefaultInstance(Record.class, defaultInstance);
      DEFAULT_INSTANCE = defaultInstance;
   }

   public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<Record, Record.Builder> implements RecordOrBuilder {
      private Builder() {
         super(Record.DEFAULT_INSTANCE);
      }

      Builder(byte b) {
         this();
      }
   }
}
