/*
 * Singleton boolean config flag for screen recording that defaults to false and allows either true
 * or false. It names one key for local preferences and a separate key for remote config. Every
 * instance is equal to every other and hashes to one constant, so the flag acts as a single value
 * in sets and maps.
 */
package config.flags;

import kotlin.collections.CollectionsKt;

import co.selnenia.blisskeyboard.services.config.flags.api.models.BooleanConfigFlag;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class ScreenRecordingEnabledFlag implements BooleanConfigFlag {
   @NotNull
   public static final ScreenRecordingEnabledFlag INSTANCE = new ScreenRecordingEnabledFlag();

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ScreenRecordingEnabledFlag)) {
         return false;
      } else {
         return true;
      }
   }

   @Override
   public final Object getDefaultValue() {
      return Boolean.FALSE;
   }

   @Override
   @NotNull
   public final List<Boolean> getPossibleValues() {
      // Lists both allowed values, true first.
      return CollectionsKt.listOf(new Boolean[]{Boolean.TRUE, Boolean.FALSE});
   }

   @Override
   @NotNull
   public final String getPreferencesKey() {
      return "screen_recording_enabled_prefs_key";
   }

   @Override
   @NotNull
   public final String getPrettyName() {
      return "Mixpanel Screen Recording Enabled";
   }

   @Override
   @NotNull
   public final String getRemoteConfigKey() {
      return "screen_recording_enabled";
   }

   @Override
   public final int hashCode() {
      // Fixed hash that matches the type-only equality above.
      return 1218205848;
   }

   @Override
   @NotNull
   public final String toString() {
      return "ScreenRecordingEnabled";
   }
}
