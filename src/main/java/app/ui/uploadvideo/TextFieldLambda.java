/*
 * Composable body that replays VideoPlayerContent.PlayVideo with the captured modifier, text and
 * two flag values.
 */
package app.ui.uploadvideo;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

public final class TextFieldLambda implements Function2 {
    public final Modifier modifier;
    public final String text;
    public final int flagsA;
    public final int flagsB;

    public TextFieldLambda(Modifier modifier, String text, int flagsA, int flagsB, int index) {
        this.modifier = modifier;
        this.text = text;
        this.flagsA = flagsA;
        this.flagsB = flagsB;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer composer1 = (Composer) composer;
        ((Integer) changed).getClass();
        // The flags passed on are built from the constant 1 by updateChangedFlags; the incoming
        // changed argument is only cast to Integer. flagsA and flagsB are forwarded unchanged.
        int changedFlags = recompose.ChangedFlagsUtil.updateChangedFlags(1);
        VideoPlayerContent.INSTANCE.PlayVideo(modifier, text, this.flagsA, this.flagsB, composer1, changedFlags);
        return Unit.INSTANCE;
    }
}
