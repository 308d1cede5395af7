/*
 * Copies, uploads, downloads and deletes the files attached to image, audio, video and file
 * messages. It keeps a transfer record (FileTransferInfo) and a content-hash map (FileMap) in
 * PhotonIMDatabase. A sender calls readyToUpLoad first, which copies the file into a per-user
 * directory named by its MD5 and writes that hash into the body. It then calls uploadFile, which
 * schedules one UploadTask per chunk on TaskExecutor under the record's taskKey; chunk results
 * share msgIdSet, which gates the final callback, and alReadyUploadLength, which counts progress.
 * downloadFile picks a URL by quality, reuses any file already mapped to the same hash, and
 * otherwise runs a DownloadTask whose wrapped listener records the result.
 */
package com.galravan.photon.im;

import android.text.TextUtils;

import com.galravan.photon.im.jsondata.JsonLoadResourcesMessage;
import com.galravan.photon.im.messagebody.PhotonIMAudioBody;
import com.galravan.photon.im.messagebody.PhotonIMFileBody;
import com.galravan.photon.im.messagebody.PhotonIMImageBody;
import com.galravan.photon.im.messagebody.PhotonIMVideoBody;
import com.galravan.photon.im.transfer.FileChunk;
import com.galravan.photon.im.transfer.FileMap;
import com.galravan.photon.im.transfer.FileTransferInfo;
import com.galravan.photon.im.util.AppContext;
import com.galravan.photon.im.util.FileUtils;
import com.galravan.photon.im.util.Md5Util;
import com.galravan.photon.im.util.PhotonLogger;
import com.galravan.photon.im.util.TaskExecutor;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

public class PhotonIMFileManager {
    /**
     * Ready and load codes share the values 200 and 201, and the download path compares
     * PhotonIMApi's raw status code against FILE_LOAD_SUCCESS.
     */
    public static final int READY_LOAD_SUCCESS = 200;
    public static final int READY_LOAD_FAILED = 201;
    public static final int FILE_LOAD_SUCCESS = 200;
    public static final int FILE_LOAD_FAILED = 201;

    public static final int DOWNLOAD_QUALITYO_ORIGIN = 0;//下载最优质量 ， 视频原文件，图片原图
    public static final int DOWNLOAD_QUALITYO_HIGHT = 1;//下载高质量 ， 视频封面，图片非原图
    public static final int DOWNLOAD_QUALITYO_LOW = 2;//下载低质量 ， 视频封面，图片缩略图

    /**
     * Ids of messages whose upload is still running. A chunk callback reports a final result only
     * while the id is present, and it removes the id in the same locked step, so later chunk
     * callbacks for that message stay silent. deleteFile also removes the id.
     */
    private static volatile Set<String> msgIdSet = Collections.synchronizedSet(new HashSet<String>());
    /**
     * Per message id, the number of chunks the server has acknowledged with code 202, used as the
     * progress numerator. Every access locks the map itself because a plain HashMap is shared by
     * all chunk threads. The entry is removed when the upload completes.
     */
    private static volatile Map<String, AtomicInteger> alReadyUploadLength = new HashMap<String, AtomicInteger>();

    static PhotonIMFileManager instance = null;

    /**
     * Creates the shared manager lazily, taking the class lock only while instance is still null.
     */
    public static PhotonIMFileManager getInstance() {
        if (instance == null) {
            synchronized (PhotonIMFileManager.class) {
                if (instance == null) {
                    instance = new PhotonIMFileManager();
                }
            }
        }

        return instance;
    }

    private void PhotonIMFileManager() {
    }

    public void cancelFileTask(String messageId) {

    }

    public void pauseFileTask(String messageId) {

    }

    public interface FileReadyToUpLoadListener {
        public void onReady(int code, String errmsg, PhotonIMMessage msg);
    }

    public interface FileUpLoadListener {
        public void onProgress(int percent);

        public void onLoad(int code, String errmsg, PhotonIMMessage msg);
    }

    public interface FileDownloadListener {
        public void onProgress(int percent);

        public void onLoad(int code, String errmsg, String path);
    }

    /**
     * Read on every call, so paths follow whichever user PhotonConfig reports at that moment.
     */
    private String getUserId() {
        return PhotonConfig.getUserId();
    }

    /**
     * uploadFile applies the same mapping inline. Any message type other than 3 to 6 gives null.
     */
    private String getFileTypeByMessageType(int messageType) {
        String fileTypeStr = null;
        switch (messageType) {
            case 3://图片
                fileTypeStr = "2";
                break;
            case 4://音频
                fileTypeStr = "3";
                break;
            case 5://视频
                fileTypeStr = "1";
                break;
            case 6://文件
                fileTypeStr = "4";
                break;
        }

        return fileTypeStr;
    }

