package app.form.ui;

import app.ui.lambda.ComposableLambda;
import org.jetbrains.annotations.NotNull;

/**
 * Shared lambda around TitleTextContent.instance, created once when the class loads.
 */
public final class ComposableSingletonsAlt {
    @NotNull
    public static final ComposableLambda titleContent = new ComposableLambda(705381440, false, TitleTextContent.instance);
}
