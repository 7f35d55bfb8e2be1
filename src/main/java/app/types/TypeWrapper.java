/*
 * Converts a KotlinType into a SimpleType and reports whether its type is stable.
 */
package app.types;

import org.jetbrains.annotations.NotNull;

public 	interface TypeWrapper {
	@NotNull SimpleType toSimpleType(@NotNull KotlinType type);

	boolean isStableType();

}
