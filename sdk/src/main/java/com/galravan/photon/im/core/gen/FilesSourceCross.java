/*
 * Value describing a file attached to a chat message: which chat and message it belongs to, its
 * identity, size, kind, transfer state, name, local and server locations, hash, and the list of
 * fragments it is split into. It combines ChatTypeCross, FileTypeCross, FileTransportStateCross
 * and FileFragmentCross, and the constructor stores every argument without checks. All fields are
 * final, but the fragment list is shared, so only the references are fixed.
 */
package com.galravan.photon.im.core.gen;

import java.util.ArrayList;

public final class FilesSourceCross {
    /**
     * The chat kind together with xChatWith names the conversation; both are stored as passed and
     * may be null.
     */
    final ChatTypeCross xChatType;
    final String xChatWith;
    final String xMsgId;
    final String xFileId;
    /**
     * A long, so a file size beyond the int range is representable; each FileFragmentCross still
     * carries an int size.
     */
    final long xFileSize;
    final FileTypeCross xFileType;
    /**
     * Records the transfer state at construction time; since the field is final, a new state needs
     * a new object.
     */
    final FileTransportStateCross xTransportState;
    final String xFileName;
    /* 文件下载后本地存储路径 */
    final String xLocalFile;
    /**
     * Kept beside xFileServerPath; nothing here compares the hash with any fragment or with
     * FileMapCross.
     */
    final String xFileHash;
    final String xFileServerPath;
    /* 文件分片上传与下载使用   文件拆分后的数据块 */
    final ArrayList<FileFragmentCross> xFileFragments;

    /**
     * The fragment list is assigned by reference, not copied, so later changes made through the
     * caller's list show up in this object.
     */
    public FilesSourceCross(
            ChatTypeCross xChatType,
            String xChatWith,
            String xMsgId,
            String xFileId,
            long xFileSize,
            FileTypeCross xFileType,
            FileTransportStateCross xTransportState,
            String xFileName,
            String xLocalFile,
            String xFileHash,
            String xFileServerPath,
            ArrayList<FileFragmentCross> xFileFragments) {
        this.xChatType = xChatType;
        this.xChatWith = xChatWith;
        this.xMsgId = xMsgId;
        this.xFileId = xFileId;
        this.xFileSize = xFileSize;
        this.xFileType = xFileType;
        this.xTransportState = xTransportState;
        this.xFileName = xFileName;
        this.xLocalFile = xLocalFile;
        this.xFileHash = xFileHash;
        this.xFileServerPath = xFileServerPath;
        this.xFileFragments = xFileFragments;
    }

    public final ChatTypeCross getChatType() {
        return xChatType;
    }

    public final String getChatWith() {
        return xChatWith;
    }

    public final String getMsgId() {
        return xMsgId;
    }

    public final String getFileId() {
        return xFileId;
    }

    public final long getFileSize() {
        return xFileSize;
    }

    public final FileTypeCross getFileType() {
        return xFileType;
    }

    public final FileTransportStateCross getTransportState() {
        return xTransportState;
    }

    public final String getFileName() {
        return xFileName;
    }

    public final String getLocalFile() {
        return xLocalFile;
    }

    public final String getFileHash() {
        return xFileHash;
    }

    public final String getFileServerPath() {
        return xFileServerPath;
    }

    /**
     * Returns the very list held by this object, so adding or removing elements through it changes
     * this object even though the field is final.
     */
    public final ArrayList<FileFragmentCross> getFileFragments() {
        return xFileFragments;
    }

    /**
     * The fragment list prints through ArrayList.toString, which calls FileFragmentCross.toString
     * per element, giving for example "xFileFragments=[FileFragmentCross{...},
     * FileFragmentCross{...}]"; a null list prints as "null".
     */
    @Override
    public final String toString() {
        return "FilesSourceCross{" +
                "xChatType=" + xChatType +
                "," + "xChatWith=" + xChatWith +
                "," + "xMsgId=" + xMsgId +
                "," + "xFileId=" + xFileId +
                "," + "xFileSize=" + xFileSize +
                "," + "xFileType=" + xFileType +
                "," + "xTransportState=" + xTransportState +
                "," + "xFileName=" + xFileName +
                "," + "xLocalFile=" + xLocalFile +
                "," + "xFileHash=" + xFileHash +
                "," + "xFileServerPath=" + xFileServerPath +
                "," + "xFileFragments=" + xFileFragments +
                "}";
    }

}
