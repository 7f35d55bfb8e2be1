/*
 * Restartable composable body that re-renders FolderEditor with the flag, item, callback and
 * finish action captured at construction. The mask given to invoke is read and ignored, and the
 * constructor's changed argument is not stored; a fixed mask goes through updateChangedFlags
 * instead.
 */
package app.addtext;

import co.selnenia.blisskeyboard.data.models.content.FolderItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import recompose.ChangedFlagsUtil;

public final class FolderItemContent implements Function2 {
    public final boolean flag;
    public final FolderItem folderItem;
    public final Function2 callback;
    public final Function0 onDone;

    public FolderItemContent(boolean flag, FolderItem folderItem, Function2 callback, Function0 onDone, int changed) {
        this.flag = flag;
        this.folderItem = folderItem;
        this.callback = callback;
        this.onDone = onDone;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        int flags = ChangedFlagsUtil.updateChangedFlags(3079);
        FolderEditorKt.FolderEditor(this.flag, this.folderItem, this.callback, this.onDone, composer, flags);
        return Unit.INSTANCE;
    }
}
