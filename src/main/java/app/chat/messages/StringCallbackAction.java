/*
 * Binds an UploadFileData to a one-argument callback, so invoking it passes that upload's id to
 * the callback and returns Unit.
 */
package app.chat.messages;

import app.firstboard.UploadFileData;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class StringCallbackAction implements Function0 {
    public final UploadFileData holder;
    public final Function1 onValue;

    public StringCallbackAction(Function1 function1, UploadFileData uploadFileData) {
        this.onValue = function1;
        this.holder = uploadFileData;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The id is read from the UploadFileData each time invoke runs, not once at construction.
        this.onValue.invoke(this.holder.getId());
        return Unit.INSTANCE;
    }
}
