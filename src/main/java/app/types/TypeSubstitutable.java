package app.types;

import app.scopes.MemberScope;

import org.jetbrains.annotations.NotNull;

/**
 * Self-bounded base for objects that expose a member scope of T and can be substituted. substitute
 * is declared non-null, while substituteOrNull may return null.
 */
public abstract class TypeSubstitutable<T extends TypeSubstitutable<? extends T>> {
    @NotNull
    public abstract MemberScope<? extends T> getScope();

    @NotNull
    public abstract TypeSubstitution substitute(TypeSubstitutable sub);

    public abstract TypeSubstitution substituteOrNull(TypeSubstitutable sub);
}
