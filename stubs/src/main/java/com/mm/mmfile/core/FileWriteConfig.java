// Stand-in for the maker's log-file library (com.mm.mmfile): where and how one business writes
// its log files. The files are plain text here; the crypt and compress choices are kept only.
package com.mm.mmfile.core;

public final class FileWriteConfig {
    public final boolean crypt;
    public final boolean compress;
    public final String cacheDir;
    public final String logDir;
    public final MMLogInfo commonInfo;
    public final String filePrefix;

    FileWriteConfig(Builder b) {
        crypt = b.crypt;
        compress = b.compress;
        cacheDir = b.cacheDir;
        logDir = b.logDir;
        commonInfo = b.commonInfo;
        filePrefix = b.filePrefix;
    }

    public static final class Builder {
        boolean crypt;
        boolean compress;
        String cacheDir;
        String logDir;
        MMLogInfo commonInfo;
        String filePrefix = "mmfile";

        public Builder isCrypt(boolean crypt) { this.crypt = crypt; return this; }

        public Builder isCompress(boolean compress) { this.compress = compress; return this; }

        public Builder cacheDir(String dir) { this.cacheDir = dir; return this; }

        public Builder logDir(String dir) { this.logDir = dir; return this; }

        public Builder commonInfo(MMLogInfo info) { this.commonInfo = info; return this; }

        public Builder filePrefix(String prefix) { this.filePrefix = prefix; return this; }

        public FileWriteConfig build() { return new FileWriteConfig(this); }
    }
}
