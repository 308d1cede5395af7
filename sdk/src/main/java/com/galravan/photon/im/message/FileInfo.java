/*
 * Holds a file record of name, size, hash algorithm, hash value and storage URL as a protobuf-lite
 * message with fields 1 to 5. Instances come from newBuilder, whose setters copy the shared
 * immutable default before the first change, or from the parser, which fills a fresh instance
 * through the MERGE_FROM_STREAM case of dynamicMethod. writeTo and getSerializedSize use the same
 * test for each field, so a field left empty or zero adds no bytes, and a default instance
 * serializes to nothing.
 */
package com.galravan.photon.im.message;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;

// 文件信息，包括文件名，大小，存储url，哈希类型，哈希值
public final class FileInfo extends
		GeneratedMessageLite<FileInfo, FileInfo.FileInfoBuilder> implements
		FileInfoOrBuilder {
	public static final int NAME_FIELD_NUMBER = 1;
	public String name_ = "";

	/**
	 * Fields are written in field-number order and only when they differ from their default; a
	 * name of "a.txt" with everything else unset produces just tag 10, a length byte of 5 and the
	 * five name bytes.
	 */
	public final void writeTo(CodedOutputStream output) throws IOException {
		if (!name_.isEmpty()) {
			output.writeString(1, name_);
		}
		if (size_ != 0L) {
			output.writeInt64(2, size_);
		}
		if (hashAlg_ != DigestType.NONE.getNumber()) {
			output.writeEnum(3, hashAlg_);
		}
		if (!hash_.isEmpty()) {
			output.writeString(4, hash_);
		}
		if (!url_.isEmpty()) {
			output.writeString(5, url_);
		}
	}

	/**
	 * 
	 * 包含文件名，大小，存储url，哈希类型，哈希值 *
	 */
	public static final class FileInfoBuilder extends
			GeneratedMessageLite.Builder<FileInfo, FileInfoBuilder> implements
			FileInfoOrBuilder {
		// Construct using com.galravan.photon.im.message.FileInfo.newBuilder()
		private FileInfoBuilder() {
			// Starts from the immutable default; copyOnWrite in each setter swaps in a private
			// copy before anything is changed.
			super(DEFAULT_INSTANCE);
		}

		public final FileInfoBuilder setName(String value) {
			copyOnWrite();
			instance.setName(value);
			return this;
		}

		public final FileInfoBuilder setSize(long value) {
			copyOnWrite();
			// Unlike the other setters this one assigns the field directly, and any long is
			// accepted; zero only means the size is left out of the output.
			instance.size_ = value;
			return this;
		}

		/**
		 * 哈希类型 *
		 * 
		 */
		public final FileInfoBuilder setHashAlg(DigestType value) {
			copyOnWrite();
			instance.setHashAlg(value);
			return this;
		}

		public final FileInfoBuilder setHash(String value) {
			copyOnWrite();
			instance.setHash(value);
			return this;
		}

		/**
		 * 文件存储的URL
		 * 
		 */
		public final FileInfoBuilder setUrl(String value) {
			copyOnWrite();
			instance.setUrl(value);
			return this;
		}
	}

	public final int getSerializedSize() {
		// A value of -1 means not yet computed; after the first call the total is cached, so
		// fields must not change once the size has been read.
		int size = memoizedSerializedSize;
		if (size != -1)
			return size;

		// Each condition matches writeTo exactly, otherwise the reported length would disagree
		// with the bytes written.
		size = 0;
		if (!name_.isEmpty()) {
			size += com.google.protobuf.CodedOutputStream.computeStringSize(1,
					name_);
		}
		if (size_ != 0L) {
			size += com.google.protobuf.CodedOutputStream.computeInt64Size(2,
					size_);
		}
		if (hashAlg_ != DigestType.NONE.getNumber()) {
			size += com.google.protobuf.CodedOutputStream.computeEnumSize(3,
					hashAlg_);
		}
		if (!hash_.isEmpty()) {
			size += com.google.protobuf.CodedOutputStream.computeStringSize(4,
					hash_);
		}
		if (!url_.isEmpty()) {
			size += com.google.protobuf.CodedOutputStream.computeStringSize(5,
					url_);
		}
		memoizedSerializedSize = size;
		return size;
	}

	public static FileInfoBuilder newBuilder() {
		return DEFAULT_INSTANCE.toBuilder();
	}

	private static final FileInfo DEFAULT_INSTANCE;
	static {
		DEFAULT_INSTANCE = new FileInfo();
		DEFAULT_INSTANCE.makeImmutable();
	}

	public static final int SIZE_FIELD_NUMBER = 2;
	public long size_;

	public static final int HASHALG_FIELD_NUMBER = 3;
	public int hashAlg_;

	public static final int HASH_FIELD_NUMBER = 4;
	public String hash_ = "";

	public static final int URL_FIELD_NUMBER = 5;
	public String url_ = "";

	private FileInfo() {
	}

	private static volatile Parser<FileInfo> PARSER;

	protected final Object dynamicMethod(MethodToInvoke method, Object arg0,
			Object arg1) {
		switch (method) {
		case NEW_MUTABLE_INSTANCE: {
			return new FileInfo();
		}
		case IS_INITIALIZED: {
			return DEFAULT_INSTANCE;
		}
		case MAKE_IMMUTABLE: {
			return null;
		}
		case NEW_BUILDER: {
			return new FileInfoBuilder();
		}
		// For a merge, each field that is set in other (a non-empty string or a non-zero number)
		// replaces this one's, while an unset field in other leaves this value alone.
		case VISIT: {
			Visitor visitor = (Visitor) arg0;
			FileInfo other = (FileInfo) arg1;
			name_ = visitor.visitString(!name_.isEmpty(), name_,
					!other.name_.isEmpty(), other.name_);
			size_ = visitor.visitLong(size_ != 0L, size_, other.size_ != 0L,
					other.size_);
			hashAlg_ = visitor.visitInt(hashAlg_ != 0, hashAlg_,
					other.hashAlg_ != 0, other.hashAlg_);
			hash_ = visitor.visitString(!hash_.isEmpty(), hash_,
					!other.hash_.isEmpty(), other.hash_);
			url_ = visitor.visitString(!url_.isEmpty(), url_,
					!other.url_.isEmpty(), other.url_);
			if (visitor == MergeFromVisitor.INSTANCE) {
			}
			return this;
		}
		case MERGE_FROM_STREAM: {
			CodedInputStream input = (CodedInputStream) arg0;
			try {
				boolean done = false;
				while (!done) {
					// A tag is the field number shifted left three bits plus the wire type: 10 is
					// field 1 length-delimited, 16 is field 2 varint, 24 is field 3 varint, and 34
					// and 42 are fields 4 and 5 length-delimited.
					int tag = input.readTag();
					switch (tag) {
					case 0: {
						done = true;
						break;
					}
					default: {
						// Unknown fields are skipped and dropped; skipField returns false at an
						// end-group tag, which also stops reading.
						if (!input.skipField(tag)) {
							done = true;
						}
						break;
					}
					case 10: {
						name_ = input.readStringRequireUtf8();

						break;
					}
					case 16: {

						size_ = input.readInt64();
						break;
					}
					case 24: {
						// Stored as the raw int, so a number with no matching DigestType constant
						// is still kept and written back out.
						hashAlg_ = input.readEnum();

						break;
					}
					case 34: {
						hash_ = input.readStringRequireUtf8();

						break;
					}
					case 42: {
						url_ = input.readStringRequireUtf8();

						break;
					}
					}
				}
			} catch (InvalidProtocolBufferException e) {
				// A parse failure, such as a string that is not valid UTF-8, is rethrown unchecked
				// with the partly filled message attached.
				throw new RuntimeException(e.setUnfinishedMessage(this));
			} catch (java.io.IOException e) {
				throw new RuntimeException(new InvalidProtocolBufferException(
						e.getMessage()).setUnfinishedMessage(this));
			} finally {
			}
		}
		// When the stream loop ends normally, control falls through to this case and returns the
		// default instance.
		case GET_DEFAULT_INSTANCE: {
			return DEFAULT_INSTANCE;
		}
		case GET_PARSER: {
			// Double-checked locking on the volatile field creates the parser once even when
			// several threads ask at the same time.
			if (PARSER == null) {
				synchronized (FileInfo.class) {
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

	public static FileInfo getDefaultInstance() {
		return DEFAULT_INSTANCE;
	}

	public static com.google.protobuf.Parser<FileInfo> parser() {
		return DEFAULT_INSTANCE.getParserForType();
	}

	private void setName(java.lang.String value) {
		// Each private setter rejects null with NullPointerException, so the string fields never
		// hold null and the isEmpty checks cannot throw.
		if (value == null) {
			throw new NullPointerException();
		}
		name_ = value;
	}

	private void setHashAlg(DigestType value) {
		if (value == null) {
			throw new NullPointerException();
		}

		hashAlg_ = value.getNumber();
	}

	private void setHash(java.lang.String value) {
		if (value == null) {
			throw new NullPointerException();
		}
		hash_ = value;
	}

	private void setUrl(java.lang.String value) {
		if (value == null) {
			throw new NullPointerException();
		}
		url_ = value;
	}

}