    /**
     * Evaluated once when the class is loaded, so AppContext must already hold a context by then.
     * Every default directory is built as PREFIX_DIR/<userId>/<subdir>.
     */
    private static final String PREFIX_DIR = AppContext.getContext().getExternalFilesDir("Photon") + "/";

    /**
     * Prepares a message for upload by moving its file into managed storage. Each early return
     * reports through the listener before leaving, and success is reported only after the updated
     * message is saved.
     */
    public void readyToUpLoad(final PhotonIMMessage msg, FileReadyToUpLoadListener listener) {
        if (msg == null) {
            if (listener != null) {
                listener.onReady(READY_LOAD_FAILED, "Ready Failed,Msg is Null", null);
            }
            return;
        }
        // A stored transfer record under this message's key means the message was prepared before,
        // so it succeeds without copying again.
        FileTransferInfo fileTransferInfo = PhotonIMDatabase.getInstance().findFileSource(Md5Util.md5(msg.chatType + msg.chatWith + msg.id));
        if (fileTransferInfo != null) {
            if (listener != null) {
                listener.onReady(READY_LOAD_SUCCESS, "Ready Succ", msg);
            }
            return;
        }
        String localFile = null;
        String sourceDir = null;

        // Messages of any other type carry no file, so they pass as ready unchanged.
        if ((msg.messageType != 5 &&
                msg.messageType != 4 && msg.messageType != 6 && msg.messageType != 3)) {
            if (listener != null) {
                listener.onReady(READY_LOAD_SUCCESS, "Msg readyToUpLoad Succ", msg);
            }
            return;
        }

        switch (msg.messageType) {
            case 3://图片
                localFile = ((PhotonIMImageBody) msg.body).localFile;
                sourceDir = "image";
                break;
            case 4://音频
                localFile = ((PhotonIMAudioBody) msg.body).localFile;
                sourceDir = "audio";
                break;
            case 5://视频
                localFile = ((PhotonIMVideoBody) msg.body).localFile;
                sourceDir = "video";
                break;
            case 6://文件
                localFile = ((PhotonIMFileBody) msg.body).localFile;
                sourceDir = "file";
                break;
        }

        //本地文件路径为空，或者文件类型错误。
        if (TextUtils.isEmpty(localFile) || TextUtils.isEmpty(sourceDir)) {//返回失败
            if (listener != null) {
                listener.onReady(READY_LOAD_FAILED, "Msg LocalFile is Null or MsgType Is Err", null);
            }
            return;
        }


        //目标目录
        String tDir = PREFIX_DIR + getUserId() + "/" + sourceDir;
        if (!new File(tDir).exists()) {
            new File(tDir).mkdirs();
        }
        if (!tDir.endsWith("/")) {
            tDir += "/";
        }

        //文件扩展名
        String extName = localFile;
        if (localFile.lastIndexOf(".") != -1) {
            extName = localFile.substring(localFile.lastIndexOf("."));
        }
        if (!extName.startsWith(".")) {
            extName += "_";
        }

        //复制到目标目录
        File sourceFile = new File(localFile);
        // The stored copy is named by its content MD5. Identical files from different messages
        // therefore share one name and one FileMap entry.
        final String fileHash = Md5Util.md5File(sourceFile);
        String saveFile = tDir + fileHash + extName;
        File file = new File(saveFile);
        // An existing FileMap for the hash means the bytes are already stored. Its reference count
        // is raised and its path reused, and no copy is made.
        FileMap fileMap = PhotonIMDatabase.getInstance().findFileMapByHash(fileHash);
        //复制失败时不更新消息
        boolean copyFailed = false;
        try {
            if (fileMap == null) {//不存在
                FileUtils.copyFile(sourceFile, file);
            } else {
                PhotonLogger.error("PIM", "fileMap already exist,add ref and return succ");
                PhotonIMDatabase.getInstance().addFileMapReference(fileHash);
                saveFile = fileMap.localUrl;
            }

        } catch (IOException e) {
            // The return below still runs the finally block, which is why copyFailed is set first:
            // it keeps the body and the database untouched after a failed copy.
            e.printStackTrace();
            copyFailed = true;
            if (listener != null) {
                listener.onReady(READY_LOAD_FAILED, "Ready Failed,Copy Failed ", null);
            }
            return;
        } finally {
            // Reached after the try block ends normally, for both a fresh copy and a reused one.
            // The body is pointed at the stored path and hash before the message is saved and
            // success is reported.
            if (!copyFailed) {
                switch (msg.messageType) {
                    case 3://图片
                        ((PhotonIMImageBody) msg.body).localFile = saveFile;
                        ((PhotonIMImageBody) msg.body).hash = fileHash;
                        ((PhotonIMImageBody) msg.body).hashAlg = PhotonIMImageBody.MD5;
                        break;
                    case 4://音频
                        ((PhotonIMAudioBody) msg.body).localFile = saveFile;
                        ((PhotonIMAudioBody) msg.body).hash = fileHash;
                        ((PhotonIMAudioBody) msg.body).hashAlg = PhotonIMAudioBody.MD5;
                        break;
                    case 5://视频
                        ((PhotonIMVideoBody) msg.body).localFile = saveFile;
                        ((PhotonIMVideoBody) msg.body).hash = fileHash;
                        ((PhotonIMVideoBody) msg.body).hashAlg = PhotonIMVideoBody.MD5;
                        break;
                    case 6://文件
                        ((PhotonIMFileBody) msg.body).localFile = saveFile;
                        ((PhotonIMFileBody) msg.body).hash = fileHash;
                        ((PhotonIMFileBody) msg.body).hashAlg = PhotonIMFileBody.MD5;
                        break;
                }
                PhotonIMDatabase.getInstance().updateMessage(msg);
                if (listener != null) {
                    listener.onReady(READY_LOAD_SUCCESS, "Ready Succ", msg);
                }
            }
        }
    }

