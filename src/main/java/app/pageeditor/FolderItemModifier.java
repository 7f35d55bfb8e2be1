package app.pageeditor;

import androidx.compose.ui.Modifier;

import app.timing.ComposeHelpersKt;

import app.ui.focus.ModifierState;

import co.selnenia.blisskeyboard.data.models.content.FolderItem;

import kotlin.jvm.functions.Function1;

import Pf.Function3;

import W.Composer;

import y.RememberContentHolder;

public final class FolderItemModifier implements Function3 {
    public final FolderItem item;
    public final Function1 onClick;

    public FolderItemModifier(FolderItem item, Function1 onClick) {
        this.item = item;
        this.onClick = onClick;
    }

    /**
     * A new ModifierState is built only when composer.v() returns Composer.a_2.a. Otherwise the
     * stored value is reused and must be a ModifierState.
     */
    @Override
    public final Object invoke(Object o, Object o2, Object o3) {
        Modifier modifier = (Modifier) o;
        Composer composer = (Composer) o2;
        ComposeHelpersKt.applyModifierTag((Number) o3, modifier, "$this$composed", composer, 1578974820);
        composer.J(2104373238);
        Object remembered = composer.v();
        ModifierState state = (ModifierState) (remembered == Composer.a_2.a ? RememberContentHolder.a(composer) : remembered);
        composer.D();
        // A new FolderItemIdClick is built on each call, so every click goes through its null-id
        // check.
        Modifier result = androidx.compose.foundation.b_2.b(modifier, state, null, false, null, new FolderItemIdClick(item, onClick), 28);
        composer.D();
        return result;
    }
}
