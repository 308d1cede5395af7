/*
 * Holds a protobuf-lite message made of an enum command number and a one-of payload, in which at
 * most one of several embedded messages is set at a time. payloadCase_ records which field number
 * the payload_ object belongs to. The payload getters, writeTo, getSerializedSize and the stream
 * parser all branch on it, so the two fields must change together. FrameBuilder edits a private
 * copy through the package-private setters, and parseFromBytes reads bytes through dynamicMethod's
 * MERGE_FROM_STREAM branch. On the wire the command comes first and the payload follows under its
 * own field number.
 */
package com.talvetra.proto;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite.MethodToInvoke;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;

public final class Frame extends GeneratedMessageLite implements FrameOrBuilder {
    /**
     * Shared empty frame that newBuilder, parseFromBytes and the lazily built parser all start
     * from; the static block freezes it right after construction, so nothing may write to it.
     */
    static final Frame DEFAULT_INSTANCE = new Frame();
    /**
     * Created on the first GET_PARSER request; volatile so the double-checked lock in
     * dynamicMethod hands other threads a fully built parser.
     */
    private static volatile Parser<Frame> PARSER;
    /**
     * Raw wire number of the command, kept even when Cmd has no constant for it, so an unknown
     * value read from the stream is written back unchanged.
     */
    private int cmd_ = 0;
    // Field number of the payload member currently set, 0 when none is set.
    private int payloadCase_ = 0;
    /**
     * The one set payload message, or null before any is set; its class is fixed by payloadCase_,
     * and the casts in the getters and writeTo throw ClassCastException if the two disagree.
     */
    private Object payload_;

    static {
        // Runs after DEFAULT_INSTANCE is assigned because static initializers run in textual
        // order, so the shared default is frozen once, when the class loads.
        DEFAULT_INSTANCE.makeImmutable();
    }

    /**
     * All fields start at their defaults with no payload set; instances come only from this class,
     * through NEW_MUTABLE_INSTANCE or the static default.
     */
    private Frame() {}

    public final Cmd getCmd() {
        // A number Cmd.forNumber does not know gives null, which is mapped to UNRECOGNIZED, so
        // callers never get null while cmd_ still holds the raw value.
        Cmd result = Cmd.forNumber(this.cmd_);
        return result == null ? Cmd.UNRECOGNIZED : result;
    }

    public final Sauth getSauth() {
        // Returns Sauth's shared default rather than null when the payload is unset or holds
        // another member, so this call alone cannot tell an empty Sauth from an absent one.
        return this.payloadCase_ == 2 ? (Sauth) this.payload_ : Sauth.DEFAULT_INSTANCE;
    }

    // Called by FrameBuilder on its own copy.
    void setCmd(Cmd value) {
        this.cmd_ = value.getNumber();
    }

    void setSauth(Sauth value) {
        // Replaces whatever member the payload held before, since all members share one slot;
        // payload_ and payloadCase_ must be set together or the getters and writeTo cast the wrong
        // type.
        this.payload_ = value;
        this.payloadCase_ = 2;
    }

    public static FrameBuilder newBuilder() {
        // toBuilder on the default goes through dynamicMethod's NEW_BUILDER branch, which creates
        // a FrameBuilder, so the cast holds and the builder begins as an empty frame.
        return (FrameBuilder) DEFAULT_INSTANCE.toBuilder();
    }

    public final IntStringMessage getMsgPsh() {
        // Same pattern as getSauth, repeated for fields 9 to 13 below: a frame whose payloadCase_
        // is 9 returns IntStringMessage's default here and its real payload only from getMsg.
        return this.payloadCase_ == 4 ? (IntStringMessage) this.payload_ : IntStringMessage.getDefaultInstance();
    }

    public final IntStringPayload getMsg() {
        return this.payloadCase_ == 9 ? (IntStringPayload) this.payload_ : IntStringPayload.getDefaultInstance();
    }

    public final RecordMessage getNotify() {
        return this.payloadCase_ == 10 ? (RecordMessage) this.payload_ : RecordMessage.getDefaultInstance();
    }

    public final MsgV2Packet getMsgV2() {
        return this.payloadCase_ == 11 ? (MsgV2Packet) this.payload_ : MsgV2Packet.getDefaultInstance();
    }

