/*
 * Adapts the fragment's renderState to a one-argument Kotlin function: the argument is cast to
 * AuthEvent and rendered, then Unit is returned.
 */
package app.auth;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SelectItemAction implements Function1 {

    public final SignUpFragment fragment;

    public SelectItemAction(final SignUpFragment fragment) {
        this.fragment = fragment;
    }

    public Object invoke(final Object p0) {
        this.fragment.renderState((AuthEvent) p0);
        return Unit.INSTANCE;
    }
}