    /**
     * Starts a chunked upload for a prepared message. Results come back on TaskExecutor threads
     * through one UploadCallback per chunk, and the final onLoad from those callbacks is gated by
     * msgIdSet.
     */
    public void uploadFile(final PhotonIMMessage msg, final FileUpLoadListener listener) {
        if (msg == null) {
            if (listener != null) {
                listener.onLoad(FILE_LOAD_FAILED, "Message is Null", null);
            }
            return;
        }

        if (msg.messageType != 5 &&
                msg.messageType != 4 &&
                msg.messageType != 6 &&
                msg.messageType != 3) {
            if (listener != null) {
                listener.onLoad(FILE_LOAD_SUCCESS, "Msg uploadFile Succ", msg);
            }
            return;
        }
        // The id is registered before any chunk is scheduled, so the first chunk result finds it
        // and may report.
        msgIdSet.add(msg.id);
        String localFile = null;
        String fileType = null;
        switch (msg.messageType) {
            case 3://图片
                localFile = ((PhotonIMImageBody) msg.body).localFile;
                fileType = "2";
                break;
            case 4://音频
                localFile = ((PhotonIMAudioBody) msg.body).localFile;
                fileType = "3";
                break;
            case 5://视频
                localFile = ((PhotonIMVideoBody) msg.body).localFile;
                fileType = "1";
                break;
            case 6://文件
                localFile = ((PhotonIMFileBody) msg.body).localFile;
                fileType = "4";
                break;
        }

        //本地文件路径为空，或者文件不存在，返回失败
        if (TextUtils.isEmpty(localFile) || (!new File(localFile).exists())) {
            if (listener != null) {
                listener.onLoad(FILE_LOAD_FAILED, "File Path is Null || File No Exist", null);
            }
            return;
        }

        FileTransferInfo fileSource = null;

        // Looked up under the same key readyToUpLoad checks, so a retried upload reuses the stored
        // record instead of creating another.
        fileSource = PhotonIMDatabase.getInstance().findFileSource(Md5Util.md5(msg.chatType + msg.chatWith + msg.id));

        if (fileSource == null) {
            fileSource = new FileTransferInfo(msg, localFile);
            PhotonIMDatabase.getInstance().saveFileSource(fileSource);
        }

        // Registers the local file under its hash if no entry exists yet, so later downloads of
        // the same hash can reuse it.
        FileMap fileMap = PhotonIMDatabase.getInstance().findFileMapByHash(fileSource.fileHash);
        if (fileMap == null) {
            fileMap = new FileMap(fileSource.fileHash, localFile);
            PhotonIMDatabase.getInstance().saveFileMap(fileMap);
        }

        // The progress denominator is the file size divided by 128 KiB, plus one. A 300000-byte
        // file gives 300000 / 131072 = 2, plus 1, so 3 fragments, and acknowledged chunks report
        // 100 / 3 = 33, then 66.
        long limit = 131072L;

        long fileSize = fileSource.fileSize;
        final int fragmentCount = (int) (fileSize / limit + 1);
        // Each chunk gets its own task and callback. All are scheduled under the record's taskKey,
        // so a single cancelAllTasks on that key stops the rest.
        for (final FileChunk chunk : fileSource.chunks) {
            UploadCallback uploadCallback = new UploadCallback() {

                @Override
                public void onResult(JsonLoadResourcesMessage resourcesMessage) {
                    if (resourcesMessage == null || resourcesMessage.getEc() != 0) {
                        // No answer and a refused chunk alike. This check is repeated inside the
                        // lock because several chunk tasks can fail at once. Only the first one to
                        // hold the lock reports the failure and clears the id.
                        if (listener != null && msgIdSet.contains(msg.id)) {
                            synchronized (listener) {
                                if (msgIdSet.contains(msg.id)) {
                                    //上传文件失败，标记消息状态并取消所有上传请求任务
                                    listener.onLoad(FILE_LOAD_FAILED, "File Upload Failed", null);
                                    PhotonIMDatabase.getInstance().updateMessageStatus(msg.chatType, msg.chatWith, msg.id, 3);
                                    msgIdSet.remove(msg.id);
                                }
                            }
                        }
                        // Cancellation runs on every failure, even when another chunk already
                        // reported, so chunks still queued for this key stop.
                        TaskExecutor.cancelAllTasks(chunk.taskKey);
                    } else if (resourcesMessage.getEc() == 0) {
                        // Code "202" means this chunk was accepted and more are expected, and
                        // "200" means the whole file is complete. Anything else is treated as a
                        // failure below.
                        String fileUploadCode = resourcesMessage.getData().getFileUploadCode() == null ? "" : resourcesMessage.getData().getFileUploadCode();
                        if (fileUploadCode.equals("202")) {//需要上传下一个片段
                            // The acknowledged chunk's stored fragment is dropped, so it is not
                            // sent again.
                            PhotonIMDatabase.getInstance().deleteFileFragments(chunk.chunkId);
                            if (listener != null) {
                                //线程上传进度
                                int uploadedFragments;
                                // The increment and the read happen under one lock, so two chunks
                                // finishing together read distinct counts such as 1 and 2, not 2
                                // and 2.
                                synchronized (alReadyUploadLength) {
                                    if (alReadyUploadLength.containsKey(msg.id)) {
                                        alReadyUploadLength.get(msg.id).getAndIncrement();
                                    } else {
                                        alReadyUploadLength.put(msg.id, new AtomicInteger());
                                        alReadyUploadLength.get(msg.id).getAndIncrement();
                                    }
                                    uploadedFragments = alReadyUploadLength.get(msg.id).get();
                                }

                                PhotonLogger.error("PIM", "上传文件进度回调：" + uploadedFragments + " fragmentSize:" + fragmentCount);
                                listener.onProgress(uploadedFragments * 100 / fragmentCount);
                            }

                            String filePath = resourcesMessage.getData().getFilePath() == null ? "" : resourcesMessage.getData().getFilePath();
                            String coverFilePath = resourcesMessage.getData().getCoverFilePath() == null ? "" : resourcesMessage.getData().getCoverFilePath();
                            PhotonLogger.error("PIM", "upLoadTask filePath = " + filePath + "  fileUploadCode = " + fileUploadCode + "coverFilePath = " + coverFilePath
                                    + " FileFragment offset:" + chunk.offset + " FileFragment size" + chunk.chunkSize);

                            //分片成功上传到服务器，通知上层处理进度，删除对应块。
                        } else if (fileUploadCode.equals("200")) {//上传成功，回调进度100
                            // For images, the server's S and T paths become thumbUrl and bigUrl.
                            // For video, the cover path becomes coverUrl.
                            String filePath = resourcesMessage.getData().getFilePath() == null ? "" : resourcesMessage.getData().getFilePath();
                            String sFilePath = resourcesMessage.getData().getSFilePath() == null ? "" : resourcesMessage.getData().getSFilePath();
                            String tFilePath = resourcesMessage.getData().getTFilePath() == null ? "" : resourcesMessage.getData().getTFilePath();
                            String coverFilePath = resourcesMessage.getData().getCoverFilePath() == null ? "" : resourcesMessage.getData().getCoverFilePath();
                            PhotonLogger.error("PIM", "upLoadTask filePath = " + filePath + "  fileUploadCode = " + fileUploadCode + "coverFilePath = " + coverFilePath
                                    + " FileFragment offset:" + chunk.offset + " FileFragment size" + chunk.chunkSize);
                            //填充消息体的url信息
                            if (msg.messageType == 5) {//视频文件
                                ((PhotonIMVideoBody) msg.body).url = filePath;
                                ((PhotonIMVideoBody) msg.body).coverUrl = coverFilePath;
                            } else if (msg.messageType == 4) {//语音文件
                                ((PhotonIMAudioBody) msg.body).url = filePath;
                            } else if (msg.messageType == 6) {//其他类型文件
                                ((PhotonIMFileBody) msg.body).url = filePath;
                            } else if (msg.messageType == 3) {//图片类型文件
                                ((PhotonIMImageBody) msg.body).url = filePath;
                                ((PhotonIMImageBody) msg.body).thumbUrl = sFilePath;
                                ((PhotonIMImageBody) msg.body).bigUrl = tFilePath;
                            }

                            //全部分片上传完成
                            synchronized (alReadyUploadLength) {
                                // The counter is dropped first, so a later upload of the same id
                                // starts from zero.
                                alReadyUploadLength.remove(msg.id);
                            }
                            // Completion cancels chunk tasks still queued under the key, deletes
                            // all of its fragments and sets its transport state to 3.
                            TaskExecutor.cancelAllTasks(chunk.taskKey);
                            PhotonIMDatabase.getInstance().deleteFileAllFragments(chunk.taskKey);
                            PhotonIMDatabase.getInstance().updateFileSourceTransportState(chunk.taskKey, 3);
                            if (listener != null && msgIdSet.contains(msg.id)) {
                                synchronized (listener) {
                                    if (msgIdSet.contains(msg.id)) {
                                        listener.onProgress(100);
                                        listener.onLoad(FILE_LOAD_SUCCESS, resourcesMessage.getEm(), msg);
                                        // The message, now carrying the server URLs, is persisted
                                        // only while the id is still tracked.
                                        PhotonIMDatabase.getInstance().updateMessage(msg);//更新Message中url信息
                                        msgIdSet.remove(msg.id);
                                    }
                                }
                            } else {
                                // Reached when no listener was given or another callback already
                                // finished this id. Without a listener, the first completion still
                                // saves the URLs, because remove returns true only once.
                                if (listener == null && msgIdSet.remove(msg.id)) {
                                    PhotonIMDatabase.getInstance().updateMessage(msg);//更新Message中url信息
                                }
                                // This return leaves only this callback; the other chunk tasks
                                // were cancelled above.
                                return;
                            }
                        } else {
                            // Any other upload code fails the upload as a chunk without an answer.
                            onResult(null);
                        }
                    }
                }
            };
            // Each task uploads chunkSize bytes starting at chunk.offset of the record's filePath.
            UploadTask uploadTask = new UploadTask(fileType, fileSource.fileHash, fileSource.filePath, chunk.offset, chunk.chunkSize, uploadCallback);
            TaskExecutor.execute(1, fileSource.taskKey, uploadTask);
        }
    }

