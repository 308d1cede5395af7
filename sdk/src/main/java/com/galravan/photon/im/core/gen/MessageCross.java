/*
 * Holds one message's data as an immutable value: the constructor takes all 34 values in a fixed
 * order and stores each in a final field, and each getter hands one field back unchanged. Nothing
 * is validated or copied on the way in, so nulls and arrays pass straight through. toString joins
 * every field into one MessageCross{...} line for logging.
 */
package com.galravan.photon.im.core.gen;

/**
 * No equals or hashCode is declared here, so two instances with identical field values still
 * compare by identity.
 */
public final class MessageCross {
    /**
     * Fields are package-private and final, so code in this package may read them directly without
     * the getters, but nothing can reassign them after construction.
     */
    final String xId;
    final String xChatWith;
    final String xFrom;
    final String xTo;
    final long xTime;
    final MessageTypeCross xMessageType;
    final MessageStatusCross xStatus;
    final ChatTypeCross xChatType;
    final String xContent;
    final String xSnippetContent;
    final String xNotic;
    final long xMediaTime;
    final double xWhRatio;
    final String xFileurl;
    final String xThumbUrl;
    final String xBigUrl;
    final String xLocalFile;
    final String xFileName;
    final long xFileSize;
    final FileHashAlgCross xFileHashAlg;
    final String xFileHash;
    final boolean xLocalMediaPlayed;
    final String xExtra;
    final boolean xRemainHistory;
    final CoordSystemCross xCoordSystem;
    final String xAddress;
    final String xDetailedAddress;
    final double xLng;
    final double xLat;
    final int xCustomArg1;
    final int xCustomArg2;
    final byte[] xCustomData;
    final long xCustomDataSize;
    final AtTypeCross xAtInfo;

    /**
     * Parameters follow the field declaration order exactly, and many neighbours share a type:
     * xFrom and xTo are both String, xLng comes before xLat as doubles, and xCustomArg1 and
     * xCustomArg2 are ints. A swapped argument therefore compiles and is stored silently. No
     * argument is checked, so null references and out-of-range numbers are kept as given.
     */
    public MessageCross(String xId, String xChatWith, String xFrom, String xTo, long xTime, MessageTypeCross xMessageType, MessageStatusCross xStatus, ChatTypeCross xChatType, String xContent, String xSnippetContent, String xNotic, long xMediaTime, double xWhRatio, String xFileurl, String xThumbUrl, String xBigUrl, String xLocalFile, String xFileName, long xFileSize, FileHashAlgCross xFileHashAlg, String xFileHash, boolean xLocalMediaPlayed, String xExtra, boolean xRemainHistory, CoordSystemCross xCoordSystem, String xAddress, String xDetailedAddress, double xLng, double xLat, int xCustomArg1, int xCustomArg2, byte[] xCustomData, long xCustomDataSize, AtTypeCross xAtInfo) {
        this.xId = xId;
        this.xChatWith = xChatWith;
        this.xFrom = xFrom;
        this.xTo = xTo;
        this.xTime = xTime;
        this.xMessageType = xMessageType;
        this.xStatus = xStatus;
        this.xChatType = xChatType;
        this.xContent = xContent;
        this.xSnippetContent = xSnippetContent;
        this.xNotic = xNotic;
        this.xMediaTime = xMediaTime;
        this.xWhRatio = xWhRatio;
        this.xFileurl = xFileurl;
        this.xThumbUrl = xThumbUrl;
        this.xBigUrl = xBigUrl;
        this.xLocalFile = xLocalFile;
        this.xFileName = xFileName;
        this.xFileSize = xFileSize;
        this.xFileHashAlg = xFileHashAlg;
        this.xFileHash = xFileHash;
        this.xLocalMediaPlayed = xLocalMediaPlayed;
        this.xExtra = xExtra;
        this.xRemainHistory = xRemainHistory;
        this.xCoordSystem = xCoordSystem;
        this.xAddress = xAddress;
        this.xDetailedAddress = xDetailedAddress;
        this.xLng = xLng;
        this.xLat = xLat;
        this.xCustomArg1 = xCustomArg1;
        this.xCustomArg2 = xCustomArg2;
        // The array reference is stored as passed in, so the caller and this object share one
        // array, and later writes to it show through getCustomData.
        this.xCustomData = xCustomData;
        // Kept apart from the array: nothing here relates it to xCustomData.length, so callers
        // must keep the two consistent themselves.
        this.xCustomDataSize = xCustomDataSize;
        this.xAtInfo = xAtInfo;
    }

    /**
     * Each getter below returns its field unchanged; reference-typed getters return null when null
     * was passed to the constructor.
     */
    public final String getId() {
        return this.xId;
    }

