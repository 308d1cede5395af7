/*
 * DetailMessage holds five scalar fields of a lite protocol buffer message and plugs them into the
 * GeneratedMessageLite runtime. dynamicMethod is the single hook the base class calls to create
 * instances and builders, merge two messages, parse a stream and hand out the shared parser.
 * writeTo and getSerializedSize walk the same fields in the same order and skip zero or empty
 * values, so their results must stay in step. The static initializer builds the frozen default
 * instance, which every parser and builder starts from.
 */
package com.talvetra.proto;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;

/**
 * Lite message with title (1), packageName (2), int64 timestamp (3), url (4) and int32 level (5).
 * Zero or empty values count as unset and are not written.
 */
public final class DetailMessage extends GeneratedMessageLite implements FrameOrBuilder {
    private String title;
    private String packageName;
    private long timestamp;
    private String url;
    private int level;
    /**
     * Built once in the static block and frozen. It is also returned for IS_INITIALIZED and after
     * a stream merge completes.
     */
    static final DetailMessage defaultInstance;
    /**
     * Created lazily in GET_PARSER. The volatile keyword lets the double-checked read see a fully
     * built parser.
     */
    private static volatile Parser parser;

    /**
     * Private, so instances come only from NEW_MUTABLE_INSTANCE and the static block. Strings
     * therefore start as "" and not null.
     */
    private DetailMessage() {
        this.title = "";
        this.packageName = "";
        this.timestamp = 0L;
        this.url = "";
        this.level = 0;
    }

    /**
     * Shared frozen instance with every field empty or zero.
     */
    public static DetailMessage getDefaultInstance() {
        return defaultInstance;
    }

    /**
     * Delegates through getParserForType to the GET_PARSER branch, so every caller shares one
     * parser.
     */
    public static Parser getParser() {
        return defaultInstance.getParserForType();
    }

    /**
     * Returns "" both when the title was never set and when it was sent empty. Callers cannot tell
     * the two apart.
     */
    public final String getTitle() {
        return this.title;
    }

    public final String getPackageName() {
        return this.packageName;
    }

    /**
     * Returns 0 when the field is absent. An explicit zero is never written, so it reads back the
     * same way.
     */
    public final long getTimestamp() {
        return this.timestamp;
    }

    public final String getUrl() {
        return this.url;
    }

    public final int getLevel() {
        return this.level;
    }

