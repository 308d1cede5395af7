/*
 * Carries eleven values fixed at construction: five strings, two lists, two longs, a boolean and
 * an int. Nothing here reads them beyond the getters and toString, so this is a plain value
 * holder. Its fields are final, but both lists are shared references that can still change.
 */
package com.galravan.photon.im.core.gen;

import java.util.ArrayList;

/**
 * The class is final and its fields are package-private, so code in this package can read the
 * fields directly without going through the getters.
 */
public final class MessageQueryParameterCross {
    /** from */
    final String xFrom;
    
    /** to */
    final String xTo;
    
    /** list message type */
    final ArrayList<MessageTypeCross> xMessageTypeList;
    
    /** list message status */
    final ArrayList<MessageStatusCross> xMessageStatusList;
    
    /** extra key */
    final String xExtraKey;
    
    /** extra value */
    final String xExtraValue;
    
    /** startTimeStamp */
    final long xBeginTimeStamp;
    
    /** endTimeStamp */
    final long xEndTimeStamp;
    
    /** anchor msgId */
    final String xAnchorMsgId;
    
    /** beforeAnchor */
    final boolean xBeforeAnchor;
    
    /** message size */
    final int xSize;
    
    /**
     * No argument is checked, so nulls, empty lists, a begin time later than the end time, or a
     * negative size are all stored exactly as passed.
     */
    public MessageQueryParameterCross(
        String xFrom,
        String xTo,
        ArrayList<MessageTypeCross> xMessageTypeList,
        ArrayList<MessageStatusCross> xMessageStatusList,
        String xExtraKey,
        String xExtraValue,
        long xBeginTimeStamp,
        long xEndTimeStamp,
        String xAnchorMsgId,
        boolean xBeforeAnchor,
        int xSize) {
        this.xFrom = xFrom;
        this.xTo = xTo;
        // Only the list reference is stored, not a copy, so later changes the caller makes to the
        // list show through this object.
        this.xMessageTypeList = xMessageTypeList;
        this.xMessageStatusList = xMessageStatusList;
        this.xExtraKey = xExtraKey;
        this.xExtraValue = xExtraValue;
        this.xBeginTimeStamp = xBeginTimeStamp;
        this.xEndTimeStamp = xEndTimeStamp;
        this.xAnchorMsgId = xAnchorMsgId;
        this.xBeforeAnchor = xBeforeAnchor;
        this.xSize = xSize;
    }
    
    public final String getFrom() {
        return this.xFrom;
    }
    
    public final String getTo() {
        return this.xTo;
    }
    
    /**
     * Returns the stored list itself, so a caller that adds or removes elements through it changes
     * this object's state even though the field is final.
     */
    public final ArrayList<MessageTypeCross> getMessageTypeList() {
        return this.xMessageTypeList;
    }
    
    public final ArrayList<MessageStatusCross> getMessageStatusList() {
        return this.xMessageStatusList;
    }
    
    public final String getExtraKey() {
        return this.xExtraKey;
    }
    
    public final String getExtraValue() {
        return this.xExtraValue;
    }
    
    public final long getBeginTimeStamp() {
        return this.xBeginTimeStamp;
    }
    
    public final long getEndTimeStamp() {
        return this.xEndTimeStamp;
    }
    
    public final String getAnchorMsgId() {
        return this.xAnchorMsgId;
    }
    
    /**
     * Uses a get prefix for the boolean rather than is, so callers and frameworks that expect
     * isBeforeAnchor will not find it.
     */
    public final boolean getBeforeAnchor() {
        return this.xBeforeAnchor;
    }
    
    public final int getSize() {
        return this.xSize;
    }
    
    @Override
    public final String toString() {
        // A null string field is appended as null, and each list uses ArrayList.toString. For
        // example, xFrom null and an empty type list give
        // MessageQueryParameterCross{xFrom=null,xTo=…,xMessageTypeList=[],…}.
        return new StringBuilder("MessageQueryParameterCross")
            .append("{xFrom=")
            .append(this.xFrom)
            .append(",xTo=")
            .append(this.xTo)
            .append(",xMessageTypeList=")
            .append(this.xMessageTypeList)
            .append(",xMessageStatusList=")
            .append(this.xMessageStatusList)
            .append(",xExtraKey=")
            .append(this.xExtraKey)
            .append(",xExtraValue=")
            .append(this.xExtraValue)
            .append(",xBeginTimeStamp=")
            .append(this.xBeginTimeStamp)
            .append(",xEndTimeStamp=")
            .append(this.xEndTimeStamp)
            .append(",xAnchorMsgId=")
            .append(this.xAnchorMsgId)
            .append(",xBeforeAnchor=")
            .append(this.xBeforeAnchor)
            .append(",xSize=")
            .append(this.xSize)
            .append("}")
            .toString();
    }
}