    /**
     * targetDir may be empty. In that case files go under PREFIX_DIR/<userId>/<image|audio|video|file>.
     */
    public void downloadFile(final PhotonIMMessage msg, String targetDir, int quality, final FileDownloadListener listener) {
        // Each early exit reports through the listener. A scheduled download reports only when its
        // DownloadTask finishes.
        if (msg == null) {
            if (listener != null) {
                listener.onLoad(FILE_LOAD_FAILED, "Message is Null", null);
            }
            return;
        }

        // Messages without a file succeed with a null path.
        if (msg.messageType != 5 &&
                msg.messageType != 4 &&
                msg.messageType != 6 &&
                msg.messageType != 3) {
            if (listener != null) {
                listener.onLoad(FILE_LOAD_SUCCESS, "downloadFile Succ", null);
            }
            return;
        }


        // The record key is the MD5 of chatType, chatWith and id, plus "_" and the quality suffix
        // when there is one. An image at DOWNLOAD_QUALITYO_LOW gets the key <md5>_pic_thumb, so
        // each quality has its own record and file.
        String fileSourceIdPreSuffix = Md5Util.md5(msg.chatType + msg.chatWith + msg.id);

        String qualitySuffix = getDownloadQualitySuffix(msg.messageType, quality);
        if (!TextUtils.isEmpty(qualitySuffix)) {
            fileSourceIdPreSuffix = fileSourceIdPreSuffix + "_" + qualitySuffix;
        }

        FileTransferInfo fileSource = PhotonIMDatabase.getInstance().findFileSource(fileSourceIdPreSuffix);

        // An unfinished record is resumed. The download is scheduled again to the path stored
        // earlier, with the URL chosen again from the current quality.
        if (fileSource != null) {
            if (fileSource.transferMode == 3) {//已传输完成
                if (listener != null) {
                    listener.onLoad(FILE_LOAD_SUCCESS, "Already Download ", fileSource.filePath);
                }
                return;
            }
            String fileType = getFileTypeByMessageType(msg.messageType);
            FileDownloadListener downloadListener = getFileDownloadListener(msg, fileSource, listener);
            DownloadTask downloadTask = new DownloadTask(fileType, getLoadFileUrl(msg, quality), fileSource.filePath, downloadListener);
            TaskExecutor.execute(1, fileSource.taskKey, downloadTask);
            return;
        }

        String saveDir = targetDir;
        String url = getLoadFileUrl(msg, quality);
        String sourceDir = getLoadFileSubDir(msg);
        String fileHash = getLoadFileHash(msg);

        if (TextUtils.isEmpty(url)) {
            if (listener != null) {
                listener.onLoad(FILE_LOAD_FAILED, "File Download Failed,Download Path is Empty", null);
            }
            return;
        }

        if (TextUtils.isEmpty(saveDir)) {
            saveDir = PREFIX_DIR + getUserId() + "/" + sourceDir;
        }

        try {
            if (!new File(saveDir).exists()) {
                new File(saveDir).mkdirs();
            }
        } catch (Exception e) {
            if (listener != null) {
                listener.onLoad(FILE_LOAD_FAILED, "DownLoadDir Denies read access", null);
            }
            return;
        }
        if (!saveDir.endsWith("/")) {
            saveDir += "/";
        }

        //文件扩展名
        String extName = url;
        // The extension is taken from the last dot of the URL, as in readyToUpLoad, so ".../a.jpg"
        // gives ".jpg".
        if (url.lastIndexOf('.') != -1) {
            extName = url.substring(url.lastIndexOf('.'));
        }
        if (!extName.startsWith(".")) {
            extName += "_";
        }

        String saveFile;

        // Non-original qualities also suffix the hash. An image thumbnail with hash h and
        // extension ".jpg" is saved as h_pic_thumb.jpg, and the suffixed hash is the FileMap key
        // below.
        if (TextUtils.isEmpty(qualitySuffix)) {
            saveFile = fileHash + extName;
        } else {
            fileHash = fileHash + "_" + qualitySuffix;
            saveFile = fileHash + extName;
        }
        String downloadFile = saveDir + saveFile;

        // Both paths are canonicalised before comparing, so a hash or extension containing "../"
        // or a separator that leads outside saveDir is rejected. In that case nothing is saved.
        if (!isInsideDir(saveDir, downloadFile)) {
            if (listener != null) {
                listener.onLoad(FILE_LOAD_FAILED, "File Download Failed,Download Path is Invalid", null);
            }
            return;
        }

        //下载之前，先判断对应文件是否存在
        FileMap fileMap = PhotonIMDatabase.getInstance().findFileMapByHash(fileHash);

        // Even a download satisfied by an existing file leaves a record behind, pointing at that
        // file. Its state is then set to 3.
        fileSource = new FileTransferInfo(msg, url, saveFile, fileMap != null ? fileMap.localUrl : downloadFile, fileHash, qualitySuffix);
        PhotonIMDatabase.getInstance().saveFileSource(fileSource);

        // A mapped file satisfies the download without any network call: its reference is counted,
        // the new record is marked 3, and the mapped path is returned.
        if (fileMap != null) {
            PhotonLogger.error("PIM", "Download File Already Exist" + fileMap.localUrl);
            PhotonIMDatabase.getInstance().addFileMapReference(fileHash);
            PhotonIMDatabase.getInstance().updateFileSourceTransportState(fileSource.taskKey, 3);
            if (listener != null) {
                listener.onLoad(FILE_LOAD_SUCCESS, "Download File Already Exist", fileMap.localUrl);
            }
            return;
        }

        String fileType = getFileTypeByMessageType(msg.messageType);
        // The wrapped listener records the outcome in the database once the task finishes.
        FileDownloadListener downloadListener = getFileDownloadListener(msg, fileSource, listener);
        DownloadTask downloadTask = new DownloadTask(fileType, url, fileSource.filePath, downloadListener);
        TaskExecutor.execute(1, fileSource.taskKey, downloadTask);
    }

