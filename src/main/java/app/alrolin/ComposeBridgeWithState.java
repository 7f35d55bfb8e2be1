/*
 * Keeps a pack model, a Shape, an Alignment, a Function3 content lambda and a Function0 action so
 * that PackDialogs.renderPackContent can be composed again when a Composer and an Integer arrive.
 * The Integer is cast only to check its type, and the constructor's last int is not kept.
 */
package app.alrolin;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.content.activation.AlroLinPackModel;
import app.content.activation.Alignment;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.Shape;
import kotlin.jvm.functions.Function3;
import recompose.ChangedFlagsUtil;

public final class ComposeBridgeWithState implements Function2 {
    public final AlroLinPackModel packModel;
    /**
     * Despite its name this field holds a Shape, and it is passed second to renderPackContent.
     */
    public final Shape state;
    public final Alignment alignment;
    public final Function3 content;
    public final Function0 action;

    public ComposeBridgeWithState(AlroLinPackModel alroLinPackModel, Shape state, Alignment alignment, Function3 content, Function0 function0, int i) {
        this.packModel = alroLinPackModel;
        this.state = state;
        this.alignment = alignment;
        this.content = content;
        this.action = function0;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The flags always start from 1, so nothing from the caller's Integer reaches
        // renderPackContent.
        int iUpdateChangedFlags = ChangedFlagsUtil.updateChangedFlags(1);
        PackDialogs.renderPackContent(this.packModel, this.state, this.alignment, this.content, this.action, composer, iUpdateChangedFlags);
        return Unit.INSTANCE;
    }
}
