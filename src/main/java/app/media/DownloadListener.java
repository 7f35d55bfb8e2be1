/*
 * Callback that, given a Uri, downloads a storage reference into a local destination file and
 * routes the outcome to the stored callbacks. DownloadUriHandler wraps onSuccess together with the
 * file. FailedDownloadListener receives the file, onFailure and the file name.
 */
package app.media;

import android.net.Uri;

import com.google.firebase.storage.StorageReference;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DownloadListener implements Function1 {
    public final File destination;
    public DownloadListener(File destination, StorageReference storageRef, Function2 onSuccess, Function1 onFailure, String fileName) {
        super();
        this.destination = destination;
        this.storageRef = storageRef;
        this.onSuccess = onSuccess;
        this.onFailure = onFailure;
        this.fileName = fileName;
    }
    public final StorageReference storageRef;
    public final Function2 onSuccess;
    public final Function1 onFailure;
    public final String fileName;

    @Override
    public final Object invoke(Object value) {
        try {
            Uri uri = (Uri)value;
            File file = this.destination;
            // createNewFile returns false without error when the file already exists; any
            // IOException it throws is rethrown by the catch.
            file.createNewFile();
            this.storageRef.getFile(file).addOnSuccessListener(new DownloadUriHandler(onSuccess, file)::invoke)
                    .addOnFailureListener(new FailedDownloadListener(file, onFailure, fileName));
            // Returns once the listeners are attached; the download itself finishes later, on the
            // task.
            return Unit.INSTANCE;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions (such as the IOException of createNewFile) without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