    /**
     * Runs one download on a TaskExecutor thread. It forwards PhotonIMApi's status, message, path
     * and progress unchanged to the given listener.
     */
    final class DownloadTask extends TaskExecutor.Task {
        private String fileType;
        private String url;
        private String localPath;
        private FileDownloadListener listener;


        public DownloadTask(String fileType, String url, String localPath, FileDownloadListener listener) {
            this.fileType = fileType;
            this.url = url;
            this.localPath = localPath;
            this.listener = listener;
        }

        /**
         * The status code passes straight through, and the wrapping listener compares it with
         * FILE_LOAD_SUCCESS.
         */
        PhotonIMApi.DownloadListener callback = new PhotonIMApi.DownloadListener() {
            @Override
            public void onResult(int statusCode, String errMsg, String localPath) {
                if (listener != null) {
                    listener.onLoad(statusCode, errMsg, localPath);
                }
            }

            @Override
            public void onProgress(int progress) {
                if (listener != null) {
                    listener.onProgress(progress);
                }
            }
        };

        @Override
        public Object doInBackground() {
            // Returns null, because results arrive only through the callback.
            PhotonIMApi.downloadFile(url, localPath, callback);
            return null;
        }
    }

    /**
     * Sends one chunk synchronously on a worker thread. It then hands the server's reply, which
     * may be null, to the callback on that same thread.
     */
    final class UploadTask extends TaskExecutor.Task {
        private String fileType;
        private String fileHash;
        private String filePath;
        private long offset;
        private long size;
        private UploadCallback callback;

