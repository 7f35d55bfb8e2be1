/*
 * Compose restart lambda for the fragment's RecorderLayout. It captures the arguments of one
 * RecorderLayout call and, when invoked with a Composer, calls RecorderLayout again with the same
 * values. Position, duration, speed and the playing, recording and enabled flags are fixed at
 * construction, so new values need a new instance. The click, seek and done callbacks are passed
 * through unchanged.
 */
package addvoice;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import recompose.ChangedFlagsUtil;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ScreenContentRenderer implements Function2 {
    public final AddVoiceFragment fragment;
    public final Modifier modifier;
    /**
     * Position and total duration are handed to RecorderLayout exactly as given; no unit
     * conversion happens here.
     */
    public final int currentPosition;
    public final int totalDuration;
    public final float speed;
    public final boolean playing;
    public final boolean recording;
    public final boolean enabled;
    public final Function0 onPlayClick;
    public final Function0 onSpeedClick;
    /**
     * Seek callback taking one argument; it is the only Function1 among the callbacks, the rest
     * take none.
     */
    public final Function1 onSeek;
    public final Function0 onSeekFinished;
    public final Function0 onRecordClick;
    public final Function0 onStopClick;
    public final Function0 onDoneClick;
    /**
     * Second changed-flags word, passed through updateChangedFlags on every invoke before it
     * reaches RecorderLayout.
     */
    public final int changed1;

    public ScreenContentRenderer(AddVoiceFragment addVoiceFragment, Modifier modifier, int currentPosition, int totalDuration, float speed, boolean playing, boolean recording, boolean enabled, Function0 onPlayClick, Function0 onSpeedClick, Function1 onSeek, Function0 onSeekFinished, Function0 onRecordClick, Function0 onStopClick, Function0 onDoneClick, int changed, int changed1) {
        this.fragment = addVoiceFragment;
        this.modifier = modifier;
        this.currentPosition = currentPosition;
        this.totalDuration = totalDuration;
        this.speed = speed;
        this.playing = playing;
        this.recording = recording;
        this.enabled = enabled;
        this.onPlayClick = onPlayClick;
        this.onSpeedClick = onSpeedClick;
        this.onSeek = onSeek;
        this.onSeekFinished = onSeekFinished;
        this.onRecordClick = onRecordClick;
        this.onStopClick = onStopClick;
        this.onDoneClick = onDoneClick;
        this.changed1 = changed1;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Both flag words are run through updateChangedFlags, and the Composer from the first
        // argument is passed after the captured values.
        int changed = ChangedFlagsUtil.updateChangedFlags(7);
        int updatedChanged1 = ChangedFlagsUtil.updateChangedFlags(changed1);
        fragment.RecorderLayout(this.modifier, this.currentPosition, totalDuration, speed, playing, recording, enabled, this.onPlayClick, onSpeedClick, onSeek, onSeekFinished, onRecordClick, onStopClick, onDoneClick, composer, changed, updatedChanged1);
        return Unit.INSTANCE;
    }
}
