// Stand-in for the maker's device-data library (com.mm.mdata), which no registry serves.
// getMmuid gives a stable id for the device: a random UUID made once and kept in the app's
// shared preferences.
package com.mm.mdata;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public final class MData {
    private MData() {}

    public static synchronized String getMmuid(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("mdata", Context.MODE_PRIVATE);
        String id = prefs.getString("mmuid", null);
        if (id == null) {
            id = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString("mmuid", id).commit();
        }
        return id;
    }
}
