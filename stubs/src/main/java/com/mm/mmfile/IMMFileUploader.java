// Stand-in for the maker's log-file library (com.mm.mmfile): what takes a written log file away
// (the library deletes the file once upload returns true).
package com.mm.mmfile;

import java.io.File;

public interface IMMFileUploader {
    boolean upload(File file);
}