    public final DetailMessage getNotifyV2() {
        return this.payloadCase_ == 12 ? (DetailMessage) this.payload_ : DetailMessage.getDefaultInstance();
    }

    public final Envelope getData() {
        return this.payloadCase_ == 13 ? (Envelope) this.payload_ : Envelope.getDefaultInstance();
    }

    /**
     * At most one payload branch fires because payloadCase_ holds one number; a case of 0, or any
     * number outside 2 to 13, writes no payload.
     */
    public final void writeTo(CodedOutputStream output) throws IOException {
        // The command is omitted when it equals Cmd.RET's number; getSerializedSize uses the same
        // test, and the two must stay in step or the computed size won't match the bytes written.
        if (this.cmd_ != Cmd.RET.getNumber()) {
            output.writeEnum(1, this.cmd_);
        }
        if (this.payloadCase_ == 2) {
            // writeMessage emits the tag, the nested length, then the nested bytes; field 2 with
            // the length-delimited wire type gives tag (2 << 3) | 2 = 18.
            output.writeMessage(2, (Sauth) this.payload_);
        }
        if (this.payloadCase_ == 3) {
            output.writeMessage(3, (StringMessage) this.payload_);
        }
        if (this.payloadCase_ == 4) {
            output.writeMessage(4, (IntStringMessage) this.payload_);
        }
        if (this.payloadCase_ == 5) {
            output.writeMessage(5, (TextMessage) this.payload_);
        }
        if (this.payloadCase_ == 6) {
            output.writeMessage(6, (CountMessage) this.payload_);
        }
        if (this.payloadCase_ == 7) {
            output.writeMessage(7, (ScoreMapMessage) this.payload_);
        }
        if (this.payloadCase_ == 8) {
            output.writeMessage(8, (NameMapMessage) this.payload_);
        }
        if (this.payloadCase_ == 9) {
            output.writeMessage(9, (IntStringPayload) this.payload_);
        }
        if (this.payloadCase_ == 10) {
            output.writeMessage(10, (RecordMessage) this.payload_);
        }
        if (this.payloadCase_ == 11) {
            output.writeMessage(11, (MsgV2Packet) this.payload_);
        }
        if (this.payloadCase_ == 12) {
            output.writeMessage(12, (DetailMessage) this.payload_);
        }
        if (this.payloadCase_ == 13) {
            output.writeMessage(13, (Envelope) this.payload_);
        }
    }

    public final int getSerializedSize() {
        // Any value other than -1 is a size computed earlier and is returned without looking at
        // the fields again, so the frame must not change after the first call.
        int memoized = this.memoizedSerializedSize;
        if (memoized != -1) {
            return memoized;
        }
        int size = 0;
        if (this.cmd_ != Cmd.RET.getNumber()) {
            // Plain assignment because size is still 0 here; a command number from 1 to 127 costs
            // 2 bytes, one for the tag and one for the varint.
            size = 0 + CodedOutputStream.computeEnumSize(1, this.cmd_);
        }
        if (this.payloadCase_ == 2) {
            // Adds the tag, the length prefix and the nested size: a 200-byte nested message costs
            // 1 + 2 + 200 = 203, since 200 needs a two-byte varint.
            size += CodedOutputStream.computeMessageSize(2, (Sauth) this.payload_);
        }
        if (this.payloadCase_ == 3) {
            size += CodedOutputStream.computeMessageSize(3, (StringMessage) this.payload_);
        }
        if (this.payloadCase_ == 4) {
            size += CodedOutputStream.computeMessageSize(4, (IntStringMessage) this.payload_);
        }
        if (this.payloadCase_ == 5) {
            size += CodedOutputStream.computeMessageSize(5, (TextMessage) this.payload_);
        }
        if (this.payloadCase_ == 6) {
            size += CodedOutputStream.computeMessageSize(6, (CountMessage) this.payload_);
        }
        if (this.payloadCase_ == 7) {
            size += CodedOutputStream.computeMessageSize(7, (ScoreMapMessage) this.payload_);
        }
        if (this.payloadCase_ == 8) {
            size += CodedOutputStream.computeMessageSize(8, (NameMapMessage) this.payload_);
        }
        if (this.payloadCase_ == 9) {
            size += CodedOutputStream.computeMessageSize(9, (IntStringPayload) this.payload_);
        }
        if (this.payloadCase_ == 10) {
            size += CodedOutputStream.computeMessageSize(10, (RecordMessage) this.payload_);
        }
        if (this.payloadCase_ == 11) {
            size += CodedOutputStream.computeMessageSize(11, (MsgV2Packet) this.payload_);
        }
        if (this.payloadCase_ == 12) {
            size += CodedOutputStream.computeMessageSize(12, (DetailMessage) this.payload_);
        }
        if (this.payloadCase_ == 13) {
            size += CodedOutputStream.computeMessageSize(13, (Envelope) this.payload_);
        }
        this.memoizedSerializedSize = size;
        return size;
    }

