// Stand-in for the unserved firebase-storage library: a path in the stand-in bucket, with upload,
// download, download URL and delete.
package com.google.firebase.storage;

import android.net.Uri;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.io.File;
import java.io.FileNotFoundException;

public class StorageReference {
    final FirebaseStorage storage;
    private final String path;

    StorageReference(FirebaseStorage storage, String path) {
        this.storage = storage;
        this.path = path;
    }

    public StorageReference child(String pathString) {
        String joined = (path + "/" + pathString).replaceAll("/+", "/");
        return new StorageReference(storage, joined.startsWith("/") ? joined.substring(1) : joined);
    }

    public String getPath() {
        return "/" + path;
    }

    public String getName() {
        return path.substring(path.lastIndexOf('/') + 1);
    }

    File file() {
        return new File(storage.root, path);
    }

    public UploadTask putFile(Uri uri) {
        return new UploadTask(this, uri);
    }

    public FileDownloadTask getFile(File destination) {
        return new FileDownloadTask(this, destination);
    }

    public Task<Uri> getDownloadUrl() {
        File file = file();
        if (!file.isFile()) return Tasks.forException(notFound());
        return Tasks.forResult(Uri.fromFile(file));
    }

    public Task<Void> delete() {
        // Every failed File.delete is reported as not found, whatever its cause, where the real
        // library uses not found only for missing objects.
        if (!file().delete()) return Tasks.forException(notFound());
        return Tasks.forResult(null);
    }

    StorageException notFound() {
        return new StorageException("Object does not exist at location.", new FileNotFoundException(getPath()));
    }
}
