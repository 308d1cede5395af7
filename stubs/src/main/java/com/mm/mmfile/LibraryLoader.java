// Stand-in for the maker's log-file library (com.mm.mmfile), which no registry serves: the hook
// MMFileHelper would load its native code through (this stand-in has none to load).
package com.mm.mmfile;

public interface LibraryLoader {
    boolean loadLibrary(String name);
}
