/*
 * Composable body that follows the post's attached items. It collects the view model's state and
 * remembers an UpdateAttachEnabledCoroutine, which it launches as an effect keyed on the
 * attachment count. When there are attachments, it renders them with
 * MessageComposables.renderFolderItems, using a remembered RemoveAttachmentListener for removals.
 */
package app.postmessage;

import app.mail.ui.MessageComposables;
import app.content.adapter.FolderItemState;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;

public final class ChatContentComposable implements Function2 {

    public final PostMessageFragment owner;

    public ChatContentComposable(PostMessageFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public final Object invoke(Object composerObj, Object changed) {
        Composer composer = (Composer) composerObj;
        // Skips the body only when the low two bits of changed equal 2 and composer.getSkipping() is true.
        if ((((Number) changed).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            State uiState = SnapshotStateKt.collectAsState(this.owner.getViewModel().scope, null, composer, 0, 1);
            // Boxed as an Integer so it can serve as the LaunchedEffect key.
            Integer attachedCount = ((PostMessageUiState) uiState.getValue()).getAttachedKeys().size();
            composer.startReplaceGroup(-1693470985);
            // The remembered coroutine is rebuilt when the fragment instance or the state object
            // changes, or when the slot is empty on first composition. The non-short-circuit |
            // makes both changed checks run, so each one records its value.
            boolean changedState = composer.changedInstance(this.owner) | composer.changed(uiState);
            Object rememberedValue = composer.rememberedValue();
            if (changedState || rememberedValue == Composer.Companion.getEmpty()) {
                rememberedValue = new UpdateAttachEnabledCoroutine(this.owner, uiState);
                composer.updateRememberedValue(rememberedValue);
            }
            composer.endReplaceGroup();
            // Re-runs the effect whenever the number of attachments changes.
            EffectsKt.LaunchedEffect(attachedCount, (Function2) rememberedValue, composer, 0);
            if (!((PostMessageUiState) uiState.getValue()).getAttachedKeys().isEmpty()) {
                List<FolderItemState> attachedKeys = ((PostMessageUiState) uiState.getValue()).getAttachedKeys();
                composer.startReplaceGroup(-1693459772);
                boolean changedOwner = composer.changedInstance(this.owner);
                Object rememberedValue2 = composer.rememberedValue();
                // Rebuilt only when the fragment instance changes, so removals always reach the
                // current fragment.
                if (changedOwner || rememberedValue2 == Composer.Companion.getEmpty()) {
                    rememberedValue2 = new RemoveAttachmentListener(this.owner);
                    composer.updateRememberedValue(rememberedValue2);
                }
                composer.endReplaceGroup();
                MessageComposables.renderFolderItems(attachedKeys, null, true, false, null, null, (Function1) rememberedValue2, composer, 384, 58);
            }
        }
        return Unit.INSTANCE;
    }
}
