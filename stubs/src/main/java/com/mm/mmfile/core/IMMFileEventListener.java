// Stand-in for the maker's log-file library (com.mm.mmfile): told what became of each file handed
// to the uploader (MMFileHelper.EVENT_UPLOADED or EVENT_UPLOAD_FAILED, with the file's name).
package com.mm.mmfile.core;

public interface IMMFileEventListener {
    void onEvent(int event, String msg);
}
