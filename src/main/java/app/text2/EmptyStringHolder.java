/*
 * Defines a modifier-local String whose default, used when no modifier provides a value, comes
 * from EmptyStringProvider and is the empty string.
 */
package app.text2;

import androidx.compose.ui.modifier.ProvidableModifierLocal;

import org.jetbrains.annotations.NotNull;

public final class EmptyStringHolder {
    @NotNull
    public static final ProvidableModifierLocal<String> emptyString = new ProvidableModifierLocal<>(new EmptyStringProvider());
}
