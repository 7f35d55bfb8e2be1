/*
 * Calls FolderFragment.handleEffect again with a stored fragment, CalvoRiaUiState and flags. It
 * runs when invoked as a two-argument function that takes a Composer and a change value, and it
 * returns Unit.
 */
package app.garrinor;

import androidx.compose.runtime.Composer;

import recompose.ChangedFlagsUtil;

import board.editor.CalvoRiaUiState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CalvoRiaComposeFunction implements Function2 {
    public final FolderFragment fragment;
    public final CalvoRiaUiState state;
    public final int $flags;

    public CalvoRiaComposeFunction(FolderFragment folderFragment, CalvoRiaUiState calvoRiaUiState, int i) {
        this.fragment = folderFragment;
        this.state = calvoRiaUiState;
        this.$flags = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changed) {
        Composer composer = (Composer) composerArg;
        ((Integer) changed).intValue();
        // Bit 0 is set on the stored flags before they pass through updateChangedFlags, so stored
        // flags of 6 go in as 7.
        int updateChangedFlags = ChangedFlagsUtil.updateChangedFlags(this.$flags | 1);
        this.fragment.handleEffect(this.state, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
