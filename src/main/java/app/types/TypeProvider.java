/*
 * Supplies a type in both its SimpleType and its KotlinType form.
 */
package app.types;

import org.jetbrains.annotations.NotNull;

public interface TypeProvider {
    @NotNull
    SimpleType getSimpleType();

    @NotNull
    KotlinType getKotlinType();
}
