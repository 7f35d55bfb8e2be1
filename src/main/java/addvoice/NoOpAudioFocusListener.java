/*
 * Audio focus listener that ignores every focus change.
 */
package addvoice;

import android.media.AudioManager;

public final class NoOpAudioFocusListener implements AudioManager.OnAudioFocusChangeListener {
    @Override
    public final void onAudioFocusChange(int i) {
    }
}
