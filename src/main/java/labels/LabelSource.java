/*
 * Contract for objects that expose a non-null title and description string.
 */
package labels;

import org.jetbrains.annotations.NotNull;

public interface LabelSource {

    @NotNull
    public abstract String getTitle();

    @NotNull
    public abstract String getDescription();
}
