/*
 * Supplies the MMFile library with its configuration: each getMMFileConfig call builds a new
 * config from the absolute cache and log directory paths, the file prefix, the shared common info
 * and a fresh MMFileEventLogger as event listener.
 */
package com.galravan.photon.push.stats;

import com.mm.mmfile.MMFileConfigFetcher;
import com.mm.mmfile.core.MMFileConfig;

import java.io.File;

final class MMFileConfigProvider implements MMFileConfigFetcher {

    private File cacheDir;

    private File logDir;

    private String filePrefix;

    MMFileConfigProvider(File cacheDir, File logDir, String filePrefix) {
        this.cacheDir = cacheDir;
        this.logDir = logDir;
        this.filePrefix = filePrefix;
    }

    @Override
    public final MMFileConfig getMMFileConfig() {
        return new MMFileConfig.Builder()
                .cacheDir(cacheDir.getAbsolutePath())
                .logDir(logDir.getAbsolutePath())
                .filePrefix(filePrefix)
                .commonInfo(CommonInfo.getCommonInfo())
                .eventListener(new MMFileEventLogger(this))
                .build();
    }

}
