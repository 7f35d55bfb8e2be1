/*
 * Contract that reads a config flag without a continuation, returning an untyped Object.
 */
package configflags;

import co.selnenia.blisskeyboard.services.config.flags.api.models.ConfigFlag;

import org.jetbrains.annotations.NotNull;

public interface ConfigFlagReader {
   Object readFlag(@NotNull ConfigFlag configFlag);
}
