/*
 * Recomposition callback that calls LinkButtonDialog again with the six values captured at
 * construction and the Composer given as its first argument. The trailing int constructor argument
 * is not kept.
 */
package addbutton;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import co.selnenia.blisskeyboard.data.models.content.FolderItem;
import co.selnenia.blisskeyboard.ui.boards.main.model.LinkButtonCreationData;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class AddLinkButtonContent implements Function2 {
    public final FolderItem item;
    public final LinkButtonCreationData data;
    public final Function1 validator;
    public final Function3 onCreate;
    public final Function0 onDismiss;
    public final Function1 onResult;

    public AddLinkButtonContent(FolderItem item, LinkButtonCreationData data, Function1 validator, Function3 onCreate, Function0 onDismiss, Function1 onResult, int i) {
        this.item = item;
        this.data = data;
        this.validator = validator;
        this.onCreate = onCreate;
        this.onDismiss = onDismiss;
        this.onResult = onResult;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer) object;
        // The changed flags come from a fixed constant through updateChangedFlags, not from the
        // incoming second argument, so every re-entry passes the same bits.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(24577);
        // Arguments follow LinkButtonDialog's order; validator and onResult are both Function1, so
        // swapping them would still compile.
        LinkButtonDialogKt.LinkButtonDialog(item,
                data,
                validator,
                onCreate,
                onDismiss,
                onResult,
                composer,
                changedFlags);
        return Unit.INSTANCE;
    }
}
