/*
 * Wraps a call to PdfComposables.PdfItemCard as a Compose content function that takes a Composer
 * and an int. The stored modifier, upload data and change callback are forwarded unchanged.
 */
package app.chat.messages;

import androidx.compose.runtime.Composer;
import recompose.ChangedFlagsUtil;
import app.firstboard.UploadFileData;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;

public final class ContentLambda implements Function2 {
    public final Modifier content;
    public final UploadFileData state;
    public final Function1 onChange;

    public ContentLambda(Modifier modifier, UploadFileData uploadFileData, Function1 function1, int i) {
        this.content = modifier;
        this.state = uploadFileData;
        this.onChange = function1;
    }


    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The changed-flags value given to PdfItemCard is always derived from the constant 1,
        // whatever int is passed to invoke.
        int iUpdateChangedFlags = ChangedFlagsUtil.updateChangedFlags(1);
        PdfComposables.PdfItemCard(this.content, this.state, this.onChange, composer, iUpdateChangedFlags);
        return Unit.INSTANCE;
    }

}
