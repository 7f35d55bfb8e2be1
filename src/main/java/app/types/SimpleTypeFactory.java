/*
 * Abstract factory that produces a SimpleType for a given refiner context.
 */
package app.types;

import app.typesystem.KotlinTypeRefinerContext;

import org.jetbrains.annotations.NotNull;

public abstract class SimpleTypeFactory {
    @NotNull
    public abstract SimpleType createSimpleType(@NotNull KotlinTypeRefinerContext refinerContext);
}
