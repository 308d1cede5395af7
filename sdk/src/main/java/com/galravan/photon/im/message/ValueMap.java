/*
 * Holds a map from string keys to 64-bit integers as a protobuf-lite message with one map field
 * numbered 2. Each map entry travels as its own nested record, with the key as field 1 and the
 * value as field 2, and is encoded and decoded through the single entry prototype in
 * LvsDefaultEntryHolder. Parsing fills a mutable copy of the map, and MAKE_IMMUTABLE freezes it
 * afterwards.
 */
package com.galravan.photon.im.message;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MapEntryLite;
import com.google.protobuf.MapFieldLite;
import com.google.protobuf.Parser;
import com.google.protobuf.WireFormat;

import java.io.IOException;
import java.util.Map;

/**
 * 自定义的数据结构 *
 * 
 */
public final class ValueMap extends
		GeneratedMessageLite<ValueMap, ValueMap.ValueMapBuilder> implements
		ValueMapOrBuilder {
	public static final int LVS_FIELD_NUMBER = 2;

	/**
	 * Starts as the shared empty map, which is immutable; the parser swaps in a mutable copy
	 * before it adds the first entry.
	 */
	private MapFieldLite<String, Long> lvs_ = MapFieldLite.emptyMapField();

	private static final ValueMap DEFAULT_INSTANCE;
	static {
		DEFAULT_INSTANCE = new ValueMap();
		DEFAULT_INSTANCE.makeImmutable();
	}

	private ValueMap() {
	}

	private static volatile Parser<ValueMap> PARSER;

	public final void writeTo(CodedOutputStream output) throws IOException {
		// An empty map writes nothing; otherwise each entry becomes one field-2 record, in the
		// map's iteration order.
		for (Map.Entry<String, Long> entry : lvs_.entrySet()) {
			LvsDefaultEntryHolder.defaultEntry.serializeTo(output, 2,
					entry.getKey(), entry.getValue());
		}
	}

	/**
	 * 自定义的数据结构 *
	 * 
	 */
	public static final class ValueMapBuilder extends
			GeneratedMessageLite.Builder<ValueMap, ValueMapBuilder> implements
			ValueMapOrBuilder {
		private ValueMapBuilder() {
			super(DEFAULT_INSTANCE);
		}
	}

	public final int getSerializedSize() {
		// Cached in the same way as in FileInfo: -1 means not yet computed, and the sum counts
		// each entry's whole record, including its tag and length prefix.
		int size = memoizedSerializedSize;
		if (size != -1) {
			return size;
		}
		size = 0;
		for (Map.Entry<String, Long> entry : lvs_.entrySet()) {
			size += LvsDefaultEntryHolder.defaultEntry
					.computeMessageSize(2, entry.getKey(), entry.getValue());
		}

		memoizedSerializedSize = size;
		return size;
	}

	protected final Object dynamicMethod(MethodToInvoke method, Object arg0,
			Object arg1) {
		switch (method) {
		case NEW_MUTABLE_INSTANCE: {
			return new ValueMap();
		}
		case IS_INITIALIZED: {
			return DEFAULT_INSTANCE;
		}
		case MAKE_IMMUTABLE: {
			lvs_.makeImmutable();
			return null;
		}
		case NEW_BUILDER: {
			return new ValueMapBuilder();
		}
		case VISIT: {
			Visitor visitor = (Visitor) arg0;
			ValueMap other = (ValueMap) arg1;
			// For a merge, the entries of other are added to this map, and a key present in both
			// takes the value from other.
			lvs_ = visitor.visitMap(lvs_, other.lvs_);
			if (visitor == MergeFromVisitor.INSTANCE) {
			}
			return this;
		}
		case MERGE_FROM_STREAM: {
			CodedInputStream input = (CodedInputStream) arg0;
			ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
			try {
				boolean done = false;
				while (!done) {
					int tag = input.readTag();
					switch (tag) {
					case 0: {
						done = true;
						break;
					}
					default: {
						if (!input.skipField(tag)) {
							done = true;
						}
						break;
					}
					// Tag 18 is field 2, length-delimited; each occurrence carries one entry, so a
					// key seen twice keeps the later value.
					case 18: {
						if (!lvs_.isMutable()) {
							lvs_ = lvs_.mutableCopy();
						}
						LvsDefaultEntryHolder.defaultEntry
								.parseInto(
										lvs_,
										input,
										extensionRegistry);
						break;
					}
					}
				}
			} catch (InvalidProtocolBufferException e) {
				throw new RuntimeException(e.setUnfinishedMessage(this));
			} catch (IOException e) {
				throw new RuntimeException(new InvalidProtocolBufferException(
						e.getMessage()).setUnfinishedMessage(this));
			} finally {
			}
		}
		case GET_DEFAULT_INSTANCE: {
			return DEFAULT_INSTANCE;
		}
		case GET_PARSER: {
			if (PARSER == null) {
				synchronized (ValueMap.class) {
					if (PARSER == null) {
						PARSER = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
					}
				}
			}
			return PARSER;
		}
		}
		throw new UnsupportedOperationException();
	}

	public static Parser<ValueMap> parser() {
		return DEFAULT_INSTANCE.getParserForType();
	}

	static final class LvsDefaultEntryHolder {
		/**
		 * Entry prototype whose defaults, an empty key and a zero value, are what a missing key or
		 * value decodes to; the holder class is loaded only on first use.
		 */
		static final MapEntryLite<String, Long> defaultEntry = MapEntryLite
				.newDefaultInstance(
						WireFormat.FieldType.STRING,
						"",
						WireFormat.FieldType.INT64,
						0L);
	}

}
