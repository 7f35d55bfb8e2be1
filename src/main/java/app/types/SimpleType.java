/*
 * KotlinType subtype whose copy-style methods each return a SimpleType, so chained modifications
 * keep the narrower type.
 */
package app.types;

import org.jetbrains.annotations.NotNull;

import app.annotations.Annotations;

public abstract class SimpleType extends KotlinType {
    @NotNull
    public abstract SimpleType withAnnotations(@NotNull Annotations newAnnotations);

    @NotNull
    public abstract SimpleType withNullability(boolean newNullability);

    @NotNull
    public abstract SimpleType replaceAttributes(@NotNull TypeAttributes newAttributes);

    /**
     * Final and returning this, so the conversion never allocates and no subclass can change it.
     */
    @Override
    @NotNull
    public final SimpleType asSimpleType() {
        return this;
    }
}
