// Stand-in for the unserved firebase-storage library: copies a content or file Uri into the
// stand-in bucket.
package com.google.firebase.storage;

import android.net.Uri;
import com.google.firebase.FirebaseApp;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class UploadTask extends StorageTask<UploadTask.TaskSnapshot> {
    /**
     * Unlike the real snapshot, this one has no getMetadata.
     */
    public class TaskSnapshot {
        private final long transferred;
        private final long total;

        TaskSnapshot(long transferred, long total) {
            this.transferred = transferred;
            this.total = total;
        }

        public long getBytesTransferred() {
            return transferred;
        }

        public long getTotalByteCount() {
            return total;
        }

        public StorageReference getStorage() {
            return reference;
        }
    }

    private final StorageReference reference;

    UploadTask(StorageReference reference, Uri uri) {
        this.reference = reference;
        // Only file: Uris get a size up front; the real task also sizes content: Uris, which here
        // report -1 until the final snapshot.
        long total = "file".equals(uri.getScheme()) ? new File(uri.getPath()).length() : -1;
        start(new Transfer<TaskSnapshot>() {
            @Override
            public InputStream open() throws Exception {
                if ("file".equals(uri.getScheme())) return new FileInputStream(uri.getPath());
                return FirebaseApp.getInstance().getApplicationContext().getContentResolver().openInputStream(uri);
            }

            @Override
            public OutputStream target() throws Exception {
                File file = reference.file();
                file.getParentFile().mkdirs();
                return new FileOutputStream(file);
            }

            @Override
            public TaskSnapshot snapshot(long transferred, long totalBytes) {
                return new TaskSnapshot(transferred, totalBytes);
            }
        }, total);
    }
}
