/*
 * Represents one protocol packet as an immutable protobuf-lite message that carries at most one
 * payload out of twenty-two message types (Auth through ImTraceConfig) plus two scalar fields, lt
 * (string, field 101) and lv (int64, field 102). The payload is stored untyped in data_ with its
 * field number in dataCase_, so every accessor checks dataCase_ before casting, and storing one
 * payload drops whichever was there before. Callers change values only through Builder, which
 * calls copyOnWrite and then a private mutator on its own instance. writeTo and getSerializedSize
 * encode a packet, while the static parseFrom methods decode bytes through dynamicMethod's
 * MERGE_FROM_STREAM branch.
 */
package com.galravan.photon.im.protocol;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;

/**
 * Message class whose payload fields form a single oneof group; the private set, merge and clear
 * methods below are reachable only through Builder or through the base class calling
 * dynamicMethod.
 */
public final class PBPacket extends
        GeneratedMessageLite<PBPacket, PBPacket.Builder> implements
        PBPacketOrBuilder {
    /**
     * Kept private so the only ways to get an instance are the static default, the
     * NEW_MUTABLE_INSTANCE branch of dynamicMethod and the parsing entry points built on them.
     */
    private PBPacket() {

    }

    /**
     * Maps each payload field number to a constant, so callers can switch on which payload a
     * packet holds instead of comparing raw numbers; DATA_NOT_SET (0) means no payload.
     */
    public enum DataCase
            implements Internal.EnumLite {
        AUTH(1),
        AUTHRET(2),
        RET(3),
        DISCONNECT(4),
        PSH(5),
        SYNC(6),
        ACK(7),
        FIN(8),
        CUSTOMMSG(9),
        MSG(10),
        GMSG(11),
        RECALLMSG(12),
        RECALLGMSG(13),
        MSGREAD(14),
        BADGE(15),
        DEBUGLOGUPLOAD(50),
        DEBUGLOGCLEAR(51),
        DEBUGLOGTAGADD(52),
        DEBUGLOGTAGCLEAR(53),
        DEBUGLOGPRINT(54),
        DEBUGLOGLEVEL(55),
        IMTRACECONFIG(56),
        DATA_NOT_SET(0);
        /**
         * Wire field number of the payload this constant stands for; it is the same number that
         * dataCase_ stores.
         */
        private final int value;

        private DataCase(int value) {
            this.value = value;
        }

        /**
         * @param value The number of the enum to look for.
         * @return The enum associated with the given number.
         * @deprecated Use {@link #forNumber(int)} instead.
         */
        @Deprecated
        public static DataCase valueOf(int value) {
            // Same lookup as forNumber, so it also returns null for numbers outside the table.
            return forNumber(value);
        }

        /**
         * Returns null rather than throwing for any number without a case. For example 16 and 49
         * fall in the gaps between 15 and 50 and both return null, and so does 57 or any negative
         * number.
         */
        public static DataCase forNumber(int value) {
            switch (value) {
                case 0:
                    return DATA_NOT_SET;
                case 1:
                    return AUTH;
                case 2:
                    return AUTHRET;
                case 3:
                    return RET;
                case 4:
                    return DISCONNECT;
                case 5:
                    return PSH;
                case 6:
                    return SYNC;
                case 7:
                    return ACK;
                case 8:
                    return FIN;
                case 9:
                    return CUSTOMMSG;
                case 10:
                    return MSG;
                case 11:
                    return GMSG;
                case 12:
                    return RECALLMSG;
                case 13:
                    return RECALLGMSG;
                case 14:
                    return MSGREAD;
                case 15:
                    return BADGE;
                case 50:
                    return DEBUGLOGUPLOAD;
                case 51:
                    return DEBUGLOGCLEAR;
                case 52:
                    return DEBUGLOGTAGADD;
                case 53:
                    return DEBUGLOGTAGCLEAR;
                case 54:
                    return DEBUGLOGPRINT;
                case 55:
                    return DEBUGLOGLEVEL;
                case 56:
                    return IMTRACECONFIG;
                default:
                    return null;
            }
        }

        public int getNumber() {
            // Lets a constant be turned back into the value kept in dataCase_, e.g.
            // MSG.getNumber() gives 10.
            return this.value;
        }
    }

    ;

    /**
     * Field number of the payload now held in data_, or 0 when there is none. It is only ever set
     * to 0, to one of the field numbers listed in DataCase, or to another packet's dataCase_, so
     * getDataCase never returns null for a value stored here. Each getter relies on it being in
     * step with data_ to make its cast valid.
     */
    private int dataCase_ = 0;
    /**
     * The current payload message, typed as Object because it can be any of the twenty-two types;
     * it is null whenever dataCase_ is 0.
     */
    private Object data_;

    @Override
    public DataCase getDataCase() {
        // Converts the stored number on each call; a packet holding a Badge returns BADGE, and a
        // fresh packet returns DATA_NOT_SET.
        return DataCase.forNumber(dataCase_);
    }

    /**
     * Drops whatever payload is held, whatever its type, unlike the per-field clear methods below,
     * which act only when their own type is present.
     */
    private void clearData() {
        dataCase_ = 0;
        data_ = null;
    }

    /**
     * Field 101 is a length-delimited string, so it appears on the wire under tag 810 (101 * 8 +
     * 2), which the MERGE_FROM_STREAM branch matches.
     */
    public static final int LT_FIELD_NUMBER = 101;
    /**
     * Starts as the empty string and can never become null, since both setters reject null and
     * parsing only assigns strings it has read.
     */
    private String lt_ = "";

    @Override
    public String getLt() {
        return lt_;
    }

    @Override
    public ByteString
    getLtBytes() {
        // Encodes lt_ anew as UTF-8 on every call and caches nothing, so repeated calls allocate a
        // new ByteString each time.
        return ByteString.copyFromUtf8(lt_);
    }

    private void setLt(
            String value) {
        // Rejects null up front so that lt_ keeps its never-null rule, which writeTo and
        // getSerializedSize depend on when they call lt_.isEmpty().
        if (value == null) {
            throw new NullPointerException();
        }

        lt_ = value;
    }

    private void clearLt() {

        // Takes the value from the immutable default instance, which is always the empty string,
        // so a cleared lt is treated as unset and left out by writeTo.
        lt_ = getDefaultInstance().getLt();
    }

    private void setLtBytes(
            ByteString value) {
        // Null check comes before the UTF-8 check so a null argument fails with
        // NullPointerException and not inside the validation call.
        if (value == null) {
            throw new NullPointerException();
        }
        // Throws if the bytes are not valid UTF-8, so lt_ never holds text whose encoding would
        // differ from what it came from; lt_ is left unchanged on failure because the assignment
        // comes after this check.
        checkByteStringIsUtf8(value);
        lt_ = value.toStringUtf8();

    }

    /**
     * Field 102 is a varint, so on the wire it carries tag 816 (102 * 8 + 0).
     */
    public static final int LV_FIELD_NUMBER = 102;
    /**
     * Zero doubles as "unset": writeTo and getSerializedSize skip it, so a packet with lv 0 and
     * one that never set lv encode to the same bytes.
     */
    private long lv_;

    @Override
    public long getLv() {
        return lv_;
    }

    private void setLv(long value) {


        // Any long is accepted with no range check, including negative values, which cost ten
        // bytes on the wire as an int64.
        lv_ = value;
    }

    private void clearLv() {

        // Resetting to 0 makes the field disappear from the next serialization, because writeTo
        // only writes lv_ when it is non-zero.
        lv_ = 0L;
    }

    /**
     * Payload field 1; as a length-delimited message it appears under tag 10 (1 * 8 + 2).
     */
    public static final int AUTH_FIELD_NUMBER = 1;

    @Override
    public Auth getAuth() {
        // The cast is safe only because dataCase_ 1 is set solely where data_ is given an Auth.
        if (dataCase_ == 1) {
            return (Auth) data_;
        }
        // Returns the shared empty Auth rather than null when another payload or none is held, so
        // callers must use getDataCase to tell "absent" from "present but empty".
        return Auth.getDefaultInstance();
    }

    private void setAuth(Auth value) {
        // Rejecting null keeps the rule that data_ is non-null whenever dataCase_ is non-zero.
        if (value == null) {
            throw new NullPointerException();
        }
        // Overwrites data_ with no check of dataCase_, so any other payload, say a Msg, is dropped
        // at this point.
        data_ = value;
        dataCase_ = 1;
    }

    private void setAuth(
            Auth.Builder builderForValue) {
        // Takes a snapshot with build(), so later changes to builderForValue do not reach this
        // packet; a null builder fails here with NullPointerException when build is called on it.
        data_ = builderForValue.build();
        dataCase_ = 1;
    }

    private void mergeAuth(Auth value) {
        // Compares by identity with the shared default instance: merging into that empty object
        // would just reproduce value, so the else branch takes value as it is.
        if (dataCase_ == 1 &&
                data_ != Auth.getDefaultInstance()) {
            // Field-by-field merge of value into the current Auth, so fields already set and not
            // set in value survive. buildPartial skips any initialization check on the result.
            data_ = Auth.newBuilder((Auth) data_)
                    .mergeFrom(value).buildPartial();
        } else {
            // Reached when no Auth is held or only the default one is; any other payload type,
            // such as a Sync under case 6, is discarded and not merged.
            data_ = value;
        }
        dataCase_ = 1;
    }

    private void clearAuth() {
        // Does nothing when a different payload is held, so clearAuth on a packet holding a Ret
        // leaves the Ret in place.
        if (dataCase_ == 1) {
            dataCase_ = 0;
            data_ = null;
        }
    }

    /**
     * Payload field 2, carried under tag 18 (2 * 8 + 2).
     */
    public static final int AUTHRET_FIELD_NUMBER = 2;

    @Override
    public AuthRet getAuthRet() {
        // Returns the stored AuthRet only while dataCase_ is 2, otherwise the empty default
        // AuthRet.
        if (dataCase_ == 2) {
            return (AuthRet) data_;
        }
        return AuthRet.getDefaultInstance();
    }

    private void setAuthRet(AuthRet value) {
        // Null is refused so getAuthRet can never hand back null through the cast.
        if (value == null) {
            throw new NullPointerException();
        }
        data_ = value;
        // Setting dataCase_ together with data_ keeps the pair in step; leaving the old number in
        // place would make the next getter cast to the wrong type.
        dataCase_ = 2;
    }

    private void setAuthRet(
            AuthRet.Builder builderForValue) {
        // Stores a built copy of the builder's state; later edits to that builder are not seen.
        data_ = builderForValue.build();
        dataCase_ = 2;
    }

    private void mergeAuthRet(AuthRet value) {
        // Merges only into a real AuthRet already held; the default instance or a payload of
        // another type is replaced by value outright.
        if (dataCase_ == 2 &&
                data_ != AuthRet.getDefaultInstance()) {
            data_ = AuthRet.newBuilder((AuthRet) data_)
                    .mergeFrom(value).buildPartial();
        } else {
            data_ = value;
        }
        dataCase_ = 2;
    }

    private void clearAuthRet() {
        // Guarded by the case check so it never erases a different payload.
        if (dataCase_ == 2) {
            dataCase_ = 0;
            data_ = null;
        }
    }

    /**
     * Payload field 3, carried under tag 26 (3 * 8 + 2).
     */
    public static final int RET_FIELD_NUMBER = 3;

    @Override
    public Ret getRet() {
        // Returns the stored Ret only while dataCase_ is 3; otherwise the shared default is
        // returned.
        if (dataCase_ == 3) {
            return (Ret) data_;
        }
        return Ret.getDefaultInstance();
    }

    private void setRet(Ret value) {
        // Null check keeps data_ non-null for any non-zero case.
        if (value == null) {
            throw new NullPointerException();
        }
        data_ = value;
        dataCase_ = 3;
    }

    /**
     * Builder variant: build() is called here, so the packet holds an immutable snapshot.
     */
    private void setRet(
            Ret.Builder builderForValue) {
        data_ = builderForValue.build();
        dataCase_ = 3;
    }

    private void mergeRet(Ret value) {
        // Existing Ret is merged with value only when it is held and is not the default instance;
        // in every other state value simply becomes the payload.
        if (dataCase_ == 3 &&
                data_ != Ret.getDefaultInstance()) {
            data_ = Ret.newBuilder((Ret) data_)
                    .mergeFrom(value).buildPartial();
        } else {
            data_ = value;
        }
        dataCase_ = 3;
    }

    private void clearRet() {
        // Only a held Ret is cleared; other payloads are left untouched.
        if (dataCase_ == 3) {
            dataCase_ = 0;
            data_ = null;
        }
    }

    /**
     * Payload field 4, carried under tag 34 (4 * 8 + 2).
     */
    public static final int DISCONNECT_FIELD_NUMBER = 4;

    @Override
    public Disconnect getDisconnect() {
        // Returns the stored Disconnect when dataCase_ is 4, else the empty default Disconnect.
        if (dataCase_ == 4) {
            return (Disconnect) data_;
        }
        return Disconnect.getDefaultInstance();
    }

    private void setDisconnect(Disconnect value) {
        // Null is refused before anything is changed, so a failed call leaves the previous payload
        // in place.
        if (value == null) {
            throw new NullPointerException();
        }
        data_ = value;
        dataCase_ = 4;
    }

    private void setDisconnect(
            Disconnect.Builder builderForValue) {
        // Takes a built snapshot of the Disconnect builder.
        data_ = builderForValue.build();
        dataCase_ = 4;
    }

    private void mergeDisconnect(Disconnect value) {
        // Merges into the held Disconnect, or adopts value if none is held or only the default one
        // is.
        if (dataCase_ == 4 &&
                data_ != Disconnect.getDefaultInstance()) {
            data_ = Disconnect.newBuilder((Disconnect) data_)
                    .mergeFrom(value).buildPartial();
        } else {
            data_ = value;
        }
        dataCase_ = 4;
    }

    private void clearDisconnect() {
        // Clears the payload only if it is a Disconnect.
        if (dataCase_ == 4) {
            dataCase_ = 0;
            data_ = null;
        }
    }

    /**
     * Payload field 5, carried under tag 42 (5 * 8 + 2).
     */
    public static final int PSH_FIELD_NUMBER = 5;

    @Override
    public Psh getPsh() {
        // Cast guarded by dataCase_ 5; any other state yields the default Psh.
        if (dataCase_ == 5) {
            return (Psh) data_;
        }
        return Psh.getDefaultInstance();
    }

    private void setPsh(Psh value) {
        // Refuses null, so the stored Psh is always a real message.
        if (value == null) {
            throw new NullPointerException();
        }
        data_ = value;
        dataCase_ = 5;
    }

    private void setPsh(
            Psh.Builder builderForValue) {
        // Stores the result of build() on the given Psh builder.
        data_ = builderForValue.build();
        dataCase_ = 5;
    }

    private void mergePsh(Psh value) {
        // A second Psh merged in combines with the first; merging a Psh into a packet that holds,
        // say, an Ack drops the Ack.
        if (dataCase_ == 5 &&
                data_ != Psh.getDefaultInstance()) {
            data_ = Psh.newBuilder((Psh) data_)
                    .mergeFrom(value).buildPartial();
        } else {
            data_ = value;
        }
        dataCase_ = 5;
    }

    private void clearPsh() {
        // No effect unless a Psh is the current payload.
        if (dataCase_ == 5) {
            dataCase_ = 0;
            data_ = null;
        }
    }

    /**
     * Payload field 6, carried under tag 50 (6 * 8 + 2); that tag is unrelated to field number 50,
     * which belongs to DebugLogUpload.
     */
    public static final int SYNC_FIELD_NUMBER = 6;

    @Override
    public Sync getSync() {
        // Returns the held Sync for dataCase_ 6, else the default Sync.
        if (dataCase_ == 6) {
            return (Sync) data_;
        }
        return Sync.getDefaultInstance();
    }

    private void setSync(Sync value) {
        // Null check keeps data_ and dataCase_ consistent.
        if (value == null) {
            throw new NullPointerException();
        }
        data_ = value;
        dataCase_ = 6;
    }

    private void setSync(
            Sync.Builder builderForValue) {
        // Snapshot of the Sync builder via build().
        data_ = builderForValue.build();
        dataCase_ = 6;
    }

    private void mergeSync(Sync value) {
        // Merge-or-replace: field-by-field with a held non-default Sync, otherwise a plain
        // replacement.
        if (dataCase_ == 6 &&
                data_ != Sync.getDefaultInstance()) {
            data_ = Sync.newBuilder((Sync) data_)
                    .mergeFrom(value).buildPartial();
        } else {
            data_ = value;
        }
        dataCase_ = 6;
    }

    private void clearSync() {
        // Clears only a held Sync.
        if (dataCase_ == 6) {
            dataCase_ = 0;
            data_ = null;
        }
    }

    /**
     * Payload field 7, carried under tag 58 (7 * 8 + 2).
     */
    public static final int ACK_FIELD_NUMBER = 7;

    @Override
    public Ack getAck() {
        // Returns the held Ack for dataCase_ 7, else the default Ack.
        if (dataCase_ == 7) {
            return (Ack) data_;
        }
        return Ack.getDefaultInstance();
    }

    private void setAck(Ack value) {
        // Refuses null so the later cast in writeTo never sees null.
        if (value == null) {
            throw new NullPointerException();
        }
        data_ = value;
        dataCase_ = 7;
    }

    private void setAck(
            Ack.Builder builderForValue) {
        // Snapshot of the Ack builder via build().
        data_ = builderForValue.build();
        dataCase_ = 7;
    }

    private void mergeAck(Ack value) {
        // Merges into a held non-default Ack, otherwise adopts value and drops any other payload
        // type.
        if (dataCase_ == 7 &&
                data_ != Ack.getDefaultInstance()) {
            data_ = Ack.newBuilder((Ack) data_)
                    .mergeFrom(value).buildPartial();
        } else {
            data_ = value;
        }
        dataCase_ = 7;
    }

    private void clearAck() {
        // Clears only a held Ack.
        if (dataCase_ == 7) {
            dataCase_ = 0;
            data_ = null;
        }
    }

    /**
     * Payload field 8, carried under tag 66 (8 * 8 + 2).
     */
    public static final int FIN_FIELD_NUMBER = 8;

    @Override
    public Fin getFin() {
        // Returns the held Fin for dataCase_ 8, else the default Fin.
        if (dataCase_ == 8) {
            return (Fin) data_;
        }
        return Fin.getDefaultInstance();
    }

    private void setFin(Fin value) {
        // Null check keeps the non-null payload rule.
        if (value == null) {
            throw new NullPointerException();
        }
        data_ = value;
        dataCase_ = 8;
    }

    private void setFin(
            Fin.Builder builderForValue) {
        // Snapshot of the Fin builder via build().
        data_ = builderForValue.build();
        dataCase_ = 8;
    }

    private void mergeFin(Fin value) {
        // Merges into a held non-default Fin, or replaces whatever payload is present.
        if (dataCase_ == 8 &&
                data_ != Fin.getDefaultInstance()) {
            data_ = Fin.newBuilder((Fin) data_)
                    .mergeFrom(value).buildPartial();
        } else {
            data_ = value;
        }
        dataCase_ = 8;
    }

    private void clearFin() {
        // Clears only a held Fin.
        if (dataCase_ == 8) {
            dataCase_ = 0;
            data_ = null;
        }
    }

    /**
     * Payload field 9, carried under tag 74 (9 * 8 + 2).
     */
    public static final int CUSTOMMSG_FIELD_NUMBER = 9;

    @Override
    public CustomMsg getCustomMsg() {
        // Returns the held CustomMsg for dataCase_ 9, else the default CustomMsg.
        if (dataCase_ == 9) {
            return (CustomMsg) data_;
        }
        return CustomMsg.getDefaultInstance();
    }

    private void setCustomMsg(CustomMsg value) {
        // Refuses null before any state is touched.
        if (value == null) {
            throw new NullPointerException();
        }
        data_ = value;
        dataCase_ = 9;
    }

    private void setCustomMsg(
            CustomMsg.Builder builderForValue) {
        // Snapshot of the CustomMsg builder via build().
        data_ = builderForValue.build();
        dataCase_ = 9;
    }

    private void mergeCustomMsg(CustomMsg value) {
        // Merge-or-replace for CustomMsg, as for the other payloads.
        if (dataCase_ == 9 &&
                data_ != CustomMsg.getDefaultInstance()) {
            data_ = CustomMsg.newBuilder((CustomMsg) data_)
                    .mergeFrom(value).buildPartial();
        } else {
            data_ = value;
        }
        dataCase_ = 9;
    }

    private void clearCustomMsg() {
        // Clears only a held CustomMsg.
        if (dataCase_ == 9) {
            dataCase_ = 0;
            data_ = null;
        }
    }

    /**
     * Payload field 10, carried under tag 82 (10 * 8 + 2).
     */
    public static final int MSG_FIELD_NUMBER = 10;

    @Override
    public Msg getMsg() {
        // Returns the held Msg for dataCase_ 10, else the default Msg.
        if (dataCase_ == 10) {
            return (Msg) data_;
        }
        return Msg.getDefaultInstance();
    }

    private void setMsg(Msg value) {
        // Null check keeps the non-null payload rule.
        if (value == null) {
            throw new NullPointerException();
        }
        data_ = value;
        dataCase_ = 10;
    }

    private void setMsg(
            Msg.Builder builderForValue) {
        // Snapshot of the Msg builder via build().
        data_ = builderForValue.build();
        dataCase_ = 10;
    }

    private void mergeMsg(Msg value) {
        // Merges into a held non-default Msg; a packet holding a GMsg (11) would have it replaced,
        // not merged, because the case numbers differ.
        if (dataCase_ == 10 &&
                data_ != Msg.getDefaultInstance()) {
            data_ = Msg.newBuilder((Msg) data_)
                    .mergeFrom(value).buildPartial();
        } else {
            data_ = value;
        }
        dataCase_ = 10;
    }

    private void clearMsg() {
        // Clears only a held Msg.
        if (dataCase_ == 10) {
            dataCase_ = 0;
            data_ = null;
        }
    }

    /**
     * Payload field 11, carried under tag 90 (11 * 8 + 2).
     */
    public static final int GMSG_FIELD_NUMBER = 11;

    @Override
    public GMsg getGmsg() {
        // Returns the held GMsg for dataCase_ 11, else the default GMsg.
        if (dataCase_ == 11) {
            return (GMsg) data_;
        }
        return GMsg.getDefaultInstance();
    }

    private void setGmsg(GMsg value) {
        // Refuses null, so the stored GMsg is always real.
        if (value == null) {
            throw new NullPointerException();
        }
        data_ = value;
        dataCase_ = 11;
    }

    private void setGmsg(
            GMsg.Builder builderForValue) {
        // Snapshot of the GMsg builder via build().
        data_ = builderForValue.build();
        dataCase_ = 11;
    }

    private void mergeGmsg(GMsg value) {
        // Merge-or-replace for GMsg.
        if (dataCase_ == 11 &&
                data_ != GMsg.getDefaultInstance()) {
            data_ = GMsg.newBuilder((GMsg) data_)
                    .mergeFrom(value).buildPartial();
        } else {
            data_ = value;
        }
        dataCase_ = 11;
    }

    private void clearGmsg() {
        // Clears only a held GMsg.
        if (dataCase_ == 11) {
            dataCase_ = 0;
            data_ = null;
        }
    }

    /**
     * Payload field 12, carried under tag 98 (12 * 8 + 2).
     */
    public static final int RECALLMSG_FIELD_NUMBER = 12;

    @Override
    public RecallMsg getRecallMsg() {
        // Returns the held RecallMsg for dataCase_ 12, else the default RecallMsg.
        if (dataCase_ == 12) {
            return (RecallMsg) data_;
        }
        return RecallMsg.getDefaultInstance();
    }

    private void setRecallMsg(RecallMsg value) {
        // Null check keeps the non-null payload rule.
        if (value == null) {
            throw new NullPointerException();
        }
        data_ = value;
        dataCase_ = 12;
    }

    private void setRecallMsg(
            RecallMsg.Builder builderForValue) {
        // Snapshot of the RecallMsg builder via build().
        data_ = builderForValue.build();
        dataCase_ = 12;
    }

    private void mergeRecallMsg(RecallMsg value) {
        // Merge-or-replace for RecallMsg.
        if (dataCase_ == 12 &&
                data_ != RecallMsg.getDefaultInstance()) {
            data_ = RecallMsg.newBuilder((RecallMsg) data_)
                    .mergeFrom(value).buildPartial();
        } else {
            data_ = value;
        }
        dataCase_ = 12;
    }

    private void clearRecallMsg() {
        // Clears only a held RecallMsg.
        if (dataCase_ == 12) {
            dataCase_ = 0;
            data_ = null;
        }
    }

    /**
     * Payload field 13, carried under tag 106 (13 * 8 + 2).
     */
    public static final int RECALLGMSG_FIELD_NUMBER = 13;

    @Override
    public RecallGMsg getRecallGMsg() {
        // Returns the held RecallGMsg for dataCase_ 13, else the default RecallGMsg.
        if (dataCase_ == 13) {
            return (RecallGMsg) data_;
        }
        return RecallGMsg.getDefaultInstance();
    }

    private void setRecallGMsg(RecallGMsg value) {
        // Refuses null before changing state.
        if (value == null) {
            throw new NullPointerException();
        }
        data_ = value;
        dataCase_ = 13;
    }

    private void setRecallGMsg(
            RecallGMsg.Builder builderForValue) {
        // Snapshot of the RecallGMsg builder via build().
        data_ = builderForValue.build();
        dataCase_ = 13;
    }

    private void mergeRecallGMsg(RecallGMsg value) {
        // Merge-or-replace for RecallGMsg.
        if (dataCase_ == 13 &&
                data_ != RecallGMsg.getDefaultInstance()) {
            data_ = RecallGMsg.newBuilder((RecallGMsg) data_)
                    .mergeFrom(value).buildPartial();
        } else {
            data_ = value;
        }
        dataCase_ = 13;
    }

    private void clearRecallGMsg() {
        // Clears only a held RecallGMsg.
        if (dataCase_ == 13) {
            dataCase_ = 0;
            data_ = null;
        }
    }

    /**
     * Payload field 14, carried under tag 114 (14 * 8 + 2).
     */
    public static final int MSGREAD_FIELD_NUMBER = 14;

    @Override
    public MsgRead getMsgRead() {
        // Returns the held MsgRead for dataCase_ 14, else the default MsgRead.
        if (dataCase_ == 14) {
            return (MsgRead) data_;
        }
        return MsgRead.getDefaultInstance();
    }

    private void setMsgRead(MsgRead value) {
        // Null check keeps the non-null payload rule.
        if (value == null) {
            throw new NullPointerException();
        }
        data_ = value;
        dataCase_ = 14;
    }

    private void setMsgRead(
            MsgRead.Builder builderForValue) {
        // Snapshot of the MsgRead builder via build().
        data_ = builderForValue.build();
        dataCase_ = 14;
    }

    private void mergeMsgRead(MsgRead value) {
        // Merge-or-replace for MsgRead.
        if (dataCase_ == 14 &&
                data_ != MsgRead.getDefaultInstance()) {
            data_ = MsgRead.newBuilder((MsgRead) data_)
                    .mergeFrom(value).buildPartial();
        } else {
            data_ = value;
        }
        dataCase_ = 14;
    }

    private void clearMsgRead() {
        // Clears only a held MsgRead.
        if (dataCase_ == 14) {
            dataCase_ = 0;
            data_ = null;
        }
    }

    /**
     * Payload field 15, the last of the low-numbered group, carried under tag 122 (15 * 8 + 2),
     * which still fits in a one-byte tag.
     */
    public static final int BADGE_FIELD_NUMBER = 15;

    @Override
    public Badge getBadge() {
        // Returns the held Badge for dataCase_ 15, else the default Badge.
        if (dataCase_ == 15) {
            return (Badge) data_;
        }
        return Badge.getDefaultInstance();
    }

    private void setBadge(Badge value) {
        // Refuses null before changing state.
        if (value == null) {
            throw new NullPointerException();
        }
        data_ = value;
        dataCase_ = 15;
    }

    private void setBadge(
            Badge.Builder builderForValue) {
        // Snapshot of the Badge builder via build().
        data_ = builderForValue.build();
        dataCase_ = 15;
    }

    private void mergeBadge(Badge value) {
        // Merge-or-replace for Badge.
        if (dataCase_ == 15 &&
                data_ != Badge.getDefaultInstance()) {
            data_ = Badge.newBuilder((Badge) data_)
                    .mergeFrom(value).buildPartial();
        } else {
            data_ = value;
        }
        dataCase_ = 15;
    }

    private void clearBadge() {
        // Clears only a held Badge.
        if (dataCase_ == 15) {
            dataCase_ = 0;
            data_ = null;
        }
    }

    /**
     * Payload field 50, first of the 50–56 group; its tag 402 (50 * 8 + 2) is above 127 and takes
     * two bytes as a varint.
     */
    public static final int DEBUGLOGUPLOAD_FIELD_NUMBER = 50;

    @Override
    public DebugLogUpload getDebugLogUpload() {
        // Returns the held DebugLogUpload for dataCase_ 50, else its default instance.
        if (dataCase_ == 50) {
            return (DebugLogUpload) data_;
        }
        return DebugLogUpload.getDefaultInstance();
    }

    private void setDebugLogUpload(DebugLogUpload value) {
        // Null check keeps the non-null payload rule.
        if (value == null) {
            throw new NullPointerException();
        }
        data_ = value;
        dataCase_ = 50;
    }

    private void setDebugLogUpload(
            DebugLogUpload.Builder builderForValue) {
        // Snapshot of the DebugLogUpload builder via build().
        data_ = builderForValue.build();
        dataCase_ = 50;
    }

    private void mergeDebugLogUpload(DebugLogUpload value) {
        // Merge-or-replace for DebugLogUpload.
        if (dataCase_ == 50 &&
                data_ != DebugLogUpload.getDefaultInstance()) {
            data_ = DebugLogUpload.newBuilder((DebugLogUpload) data_)
                    .mergeFrom(value).buildPartial();
        } else {
            data_ = value;
        }
        dataCase_ = 50;
    }

    private void clearDebugLogUpload() {
        // Clears only a held DebugLogUpload.
        if (dataCase_ == 50) {
            dataCase_ = 0;
            data_ = null;
        }
    }

    /**
     * Payload field 51, carried under tag 410 (51 * 8 + 2).
     */
    public static final int DEBUGLOGCLEAR_FIELD_NUMBER = 51;

    @Override
    public DebugLogClear getDebugLogClear() {
        // Returns the held DebugLogClear for dataCase_ 51, else its default instance.
        if (dataCase_ == 51) {
            return (DebugLogClear) data_;
        }
        return DebugLogClear.getDefaultInstance();
    }

    private void setDebugLogClear(DebugLogClear value) {
        // Refuses null before changing state.
        if (value == null) {
            throw new NullPointerException();
        }
        data_ = value;
        dataCase_ = 51;
    }

    private void setDebugLogClear(
            DebugLogClear.Builder builderForValue) {
        // Snapshot of the DebugLogClear builder via build().
        data_ = builderForValue.build();
        dataCase_ = 51;
    }

    private void mergeDebugLogClear(DebugLogClear value) {
        // Merge-or-replace for DebugLogClear.
        if (dataCase_ == 51 &&
                data_ != DebugLogClear.getDefaultInstance()) {
            data_ = DebugLogClear.newBuilder((DebugLogClear) data_)
                    .mergeFrom(value).buildPartial();
        } else {
            data_ = value;
        }
        dataCase_ = 51;
    }

    private void clearDebugLogClear() {
        // Clears only a held DebugLogClear.
        if (dataCase_ == 51) {
            dataCase_ = 0;
            data_ = null;
        }
    }

    /**
     * Payload field 52, carried under tag 418 (52 * 8 + 2).
     */
    public static final int DEBUGLOGTAGADD_FIELD_NUMBER = 52;

    @Override
    public DebugLogTagAdd getDebugLogTagAdd() {
        // Returns the held DebugLogTagAdd for dataCase_ 52, else its default instance.
        if (dataCase_ == 52) {
            return (DebugLogTagAdd) data_;
        }
        return DebugLogTagAdd.getDefaultInstance();
    }

    private void setDebugLogTagAdd(DebugLogTagAdd value) {
        // Null check keeps the non-null payload rule.
        if (value == null) {
            throw new NullPointerException();
        }
        data_ = value;
        dataCase_ = 52;
    }

    private void setDebugLogTagAdd(
            DebugLogTagAdd.Builder builderForValue) {
        // Snapshot of the DebugLogTagAdd builder via build().
        data_ = builderForValue.build();
        dataCase_ = 52;
    }

    private void mergeDebugLogTagAdd(DebugLogTagAdd value) {
        // Merge-or-replace for DebugLogTagAdd.
        if (dataCase_ == 52 &&
                data_ != DebugLogTagAdd.getDefaultInstance()) {
            data_ = DebugLogTagAdd.newBuilder((DebugLogTagAdd) data_)
                    .mergeFrom(value).buildPartial();
        } else {
            data_ = value;
        }
        dataCase_ = 52;
    }

    private void clearDebugLogTagAdd() {
        // Clears only a held DebugLogTagAdd.
        if (dataCase_ == 52) {
            dataCase_ = 0;
            data_ = null;
        }
    }

    /**
     * Payload field 53, carried under tag 426 (53 * 8 + 2).
     */
    public static final int DEBUGLOGTAGCLEAR_FIELD_NUMBER = 53;

    @Override
    public DebugLogTagClear getDebugLogTagClear() {
        // Returns the held DebugLogTagClear for dataCase_ 53, else its default instance.
        if (dataCase_ == 53) {
            return (DebugLogTagClear) data_;
        }
        return DebugLogTagClear.getDefaultInstance();
    }

    private void setDebugLogTagClear(DebugLogTagClear value) {
        // Refuses null before changing state.
        if (value == null) {
            throw new NullPointerException();
        }
        data_ = value;
        dataCase_ = 53;
    }

    private void setDebugLogTagClear(
            DebugLogTagClear.Builder builderForValue) {
        // Snapshot of the DebugLogTagClear builder via build().
        data_ = builderForValue.build();
        dataCase_ = 53;
    }

    private void mergeDebugLogTagClear(DebugLogTagClear value) {
        // Merge-or-replace for DebugLogTagClear.
        if (dataCase_ == 53 &&
                data_ != DebugLogTagClear.getDefaultInstance()) {
            data_ = DebugLogTagClear.newBuilder((DebugLogTagClear) data_)
                    .mergeFrom(value).buildPartial();
        } else {
            data_ = value;
        }
        dataCase_ = 53;
    }

    private void clearDebugLogTagClear() {
        // Clears only a held DebugLogTagClear.
        if (dataCase_ == 53) {
            dataCase_ = 0;
            data_ = null;
        }
    }

    /**
     * Payload field 54, carried under tag 434 (54 * 8 + 2).
     */
    public static final int DEBUGLOGPRINT_FIELD_NUMBER = 54;

    @Override
    public DebugLogPrint getDebugLogPrint() {
        // Returns the held DebugLogPrint for dataCase_ 54, else its default instance.
        if (dataCase_ == 54) {
            return (DebugLogPrint) data_;
        }
        return DebugLogPrint.getDefaultInstance();
    }

    private void setDebugLogPrint(DebugLogPrint value) {
        // Null check keeps the non-null payload rule.
        if (value == null) {
            throw new NullPointerException();
        }
        data_ = value;
        dataCase_ = 54;
    }

    private void setDebugLogPrint(
            DebugLogPrint.Builder builderForValue) {
        // Snapshot of the DebugLogPrint builder via build().
        data_ = builderForValue.build();
        dataCase_ = 54;
    }

    private void mergeDebugLogPrint(DebugLogPrint value) {
        // Merge-or-replace for DebugLogPrint.
        if (dataCase_ == 54 &&
                data_ != DebugLogPrint.getDefaultInstance()) {
            data_ = DebugLogPrint.newBuilder((DebugLogPrint) data_)
                    .mergeFrom(value).buildPartial();
        } else {
            data_ = value;
        }
        dataCase_ = 54;
    }

    private void clearDebugLogPrint() {
        // Clears only a held DebugLogPrint.
        if (dataCase_ == 54) {
            dataCase_ = 0;
            data_ = null;
        }
    }

    /**
     * Payload field 55, carried under tag 442 (55 * 8 + 2).
     */
    public static final int DEBUGLOGLEVEL_FIELD_NUMBER = 55;

    @Override
    public DebugLogLevel getDebugLogLevel() {
        // Returns the held DebugLogLevel for dataCase_ 55, else its default instance.
        if (dataCase_ == 55) {
            return (DebugLogLevel) data_;
        }
        return DebugLogLevel.getDefaultInstance();
    }

    private void setDebugLogLevel(DebugLogLevel value) {
        // Refuses null before changing state.
        if (value == null) {
            throw new NullPointerException();
        }
        data_ = value;
        dataCase_ = 55;
    }

    private void setDebugLogLevel(
            DebugLogLevel.Builder builderForValue) {
        // Snapshot of the DebugLogLevel builder via build().
        data_ = builderForValue.build();
        dataCase_ = 55;
    }

    private void mergeDebugLogLevel(DebugLogLevel value) {
        // Merge-or-replace for DebugLogLevel.
        if (dataCase_ == 55 &&
                data_ != DebugLogLevel.getDefaultInstance()) {
            data_ = DebugLogLevel.newBuilder((DebugLogLevel) data_)
                    .mergeFrom(value).buildPartial();
        } else {
            data_ = value;
        }
        dataCase_ = 55;
    }

    private void clearDebugLogLevel() {
        // Clears only a held DebugLogLevel.
        if (dataCase_ == 55) {
            dataCase_ = 0;
            data_ = null;
        }
    }

    /**
     * Payload field 56, the highest payload number, carried under tag 450 (56 * 8 + 2).
     */
    public static final int IMTRACECONFIG_FIELD_NUMBER = 56;

    @Override
    public ImTraceConfig getImTraceConfig() {
        // Returns the held ImTraceConfig for dataCase_ 56, else its default instance.
        if (dataCase_ == 56) {
            return (ImTraceConfig) data_;
        }
        return ImTraceConfig.getDefaultInstance();
    }

    private void setImTraceConfig(ImTraceConfig value) {
        // Null check keeps the non-null payload rule.
        if (value == null) {
            throw new NullPointerException();
        }
        data_ = value;
        dataCase_ = 56;
    }

    private void setImTraceConfig(
            ImTraceConfig.Builder builderForValue) {
        // Snapshot of the ImTraceConfig builder via build().
        data_ = builderForValue.build();
        dataCase_ = 56;
    }

    private void mergeImTraceConfig(ImTraceConfig value) {
        // Merge-or-replace for ImTraceConfig.
        if (dataCase_ == 56 &&
                data_ != ImTraceConfig.getDefaultInstance()) {
            data_ = ImTraceConfig.newBuilder((ImTraceConfig) data_)
                    .mergeFrom(value).buildPartial();
        } else {
            data_ = value;
        }
        dataCase_ = 56;
    }

    private void clearImTraceConfig() {
        // Clears only a held ImTraceConfig.
        if (dataCase_ == 56) {
            dataCase_ = 0;
            data_ = null;
        }
    }

    /**
     * Writes fields in ascending field-number order: the single payload (1–56) first, then lt
     * (101) and lv (102). Since dataCase_ holds one number, at most one of the payload branches
     * fires. Example: a packet with an Ack and lv 5 writes field 7 and then field 102, and writes
     * nothing for the empty lt.
     */
    public void writeTo(CodedOutputStream output)
            throws IOException {
        // Each branch writes the tag, a length prefix and the payload bytes; the cast relies on
        // dataCase_ matching data_'s type.
        if (dataCase_ == 1) {
            output.writeMessage(1, (Auth) data_);
        }
        if (dataCase_ == 2) {
            output.writeMessage(2, (AuthRet) data_);
        }
        if (dataCase_ == 3) {
            output.writeMessage(3, (Ret) data_);
        }
        if (dataCase_ == 4) {
            output.writeMessage(4, (Disconnect) data_);
        }
        if (dataCase_ == 5) {
            output.writeMessage(5, (Psh) data_);
        }
        if (dataCase_ == 6) {
            output.writeMessage(6, (Sync) data_);
        }
        if (dataCase_ == 7) {
            output.writeMessage(7, (Ack) data_);
        }
        if (dataCase_ == 8) {
            output.writeMessage(8, (Fin) data_);
        }
        if (dataCase_ == 9) {
            output.writeMessage(9, (CustomMsg) data_);
        }
        if (dataCase_ == 10) {
            output.writeMessage(10, (Msg) data_);
        }
        if (dataCase_ == 11) {
            output.writeMessage(11, (GMsg) data_);
        }
        if (dataCase_ == 12) {
            output.writeMessage(12, (RecallMsg) data_);
        }
        if (dataCase_ == 13) {
            output.writeMessage(13, (RecallGMsg) data_);
        }
        if (dataCase_ == 14) {
            output.writeMessage(14, (MsgRead) data_);
        }
        if (dataCase_ == 15) {
            output.writeMessage(15, (Badge) data_);
        }
        // From field 50 on, the payload tags need two bytes, which getSerializedSize must count
        // the same way.
        if (dataCase_ == 50) {
            output.writeMessage(50, (DebugLogUpload) data_);
        }
        if (dataCase_ == 51) {
            output.writeMessage(51, (DebugLogClear) data_);
        }
        if (dataCase_ == 52) {
            output.writeMessage(52, (DebugLogTagAdd) data_);
        }
        if (dataCase_ == 53) {
            output.writeMessage(53, (DebugLogTagClear) data_);
        }
        if (dataCase_ == 54) {
            output.writeMessage(54, (DebugLogPrint) data_);
        }
        if (dataCase_ == 55) {
            output.writeMessage(55, (DebugLogLevel) data_);
        }
        if (dataCase_ == 56) {
            output.writeMessage(56, (ImTraceConfig) data_);
        }
        // The empty string counts as unset and is not written, so setting lt to "" and clearing it
        // give identical bytes.
        if (!lt_.isEmpty()) {
            output.writeString(101, getLt());
        }
        // Zero is skipped the same way, so a decoded packet cannot tell lv 0 from lv never set.
        if (lv_ != 0L) {
            output.writeInt64(102, lv_);
        }

    }

    /**
     * Computes the encoded byte count using the same conditions as writeTo, and caches it because
     * the message cannot change once built. If the two methods ever disagree, length-prefixed
     * output such as writeDelimitedTo would declare the wrong size.
     */
    public int getSerializedSize() {
        // -1 means not yet computed; any other value is returned straight away.
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        // computeMessageSize counts tag, length prefix and body; a payload whose own size is 0
        // bytes still costs 2 here, one tag byte plus a one-byte length of 0.
        if (dataCase_ == 1) {
            size += CodedOutputStream
                    .computeMessageSize(1, (Auth) data_);
        }
        if (dataCase_ == 2) {
            size += CodedOutputStream
                    .computeMessageSize(2, (AuthRet) data_);
        }
        if (dataCase_ == 3) {
            size += CodedOutputStream
                    .computeMessageSize(3, (Ret) data_);
        }
        if (dataCase_ == 4) {
            size += CodedOutputStream
                    .computeMessageSize(4, (Disconnect) data_);
        }
        if (dataCase_ == 5) {
            size += CodedOutputStream
                    .computeMessageSize(5, (Psh) data_);
        }
        if (dataCase_ == 6) {
            size += CodedOutputStream
                    .computeMessageSize(6, (Sync) data_);
        }
        if (dataCase_ == 7) {
            size += CodedOutputStream
                    .computeMessageSize(7, (Ack) data_);
        }
        if (dataCase_ == 8) {
            size += CodedOutputStream
                    .computeMessageSize(8, (Fin) data_);
        }
        if (dataCase_ == 9) {
            size += CodedOutputStream
                    .computeMessageSize(9, (CustomMsg) data_);
        }
        if (dataCase_ == 10) {
            size += CodedOutputStream
                    .computeMessageSize(10, (Msg) data_);
        }
        if (dataCase_ == 11) {
            size += CodedOutputStream
                    .computeMessageSize(11, (GMsg) data_);
        }
        if (dataCase_ == 12) {
            size += CodedOutputStream
                    .computeMessageSize(12, (RecallMsg) data_);
        }
        if (dataCase_ == 13) {
            size += CodedOutputStream
                    .computeMessageSize(13, (RecallGMsg) data_);
        }
        if (dataCase_ == 14) {
            size += CodedOutputStream
                    .computeMessageSize(14, (MsgRead) data_);
        }
        if (dataCase_ == 15) {
            size += CodedOutputStream
                    .computeMessageSize(15, (Badge) data_);
        }
        // Same formula, but the tag 402 takes two bytes, so an empty DebugLogUpload costs 3 bytes.
        if (dataCase_ == 50) {
            size += CodedOutputStream
                    .computeMessageSize(50, (DebugLogUpload) data_);
        }
        if (dataCase_ == 51) {
            size += CodedOutputStream
                    .computeMessageSize(51, (DebugLogClear) data_);
        }
        if (dataCase_ == 52) {
            size += CodedOutputStream
                    .computeMessageSize(52, (DebugLogTagAdd) data_);
        }
        if (dataCase_ == 53) {
            size += CodedOutputStream
                    .computeMessageSize(53, (DebugLogTagClear) data_);
        }
        if (dataCase_ == 54) {
            size += CodedOutputStream
                    .computeMessageSize(54, (DebugLogPrint) data_);
        }
        if (dataCase_ == 55) {
            size += CodedOutputStream
                    .computeMessageSize(55, (DebugLogLevel) data_);
        }
        if (dataCase_ == 56) {
            size += CodedOutputStream
                    .computeMessageSize(56, (ImTraceConfig) data_);
        }
        // Tag 810 needs two bytes, so "ab" costs 2 + 1 + 2 = 5 bytes.
        if (!lt_.isEmpty()) {
            size += CodedOutputStream
                    .computeStringSize(101, getLt());
        }
        // Negative values cost the most: lv -1 takes two tag bytes plus ten varint bytes, 12 in
        // total.
        if (lv_ != 0L) {
            size += CodedOutputStream
                    .computeInt64Size(102, lv_);
        }
        // Cached on the instance; this is correct only while the instance stays unchanged, which
        // Builder ensures by copying before each mutation.
        memoizedSerializedSize = size;
        return size;
    }

    public static PBPacket parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        // Every parseFrom overload passes the default instance as the prototype to the base-class
        // parser, which creates a new instance and fills it through MERGE_FROM_STREAM; malformed
        // input surfaces as InvalidProtocolBufferException.
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }

    public static PBPacket parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        // The registry is passed down to each nested readMessage call in MERGE_FROM_STREAM, since
        // this packet declares no extensions of its own.
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static PBPacket parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        // Decodes a whole byte array as one packet; trailing data that does not form valid tags
        // causes a parse failure.
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }


    public static PBPacket parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }


    public static PBPacket parseFrom(
            InputStream input)
            throws IOException {
        // Reads the stream to its end as a single packet, so it cannot be used for a stream
        // carrying several packets back to back.
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }

    public static PBPacket parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static PBPacket parseDelimitedFrom(InputStream input)
            throws IOException {
        // Reads a varint length prefix first and then exactly that many bytes, which lets several
        // packets share one stream.
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static PBPacket parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        // Delimited reading as above, with the registry passed down for nested messages.
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static PBPacket parseFrom(
            CodedInputStream input)
            throws IOException {
        // Parses from an already-positioned CodedInputStream, stopping at tag 0 (end of input) as
        // MERGE_FROM_STREAM's loop does.
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }

    public static PBPacket parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        // CodedInputStream form with a registry, handed straight to the base-class parser.
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        // Starts from the immutable default instance; copyOnWrite gives the builder its own copy
        // at the first mutation.
        return (Builder) DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(PBPacket prototype) {
        // The prototype is merged in, so the builder starts with its lt, lv and payload. Because
        // merging skips empty lt and zero lv, those stay at their defaults either way.
        return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Mutable front end for PBPacket. It wraps an instance and routes each change through
     * copyOnWrite and then the private mutator on that instance, so these public methods carry the
     * same rules: null rejection, one payload at a time, merge-or-replace.
     */
    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    PBPacket, Builder> implements
            PBPacketOrBuilder {
        private Builder() {
            // Starts out sharing the immutable default instance; it is never written, because
            // every mutating method calls copyOnWrite first.
            super(DEFAULT_INSTANCE);
        }

        @Override
        public DataCase getDataCase() {
            // Reads from the builder's current instance, so it reflects changes made so far.
            return instance.getDataCase();
        }

        public Builder clearData() {
            // copyOnWrite must run before the mutation; without it, a packet already returned by
            // build() would be changed as well.
            copyOnWrite();
            instance.clearData();
            return this;
        }


        @Override
        public String getLt() {
            // Reads go straight to the instance with no copy, since nothing is changed.
            return instance.getLt();
        }

        @Override
        public ByteString
        getLtBytes() {
            // Encodes anew on each call, as on the message.
            return instance.getLtBytes();
        }

        public Builder setLt(
                String value) {
            // Copy first, then set; a null value throws from the instance's setter once the copy
            // has been made.
            copyOnWrite();
            instance.setLt(value);
            return this;
        }

        public Builder clearLt() {
            // Resets lt to the empty string, which writeTo leaves out.
            copyOnWrite();
            instance.clearLt();
            return this;
        }

        public Builder setLtBytes(
                ByteString value) {
            // Invalid UTF-8 throws from the instance's check, leaving lt unchanged.
            copyOnWrite();
            instance.setLtBytes(value);
            return this;
        }

        @Override
        public long getLv() {
            // Reads lv from the builder's working instance.
            return instance.getLv();
        }

        public Builder setLv(long value) {
            // Any long is accepted; 0 acts as unset on the wire.
            copyOnWrite();
            instance.setLv(value);
            return this;
        }

        public Builder clearLv() {
            // Sets lv back to 0 so it is left out of the encoding.
            copyOnWrite();
            instance.clearLv();
            return this;
        }

        @Override
        public Auth getAuth() {
            // Returns the default Auth unless an Auth is the current payload.
            return instance.getAuth();
        }

        public Builder setAuth(Auth value) {
            // Replaces whatever payload the builder held with this Auth.
            copyOnWrite();
            instance.setAuth(value);
            return this;
        }

        public Builder setAuth(
                Auth.Builder builderForValue) {
            // build() is called on the passed builder inside the instance method, so the value is
            // captured at this moment.
            copyOnWrite();
            instance.setAuth(builderForValue);
            return this;
        }

        public Builder mergeAuth(Auth value) {
            // Merges into an existing Auth or replaces another payload type.
            copyOnWrite();
            instance.mergeAuth(value);
            return this;
        }

        public Builder clearAuth() {
            // Leaves other payload types untouched.
            copyOnWrite();
            instance.clearAuth();
            return this;
        }

        @Override
        public AuthRet getAuthRet() {
            // Returns the default AuthRet unless one is held.
            return instance.getAuthRet();
        }

        public Builder setAuthRet(AuthRet value) {
            // Replaces any current payload with this AuthRet.
            copyOnWrite();
            instance.setAuthRet(value);
            return this;
        }

        public Builder setAuthRet(
                AuthRet.Builder builderForValue) {
            // Captures a built AuthRet at call time.
            copyOnWrite();
            instance.setAuthRet(builderForValue);
            return this;
        }

        public Builder mergeAuthRet(AuthRet value) {
            // Merge-or-replace for AuthRet.
            copyOnWrite();
            instance.mergeAuthRet(value);
            return this;
        }

        public Builder clearAuthRet() {
            // Clears only an AuthRet payload.
            copyOnWrite();
            instance.clearAuthRet();
            return this;
        }

        @Override
        public Ret getRet() {
            // Returns the default Ret unless one is held.
            return instance.getRet();
        }

        public Builder setRet(Ret value) {
            // Replaces any current payload with this Ret.
            copyOnWrite();
            instance.setRet(value);
            return this;
        }

        public Builder setRet(
                Ret.Builder builderForValue) {
            // Captures a built Ret at call time.
            copyOnWrite();
            instance.setRet(builderForValue);
            return this;
        }

        public Builder mergeRet(Ret value) {
            // Merge-or-replace for Ret.
            copyOnWrite();
            instance.mergeRet(value);
            return this;
        }

        public Builder clearRet() {
            // Clears only a Ret payload.
            copyOnWrite();
            instance.clearRet();
            return this;
        }

        @Override
        public Disconnect getDisconnect() {
            // Returns the default Disconnect unless one is held.
            return instance.getDisconnect();
        }

        public Builder setDisconnect(Disconnect value) {
            // Replaces any current payload with this Disconnect.
            copyOnWrite();
            instance.setDisconnect(value);
            return this;
        }

        public Builder setDisconnect(
                Disconnect.Builder builderForValue) {
            // Captures a built Disconnect at call time.
            copyOnWrite();
            instance.setDisconnect(builderForValue);
            return this;
        }

        public Builder mergeDisconnect(Disconnect value) {
            // Merge-or-replace for Disconnect.
            copyOnWrite();
            instance.mergeDisconnect(value);
            return this;
        }

        public Builder clearDisconnect() {
            // Clears only a Disconnect payload.
            copyOnWrite();
            instance.clearDisconnect();
            return this;
        }

        @Override
        public Psh getPsh() {
            // Returns the default Psh unless one is held.
            return instance.getPsh();
        }

        public Builder setPsh(Psh value) {
            // Replaces any current payload with this Psh.
            copyOnWrite();
            instance.setPsh(value);
            return this;
        }

        public Builder setPsh(
                Psh.Builder builderForValue) {
            // Captures a built Psh at call time.
            copyOnWrite();
            instance.setPsh(builderForValue);
            return this;
        }

        public Builder mergePsh(Psh value) {
            // Merge-or-replace for Psh.
            copyOnWrite();
            instance.mergePsh(value);
            return this;
        }

        public Builder clearPsh() {
            // Clears only a Psh payload.
            copyOnWrite();
            instance.clearPsh();
            return this;
        }

        @Override
        public Sync getSync() {
            // Returns the default Sync unless one is held.
            return instance.getSync();
        }

        public Builder setSync(Sync value) {
            // Replaces any current payload with this Sync.
            copyOnWrite();
            instance.setSync(value);
            return this;
        }

        public Builder setSync(
                Sync.Builder builderForValue) {
            // Captures a built Sync at call time.
            copyOnWrite();
            instance.setSync(builderForValue);
            return this;
        }

        public Builder mergeSync(Sync value) {
            // Merge-or-replace for Sync.
            copyOnWrite();
            instance.mergeSync(value);
            return this;
        }

        public Builder clearSync() {
            // Clears only a Sync payload.
            copyOnWrite();
            instance.clearSync();
            return this;
        }

        @Override
        public Ack getAck() {
            // Returns the default Ack unless one is held.
            return instance.getAck();
        }

        public Builder setAck(Ack value) {
            // Replaces any current payload with this Ack.
            copyOnWrite();
            instance.setAck(value);
            return this;
        }

        public Builder setAck(
                Ack.Builder builderForValue) {
            // Captures a built Ack at call time.
            copyOnWrite();
            instance.setAck(builderForValue);
            return this;
        }

        public Builder mergeAck(Ack value) {
            // Merge-or-replace for Ack.
            copyOnWrite();
            instance.mergeAck(value);
            return this;
        }

        public Builder clearAck() {
            // Clears only an Ack payload.
            copyOnWrite();
            instance.clearAck();
            return this;
        }

        @Override
        public Fin getFin() {
            // Returns the default Fin unless one is held.
            return instance.getFin();
        }

        public Builder setFin(Fin value) {
            // Replaces any current payload with this Fin.
            copyOnWrite();
            instance.setFin(value);
            return this;
        }

        public Builder setFin(
                Fin.Builder builderForValue) {
            // Captures a built Fin at call time.
            copyOnWrite();
            instance.setFin(builderForValue);
            return this;
        }

        public Builder mergeFin(Fin value) {
            // Merge-or-replace for Fin.
            copyOnWrite();
            instance.mergeFin(value);
            return this;
        }

        public Builder clearFin() {
            // Clears only a Fin payload.
            copyOnWrite();
            instance.clearFin();
            return this;
        }

        @Override
        public CustomMsg getCustomMsg() {
            // Returns the default CustomMsg unless one is held.
            return instance.getCustomMsg();
        }

        public Builder setCustomMsg(CustomMsg value) {
            // Replaces any current payload with this CustomMsg.
            copyOnWrite();
            instance.setCustomMsg(value);
            return this;
        }

        public Builder setCustomMsg(
                CustomMsg.Builder builderForValue) {
            // Captures a built CustomMsg at call time.
            copyOnWrite();
            instance.setCustomMsg(builderForValue);
            return this;
        }

        public Builder mergeCustomMsg(CustomMsg value) {
            // Merge-or-replace for CustomMsg.
            copyOnWrite();
            instance.mergeCustomMsg(value);
            return this;
        }

        public Builder clearCustomMsg() {
            // Clears only a CustomMsg payload.
            copyOnWrite();
            instance.clearCustomMsg();
            return this;
        }

        @Override
        public Msg getMsg() {
            // Returns the default Msg unless one is held.
            return instance.getMsg();
        }

        public Builder setMsg(Msg value) {
            // Replaces any current payload with this Msg.
            copyOnWrite();
            instance.setMsg(value);
            return this;
        }

        public Builder setMsg(
                Msg.Builder builderForValue) {
            // Captures a built Msg at call time.
            copyOnWrite();
            instance.setMsg(builderForValue);
            return this;
        }

        public Builder mergeMsg(Msg value) {
            // Merge-or-replace for Msg.
            copyOnWrite();
            instance.mergeMsg(value);
            return this;
        }

        public Builder clearMsg() {
            // Clears only a Msg payload.
            copyOnWrite();
            instance.clearMsg();
            return this;
        }

        @Override
        public GMsg getGmsg() {
            // Returns the default GMsg unless one is held.
            return instance.getGmsg();
        }

        public Builder setGmsg(GMsg value) {
            // Replaces any current payload with this GMsg.
            copyOnWrite();
            instance.setGmsg(value);
            return this;
        }

        public Builder setGmsg(
                GMsg.Builder builderForValue) {
            // Captures a built GMsg at call time.
            copyOnWrite();
            instance.setGmsg(builderForValue);
            return this;
        }

        public Builder mergeGmsg(GMsg value) {
            // Merge-or-replace for GMsg.
            copyOnWrite();
            instance.mergeGmsg(value);
            return this;
        }

        public Builder clearGmsg() {
            // Clears only a GMsg payload.
            copyOnWrite();
            instance.clearGmsg();
            return this;
        }

        @Override
        public RecallMsg getRecallMsg() {
            // Returns the default RecallMsg unless one is held.
            return instance.getRecallMsg();
        }

        public Builder setRecallMsg(RecallMsg value) {
            // Replaces any current payload with this RecallMsg.
            copyOnWrite();
            instance.setRecallMsg(value);
            return this;
        }

        public Builder setRecallMsg(
                RecallMsg.Builder builderForValue) {
            // Captures a built RecallMsg at call time.
            copyOnWrite();
            instance.setRecallMsg(builderForValue);
            return this;
        }

        public Builder mergeRecallMsg(RecallMsg value) {
            // Merge-or-replace for RecallMsg.
            copyOnWrite();
            instance.mergeRecallMsg(value);
            return this;
        }

        public Builder clearRecallMsg() {
            // Clears only a RecallMsg payload.
            copyOnWrite();
            instance.clearRecallMsg();
            return this;
        }

        @Override
        public RecallGMsg getRecallGMsg() {
            // Returns the default RecallGMsg unless one is held.
            return instance.getRecallGMsg();
        }

        public Builder setRecallGMsg(RecallGMsg value) {
            // Replaces any current payload with this RecallGMsg.
            copyOnWrite();
            instance.setRecallGMsg(value);
            return this;
        }

        public Builder setRecallGMsg(
                RecallGMsg.Builder builderForValue) {
            // Captures a built RecallGMsg at call time.
            copyOnWrite();
            instance.setRecallGMsg(builderForValue);
            return this;
        }

        public Builder mergeRecallGMsg(RecallGMsg value) {
            // Merge-or-replace for RecallGMsg.
            copyOnWrite();
            instance.mergeRecallGMsg(value);
            return this;
        }

        public Builder clearRecallGMsg() {
            // Clears only a RecallGMsg payload.
            copyOnWrite();
            instance.clearRecallGMsg();
            return this;
        }

        @Override
        public MsgRead getMsgRead() {
            // Returns the default MsgRead unless one is held.
            return instance.getMsgRead();
        }

        public Builder setMsgRead(MsgRead value) {
            // Replaces any current payload with this MsgRead.
            copyOnWrite();
            instance.setMsgRead(value);
            return this;
        }

        public Builder setMsgRead(
                MsgRead.Builder builderForValue) {
            // Captures a built MsgRead at call time.
            copyOnWrite();
            instance.setMsgRead(builderForValue);
            return this;
        }

        public Builder mergeMsgRead(MsgRead value) {
            // Merge-or-replace for MsgRead.
            copyOnWrite();
            instance.mergeMsgRead(value);
            return this;
        }

        public Builder clearMsgRead() {
            // Clears only a MsgRead payload.
            copyOnWrite();
            instance.clearMsgRead();
            return this;
        }

        @Override
        public Badge getBadge() {
            // Returns the default Badge unless one is held.
            return instance.getBadge();
        }

        public Builder setBadge(Badge value) {
            // Replaces any current payload with this Badge.
            copyOnWrite();
            instance.setBadge(value);
            return this;
        }

        public Builder setBadge(
                Badge.Builder builderForValue) {
            // Captures a built Badge at call time.
            copyOnWrite();
            instance.setBadge(builderForValue);
            return this;
        }

        public Builder mergeBadge(Badge value) {
            // Merge-or-replace for Badge.
            copyOnWrite();
            instance.mergeBadge(value);
            return this;
        }

        public Builder clearBadge() {
            // Clears only a Badge payload.
            copyOnWrite();
            instance.clearBadge();
            return this;
        }

        @Override
        public DebugLogUpload getDebugLogUpload() {
            // Returns the default DebugLogUpload unless one is held.
            return instance.getDebugLogUpload();
        }

        public Builder setDebugLogUpload(DebugLogUpload value) {
            // Replaces any current payload with this DebugLogUpload.
            copyOnWrite();
            instance.setDebugLogUpload(value);
            return this;
        }

        public Builder setDebugLogUpload(
                DebugLogUpload.Builder builderForValue) {
            // Captures a built DebugLogUpload at call time.
            copyOnWrite();
            instance.setDebugLogUpload(builderForValue);
            return this;
        }

        public Builder mergeDebugLogUpload(DebugLogUpload value) {
            // Merge-or-replace for DebugLogUpload.
            copyOnWrite();
            instance.mergeDebugLogUpload(value);
            return this;
        }

        public Builder clearDebugLogUpload() {
            // Clears only a DebugLogUpload payload.
            copyOnWrite();
            instance.clearDebugLogUpload();
            return this;
        }

        @Override
        public DebugLogClear getDebugLogClear() {
            // Returns the default DebugLogClear unless one is held.
            return instance.getDebugLogClear();
        }

        public Builder setDebugLogClear(DebugLogClear value) {
            // Replaces any current payload with this DebugLogClear.
            copyOnWrite();
            instance.setDebugLogClear(value);
            return this;
        }

        public Builder setDebugLogClear(
                DebugLogClear.Builder builderForValue) {
            // Captures a built DebugLogClear at call time.
            copyOnWrite();
            instance.setDebugLogClear(builderForValue);
            return this;
        }

        public Builder mergeDebugLogClear(DebugLogClear value) {
            // Merge-or-replace for DebugLogClear.
            copyOnWrite();
            instance.mergeDebugLogClear(value);
            return this;
        }

        public Builder clearDebugLogClear() {
            // Clears only a DebugLogClear payload.
            copyOnWrite();
            instance.clearDebugLogClear();
            return this;
        }

        @Override
        public DebugLogTagAdd getDebugLogTagAdd() {
            // Returns the default DebugLogTagAdd unless one is held.
            return instance.getDebugLogTagAdd();
        }

        public Builder setDebugLogTagAdd(DebugLogTagAdd value) {
            // Replaces any current payload with this DebugLogTagAdd.
            copyOnWrite();
            instance.setDebugLogTagAdd(value);
            return this;
        }

        public Builder setDebugLogTagAdd(
                DebugLogTagAdd.Builder builderForValue) {
            // Captures a built DebugLogTagAdd at call time.
            copyOnWrite();
            instance.setDebugLogTagAdd(builderForValue);
            return this;
        }

        public Builder mergeDebugLogTagAdd(DebugLogTagAdd value) {
            // Merge-or-replace for DebugLogTagAdd.
            copyOnWrite();
            instance.mergeDebugLogTagAdd(value);
            return this;
        }

        public Builder clearDebugLogTagAdd() {
            // Clears only a DebugLogTagAdd payload.
            copyOnWrite();
            instance.clearDebugLogTagAdd();
            return this;
        }

        @Override
        public DebugLogTagClear getDebugLogTagClear() {
            // Returns the default DebugLogTagClear unless one is held.
            return instance.getDebugLogTagClear();
        }

        public Builder setDebugLogTagClear(DebugLogTagClear value) {
            // Replaces any current payload with this DebugLogTagClear.
            copyOnWrite();
            instance.setDebugLogTagClear(value);
            return this;
        }

        public Builder setDebugLogTagClear(
                DebugLogTagClear.Builder builderForValue) {
            // Captures a built DebugLogTagClear at call time.
            copyOnWrite();
            instance.setDebugLogTagClear(builderForValue);
            return this;
        }

        public Builder mergeDebugLogTagClear(DebugLogTagClear value) {
            // Merge-or-replace for DebugLogTagClear.
            copyOnWrite();
            instance.mergeDebugLogTagClear(value);
            return this;
        }

        public Builder clearDebugLogTagClear() {
            // Clears only a DebugLogTagClear payload.
            copyOnWrite();
            instance.clearDebugLogTagClear();
            return this;
        }

        @Override
        public DebugLogPrint getDebugLogPrint() {
            // Returns the default DebugLogPrint unless one is held.
            return instance.getDebugLogPrint();
        }

        public Builder setDebugLogPrint(DebugLogPrint value) {
            // Replaces any current payload with this DebugLogPrint.
            copyOnWrite();
            instance.setDebugLogPrint(value);
            return this;
        }

        public Builder setDebugLogPrint(
                DebugLogPrint.Builder builderForValue) {
            // Captures a built DebugLogPrint at call time.
            copyOnWrite();
            instance.setDebugLogPrint(builderForValue);
            return this;
        }

        public Builder mergeDebugLogPrint(DebugLogPrint value) {
            // Merge-or-replace for DebugLogPrint.
            copyOnWrite();
            instance.mergeDebugLogPrint(value);
            return this;
        }

        public Builder clearDebugLogPrint() {
            // Clears only a DebugLogPrint payload.
            copyOnWrite();
            instance.clearDebugLogPrint();
            return this;
        }

        @Override
        public DebugLogLevel getDebugLogLevel() {
            // Returns the default DebugLogLevel unless one is held.
            return instance.getDebugLogLevel();
        }

        public Builder setDebugLogLevel(DebugLogLevel value) {
            // Replaces any current payload with this DebugLogLevel.
            copyOnWrite();
            instance.setDebugLogLevel(value);
            return this;
        }

        public Builder setDebugLogLevel(
                DebugLogLevel.Builder builderForValue) {
            // Captures a built DebugLogLevel at call time.
            copyOnWrite();
            instance.setDebugLogLevel(builderForValue);
            return this;
        }

        public Builder mergeDebugLogLevel(DebugLogLevel value) {
            // Merge-or-replace for DebugLogLevel.
            copyOnWrite();
            instance.mergeDebugLogLevel(value);
            return this;
        }

        public Builder clearDebugLogLevel() {
            // Clears only a DebugLogLevel payload.
            copyOnWrite();
            instance.clearDebugLogLevel();
            return this;
        }

        @Override
        public ImTraceConfig getImTraceConfig() {
            // Returns the default ImTraceConfig unless one is held.
            return instance.getImTraceConfig();
        }

        public Builder setImTraceConfig(ImTraceConfig value) {
            // Replaces any current payload with this ImTraceConfig.
            copyOnWrite();
            instance.setImTraceConfig(value);
            return this;
        }

        public Builder setImTraceConfig(
                ImTraceConfig.Builder builderForValue) {
            // Captures a built ImTraceConfig at call time.
            copyOnWrite();
            instance.setImTraceConfig(builderForValue);
            return this;
        }

        public Builder mergeImTraceConfig(ImTraceConfig value) {
            // Merge-or-replace for ImTraceConfig.
            copyOnWrite();
            instance.mergeImTraceConfig(value);
            return this;
        }

        public Builder clearImTraceConfig() {
            // Clears only an ImTraceConfig payload.
            copyOnWrite();
            instance.clearImTraceConfig();
            return this;
        }
    }

    /**
     * Single hook the GeneratedMessageLite base class calls for creation, building, visiting,
     * stream parsing and parser lookup; arg0 and arg1 mean different things in each branch, so
     * each branch casts them itself.
     */
    protected final Object dynamicMethod(
            GeneratedMessageLite.MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                // A fresh mutable instance with empty lt, zero lv and no payload; used as the
                // parse target and as the copy that copyOnWrite makes.
                return new PBPacket();
            }
            case IS_INITIALIZED: {
                // Any non-null answer here is taken as "initialized"; no field of this packet is
                // required, so the answer does not depend on its state.
                return DEFAULT_INSTANCE;
            }
            case MAKE_IMMUTABLE: {
                // Nothing needs freezing per field: lt_ and lv_ are immutable values and the
                // payload is itself a built message.
                return null;
            }
            case NEW_BUILDER: {
                // Gives the base class a Builder bound to the default instance, the same starting
                // point as newBuilder().
                return new Builder();
            }
            case VISIT: {
                // arg0 is the visitor that decides how the two packets combine (merging or
                // comparing), and arg1 is the packet to combine with.
                Visitor visitor = (Visitor) arg0;
                PBPacket other = (PBPacket) arg1;
                // Presence flags are non-emptiness, so an empty lt on either side counts as not
                // set; when merging, a non-empty other lt overwrites this one.
                lt_ = visitor.visitString(
                        !lt_.isEmpty(), lt_,
                        !other.lt_.isEmpty(), other.lt_);
                // Same for lv, with 0 meaning not set.
                lv_ = visitor.visitLong(lv_ != 0L, lv_,
                        other.lv_ != 0L, other.lv_);
                // Switches on the other packet's payload type and passes whether this packet holds
                // the same type. When merging, a match combines the two messages, and a mismatch
                // takes the other's payload, e.g. this holds a Msg (10) and other an Ack (7), so
                // data_ becomes the Ack.
                switch (other.getDataCase()) {
                    case AUTH:
                        data_ = visitor.visitOneofMessage(
                                dataCase_ == 1, data_, other.data_);
                        break;
                    case AUTHRET:
                        data_ = visitor.visitOneofMessage(
                                dataCase_ == 2, data_, other.data_);
                        break;
                    case RET:
                        data_ = visitor.visitOneofMessage(
                                dataCase_ == 3, data_, other.data_);
                        break;
                    case DISCONNECT:
                        data_ = visitor.visitOneofMessage(
                                dataCase_ == 4, data_, other.data_);
                        break;
                    case PSH:
                        data_ = visitor.visitOneofMessage(
                                dataCase_ == 5, data_, other.data_);
                        break;
                    case SYNC:
                        data_ = visitor.visitOneofMessage(
                                dataCase_ == 6, data_, other.data_);
                        break;
                    case ACK:
                        data_ = visitor.visitOneofMessage(
                                dataCase_ == 7, data_, other.data_);
                        break;
                    case FIN:
                        data_ = visitor.visitOneofMessage(
                                dataCase_ == 8, data_, other.data_);
                        break;
                    case CUSTOMMSG:
                        data_ = visitor.visitOneofMessage(
                                dataCase_ == 9, data_, other.data_);
                        break;
                    case MSG:
                        data_ = visitor.visitOneofMessage(
                                dataCase_ == 10, data_, other.data_);
                        break;
                    case GMSG:
                        data_ = visitor.visitOneofMessage(
                                dataCase_ == 11, data_, other.data_);
                        break;
                    case RECALLMSG:
                        data_ = visitor.visitOneofMessage(
                                dataCase_ == 12, data_, other.data_);
                        break;
                    case RECALLGMSG:
                        data_ = visitor.visitOneofMessage(
                                dataCase_ == 13, data_, other.data_);
                        break;
                    case MSGREAD:
                        data_ = visitor.visitOneofMessage(
                                dataCase_ == 14, data_, other.data_);
                        break;
                    case BADGE:
                        data_ = visitor.visitOneofMessage(
                                dataCase_ == 15, data_, other.data_);
                        break;
                    case DEBUGLOGUPLOAD:
                        data_ = visitor.visitOneofMessage(
                                dataCase_ == 50, data_, other.data_);
                        break;
                    case DEBUGLOGCLEAR:
                        data_ = visitor.visitOneofMessage(
                                dataCase_ == 51, data_, other.data_);
                        break;
                    case DEBUGLOGTAGADD:
                        data_ = visitor.visitOneofMessage(
                                dataCase_ == 52, data_, other.data_);
                        break;
                    case DEBUGLOGTAGCLEAR:
                        data_ = visitor.visitOneofMessage(
                                dataCase_ == 53, data_, other.data_);
                        break;
                    case DEBUGLOGPRINT:
                        data_ = visitor.visitOneofMessage(
                                dataCase_ == 54, data_, other.data_);
                        break;
                    case DEBUGLOGLEVEL:
                        data_ = visitor.visitOneofMessage(
                                dataCase_ == 55, data_, other.data_);
                        break;
                    case IMTRACECONFIG:
                        data_ = visitor.visitOneofMessage(
                                dataCase_ == 56, data_, other.data_);
                        break;
                    case DATA_NOT_SET:
                        // The other packet has no payload; the flag tells the visitor whether this
                        // one does, which matters when comparing and not when merging.
                        visitor.visitOneofNotSet(dataCase_ != 0);
                        break;
                }
                // Only the merge visitor changes dataCase_, and only when the other packet has a
                // payload, so merging in a packet without one keeps this packet's payload and case
                // as they were.
                if (visitor == MergeFromVisitor.INSTANCE) {
                    if (other.dataCase_ != 0) {
                        dataCase_ = other.dataCase_;
                    }

                }
                return this;
            }
            // arg0 is the input and arg1 the extension registry. Tags are read until end of input,
            // and each tag equals field number * 8 + wire type, so a case label here is the tag
            // and not the field number.
            case MERGE_FROM_STREAM: {
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                try {
                    boolean done = false;
                    while (!done) {
                        // readTag returns 0 at end of input, which ends the loop through case 0.
                        int tag = input.readTag();
                        switch (tag) {
                            case 0: {
                                done = true;
                                break;
                            }
                            // Tag 10 is field 1 (Auth), wire type 2. If an Auth is already held,
                            // the new one is merged into it, so two Auth occurrences in one packet
                            // combine, the later values winning for fields set in both.
                            case 10: {
                                Auth.Builder subBuilder = null;
                                if (dataCase_ == 1) {
                                    subBuilder = ((Auth) data_).toBuilder();
                                }
                                // The new Auth is parsed first; it becomes the whole payload
                                // unless a held Auth was captured above.
                                data_ =
                                        input.readMessage(Auth.parser(), extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom((Auth) data_);
                                    data_ = subBuilder.buildPartial();
                                }
                                // Set after parsing, so a parse failure in readMessage leaves
                                // dataCase_ as it was.
                                dataCase_ = 1;
                                break;
                            }
                            // Tag 18 is field 2 (AuthRet); merges with a held AuthRet, otherwise
                            // replaces any payload.
                            case 18: {
                                AuthRet.Builder subBuilder = null;
                                if (dataCase_ == 2) {
                                    subBuilder = ((AuthRet) data_).toBuilder();
                                }
                                data_ =
                                        input.readMessage(AuthRet.parser(), extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom((AuthRet) data_);
                                    data_ = subBuilder.buildPartial();
                                }
                                dataCase_ = 2;
                                break;
                            }
                            // Tag 26 is field 3 (Ret).
                            case 26: {
                                Ret.Builder subBuilder = null;
                                if (dataCase_ == 3) {
                                    subBuilder = ((Ret) data_).toBuilder();
                                }
                                data_ =
                                        input.readMessage(Ret.parser(), extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom((Ret) data_);
                                    data_ = subBuilder.buildPartial();
                                }
                                dataCase_ = 3;
                                break;
                            }
                            // Tag 34 is field 4 (Disconnect).
                            case 34: {
                                Disconnect.Builder subBuilder = null;
                                if (dataCase_ == 4) {
                                    subBuilder = ((Disconnect) data_).toBuilder();
                                }
                                data_ =
                                        input.readMessage(Disconnect.parser(), extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom((Disconnect) data_);
                                    data_ = subBuilder.buildPartial();
                                }
                                dataCase_ = 4;
                                break;
                            }
                            // Tag 42 is field 5 (Psh).
                            case 42: {
                                Psh.Builder subBuilder = null;
                                if (dataCase_ == 5) {
                                    subBuilder = ((Psh) data_).toBuilder();
                                }
                                data_ =
                                        input.readMessage(Psh.parser(), extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom((Psh) data_);
                                    data_ = subBuilder.buildPartial();
                                }
                                dataCase_ = 5;
                                break;
                            }
                            // Tag 50 is field 6 (Sync), wire type 2, not field 50; DebugLogUpload
                            // arrives as tag 402.
                            case 50: {
                                Sync.Builder subBuilder = null;
                                if (dataCase_ == 6) {
                                    subBuilder = ((Sync) data_).toBuilder();
                                }
                                data_ =
                                        input.readMessage(Sync.parser(), extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom((Sync) data_);
                                    data_ = subBuilder.buildPartial();
                                }
                                dataCase_ = 6;
                                break;
                            }
                            // Tag 58 is field 7 (Ack).
                            case 58: {
                                Ack.Builder subBuilder = null;
                                if (dataCase_ == 7) {
                                    subBuilder = ((Ack) data_).toBuilder();
                                }
                                data_ =
                                        input.readMessage(Ack.parser(), extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom((Ack) data_);
                                    data_ = subBuilder.buildPartial();
                                }
                                dataCase_ = 7;
                                break;
                            }
                            // Tag 66 is field 8 (Fin).
                            case 66: {
                                Fin.Builder subBuilder = null;
                                if (dataCase_ == 8) {
                                    subBuilder = ((Fin) data_).toBuilder();
                                }
                                data_ =
                                        input.readMessage(Fin.parser(), extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom((Fin) data_);
                                    data_ = subBuilder.buildPartial();
                                }
                                dataCase_ = 8;
                                break;
                            }
                            // Tag 74 is field 9 (CustomMsg).
                            case 74: {
                                CustomMsg.Builder subBuilder = null;
                                if (dataCase_ == 9) {
                                    subBuilder = ((CustomMsg) data_).toBuilder();
                                }
                                data_ =
                                        input.readMessage(CustomMsg.parser(), extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom((CustomMsg) data_);
                                    data_ = subBuilder.buildPartial();
                                }
                                dataCase_ = 9;
                                break;
                            }
                            // Tag 82 is field 10 (Msg); a Msg arriving after, say, a Psh replaces
                            // the Psh, because only a held Msg is merged.
                            case 82: {
                                Msg.Builder subBuilder = null;
                                if (dataCase_ == 10) {
                                    subBuilder = ((Msg) data_).toBuilder();
                                }
                                data_ =
                                        input.readMessage(Msg.parser(), extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom((Msg) data_);
                                    data_ = subBuilder.buildPartial();
                                }
                                dataCase_ = 10;
                                break;
                            }
                            // Tag 90 is field 11 (GMsg).
                            case 90: {
                                GMsg.Builder subBuilder = null;
                                if (dataCase_ == 11) {
                                    subBuilder = ((GMsg) data_).toBuilder();
                                }
                                data_ =
                                        input.readMessage(GMsg.parser(), extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom((GMsg) data_);
                                    data_ = subBuilder.buildPartial();
                                }
                                dataCase_ = 11;
                                break;
                            }
                            // Tag 98 is field 12 (RecallMsg).
                            case 98: {
                                RecallMsg.Builder subBuilder = null;
                                if (dataCase_ == 12) {
                                    subBuilder = ((RecallMsg) data_).toBuilder();
                                }
                                data_ =
                                        input.readMessage(RecallMsg.parser(), extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom((RecallMsg) data_);
                                    data_ = subBuilder.buildPartial();
                                }
                                dataCase_ = 12;
                                break;
                            }
                            // Tag 106 is field 13 (RecallGMsg).
                            case 106: {
                                RecallGMsg.Builder subBuilder = null;
                                if (dataCase_ == 13) {
                                    subBuilder = ((RecallGMsg) data_).toBuilder();
                                }
                                data_ =
                                        input.readMessage(RecallGMsg.parser(), extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom((RecallGMsg) data_);
                                    data_ = subBuilder.buildPartial();
                                }
                                dataCase_ = 13;
                                break;
                            }
                            // Tag 114 is field 14 (MsgRead).
                            case 114: {
                                MsgRead.Builder subBuilder = null;
                                if (dataCase_ == 14) {
                                    subBuilder = ((MsgRead) data_).toBuilder();
                                }
                                data_ =
                                        input.readMessage(MsgRead.parser(), extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom((MsgRead) data_);
                                    data_ = subBuilder.buildPartial();
                                }
                                dataCase_ = 14;
                                break;
                            }
                            // Tag 122 is field 15 (Badge).
                            case 122: {
                                Badge.Builder subBuilder = null;
                                if (dataCase_ == 15) {
                                    subBuilder = ((Badge) data_).toBuilder();
                                }
                                data_ =
                                        input.readMessage(Badge.parser(), extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom((Badge) data_);
                                    data_ = subBuilder.buildPartial();
                                }
                                dataCase_ = 15;
                                break;
                            }
                            // Tag 402 is field 50 (DebugLogUpload): 50 * 8 + 2.
                            case 402: {
                                DebugLogUpload.Builder subBuilder = null;
                                if (dataCase_ == 50) {
                                    subBuilder = ((DebugLogUpload) data_).toBuilder();
                                }
                                data_ =
                                        input.readMessage(DebugLogUpload.parser(), extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom((DebugLogUpload) data_);
                                    data_ = subBuilder.buildPartial();
                                }
                                dataCase_ = 50;
                                break;
                            }
                            // Tag 410 is field 51 (DebugLogClear).
                            case 410: {
                                DebugLogClear.Builder subBuilder = null;
                                if (dataCase_ == 51) {
                                    subBuilder = ((DebugLogClear) data_).toBuilder();
                                }
                                data_ =
                                        input.readMessage(DebugLogClear.parser(), extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom((DebugLogClear) data_);
                                    data_ = subBuilder.buildPartial();
                                }
                                dataCase_ = 51;
                                break;
                            }
                            // Tag 418 is field 52 (DebugLogTagAdd).
                            case 418: {
                                DebugLogTagAdd.Builder subBuilder = null;
                                if (dataCase_ == 52) {
                                    subBuilder = ((DebugLogTagAdd) data_).toBuilder();
                                }
                                data_ =
                                        input.readMessage(DebugLogTagAdd.parser(), extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom((DebugLogTagAdd) data_);
                                    data_ = subBuilder.buildPartial();
                                }
                                dataCase_ = 52;
                                break;
                            }
                            // Tag 426 is field 53 (DebugLogTagClear).
                            case 426: {
                                DebugLogTagClear.Builder subBuilder = null;
                                if (dataCase_ == 53) {
                                    subBuilder = ((DebugLogTagClear) data_).toBuilder();
                                }
                                data_ =
                                        input.readMessage(DebugLogTagClear.parser(), extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom((DebugLogTagClear) data_);
                                    data_ = subBuilder.buildPartial();
                                }
                                dataCase_ = 53;
                                break;
                            }
                            // Tag 434 is field 54 (DebugLogPrint).
                            case 434: {
                                DebugLogPrint.Builder subBuilder = null;
                                if (dataCase_ == 54) {
                                    subBuilder = ((DebugLogPrint) data_).toBuilder();
                                }
                                data_ =
                                        input.readMessage(DebugLogPrint.parser(), extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom((DebugLogPrint) data_);
                                    data_ = subBuilder.buildPartial();
                                }
                                dataCase_ = 54;
                                break;
                            }
                            // Tag 442 is field 55 (DebugLogLevel).
                            case 442: {
                                DebugLogLevel.Builder subBuilder = null;
                                if (dataCase_ == 55) {
                                    subBuilder = ((DebugLogLevel) data_).toBuilder();
                                }
                                data_ =
                                        input.readMessage(DebugLogLevel.parser(), extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom((DebugLogLevel) data_);
                                    data_ = subBuilder.buildPartial();
                                }
                                dataCase_ = 55;
                                break;
                            }
                            // Tag 450 is field 56 (ImTraceConfig).
                            case 450: {
                                ImTraceConfig.Builder subBuilder = null;
                                if (dataCase_ == 56) {
                                    subBuilder = ((ImTraceConfig) data_).toBuilder();
                                }
                                data_ =
                                        input.readMessage(ImTraceConfig.parser(), extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom((ImTraceConfig) data_);
                                    data_ = subBuilder.buildPartial();
                                }
                                dataCase_ = 56;
                                break;
                            }
                            // Tag 810 is field 101 (lt), 101 * 8 + 2; a later occurrence
                            // overwrites an earlier one.
                            case 810: {
                                // Invalid UTF-8 fails the parse here and is not stored.
                                String s = input.readStringRequireUtf8();

                                lt_ = s;
                                break;
                            }
                            // Tag 816 is field 102 (lv), 102 * 8 + 0, a varint; the last
                            // occurrence wins.
                            case 816: {

                                lv_ = input.readInt64();
                                break;
                            }
                            // Unknown tags, including known field numbers sent with an unexpected
                            // wire type, are skipped and not kept, so they are lost on
                            // re-serialization; a false return from skipField ends the loop.
                            default: {
                                if (!input.skipField(tag)) {
                                    done = true;
                                }
                                break;
                            }
                        }
                    }
                } catch (InvalidProtocolBufferException e) {
                    // Parse errors are rethrown wrapped in RuntimeException because this method
                    // declares no checked exceptions; the partly filled packet is attached to the
                    // exception.
                    throw new RuntimeException(e.setUnfinishedMessage(this));
                } catch (IOException e) {
                    // Plain I/O failures are turned into InvalidProtocolBufferException first, so
                    // callers see one exception type with the partial packet attached.
                    throw new RuntimeException(
                            new InvalidProtocolBufferException(
                                    e.getMessage()).setUnfinishedMessage(this));
                }
            }
            // Also reached by falling through after a completed stream parse, so MERGE_FROM_STREAM
            // ends up returning the default instance rather than the filled one.
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                // Double-checked creation: the volatile read skips locking once the parser exists,
                // and the second check under the class lock stops two threads from each creating
                // one.
                if (PARSER == null) {
                    synchronized (PBPacket.class) {
                        if (PARSER == null) {
                            PARSER = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            }
        }
        // Any operation without a case here is rejected, whatever the arguments.
        throw new UnsupportedOperationException();
    }


    /**
     * Shared empty packet: the prototype for parsing and builders and the value every getter
     * returns for an absent payload, which is why the merge methods compare against defaults by
     * identity.
     */
    private static final PBPacket DEFAULT_INSTANCE;

    static {
        // Made immutable straight after creation, before any other code can obtain it, so it
        // always reads as empty lt, zero lv and no payload.
        DEFAULT_INSTANCE = new PBPacket();
        DEFAULT_INSTANCE.makeImmutable();
    }

    public static PBPacket getDefaultInstance() {
        // Always the same object, so identity comparison with it is meaningful.
        return DEFAULT_INSTANCE;
    }

    /**
     * Created lazily in GET_PARSER; volatile so a thread that sees it non-null also sees it fully
     * built.
     */
    private static volatile Parser<PBPacket> PARSER;

    public static Parser<PBPacket> parser() {
        // Goes through the base class, which asks dynamicMethod for GET_PARSER and so triggers the
        // lazy creation above.
        return DEFAULT_INSTANCE.getParserForType();
    }
}
