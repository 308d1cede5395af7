/*
 * Loads native libraries for MMFile through System.loadLibrary and reports success as true; any
 * Throwable, such as a link error, is logged and turned into false.
 */
package com.galravan.photon.push.stats;

import com.galravan.mdlog.MDLog;
import com.mm.mmfile.LibraryLoader;

final class NativeLibraryLoader implements LibraryLoader {

    @Override
    public final boolean loadLibrary(final String lib) {
        try {
            System.loadLibrary(lib);
            MDLog.v("MoPush-STATISTIC", "System.loadLibrary(%s) success", lib);
            return true;
        } catch (Throwable t) {
            MDLog.e("MoPush-STATISTIC", "System.loadLibrary(%s) failed,", lib);
            return false;
        }
    }

}
