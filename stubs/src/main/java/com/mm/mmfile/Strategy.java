// Stand-in for the maker's log-file library (com.mm.mmfile): the businesses (log streams) that
// share one file write config.
package com.mm.mmfile;

import com.mm.mmfile.core.FileWriteConfig;

public final class Strategy {
    final String[] businesses;
    final FileWriteConfig config;

    Strategy(Builder b) {
        businesses = b.businesses;
        config = b.config;
    }

    public static final class Builder {
        String[] businesses = new String[0];
        FileWriteConfig config;

        public Builder businesses(String[] businesses) { this.businesses = businesses; return this; }

        public Builder fileWriteConfig(FileWriteConfig config) { this.config = config; return this; }

        public Strategy build() { return new Strategy(this); }
    }
}
