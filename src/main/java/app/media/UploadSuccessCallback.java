/*
 * Upload success listener that casts its argument to a TaskSnapshot and then runs the stored
 * action, without reading the snapshot.
 */
package app.media;

import kotlin.jvm.functions.Function0;

import com.google.firebase.storage.UploadTask;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class UploadSuccessCallback implements Function1 {
    public final Function0<Unit> uploadAction;

    public UploadSuccessCallback(Function0<Unit> videoUploadAction) {
        this.uploadAction = videoUploadAction;
    }
    @Override
    public final Object invoke(Object value) {
        UploadTask.TaskSnapshot taskSnapshot = (UploadTask.TaskSnapshot)value;
        this.uploadAction.invoke();
        return Unit.INSTANCE;
    }
}