    public final String getChatWith() {
        return this.xChatWith;
    }

    public final String getFrom() {
        return this.xFrom;
    }

    public final String getTo() {
        return this.xTo;
    }

    public final long getTime() {
        return this.xTime;
    }

    public final MessageTypeCross getMessageType() {
        return this.xMessageType;
    }

    public final MessageStatusCross getStatus() {
        return this.xStatus;
    }

    public final ChatTypeCross getChatType() {
        return this.xChatType;
    }

    public final String getContent() {
        return this.xContent;
    }

    public final String getSnippetContent() {
        return this.xSnippetContent;
    }

    public final String getNotic() {
        return this.xNotic;
    }

    public final long getMediaTime() {
        return this.xMediaTime;
    }

    /**
     * Returned as stored; this class applies no default or range, so 0.0 or NaN passes through.
     */
    public final double getWhRatio() {
        return this.xWhRatio;
    }

    public final String getFileurl() {
        return this.xFileurl;
    }

    public final String getThumbUrl() {
        return this.xThumbUrl;
    }

    public final String getBigUrl() {
        return this.xBigUrl;
    }

    public final String getLocalFile() {
        return this.xLocalFile;
    }

    public final String getFileName() {
        return this.xFileName;
    }

    public final long getFileSize() {
        return this.xFileSize;
    }

    public final FileHashAlgCross getFileHashAlg() {
        return this.xFileHashAlg;
    }

    public final String getFileHash() {
        return this.xFileHash;
    }

    public final boolean getLocalMediaPlayed() {
        return this.xLocalMediaPlayed;
    }

    public final String getExtra() {
        return this.xExtra;
    }

    public final boolean getRemainHistory() {
        return this.xRemainHistory;
    }

    public final CoordSystemCross getCoordSystem() {
        return this.xCoordSystem;
    }

    public final String getAddress() {
        return this.xAddress;
    }

    public final String getDetailedAddress() {
        return this.xDetailedAddress;
    }

    /**
     * Longitude and latitude come back exactly as stored, with no rounding and no range check
     * against the value in xCoordSystem.
     */
    public final double getLng() {
        return this.xLng;
    }

    public final double getLat() {
        return this.xLat;
    }

    public final int getCustomArg1() {
        return this.xCustomArg1;
    }

    public final int getCustomArg2() {
        return this.xCustomArg2;
    }

    /**
     * Returns the very array held in the field, not a copy, so writes through the result change
     * this object's data too.
     */
    public final byte[] getCustomData() {
        return this.xCustomData;
    }

    public final long getCustomDataSize() {
        return this.xCustomDataSize;
    }

    public final AtTypeCross getAtInfo() {
        return this.xAtInfo;
    }

    /**
     * Concatenation turns each field into text with String.valueOf, so null fields print as null
     * and enum fields use their own toString. xCustomData prints as the array's type and identity
     * hash rather than its bytes. Every String field, including xContent and xExtra, appears in
     * full.
     */
    public final String toString() {
        return "MessageCross{xId=" + this.xId + ",xChatWith=" + this.xChatWith + ",xFrom=" + this.xFrom + ",xTo=" + this.xTo + ",xTime=" + this.xTime + ",xMessageType=" + this.xMessageType + ",xStatus=" + this.xStatus + ",xChatType=" + this.xChatType + ",xContent=" + this.xContent + ",xSnippetContent=" + this.xSnippetContent + ",xNotic=" + this.xNotic + ",xMediaTime=" + this.xMediaTime + ",xWhRatio=" + this.xWhRatio + ",xFileurl=" + this.xFileurl + ",xThumbUrl=" + this.xThumbUrl + ",xBigUrl=" + this.xBigUrl + ",xLocalFile=" + this.xLocalFile + ",xFileName=" + this.xFileName + ",xFileSize=" + this.xFileSize + ",xFileHashAlg=" + this.xFileHashAlg + ",xFileHash=" + this.xFileHash + ",xLocalMediaPlayed=" + this.xLocalMediaPlayed + ",xExtra=" + this.xExtra + ",xRemainHistory=" + this.xRemainHistory + ",xCoordSystem=" + this.xCoordSystem + ",xAddress=" + this.xAddress + ",xDetailedAddress=" + this.xDetailedAddress + ",xLng=" + this.xLng + ",xLat=" + this.xLat + ",xCustomArg1=" + this.xCustomArg1 + ",xCustomArg2=" + this.xCustomArg2 + ",xCustomData=" + this.xCustomData + ",xCustomDataSize=" + this.xCustomDataSize + ",xAtInfo=" + this.xAtInfo + "}";
    }
}
