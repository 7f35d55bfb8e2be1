/*
 * Describes one type argument by its star flag, type and variance.
 */
package app.types;

import app.annotations.Annotations;

import app.typesystem.TypeProjectionMarker;

import org.jetbrains.annotations.NotNull;

public interface TypeProjection extends TypeProjectionMarker {
    boolean isStarProjection();

    @NotNull
    KotlinType getType();

    @NotNull
    Variance getProjectionKind();

    /**
     * Returns a projection with the new annotations rather than changing this one.
     */
    @NotNull
    TypeProjection replaceAnnotations(@NotNull Annotations newAnnotations);
}
