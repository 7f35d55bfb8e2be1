/*
 * Stores a modifier, a click callback and two ints, and replays them into
 * MissingInfoKt.MissingInfo whenever it is invoked with a Composer and an Integer. The Integer is
 * cast but not otherwise used by the call.
 */
package app.panels;

import androidx.compose.ui.Modifier;

import recompose.ChangedFlagsUtil;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class HeaderContent implements Function2 {


    public final Modifier modifier;

    public final Function0 onClick;
    public final int flags;
    public final int paramKey;

    public HeaderContent(int flags, int paramKey, Modifier modifier, Function0 onClick) {
        this.modifier = modifier;
        this.onClick = onClick;
        this.flags=flags;
        this.paramKey=paramKey;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer=(Composer) o;
        ((Integer) o1).getClass();
        // Bit 0 is forced on before ChangedFlagsUtil.updateChangedFlags. So stored flags of 4
        // enter as 5, and 5 stays 5.
        int updatedFlags=ChangedFlagsUtil.updateChangedFlags(flags | 1);

         // The order is modifier, onClick, composer, adjusted flags, then paramKey unchanged.
         MissingInfoKt.MissingInfo(modifier,onClick,composer,updatedFlags,paramKey);
        return Unit.INSTANCE;
    }
}