        public UploadTask(String fileType, String fileHash, String filePath, long offset, long size, UploadCallback callback) {
            this.fileType = fileType;
            this.fileHash = fileHash;
            this.filePath = filePath;
            this.offset = offset;
            this.size = size;
            this.callback = callback;
        }

        @Override
        public Object doInBackground() {
            JsonLoadResourcesMessage result = PhotonIMApi.uploadFileChunk(fileType, filePath, fileHash, offset, size);
            callback.onResult(result);
            return null;
        }
    }

    /**
     * Receives one chunk's server reply. A null reply is handled as a failed chunk.
     */
    interface UploadCallback {
        public void onResult(JsonLoadResourcesMessage resourcesMessage);
    }

    /**
     * Removes every transfer record found for one message, cancels their tasks and releases their
     * FileMap references. The stored file is deleted only when the callback reports isDone. Any
     * exception is logged and ends the loop.
     */
    public void deleteFile(int chatType, String chatWith, String msgId) {
        try {
            String fileSourceId = Md5Util.md5(chatType + chatWith + msgId);
            ArrayList<FileTransferInfo> list = PhotonIMDatabase.getInstance().findFileSourceList(fileSourceId);
            if (list == null) {
                PhotonLogger.error("PIM", "fileSource.fileId:" + fileSourceId);
            }
            for (FileTransferInfo fileSource : list) {
                //取消所有相同请求，直接干掉数据表对应文件数据
                TaskExecutor.cancelAllTasks(fileSource.taskKey);//取消上传任务或下载任务
                PhotonIMDatabase.getInstance().deleteFileSource(fileSource.taskKey);
                PhotonIMDatabase.getInstance().removeFileMapReference(fileSource.fileHash, new PhotonIMDatabase.FileMapRemoveCallback() {
                    @Override
                    public void onReferenceRemoved(String path, boolean isDone) {
                        if (isDone) {
                            FileUtils.deleteFile(new File(path));
                        }
                    }
                });
            }
            // Clearing the id silences the chunk callbacks of any upload still running for this
            // message.
            msgIdSet.remove(msgId);
        } catch (Exception e) {
            PhotonLogger.logException("PIM", e);
        }
    }

