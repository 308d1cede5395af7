// Stand-in for the maker's log-file library (com.mm.mmfile): where and how one business writes
// its log files. The files are plain text in the log dir here: the crypt, compress and cache dir
// choices are taken and not used.
package com.mm.mmfile.core;

public final class FileWriteConfig {
    public final String logDir;
    public final MMLogInfo commonInfo;
    public final String filePrefix;

    FileWriteConfig(Builder b) {
        logDir = b.logDir;
        commonInfo = b.commonInfo;
        filePrefix = b.filePrefix;
    }

    public static final class Builder {
        String logDir;
        MMLogInfo commonInfo;
        String filePrefix = "mmfile";

        public Builder isCrypt(boolean crypt) { return this; }

        public Builder isCompress(boolean compress) { return this; }

        public Builder cacheDir(String dir) { return this; }

        public Builder logDir(String dir) { this.logDir = dir; return this; }

        public Builder commonInfo(MMLogInfo info) { this.commonInfo = info; return this; }

        public Builder filePrefix(String prefix) { this.filePrefix = prefix; return this; }

        public FileWriteConfig build() { return new FileWriteConfig(this); }
    }
}
