/*
 * Event type for the recording screen. Its one variant is a singleton asking the screen to show
 * the recording-limit snackbar.
 */
package addvoice;

import org.jetbrains.annotations.NotNull;

public abstract class RecordingEvent {

    public static final class ShowRecordingLimitSnackbar extends RecordingEvent {
        @NotNull
        public static final ShowRecordingLimitSnackbar INSTANCE = new ShowRecordingLimitSnackbar();

        @Override
        public final boolean equals(Object o) {
            // Any ShowRecordingLimitSnackbar counts as equal to any other, which fits a variant
            // with no fields.
            if (this == o) {
                return true;
            }
            if (!(o instanceof ShowRecordingLimitSnackbar)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            // A fixed hash, consistent with equals treating all instances as equal.
            return 834530295;
        }

        @Override
        @NotNull
        public final String toString() {
            return "SHOW_RECORDING_LIMIT_SNACKBAR";
        }
    }
}