    /**
     * Each id goes through the single-id overload, which catches its own exceptions, so one
     * failure does not stop the rest.
     */
    public void deleteFile(int chatType, String chatWith, ArrayList<String> msgIdList) {
        if (msgIdList == null) {
            return;
        }

        for (String msgId : msgIdList) {
            deleteFile(chatType, chatWith, msgId);
        }
    }

    /**
     * Clears the transfer records of a whole conversation as returned by findFileSources with 0.
     * Task keys are gathered and deleted in one batch after every reference is released. An
     * exception midway is logged and skips that batch.
     */
    public void deleteFile(int chatType, String chatWith) {
        try {
            ArrayList<String> list = new ArrayList<>();
            ArrayList<FileTransferInfo> fileSources = PhotonIMDatabase.getInstance().findFileSources(chatType, chatWith, 0);
            for (FileTransferInfo fileSource : fileSources) {
                //取消所有相同请求，直接干掉数据表对应文件数据
                TaskExecutor.cancelAllTasks(fileSource.taskKey);//取消上传任务或下载任务
                list.add(fileSource.taskKey);
                PhotonIMDatabase.getInstance().removeFileMapReference(fileSource.fileHash, new PhotonIMDatabase.FileMapRemoveCallback() {
                    @Override
                    public void onReferenceRemoved(String path, boolean isDone) {
                        if (isDone) {
                            FileUtils.deleteFile(new File(path));
                        }
                    }
                });
            }

            PhotonIMDatabase.getInstance().deleteFileSources(list);
        } catch (Exception e) {
            PhotonLogger.logException("PIM", e);
        }
    }

