/*
 * Contract for resolving a config flag with a FlagGetContinuation, returning an untyped Object
 * result.
 */
package configflags;

import app.config.flags.FlagGetContinuation;

import co.selnenia.blisskeyboard.services.config.flags.api.models.ConfigFlag;

import org.jetbrains.annotations.NotNull;

public interface ConfigFlagProvider {
   Object resolveFlag(@NotNull ConfigFlag configFlag, @NotNull FlagGetContinuation flagGetContinuation);
}
