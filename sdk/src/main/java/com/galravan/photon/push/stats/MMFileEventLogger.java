/*
 * Receives MMFile events and writes each event code and message to the debug log under the
 * statistics tag.
 */
package com.galravan.photon.push.stats;

import com.galravan.mdlog.MDLog;
import com.mm.mmfile.core.IMMFileEventListener;

final class MMFileEventLogger implements IMMFileEventListener {

    private MMFileConfigProvider fetcher;

    MMFileEventLogger(MMFileConfigProvider fetcher) {
        this.fetcher = fetcher;
    }

    @Override
    public final void onEvent(int event, String msg) {
        MDLog.d("MoPush-STATISTIC", "mmfile event : %d %s", event, msg);
    }

}
