/*
 * Reacts to each new folder item by cancelling the chat view model's pending jobs and, when the
 * guard allows, launching the next chat step for that item. It shares mutable state with
 * ChatBotViewModel: nextJob, switchKeyboardJob, typingJob, pdfJob, the messages list, stepPending
 * and stepIndex. The cancellations run before the launch check, so an interrupted step has already
 * cleared stepPending when the guard is evaluated. A null item cancels only nextJob and launches
 * nothing.
 */
package app.chatbot;

import kotlinx.coroutines.CoroutineStart;

import kotlin.coroutines.EmptyCoroutineContext;

import app.chatbot.model.ButtonType;
import app.chatbot.model.ChatMessage;
import androidx.compose.runtime.snapshots.SnapshotStateList;

import co.selnenia.blisskeyboard.data.models.content.FolderItem;
import androidx.lifecycle.ViewModelKt;
import kotlin.collections.CollectionsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Job;
import androidx.lifecycle.Observer;

public final class FolderItemObserver implements Observer {
    public final ChatBotViewModel viewModel;

    public FolderItemObserver(ChatBotViewModel chatBotViewModel) {
        this.viewModel = chatBotViewModel;
    }

    @Override
    public final void onChanged(Object p0) {
        FolderItem item = (FolderItem) p0;
        // nextJob is cancelled and cleared on every change, including a null item.
        Job job = viewModel.nextJob;
        if (job != null) {
            job.cancel(null);
        }

        viewModel.nextJob = null;
        SnapshotStateList<ChatMessage> $this$removeAt$iv =  viewModel.messages;
        // A new item interrupts any running step and drops its typing bubble.
        if (item != null) {
            Job job_cancel = viewModel.switchKeyboardJob;
            if (job_cancel != null) {
                job_cancel.cancel(null);
                viewModel.switchKeyboardJob = null;
                // CollectionsKt.last throws NoSuchElementException on an empty list, so this check
                // assumes messages holds at least one entry.
                if (ButtonType.AVATAR_TYPING_BUBBLE == CollectionsKt.last($this$removeAt$iv).type) {

                    int thisCollection$iv$iv = CollectionsKt.getLastIndex($this$removeAt$iv);
                    $this$removeAt$iv.remove(thisCollection$iv$iv);
                }
                viewModel.stepPending = false;
            }
        }

        if (item != null) {
            // Unlike the keyboard-switch branch, this branch also tells the content repository
            // that typing was cancelled.
            Job job_cancel = viewModel.typingJob;
            if (job_cancel != null) {
                job_cancel.cancel(null);
                viewModel.typingJob = null;
                if (ButtonType.AVATAR_TYPING_BUBBLE == CollectionsKt.last($this$removeAt$iv).type) {

                    int thisCollection$iv$iv = CollectionsKt.getLastIndex($this$removeAt$iv);
                    $this$removeAt$iv.remove(thisCollection$iv$iv);
                }
                viewModel.contentRepository.onTypingCancelled();
                viewModel.stepPending = false;

                // Cancelling a typing or PDF job counts that step as done and advances stepIndex.
                // Cancelling the keyboard-switch job does not advance it.
                viewModel.stepIndex++;
            }
        }

        if (item != null) {
            Job job_cancel_i = viewModel.pdfJob;
            if (job_cancel_i != null) {
                job_cancel_i.cancel(null);
                viewModel.pdfJob = null;
                if (ButtonType.AVATAR_TYPING_BUBBLE == CollectionsKt.last($this$removeAt$iv).type) {

                    int thisCollection$iv$iv = CollectionsKt.getLastIndex($this$removeAt$iv);
                    $this$removeAt$iv.remove(thisCollection$iv$iv);
                }
                viewModel.stepPending = false;

                viewModel.stepIndex++;
            }
        }

        // A step is launched only for a non-null item, with no step pending and fewer than six
        // steps done. For example, stepIndex 5 proceeds and stepIndex 6 stops.
        if (item == null || viewModel.stepPending || viewModel.stepIndex >= 6) {
            return;
        }
        // stepPending is set before the launch, so a later change is turned away by the guard
        // above unless one of the cancellations clears it first.
        viewModel.stepPending = true;
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ContentClickObserver(item, viewModel, null));
  }
}
