/*
 * Restartable composable body for the old-text editor. Compose calls invoke with a Composer and a
 * changed mask, and invoke re-renders AddOldText with the values captured at construction. The
 * incoming mask is read and then ignored; a fixed mask goes through updateChangedFlags instead.
 */
package app.addtext;

import androidx.compose.ui.Modifier;

import co.selnenia.blisskeyboard.data.models.content.FolderItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import androidx.compose.runtime.Composer;
import recompose.ChangedFlagsUtil;

public final class AddTextContent implements Function2 {
    public final Modifier modifier;
    public final FolderItem folderItem;
    public final boolean flag;
    public final Function3 callback;
    public final Function0 onDone;
    public final int defaults;

    /**
     * The changed argument is accepted but not stored. Only defaults is kept, and it is forwarded
     * as AddOldText's last argument.
     */
    public AddTextContent(Modifier modifier, FolderItem folderItem, boolean flag, Function3 callback, Function0 onDone, int changed, int defaults) {
        this.modifier = modifier;
        this.folderItem = folderItem;
        this.flag = flag;
        this.callback = callback;
        this.onDone = onDone;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        int flags = ChangedFlagsUtil.updateChangedFlags(24961);
        AddOldTextKt.AddOldText(this.modifier, this.folderItem, this.flag, this.callback, this.onDone, composer, flags, this.defaults);
        return Unit.INSTANCE;
    }
}