    public static Frame parseFromBytes(byte[] data) throws InvalidProtocolBufferException {
        // Malformed bytes raise InvalidProtocolBufferException; an empty array hits tag 0 at once
        // and yields a frame with every field at its default.
        return (Frame) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    /**
     * Single entry point protobuf-lite calls for creating, merging, parsing and parser lookup;
     * MERGE_FROM_STREAM and GET_DEFAULT_INSTANCE fall to the final return of DEFAULT_INSTANCE, and
     * an operation not listed throws UnsupportedOperationException.
     */
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new Frame();
            case IS_INITIALIZED:
                return DEFAULT_INSTANCE;
            case MAKE_IMMUTABLE:
                return null;
            case NEW_BUILDER:
                // The byte argument only selects the package-visible constructor; its value is not
                // used.
                return new FrameBuilder((byte) 0);
            case VISIT: {
                Visitor visitor = (Visitor) arg0;
                Frame other = (Frame) arg1;
                // cmd_ counts as set when non-zero, and the visitor chooses between this value and
                // other's from those flags.
                this.cmd_ = visitor.visitInt(this.cmd_ != 0, this.cmd_, other.cmd_ != 0, other.cmd_);
                // Chooses by other's payload case, so only the member other carries is visited;
                // when other has none, DATA_NOT_SET only tells the visitor whether this frame
                // holds one.
                switch (PayloadCase.forNumber(other.payloadCase_)) {
                    case RET:
                        this.payload_ = visitor.visitOneofMessage(this.payloadCase_ == 2, this.payload_, other.payload_);
                        break;
                    case SAUTH:
                        this.payload_ = visitor.visitOneofMessage(this.payloadCase_ == 3, this.payload_, other.payload_);
                        break;
                    case SAUTHRET:
                        this.payload_ = visitor.visitOneofMessage(this.payloadCase_ == 4, this.payload_, other.payload_);
                        break;
                    case MSGPSH:
                        this.payload_ = visitor.visitOneofMessage(this.payloadCase_ == 5, this.payload_, other.payload_);
                        break;
                    case MSGSYN:
                        this.payload_ = visitor.visitOneofMessage(this.payloadCase_ == 6, this.payload_, other.payload_);
                        break;
                    case MSGACK:
                        this.payload_ = visitor.visitOneofMessage(this.payloadCase_ == 7, this.payload_, other.payload_);
                        break;
                    case MSGFIN:
                        this.payload_ = visitor.visitOneofMessage(this.payloadCase_ == 8, this.payload_, other.payload_);
                        break;
                    case DISCONN:
                        this.payload_ = visitor.visitOneofMessage(this.payloadCase_ == 9, this.payload_, other.payload_);
                        break;
                    case MSG:
                        this.payload_ = visitor.visitOneofMessage(this.payloadCase_ == 10, this.payload_, other.payload_);
                        break;
                    case NOTIFY:
                        this.payload_ = visitor.visitOneofMessage(this.payloadCase_ == 11, this.payload_, other.payload_);
                        break;
                    case MSGV2:
                        this.payload_ = visitor.visitOneofMessage(this.payloadCase_ == 12, this.payload_, other.payload_);
                        break;
                    case NOTIFYV2:
                        this.payload_ = visitor.visitOneofMessage(this.payloadCase_ == 13, this.payload_, other.payload_);
                        break;
                    case DATA_NOT_SET:
                        visitor.visitOneofNotSet(this.payloadCase_ != 0);
                        break;
                    default:
                        break;
                }
                // Only a merge adopts other's case number, and only when other has a payload, so
                // merging from a frame with no payload leaves this payload and its case as they
                // were.
                if (visitor == MergeFromVisitor.INSTANCE && other.payloadCase_ != 0) {
                    this.payloadCase_ = other.payloadCase_;
                }
                return this;
            }
            case MERGE_FROM_STREAM: {
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                try {
                    boolean done = false;
                    // Reads until readTag returns 0 at the end of input; a tag is (field number <<
                    // 3) | wire type, so 8 is field 1 as a varint and 18 to 106 are fields 2 to 13
                    // as length-delimited messages.
                    while (!done) {
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            case 8:
                                // Stores the raw number, so a value unknown to Cmd survives a
                                // parse-and-write round trip; if field 1 appears twice, the last
                                // value read wins.
                                this.cmd_ = input.readEnum();
                                break;
                            case 18: {
                                SauthBuilder builder = null;
                                // When the frame already holds a Sauth, the new one is merged on
                                // top of it; if another member is held, the message read below
                                // simply replaces it.
                                if (this.payloadCase_ == 2) {
                                    builder = ((Sauth) this.payload_).toBuilder();
                                }
                                // readMessage reads the length prefix and parses exactly that many
                                // bytes, so the nested message cannot run into the bytes after it.
                                this.payload_ = input.readMessage(Sauth.parser(), extensionRegistry);
                                if (builder != null) {
                                    builder.mergeFrom((Sauth) this.payload_);
                                    this.payload_ = builder.buildPartial();
                                }
                                // Set after payload_, so if readMessage throws, neither field has
                                // changed and the earlier case still matches the payload held.
                                this.payloadCase_ = 2;
                                break;
                            }
                            case 26: {
                                StringMessageBuilder builder = null;
                                if (this.payloadCase_ == 3) {
                                    builder = ((StringMessage) this.payload_).toBuilder();
                                }
                                this.payload_ = input.readMessage(StringMessage.getParser(), extensionRegistry);
                                if (builder != null) {
                                    builder.mergeFrom((StringMessage) this.payload_);
                                    this.payload_ = builder.buildPartial();
                                }
                                this.payloadCase_ = 3;
                                break;
                            }
                            case 34: {
                                IntStringMessageBuilder builder = null;
                                if (this.payloadCase_ == 4) {
                                    builder = ((IntStringMessage) this.payload_).toBuilder();
                                }
                                this.payload_ = input.readMessage(IntStringMessage.getParser(), extensionRegistry);
                                if (builder != null) {
                                    builder.mergeFrom((IntStringMessage) this.payload_);
                                    this.payload_ = builder.buildPartial();
                                }
                                this.payloadCase_ = 4;
                                break;
                            }
                            case 42: {
                                TextMessageBuilder builder = null;
                                if (this.payloadCase_ == 5) {
                                    builder = (TextMessageBuilder) ((TextMessage) this.payload_).toBuilder();
                                }
                                this.payload_ = input.readMessage(TextMessage.getParser(), extensionRegistry);
                                if (builder != null) {
                                    builder.mergeFrom((TextMessage) this.payload_);
                                    this.payload_ = builder.buildPartial();
                                }
                                this.payloadCase_ = 5;
                                break;
                            }
                            case 50: {
                                CountMessageBuilder builder = null;
                                if (this.payloadCase_ == 6) {
                                    builder = (CountMessageBuilder) ((CountMessage) this.payload_).toBuilder();
                                }
                                this.payload_ = input.readMessage(CountMessage.getParser(), extensionRegistry);
                                if (builder != null) {
                                    builder.mergeFrom((CountMessage) this.payload_);
                                    this.payload_ = builder.buildPartial();
                                }
                                this.payloadCase_ = 6;
                                break;
                            }
                            case 58: {
                                ScoreMapMessageBuilder builder = null;
                                if (this.payloadCase_ == 7) {
                                    builder = (ScoreMapMessageBuilder) ((ScoreMapMessage) this.payload_).toBuilder();
                                }
                                this.payload_ = input.readMessage(ScoreMapMessage.getParser(), extensionRegistry);
                                if (builder != null) {
                                    builder.mergeFrom((ScoreMapMessage) this.payload_);
                                    this.payload_ = builder.buildPartial();
                                }
                                this.payloadCase_ = 7;
                                break;
                            }
                            case 66: {
                                NameMapMessageBuilder builder = null;
                                if (this.payloadCase_ == 8) {
                                    builder = (NameMapMessageBuilder) ((NameMapMessage) this.payload_).toBuilder();
                                }
                                this.payload_ = input.readMessage(NameMapMessage.getParser(), extensionRegistry);
                                if (builder != null) {
                                    builder.mergeFrom((NameMapMessage) this.payload_);
                                    this.payload_ = builder.buildPartial();
                                }
                                this.payloadCase_ = 8;
                                break;
                            }
                            case 74: {
                                PayloadBuilder builder = null;
                                if (this.payloadCase_ == 9) {
                                    builder = ((IntStringPayload) this.payload_).toBuilder();
                                }
                                this.payload_ = input.readMessage(IntStringPayload.getParser(), extensionRegistry);
                                if (builder != null) {
                                    builder.mergeFrom((IntStringPayload) this.payload_);
                                    this.payload_ = builder.buildPartial();
                                }
                                this.payloadCase_ = 9;
                                break;
                            }
                            case 82: {
                                RecordMessageBuilder builder = null;
                                if (this.payloadCase_ == 10) {
                                    builder = (RecordMessageBuilder) ((RecordMessage) this.payload_).toBuilder();
                                }
                                this.payload_ = input.readMessage(RecordMessage.getParser(), extensionRegistry);
                                if (builder != null) {
                                    builder.mergeFrom((RecordMessage) this.payload_);
                                    this.payload_ = builder.buildPartial();
                                }
                                this.payloadCase_ = 10;
                                break;
                            }
                            case 90: {
                                MsgV2PacketBuilder builder = null;
                                if (this.payloadCase_ == 11) {
                                    builder = (MsgV2PacketBuilder) ((MsgV2Packet) this.payload_).toBuilder();
                                }
                                this.payload_ = input.readMessage(MsgV2Packet.getParser(), extensionRegistry);
                                if (builder != null) {
                                    builder.mergeFrom((MsgV2Packet) this.payload_);
                                    this.payload_ = builder.buildPartial();
                                }
                                this.payloadCase_ = 11;
                                break;
                            }
                            case 98: {
                                DetailMessageBuilder builder = null;
                                if (this.payloadCase_ == 12) {
                                    builder = (DetailMessageBuilder) ((DetailMessage) this.payload_).toBuilder();
                                }
                                this.payload_ = input.readMessage(DetailMessage.getParser(), extensionRegistry);
                                if (builder != null) {
                                    builder.mergeFrom((DetailMessage) this.payload_);
                                    this.payload_ = builder.buildPartial();
                                }
                                this.payloadCase_ = 12;
                                break;
                            }
                            case 106: {
                                EnvelopeBuilder builder = null;
                                if (this.payloadCase_ == 13) {
                                    builder = ((Envelope) this.payload_).toBuilder();
                                }
                                // Field 13, tag (13 << 3) | 2 = 106, follows the same
                                // merge-or-replace steps as every branch above.
                                this.payload_ = input.readMessage(Envelope.getParser(), extensionRegistry);
                                if (builder != null) {
                                    builder.mergeFrom((Envelope) this.payload_);
                                    this.payload_ = builder.buildPartial();
                                }
                                this.payloadCase_ = 13;
                                break;
                            }
                            default:
                                // Unknown fields are skipped rather than stored, so they are lost
                                // when the frame is written again; skipField returns false on an
                                // end-group tag, which ends this message.
                                if (!input.skipField(tag)) {
                                    done = true;
                                }
                                break;
                        }
                    }
                } catch (InvalidProtocolBufferException e) {
                    // dynamicMethod declares no checked exceptions, so the parse error, with this
                    // partly filled frame attached, travels inside a RuntimeException.
                    throw new RuntimeException(e.setUnfinishedMessage(this));
                } catch (IOException e) {
                    // Other I/O errors become InvalidProtocolBufferException with the same message
                    // first, so both catch paths wrap the same exception type.
                    throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage())
                            .setUnfinishedMessage(this));
                }
                break;
            }
            case GET_DEFAULT_INSTANCE:
                break;
            case GET_PARSER:
                // The unlocked test skips locking once the parser exists; the second test inside
                // the lock stops two threads that both saw null from each creating one.
                if (PARSER == null) {
                    synchronized (Frame.class) {
                        if (PARSER == null) {
                            PARSER = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            default:
                throw new UnsupportedOperationException();
        }
        // Parsing fills this instance in place, so the value returned here for MERGE_FROM_STREAM
        // is only the shared default.
        return DEFAULT_INSTANCE;
    }
}
