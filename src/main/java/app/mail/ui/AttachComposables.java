package app.mail.ui;

import org.jetbrains.annotations.NotNull;

/**
 * Holds two shared content lambdas, each wrapping a singleton content object.
 */
public final class AttachComposables {

    @NotNull
    public static final e0.a_2 attachLabelLambda = new e0.a_2(-192407724, false, AttachLabelContent.INSTANCE);

    @NotNull
    public static final e0.a_2 attachIconLambda = new e0.a_2(-1917249962, false, AttachIconContent.INSTANCE);
}
