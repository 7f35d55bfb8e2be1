/*
 * Abstract factory that produces a KotlinType for a given refiner context.
 */
package app.types;

import app.typesystem.KotlinTypeRefinerContext;

import org.jetbrains.annotations.NotNull;

public abstract class TypeFactory {
    @NotNull
    public abstract KotlinType createType(@NotNull KotlinTypeRefinerContext context);
}
