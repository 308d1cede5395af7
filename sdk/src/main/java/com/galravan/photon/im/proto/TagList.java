package com.galravan.photon.im.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.Parser;

public final class TagList extends GeneratedMessageLite<TagList, TagList.Builder> implements TagListOrBuilder {
   public static final int TAGS_FIELD_NUMBER = 1;
   private Internal.ProtobufList<String> tags_ = emptyProtobufList();
   private static final TagList DEFAULT_INSTANCE;
   private static volatile Parser<TagList> PARSER;

   private TagList() {
   }

   @Override
   protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      switch(method) {
      case NEW_MUTABLE_INSTANCE:
         return new TagList();
      case NEW_BUILDER:
         return new TagList.Builder((byte) 0);
      case BUILD_MESSAGE_INFO:
         Object[] objects = new Object[]{"tags_"};
         String info = "\0\u0001\0\0\u0001\u0001\u0001\0\u0001\0\u0001\u021a";
         return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      case GET_DEFAULT_INSTANCE:
         return DEFAULT_INSTANCE;
      case GET_PARSER:
         Parser parser2 = PARSER;
         if (parser2 == null) {
            synchronized(TagList.class) {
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
      TagList defaultInstance = new TagList();
      GeneratedMessageLite.registerDefaultInstance(TagList.class, defaultInstance);
      DEFAULT_INSTANCE = defaultInstance;
   }

   public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<TagList, TagList.Builder> implements TagListOrBuilder {
      private Builder() {
         super(TagList.DEFAULT_INSTANCE);
      }

      Builder(byte b) {
         this();
      }
   }
}
