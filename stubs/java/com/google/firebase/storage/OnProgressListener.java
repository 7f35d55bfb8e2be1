// Stand-in for the unserved firebase-storage library: progress of an upload or download.
package com.google.firebase.storage;

public interface OnProgressListener<ProgressT> {
    void onProgress(ProgressT snapshot);
}
