/*
 * Reads and writes whole files as strings, logging any IOException before rethrowing it and
 * closing streams quietly through ChannelManager.
 */
package com.galravan.photon.push.util;

import com.galravan.mdlog.MDLog;
import com.galravan.photon.push.ChannelManager;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.Charset;

public final class FileUtils {
    private static final String TAG = "nimbus FileUtil";

    public static void writeString(File file, String string) throws IOException {
        FileOutputStream out = null;
        try {

            // Opened without append, so existing content is replaced; the text is written as
            // UTF-8.
            out = new FileOutputStream(file, false);
            out.write(string.getBytes(Charset.forName("UTF-8")));

        } catch (IOException e) {
            MDLog.printErrStackTrace(TAG, e);
            throw e;
        } finally {
            ChannelManager.closeQuietly(out);
        }
    }

    public static String readString(File file) throws IOException {
        // A missing file reads as an empty string rather than an error.
        if (!file.exists()) {
            return "";
        }
        BufferedInputStream in = null;
        ByteArrayOutputStream out = null;
        try {
            in = new BufferedInputStream(new FileInputStream(file));
            out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            // Bytes are decoded with the platform default charset, which on Android is UTF-8,
            // matching writeString.
            return new String(out.toByteArray());
        } catch (IOException e) {
            MDLog.printErrStackTrace(TAG, e);
            throw e;
        } finally {
            ChannelManager.closeAllQuietly(in, out);
        }
    }

    /**
     * 删除指定文件
     */
    public static boolean deleteFile(File file) {
        // False when the file was not deleted, including when it does not exist.
        return file.delete() ? true : false;

    }
}
