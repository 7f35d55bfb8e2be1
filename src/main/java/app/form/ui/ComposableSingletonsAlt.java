/*
 * Holds one shared, untracked ComposableLambda with key 705381440 that wraps
 * TitleTextContent.instance, so every reader gets the same object.
 */
package app.form.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import org.jetbrains.annotations.NotNull;

public final class ComposableSingletonsAlt {
    @NotNull
    public static final ComposableLambda titleContent = ComposableLambdaKt.composableLambdaInstance(705381440, false, TitleTextContent.instance);
}
