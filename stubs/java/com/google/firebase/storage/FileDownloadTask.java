// Stand-in for the unserved firebase-storage library: copies a stored file to a local file.
package com.google.firebase.storage;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class FileDownloadTask extends StorageTask<FileDownloadTask.TaskSnapshot> {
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
    }

    FileDownloadTask(StorageReference reference, File destination) {
        File source = reference.file();
        start(new Transfer<TaskSnapshot>() {
            @Override
            public InputStream open() throws Exception {
                // A missing file fails with a StorageException that carries no error code, unlike
                // the real library's object-not-found code.
                if (!source.isFile()) throw reference.notFound();
                return new FileInputStream(source);
            }

            @Override
            public OutputStream target() throws Exception {
                return new FileOutputStream(destination);
            }

            @Override
            public TaskSnapshot snapshot(long transferred, long total) {
                return new TaskSnapshot(transferred, total);
            }
        }, source.length());
    }
}
