package app.pageeditor;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Composer;

import recompose.ChangedFlagsUtil;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class StringContent implements Function2 {
    public final String text;
    public final Modifier modifier;

    public StringContent(String text, Modifier modifier, int changed) {
        this.text = text;
        this.modifier = modifier;
    }

    /**
     * LinkImage takes flags, composer, modifier, then text. The incoming Integer is cast but
     * otherwise ignored.
     */
    @Override
    public final Object invoke(Object o, Object o2) {
        Composer composer = (Composer) o;
        ((Integer) o2).getClass();
        LinkImageKt.LinkImage(ChangedFlagsUtil.updateChangedFlags(385), composer, modifier, text);
        return Unit.INSTANCE;
    }
}
