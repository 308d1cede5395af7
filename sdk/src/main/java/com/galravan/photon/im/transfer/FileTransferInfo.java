/*
 * Describes one file transfer tied to a PhotonIMMessage, built by one of two constructors. The
 * upload constructor sets transferMode 1, reads the local file's length and MD5 and splits it into
 * 128 KB FileChunk entries. The download constructor sets transferMode 2, takes the URL, name and
 * hash from the caller and makes a single chunk at offset 0. Both derive taskKey from an MD5 of
 * chatType, chatWith and message id, copy it into every chunk, and map the message type through
 * toFileType.
 */
package com.galravan.photon.im.transfer;

import android.text.TextUtils;

import com.galravan.photon.im.PhotonIMMessage;
import com.galravan.photon.im.util.Md5Util;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public final class FileTransferInfo {

    public int                  chatType;
    public String               chatWith      = "";
    public String               messageId     = "";
    public String               taskKey       = "";
    public long                 fileSize;
    public int                  messageType;
    public int                  transferMode;
    public String               fileName      = "";
    public String               filePath      = "";
    public String               fileHash      = "";
    public String               fileUrl       = "";
    public List<FileChunk> chunks;


    public FileTransferInfo() {

    }

    /**
     * 上传文件
     */
    public FileTransferInfo(PhotonIMMessage imMessage, String filePath) {
        File file = new File(filePath);
        long fileSize = file.length();
        this.chatType = imMessage.chatType;
        this.chatWith = imMessage.chatWith;
        this.messageId = imMessage.id;
        // Concatenates chatType, chatWith and id before hashing, so every upload object built from
        // the same message gets the same key.
        this.taskKey = Md5Util.md5(imMessage.chatType + imMessage.chatWith + imMessage.id);
        this.fileSize = file.length();
        this.messageType = toFileType(imMessage.messageType);
        this.transferMode = 1;
        this.fileName = file.getName();
        this.filePath = filePath;
        this.fileHash = Md5Util.md5File(file);
        this.fileUrl = "";
        // 按 128KB 切分成块
        List<FileChunk> chunks = new ArrayList<>();
        long offset = 0;
        int chunkSize = 128 * 1024;
        int index = 0;
        // The loop always adds at least one chunk, so an empty file yields one chunk of size 0.
        // For 307200 bytes, offsets 0 and 131072 get 131072 bytes each and offset 262144 gets the
        // last 45056, giving three chunks.
        while (true) {
            FileChunk chunk = new FileChunk();
            chunk.taskKey = taskKey;
            // Appending the offset keeps chunk ids distinct within one task.
            chunk.chunkId = taskKey + offset;
            chunk.chunkName = taskKey + offset;
            chunk.offset = offset;
            chunk.index = index;
            chunks.add(chunk);
            if (offset + chunkSize >= fileSize) {
                chunk.chunkSize = (int) (fileSize - offset);
                break;
            }
            offset += chunkSize;
            chunk.chunkSize = chunkSize;
            index++;
        }
        this.chunks = chunks;
    }

    /**
     * 下载文件
     */
    public FileTransferInfo(PhotonIMMessage imMessage, String fileUrl, String fileName, String filePath,
                            String fileHash, String downloadKey) {
        this.chatType = imMessage.chatType;
        this.chatWith = imMessage.chatWith;
        this.messageId = imMessage.id;
        this.taskKey = Md5Util
                .md5(imMessage.chatType + imMessage.chatWith + imMessage.id);
        // A non-empty downloadKey is appended after "_", so downloads of the same message can have
        // separate task keys.
        if (!TextUtils.isEmpty(downloadKey)) {
            this.taskKey = Md5Util
                    .md5(imMessage.chatType + imMessage.chatWith + imMessage.id) + "_" + downloadKey;
        }
        this.fileName = fileName;
        this.messageType = toFileType(imMessage.messageType);
        this.transferMode = 2;
        this.filePath = filePath;
        this.fileUrl = fileUrl;
        this.fileHash = fileHash;
        List<FileChunk> chunks = new ArrayList<>();
        // This single download chunk keeps chunkSize 0, and fileSize is also left at 0 by this
        // constructor.
        FileChunk chunk = new FileChunk();
        chunk.taskKey = taskKey;
        chunk.chunkId = taskKey + 0;
        chunk.chunkName = taskKey + 0;
        chunk.index = 0;
        chunk.offset = 0;
        chunks.add(chunk);
        this.chunks = chunks;
    }

    /**
     * 消息类型转换为文件类型
     */
    private static int toFileType(int messageType) {
        // Maps 0 to 0, 5 to 1, 4 to 3, 3 to 2, and any other value to 4.
        if (messageType == 0) {
            return 0;
        }
        if (messageType == 5) {
            return 1;
        }
        if (messageType == 4) {
            return 3;
        }
        if (messageType == 3) {
            return 2;
        }
        return 4;
    }
}
