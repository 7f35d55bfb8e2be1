package app.pageeditor;

import androidx.compose.ui.Modifier;

import app.timing.ComposeHelpersKt;

import androidx.compose.foundation.interaction.MutableInteractionSource;

import co.selnenia.blisskeyboard.data.models.content.FolderItem;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.functions.Function3;

import androidx.compose.runtime.Composer;

import remember.RememberContentHolder;
import androidx.compose.foundation.ClickableKt;

public final class FolderItemModifier implements Function3 {
    public final FolderItem item;
    public final Function1 onClick;

    public FolderItemModifier(FolderItem item, Function1 onClick) {
        this.item = item;
        this.onClick = onClick;
    }

    /**
     * A new MutableInteractionSource is built only when composer.rememberedValue() returns Composer.Companion.getEmpty(). Otherwise the
     * stored value is reused and must be a MutableInteractionSource.
     */
    @Override
    public final Object invoke(Object o, Object o2, Object o3) {
        Modifier modifier = (Modifier) o;
        Composer composer = (Composer) o2;
        ComposeHelpersKt.startComposedGroup((Number) o3, modifier, "$this$composed", composer, 1578974820);
        composer.startReplaceGroup(2104373238);
        Object remembered = composer.rememberedValue();
        MutableInteractionSource state = (MutableInteractionSource) (remembered == Composer.Companion.getEmpty() ? RememberContentHolder.remember(composer) : remembered);
        composer.endReplaceGroup();
        // A new FolderItemIdClick is built on each call, so every click goes through its null-id
        // check.
        Modifier result = ComposeHelpersKt.clickableWithSource(modifier, state, null, new FolderItemIdClick(item, onClick));
        composer.endReplaceGroup();
        return result;
    }
}
