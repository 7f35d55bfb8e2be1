package app.pageeditor;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Composer;

import recompose.ChangedFlagsUtil;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TextContent implements Function2 {
    public final String text;
    public final Modifier modifier;

    public TextContent(String text, Modifier modifier, int changed) {
        this.text = text;
        this.modifier = modifier;
    }

    /**
     * The Integer argument is only cast. showTitle takes the text and modifier first, then the
     * composer and the flags.
     */
    @Override
    public final Object invoke(Object o, Object o2) {
        Composer composer = (Composer) o;
        ((Integer) o2).getClass();
        TitleRow.showTitle(text, modifier, composer, ChangedFlagsUtil.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
