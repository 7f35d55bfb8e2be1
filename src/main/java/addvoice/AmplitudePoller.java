/*
 * Samples the recorder's loudness about every 100 ms while the view model's stopRequested flag is
 * true. Each sample is appended to the view model's progress list, and the elapsed time since
 * startTimeMillis is refreshed. Past the time limit it starts the view model's TimerTickCoroutine
 * and stops posting itself. When the flag is false it removes the view model's pending
 * timerRunnable from mainHandler.
 */
package addvoice;

import kotlin.collections.CollectionsKt;

import androidx.compose.runtime.MutableState;

import android.media.MediaRecorder;
import android.os.Handler;

import androidx.lifecycle.ViewModelKt;


import java.util.Collection;

import kotlin.ranges.RangesKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class AmplitudePoller implements Runnable {
    public final AddVoiceViewModel viewModel;

    public AmplitudePoller(AddVoiceViewModel addVoiceViewModel) {
        this.viewModel = addVoiceViewModel;
    }

    @Override
    public final void run() {
        AddVoiceViewModel viewModel = this.viewModel;
        boolean stopRequested = viewModel.stopRequested;
        AmplitudePoller timerRunnable = viewModel.timerRunnable;
        Handler mainHandler = viewModel.mainHandler;
        MutableState elapsedState = viewModel.elapsedState;
        if (stopRequested) {
            MediaRecorder recorder = viewModel.recorder;
            // With no recorder the sample is 0. Otherwise the peak is doubled and clamped to
            // 0..28870, so a peak of 20000 becomes 40000 and is then stored as 28870.
            int amplitude = RangesKt.coerceIn((recorder != null ? recorder.getMaxAmplitude() : 0) * 2, 0, 28870);
            MutableState progressState = viewModel.progressState;
            // The list is copied, extended and set back as a new value, so progressState actually
            // receives a new value.
            java.util.List list = CollectionsKt.toMutableList((Collection) progressState.getValue());
            list.add(Integer.valueOf(amplitude));
            progressState.setValue(list);
            elapsedState.setValue(System.currentTimeMillis() - viewModel.startTimeMillis);
            // Recording time limit exceeded
            if (((Number) elapsedState.getValue()).longValue() > 600300L) {
                // Past 600300 ms the tick coroutine is launched in the view model's scope, and
                // returning here skips the re-post, so polling ends.
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AddVoiceViewModel.TimerTickCoroutine(viewModel, null));
                return;
            }
            // The delay is measured from the end of this run, so over a long recording the samples
            // drift slightly later than exact 100 ms steps.
            mainHandler.postDelayed(timerRunnable, 100L);
            return;
        }
        // Clearing the queued callback means no further sample is taken until something posts
        // timerRunnable again.
        mainHandler.removeCallbacks(timerRunnable);
    }
}
