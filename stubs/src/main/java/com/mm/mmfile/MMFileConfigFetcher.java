// Stand-in for the maker's log-file library (com.mm.mmfile): where a business gets its file config
// (MMFileHelper.install asks it once).
package com.mm.mmfile;

import com.mm.mmfile.core.MMFileConfig;

public interface MMFileConfigFetcher {
    MMFileConfig getMMFileConfig();
}
