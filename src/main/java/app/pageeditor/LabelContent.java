package app.pageeditor;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Composer;

import recompose.ChangedFlagsUtil;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LabelContent implements Function2 {
    public final String text;
    public final Modifier modifier;

    public LabelContent(String text, Modifier modifier, int changed) {
        this.text = text;
        this.modifier = modifier;
    }

    /**
     * VideoItem receives modifier, text, composer, then flags. The incoming Integer is only
     * cast to check its type.
     */
    @Override
    public final Object invoke(Object o, Object o2) {
        Composer composer = (Composer) o;
        ((Integer) o2).getClass();
        VideoItemKt.VideoItem(modifier, text, composer, ChangedFlagsUtil.updateChangedFlags(385));
        return Unit.INSTANCE;
    }
}
