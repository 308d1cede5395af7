package com.galravan.photon.push.stats;

import android.content.Context;

import com.galravan.mdlog.MDLog;
import com.mm.mmfile.IMMFileUploader;
import com.mm.mmfile.MMFileHelper;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One statistics event, written as a JSON line to the push statistics file once built; the mmfile
 * library hands each file it writes to the uploader given to install.
 */
public final class StatsEvent {
    static final String BUSINESS = "photon_push_stats";

    StatsEvent(EventBuilder builder) {
        JSONObject json = new JSONObject();
        try {
            json.put("event_id", builder.eventId)
                    .put("time", builder.timestamp)
                    .put("category", builder.category)
                    .put("level", builder.level)
                    .put("code", builder.code)
                    .put("extras", builder.extras);
        } catch (JSONException e) {
            MDLog.printErrStackTrace("MoPush-STATISTIC", e);
        }
        MMFileHelper.write(BUSINESS, json.toString());
    }

    /** Sets the statistics going: files under the app's files dir, taken by the uploader. */
    public static void install(Context context, IMMFileUploader uploader) {
        MMFileHelper.setLibraryLoader(new NativeLibraryLoader());
        MMFileHelper.install(BUSINESS, new MMFileConfigProvider(new File(context.getCacheDir(), BUSINESS),
                new File(context.getFilesDir(), BUSINESS), BUSINESS), uploader);
    }
}
