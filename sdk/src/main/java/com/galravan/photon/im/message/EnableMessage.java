/*
 * Holds one boolean and converts it to and from the protobuf wire format through the lite runtime.
 * writeTo and getSerializedSize both leave out a false value, so they must keep the same test or
 * the cached size will not match the bytes written. The runtime reaches creation, merging, parsing
 * and the parser itself through dynamicMethod, and parsing fills a new mutable instance from the
 * stream. Builders and the parser start from DEFAULT_INSTANCE, which the static block creates and
 * freezes.
 */
package com.galravan.photon.im.message;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;

/**
 * Turns a server-driven switch on or off. false is not sent.
 */
public final class EnableMessage extends GeneratedMessageLite<EnableMessage, EnableMessage.Builder> {

    /**
     * On the wire this is tag 8, which is (1 << 3) | 0 for a varint.
     */
    public static final int ENABLE_FIELD_NUMBER = 1;
    /**
     * Read and written directly; the default false also counts as unset.
     */
    public boolean enable_;

    private EnableMessage() {
    }

    public final void writeTo(CodedOutputStream output) throws IOException {
        if (enable_ != false) {
            output.writeBool(1, enable_);
        }
    }

    /**
     * -1 means not yet computed. With enable_ true the size is 2 bytes, one for the tag and one
     * for the value; with false it is 0.
     */
    public final int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        if (enable_ != false) {
            size += CodedOutputStream.computeBoolSize(1, enable_);
        }
        memoizedSerializedSize = size;
        return size;
    }

    /**
     * Single dispatch point for the lite runtime: it passes a MethodToInvoke and uses the returned
     * object, and arg0 and arg1 carry the visitor, the other message or the stream where a case
     * needs them.
     */
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0,
                                         Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new EnableMessage();
            }
            // A non-null answer tells the runtime the message is initialized, and with no required
            // fields that holds for every instance.
            case IS_INITIALIZED: {
                return DEFAULT_INSTANCE;
            }
            // There are no repeated or nested fields, so there is nothing to freeze.
            case MAKE_IMMUTABLE: {
                return null;
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case VISIT: {
                // Used for merging and comparing. When merging, a true in other replaces this
                // value, while a false in other counts as unset and keeps this one.
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                EnableMessage other = (EnableMessage) arg1;
                enable_ = visitor.visitBoolean(enable_ != false, enable_, other.enable_ != false, other.enable_);
                return this;
            }
            case MERGE_FROM_STREAM: {
                CodedInputStream input = (CodedInputStream) arg0;
                try {
                    // readTag returns 0 at the end of input, which ends the loop.
                    boolean done = false;
                    while (!done) {
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            // Field 1 as a varint. If the tag appears more than once, each read
                            // overwrites, so the last value wins.
                            case 8:
                                enable_ = input.readBool();
                                break;
                            default:
                                // skipField returns false on an end-group tag, which also stops
                                // the loop.
                                if (!input.skipField(tag)) {
                                    done = true;
                                }
                                break;
                        }
                    }
                } catch (InvalidProtocolBufferException e) {
                    // The partly filled instance travels with the exception, so a caller can see
                    // what was read before the error.
                    throw new RuntimeException(e.setUnfinishedMessage(this));
                } catch (IOException e) {
                    // Other I/O errors become InvalidProtocolBufferException, so callers see a
                    // single error type.
                    throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage())
                            .setUnfinishedMessage(this));
                }
                // The parsed values are in this instance, not in the returned object.
                return DEFAULT_INSTANCE;
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                // Reading the volatile field once into a local saves a second volatile read on the
                // fast path, and the recheck under the class lock keeps two threads from each
                // making a parser.
                Parser<EnableMessage> parser = PARSER;
                if (parser == null) {
                    synchronized (EnableMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            PARSER = parser =
                                    new DefaultInstanceBasedParser<EnableMessage>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return parser;
            }
        }
        throw new UnsupportedOperationException();
    }

    /**
     * getParserForType calls dynamicMethod with GET_PARSER, so this returns the shared, lazily
     * made parser.
     */
    public static Parser<EnableMessage> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public final static class Builder extends
            GeneratedMessageLite.Builder<
                    EnableMessage, EnableMessage.Builder> {
        /**
         * The private constructor means only the NEW_BUILDER case makes builders, and each one
         * starts from the default instance.
         */
        private Builder() {
            super(DEFAULT_INSTANCE);
        }
    }

    private static final EnableMessage DEFAULT_INSTANCE;

    static {
        // DEFAULT_INSTANCE must be assigned here, because the Builder constructor and the parser
        // both pass it on.
        EnableMessage defaultInstance = new EnableMessage();
        DEFAULT_INSTANCE = defaultInstance;
        defaultInstance.makeImmutable();
    }

    private static volatile Parser<EnableMessage> PARSER;
}
