package app.form.ui;

import app.ui.lambda.ComposableLambda;
import org.jetbrains.annotations.NotNull;

/**
 * Shared lambda around LabelTextContent.instance, created once when the class loads.
 */
public final class ComposableSingletons {
    @NotNull
    public static final ComposableLambda labelContent = new ComposableLambda(-810282722, false, LabelTextContent.instance);
}
