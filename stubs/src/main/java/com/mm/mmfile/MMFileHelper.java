// Stand-in for the maker's log-file library (com.mm.mmfile), which no registry serves.
// install() maps each business to its write config; write() appends one line to the business's
// file of the day, <logDir>/<filePrefix>_<yyyyMMdd>.log, which starts with the common info.
// Lines are buffered per business and reach the file on flush() or once 8 KB are pending. A
// business installed with an uploader (install(business, fetcher, uploader)) then hands each of
// its files to the uploader, deletes those it took and tells the config's listener.
package com.mm.mmfile;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import com.mm.mmfile.core.FileWriteConfig;
import com.mm.mmfile.core.IMMFileEventListener;
import com.mm.mmfile.core.MMFileConfig;

public final class MMFileHelper {
    private static final int FLUSH_SIZE = 8 * 1024;
    private static final Map<String, FileWriteConfig> configs = new HashMap<>();
    private static final Map<String, StringBuilder> pending = new HashMap<>();
    private static final Map<String, IMMFileUploader> uploaders = new HashMap<>();
    private static final Map<String, IMMFileEventListener> listeners = new HashMap<>();
    public static final int EVENT_UPLOADED = 1;
    public static final int EVENT_UPLOAD_FAILED = 2;

    private MMFileHelper() {}

    /** This stand-in has no native code to load, so the loader is not used. */
    public static void setLibraryLoader(LibraryLoader loader) {
    }

    public static synchronized void install(Strategy[] strategies) {
        for (Strategy s : strategies) {
            if (s.config == null || s.config.logDir == null) {
                throw new IllegalArgumentException("strategy without a log dir");
            }
            new File(s.config.logDir).mkdirs();
            for (String business : s.businesses) {
                configs.put(business, s.config);
            }
        }
    }

    /** Installs one business with the config the fetcher gives and the uploader of its files. */
    public static synchronized void install(String business, MMFileConfigFetcher fetcher, IMMFileUploader uploader) {
        MMFileConfig config = fetcher.getMMFileConfig();
        new File(config.logDir).mkdirs();
        configs.put(business, new FileWriteConfig.Builder().logDir(config.logDir)
                .filePrefix(config.filePrefix).commonInfo(config.commonInfo).build());
        listeners.put(business, config.eventListener);
        uploaders.put(business, uploader);
    }

    /** Buffers one line for the business; dropped when the business was never installed. */
    public static synchronized void write(String business, String line) {
        if (!configs.containsKey(business)) {
            return;
        }
        StringBuilder buf = pending.get(business);
        if (buf == null) {
            buf = new StringBuilder();
            pending.put(business, buf);
        }
        buf.append(line).append('\n');
        if (buf.length() >= FLUSH_SIZE) {
            flush(business);
        }
    }

    public static synchronized void flush(String business) {
        FileWriteConfig config = configs.get(business);
        StringBuilder buf = pending.remove(business);
        if (config == null || buf == null || buf.length() == 0) {
            return;
        }
        String day = new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date());
        File file = new File(config.logDir, config.filePrefix + "_" + day + ".log");
        boolean fresh = !file.exists();
        try (OutputStream out = new FileOutputStream(file, true)) {
            if (fresh && config.commonInfo != null) {
                out.write((config.commonInfo.header() + "\n").getBytes(StandardCharsets.UTF_8));
            }
            out.write(buf.toString().getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            pending.put(business, buf);
        }
        if (uploaders.containsKey(business)) {
            upload(business, config);
        }
    }

    private static void upload(String business, FileWriteConfig config) {
        IMMFileEventListener listener = listeners.get(business);
        File[] files = new File(config.logDir).listFiles();
        for (File file : files == null ? new File[0] : files) {
            if (!file.getName().startsWith(config.filePrefix + "_")) {
                continue;
            }
            boolean taken = uploaders.get(business).upload(file) && file.delete();
            if (listener != null) {
                listener.onEvent(taken ? EVENT_UPLOADED : EVENT_UPLOAD_FAILED, file.getName());
            }
        }
    }
}
