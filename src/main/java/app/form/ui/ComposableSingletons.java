/*
 * Holds one shared, untracked ComposableLambda with key -810282722 that wraps
 * LabelTextContent.instance, so every reader gets the same object.
 */
package app.form.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import org.jetbrains.annotations.NotNull;

public final class ComposableSingletons {
    @NotNull
    public static final ComposableLambda labelContent = ComposableLambdaKt.composableLambdaInstance(-810282722, false, LabelTextContent.instance);
}
