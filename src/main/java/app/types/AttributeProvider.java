/*
 * Maps an annotated declaration to the TypeAttributes it contributes; the result is declared
 * non-null.
 */
package app.types;

import app.declarations.AnnotatedDeclaration;

import org.jetbrains.annotations.NotNull;

public interface AttributeProvider {
    @NotNull
    TypeAttributes getAttributes(@NotNull AnnotatedDeclaration annotations);
}
