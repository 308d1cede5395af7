package com.galravan.photon.im.util;

import android.text.TextUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class LogFileUtils {
    private LogFileUtils() {
    }

    /**
     * A string map as a JSON object; null gives "{}".
     */
    public static String mapToJson(Map<String, String> map) {
        return map == null ? "{}" : new JSONObject(map).toString();
    }

    /**
     * The reverse of mapToJson. Empty or malformed text gives an empty map; values are read as
     * strings.
     */
    public static Map<String, String> jsonToMap(String json) {
        Map<String, String> map = new HashMap<>();
        if (TextUtils.isEmpty(json)) {
            return map;
        }
        try {
            JSONObject obj = new JSONObject(json);
            for (Iterator<String> keys = obj.keys(); keys.hasNext(); ) {
                String key = keys.next();
                map.put(key, obj.optString(key));
            }
        } catch (JSONException e) {
            PhotonLogger.logException("PIM", e);
        }
        return map;
    }

    /**
     * The files in dir whose names start with prefix, oldest name first. With maxDays above 0, only
     * files changed within that many days are listed.
     */
    public static List<File> listLogFiles(String dir, String prefix, int maxDays) {
        List<File> result = new ArrayList<>();
        File[] files = new File(dir).listFiles();
        if (files == null) {
            return result;
        }
        Arrays.sort(files);
        long oldest = System.currentTimeMillis() - maxDays * 24L * 60 * 60 * 1000;
        for (File f : files) {
            if (f.isFile() && f.getName().startsWith(prefix) && (maxDays <= 0 || f.lastModified() >= oldest)) {
                result.add(f);
            }
        }
        return result;
    }
}