    /**
     * One entry point for the runtime. methodToInvoke picks the operation, and arg0 and arg1 carry
     * its inputs, such as a visitor and the other message, or an input stream.
     */
    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
        InvalidProtocolBufferException invalidProtocolBufferException;
        boolean done = false;
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE: {
                return new DetailMessage();
            }
            // Any non-null result means initialized, since no field is required.
            case IS_INITIALIZED: {
                return DetailMessage.defaultInstance;
            }
            // Nothing to freeze: every field is a String or a primitive, unlike a message that
            // holds a map.
            case MAKE_IMMUTABLE: {
                return null;
            }
            case NEW_BUILDER: {
                return new DetailMessageBuilder((byte) 0);
            }
            case VISIT: {
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor)arg0;
                DetailMessage other = (DetailMessage)arg1;
                // Each field is merged on its own. The other message's value replaces this one
                // only when it is non-empty or non-zero.
                this.title = visitor.visitString(!this.title.isEmpty(), this.title, !other.title.isEmpty(), other.title);
                this.packageName = visitor.visitString(!this.packageName.isEmpty(), this.packageName, !other.packageName.isEmpty(), other.packageName);
                // A timestamp of 0 is indistinguishable from unset, so it can never overwrite a
                // set timestamp.
                this.timestamp = visitor.visitLong(this.timestamp != 0L, this.timestamp, other.timestamp != 0L, other.timestamp);
                this.url = visitor.visitString(!this.url.isEmpty(), this.url, !other.url.isEmpty(), other.url);
                this.level = visitor.visitInt(this.level != 0, this.level, other.level != 0, other.level);
                return this;
            }
            // Fills this instance in place. Fields absent from the input keep their current
            // values, and arg1, the extension registry, is not read here.
            case MERGE_FROM_STREAM: {
                final CodedInputStream input = (CodedInputStream) arg0;
                try {
                    while (!done) {
                        // Returns 0 at the end of input, which ends the loop through case 0.
                        final int tag = input.readTag();
                        switch (tag) {
                            case 0: {
                                done = true;
                                continue;
                            }
                            // 10 is field 1 and 18 is field 2, both length-delimited. A known
                            // field number with an unexpected wire type falls to the default
                            // branch and is skipped.
                            case 10: {
                                // Rejects bytes that are not valid UTF-8.
                                this.title = input.readStringRequireUtf8();
                                continue;
                            }
                            case 18: {
                                this.packageName = input.readStringRequireUtf8();
                                continue;
                            }
                            // 24 is field 3 as a varint.
                            case 24: {
                                this.timestamp = input.readInt64();
                                continue;
                            }
                            // 34 is field 4, length-delimited.
                            case 34: {
                                this.url = input.readStringRequireUtf8();
                                continue;
                            }
                            // 40 is field 5 as a varint.
                            case 40: {
                                this.level = input.readInt32();
                                continue;
                            }
                            default: {
                                // False means an end-group tag was read, so parsing stops there.
                                if (!input.skipField(tag)) {
                                    done = true;
                                    continue;
                                }
                                continue;
                            }
                        }
                    }
                }
                catch (InvalidProtocolBufferException ex) {
                    invalidProtocolBufferException = ex;
                    // Rethrown unchecked, with the partly parsed message attached.
                    throw new RuntimeException(invalidProtocolBufferException.setUnfinishedMessage(this));
                }
                catch (IOException ioEx) {
                    invalidProtocolBufferException = new InvalidProtocolBufferException(ioEx.getMessage());
                    throw new RuntimeException(invalidProtocolBufferException.setUnfinishedMessage(this));
                }
                // Leaves the switch, reaching the return below.
                break;
            }
            case GET_DEFAULT_INSTANCE: {
                return DetailMessage.defaultInstance;
            }
            case GET_PARSER: {
                if (DetailMessage.parser == null) {
                    synchronized (DetailMessage.class) {
                        if (DetailMessage.parser == null) {
                            DetailMessage.parser = new GeneratedMessageLite.DefaultInstanceBasedParser(DetailMessage.defaultInstance);
                        }
                    }
                }
                return DetailMessage.parser;
            }
            default: {
                throw new UnsupportedOperationException();
            }
        }
        // Reached only after a stream merge completes.
        return DetailMessage.defaultInstance;
    }

    /**
     * Must skip exactly the values that getSerializedSize skips. Otherwise the memoized size will
     * not match the bytes written.
     */
    @Override
    public final void writeTo(CodedOutputStream output) throws IOException {
        // Fields are written in field-number order. On input a repeated tag simply overwrites the
        // earlier value.
        if (!this.title.isEmpty()) {
            output.writeString(1, this.title);
        }
        if (!this.packageName.isEmpty()) {
            output.writeString(2, this.packageName);
        }
        if (this.timestamp != 0L) {
            output.writeInt64(3, this.timestamp);
        }
        if (!this.url.isEmpty()) {
            output.writeString(4, this.url);
        }
        if (this.level != 0) {
            output.writeInt32(5, this.level);
        }
    }

    @Override
    public final int getSerializedSize() {
        int serializedSize;
        // -1 means not yet computed. The cache is only right while the message is no longer
        // changed.
        if ((serializedSize = this.memoizedSerializedSize) != -1) {
            return serializedSize;
        }
        int size = 0;
        // The size is one tag byte plus a length varint plus the UTF-8 bytes. For example, the
        // title "abc" costs 1 + 1 + 3 = 5 bytes.
        if (!this.title.isEmpty()) {
            size += CodedOutputStream.computeStringSize(1, this.title);
        }
        if (!this.packageName.isEmpty()) {
            size += CodedOutputStream.computeStringSize(2, this.packageName);
        }
        if (this.timestamp != 0L) {
            // A timestamp of 1 costs 2 bytes. Any negative timestamp costs 11, since a negative
            // int64 varint takes 10 bytes.
            size += CodedOutputStream.computeInt64Size(3, this.timestamp);
        }
        if (!this.url.isEmpty()) {
            size += CodedOutputStream.computeStringSize(4, this.url);
        }
        if (this.level != 0) {
            // A level of 5 costs 2 bytes. A negative level costs 11, because int32 values are
            // sign-extended to a 10-byte varint.
            size += CodedOutputStream.computeInt32Size(5, this.level);
        }
        return this.memoizedSerializedSize = size;
    }

    static {
        (defaultInstance = new DetailMessage()).makeImmutable();
    }
}
