package app.root;

import e0.a_2;
import org.jetbrains.annotations.NotNull;

public final class ComposableConstants {
    /**
     * Built once so every caller shares the same composable wrapper.
     */
    @NotNull
    public static final a_2 contentLambda = new a_2(830665728, false, ComposableConstantsLambda.instance);
}
