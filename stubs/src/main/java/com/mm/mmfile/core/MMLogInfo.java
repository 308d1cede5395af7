// Stand-in for the maker's log-file library (com.mm.mmfile): the common info written at the head
// of each log file, under its tags.
package com.mm.mmfile.core;

import java.util.List;

public final class MMLogInfo {
    final List<String> tags;
    final String info;

    public MMLogInfo(List<String> tags, String info) {
        this.tags = tags;
        this.info = info;
    }

    /** The header line a new log file starts with. */
    public String header() {
        return tags + " " + info;
    }
}
