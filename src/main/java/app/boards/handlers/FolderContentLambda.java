/*
 * Wraps a SaveToFolderSheet call as a Compose content function. Each invocation passes the
 * captured sheet state, folder, name, key, icon, selection callback and navigator content to
 * SaveToFolderSheet, together with the current Composer.
 */
package app.boards.handlers;


import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import co.selnenia.blisskeyboard.data.models.content.FolderItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.material.ModalBottomSheetState;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

public final class FolderContentLambda implements Function2 {

    public final ModalBottomSheetState state;
    public final FolderItem folder;
    public final String folderName;
    public final String folderKey;
    public final String folderIcon;
    public final Function1 onSelect;
    public final ComposableLambdaImpl navigator;

    public FolderContentLambda(final ModalBottomSheetState state, final FolderItem folder, final String folderName, final String folderKey, final String folderIcon, final Function1 onSelect, final ComposableLambdaImpl navigator, final int changed) {
        this.state = state;
        this.folder = folder;
        this.folderName = folderName;
        this.folderKey = folderKey;
        this.folderIcon = folderIcon;
        this.onSelect = onSelect;
        this.navigator = navigator;
    }

    /**
     * p0 must be a Composer and p1 a Number, or the casts throw ClassCastException.
     */
    public Object invoke(Object p0, Object p1) {
        ((Number) p1).intValue();
        // The int argument Compose passes is ignored; the flags come from a fixed constant run
        // through updateChangedFlags.
        final int $changed = RecomposeScopeImplKt.updateChangedFlags(1572873);
        // navigator is passed as a two-argument Compose function.
        ShareSheetKt.SaveToFolderSheet(this.state, this.folder, this.folderName, this.folderKey, this.folderIcon, this.onSelect, (Function2) this.navigator, (Composer) p0, $changed);
        return Unit.INSTANCE;
    }
}
