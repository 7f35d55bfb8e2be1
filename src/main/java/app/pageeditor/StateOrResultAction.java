/*
 * One callback class handles two jobs, picked by kind. A kind of 0 treats target as a MutableState
 * and sets it to LoadingState.Loading. Any other value treats target as a VideoPreviewFragment: it
 * sets RESULT_OK on the fragment's activity when one is attached, then navigates back through the
 * fragment's router.
 */
package app.pageeditor;

import app.ui.uploadvideo.VideoPreviewFragment;

import androidx.compose.runtime.MutableState;

import android.app.Activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import co.selnenia.blisskeyboard.data.models.LoadingState;

public final class StateOrResultAction implements Function0 {
    public final int kind;
    public final Object target;

    public StateOrResultAction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                // Marks the state as loading
                MutableState state = (MutableState) target;
                state.setValue(LoadingState.Loading.INSTANCE);
                return Unit.INSTANCE;
            }
            default: {
                // Reports success to the activity and leaves the screen
                VideoPreviewFragment fragment = (VideoPreviewFragment) target;
                Activity activity = fragment.getActivity();
                if (activity != null) {
                    activity.setResult(-1);
                }
                // Navigating back happens even when the fragment has no activity, so only the
                // result step is skipped in that case.
                fragment.getRouter().navigateBack(null);
                return Unit.INSTANCE;
            }
        }
    }
}