    /**
     * The separator is appended before the prefix test so a sibling cannot pass: with base /a/img,
     * the target /a/img2/x fails while /a/img/x passes. A path that cannot be made canonical
     * counts as outside.
     */
    private static boolean isInsideDir(String dir, String path) {
        try {
            String base = new File(dir).getCanonicalPath();
            String target = new File(path).getCanonicalPath();
            if (!base.endsWith(File.separator)) {
                base += File.separator;
            }
            return target.startsWith(base);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Only images and videos have non-original variants. Image HIGH gives "pic", image LOW gives
     * "pic_thumb", and video HIGH or LOW gives "video_thumb". ORIGIN, and every audio or file
     * message, give "", which leaves the record key unsuffixed.
     */
    private String getDownloadQualitySuffix(int messageType, int quality) {
        String qualitySuffix = "";
        if (messageType == 3) {//图片类型文件
            if (quality == DOWNLOAD_QUALITYO_HIGHT) {
                qualitySuffix = "pic";
            } else if (quality == DOWNLOAD_QUALITYO_LOW) {
                qualitySuffix = "pic_thumb";
            }
        } else if (messageType == 5) {
            if (quality == DOWNLOAD_QUALITYO_HIGHT || quality == DOWNLOAD_QUALITYO_LOW) {
                qualitySuffix = "video_thumb";
            }
        }
        return qualitySuffix;
    }

    /**
     * 对应的下载回调，逻辑仅分发和下载本地的数据库插入
     */
    private FileDownloadListener getFileDownloadListener(final PhotonIMMessage msg, final FileTransferInfo fileSource, final FileDownloadListener listener) {
        // The caller is notified before any database update. On success, the body's localFile and
        // the message row (for the original only: a record without a quality suffix), the transfer
        // state and the FileMap entry are updated in that order.
        return new FileDownloadListener() {
            @Override
            public void onProgress(int progress) {
                if (listener != null) {
                    listener.onProgress(progress);
                }
            }

            @Override
            public void onLoad(int code, String errmsg, String path) {
                if (listener != null) {
                    listener.onLoad(code, errmsg, path);
                }

                // Because of this check, thumbnail and cover downloads never overwrite the body's
                // localFile.
                if (code == FILE_LOAD_SUCCESS && fileSource.taskKey.equals(Md5Util.md5(msg.chatType + msg.chatWith + msg.id))) {
                    if (msg.messageType == 5) {//视频文件
                        ((PhotonIMVideoBody) msg.body).localFile = path;
                    } else if (msg.messageType == 4) {//语音文件
                        ((PhotonIMAudioBody) msg.body).localFile = path;
                    } else if (msg.messageType == 6) {//其他类型文件
                        ((PhotonIMFileBody) msg.body).localFile = path;
                    } else if (msg.messageType == 3) {//图片类型文件
                        ((PhotonIMImageBody) msg.body).localFile = path;
                    }
                    //处理指定消息的本地数据库Url
                    PhotonIMDatabase.getInstance().updateMessage(msg);
                }
                if (code == FILE_LOAD_SUCCESS) {
                    TaskExecutor.cancelAllTasks(fileSource.taskKey);//取消上传任务或下载任务
                    PhotonIMDatabase.getInstance().updateFileSourceTransportState(fileSource.taskKey, 3);

                    // Without a hash, no FileMap entry is written, so later downloads cannot reuse
                    // this file by hash.
                    if (TextUtils.isEmpty(fileSource.fileHash)) {
                        return;
                    }
                    FileMap fileMap = new FileMap(fileSource.fileHash, path);
                    PhotonIMDatabase.getInstance().saveFileMap(fileMap);
                }
            }
        };
    }

    /**
     * Chooses the URL for a quality. Image HIGH uses bigUrl and LOW uses thumbUrl, video HIGH or
     * LOW uses coverUrl, and every other case uses the body's url. An unknown type gives "".
     */
    private String getLoadFileUrl(PhotonIMMessage msg, int quality) {
        String url = "";
        switch (msg.messageType) {
            case 3://图片
                url = ((PhotonIMImageBody) msg.body).url;
                if (quality == DOWNLOAD_QUALITYO_HIGHT) {
                    url = ((PhotonIMImageBody) msg.body).bigUrl;
                }

                if (quality == DOWNLOAD_QUALITYO_LOW) {
                    url = ((PhotonIMImageBody) msg.body).thumbUrl;
                }
                break;
            case 4://音频
                url = ((PhotonIMAudioBody) msg.body).url;
                break;
            case 5://视频
                url = ((PhotonIMVideoBody) msg.body).url;
                if (quality == DOWNLOAD_QUALITYO_HIGHT || quality == DOWNLOAD_QUALITYO_LOW) {//视频封面
                    url = ((PhotonIMVideoBody) msg.body).coverUrl;
                }
                break;
            case 6://文件
                url = ((PhotonIMFileBody) msg.body).url;
                break;
        }

        return url;
    }

    /**
     * Gives the subdirectory of the default save path, or "" for types other than 3 to 6.
     */
    private String getLoadFileSubDir(PhotonIMMessage msg) {
        String subDir = "";
        switch (msg.messageType) {
            case 3://图片
                subDir = "image";
                break;
            case 4://音频
                subDir = "audio";
                break;
            case 5://视频
                subDir = "video";
                break;
            case 6://文件
                subDir = "file";
                break;
        }

        return subDir;
    }

    /**
     * Returns the body's hash, which readyToUpLoad sets on the sending side. downloadFile uses it
     * as the base of the saved name and as the FileMap key.
     */
    private String getLoadFileHash(PhotonIMMessage msg) {
        String fileHash = "";
        switch (msg.messageType) {
            case 3://图片
                fileHash = ((PhotonIMImageBody) msg.body).hash;
                break;
            case 4://音频
                fileHash = ((PhotonIMAudioBody) msg.body).hash;
                break;
            case 5://视频
                fileHash = ((PhotonIMVideoBody) msg.body).hash;
                break;
            case 6://文件
                fileHash = ((PhotonIMFileBody) msg.body).hash;
                break;
        }

        return fileHash;
    }
}
