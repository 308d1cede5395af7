// Stand-in for the maker's log-file library (com.mm.mmfile): a business's file config as a
// MMFileConfigFetcher gives it: its log folder, file prefix, the common info heading each file and
// the listener told of uploads. The cache dir is taken and not used.
package com.mm.mmfile.core;

public final class MMFileConfig {
    public final String logDir;
    public final String filePrefix;
    public final MMLogInfo commonInfo;
    public final IMMFileEventListener eventListener;

    MMFileConfig(Builder b) {
        logDir = b.logDir;
        filePrefix = b.filePrefix;
        commonInfo = b.commonInfo;
        eventListener = b.eventListener;
    }

    public static final class Builder {
        String logDir;
        String filePrefix = "mmfile";
        MMLogInfo commonInfo;
        IMMFileEventListener eventListener;

        public Builder cacheDir(String dir) { return this; }

        public Builder logDir(String dir) { this.logDir = dir; return this; }

        public Builder filePrefix(String prefix) { this.filePrefix = prefix; return this; }

        public Builder commonInfo(MMLogInfo info) { this.commonInfo = info; return this; }

        public Builder eventListener(IMMFileEventListener listener) { this.eventListener = listener; return this; }

        public MMFileConfig build() { return new MMFileConfig(this); }
    }
}
