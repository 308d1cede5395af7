package com.galravan.photon.push;

import java.io.Closeable;
import java.io.IOException;

/**
 * The shared push channel between apps (the channel issue); for now the close helpers that
 * util/FileUtils uses.
 */
public class ChannelManager {

    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
            }
        }
    }

    public static void closeAllQuietly(Closeable... closeables) {
        for (Closeable closeable : closeables) {
            closeQuietly(closeable);
        }
    }
}
