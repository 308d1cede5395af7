/*
 * Keeps the push aliases bound to this device as one string set in private preferences; add and
 * remove share one synchronized read-modify-write of that set.
 */
package com.galravan.photon.push;

import android.content.Context;
import android.content.SharedPreferences;

import com.galravan.photon.push.util.AppInfo;

import java.util.HashSet;
import java.util.Set;

/**
 * The aliases bound to this device, kept in the app's "photon_push_alias" preferences.
 */
final class AliasStore {

    static void add(String alias) {
        update(alias, true);
    }

    static void remove(String alias) {
        update(alias, false);
    }

    private static synchronized void update(String alias, boolean add) {
        SharedPreferences preferences = AppInfo.getAppContext().getSharedPreferences("photon_push_alias", Context.MODE_PRIVATE);
        // Copied, since the set that getStringSet returns must not be changed in place.
        Set<String> aliases = new HashSet<>(preferences.getStringSet("aliases", new HashSet<String>()));
        if (add) {
            aliases.add(alias);
        } else {
            aliases.remove(alias);
        }
        // commit writes synchronously while the class lock is still held.
        preferences.edit().putStringSet("aliases", aliases).commit();
    }
}
