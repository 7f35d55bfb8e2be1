/*
 * Contract for observing a config flag through a continuation, returning an untyped Object.
 */
package configflags;

import flagupdates.FlagObserveContinuation;

import co.selnenia.blisskeyboard.services.config.flags.api.models.ConfigFlag;

import org.jetbrains.annotations.NotNull;

public interface ConfigFlagObserver {
   Object observeFlag(@NotNull ConfigFlag configFlag, @NotNull FlagObserveContinuation flagGetContinuation);
}
