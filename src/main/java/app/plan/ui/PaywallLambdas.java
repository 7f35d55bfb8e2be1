package app.plan.ui;

import e0.a_2;

import org.jetbrains.annotations.NotNull;

public final class PaywallLambdas {
    /**
     * Created once at class load and shared by every user; it wraps the stateless
     * SkippableContent.
     */
    @NotNull
    public static final a_2 paywallLambda = new a_2(-670404923, false, SkippableContent.instance);
}
