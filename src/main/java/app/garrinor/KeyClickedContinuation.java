/*
 * Coroutine body for a key tap. invoke builds a fresh instance from create and runs invokeSuspend
 * at once. Nothing suspends, so each branch finishes in the same call. Activation is checked
 * first, then the item's content type picks one of three branches through the view model's
 * WhenMappings table.
 */
package app.garrinor;

import analytics2.AnalyticsHelper;
import app.analytics2.EventFactoryKt;
import co.selnenia.blisskeyboard.data.models.content.ContentType;
import co.selnenia.blisskeyboard.data.models.content.Folder;
import co.selnenia.blisskeyboard.data.models.content.FolderItem;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Handles a tap on a board key. Folders are opened, images are saved
 * to the gallery and other content types update the UI state.
 * When the board is not activated, the blocked-content event is logged
 * and the inactive-board screen is shown instead.
 */
@DebugMetadata(c = "co.selnenia.blisskeyboard.ui.boards.calvoria.CalvoRiaViewModel$onKeyClicked$2", f = "CalvoRiaViewModel.kt", l = {}, m = "invokeSuspend")
public final class KeyClickedContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CalvoRiaViewModel viewModel;
    public final FolderItem item;

    // Arguments come in the order continuation, item, view model, which differs from the field
    // order; create keeps that argument order.
    public KeyClickedContinuation(Continuation continuation, FolderItem item, CalvoRiaViewModel viewModel) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.item = item;
    }

    @Override
    
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // The scope value is not stored. The new instance gets the same item and view model.
        return (Continuation<Unit>) (Continuation) new KeyClickedContinuation(((Continuation)completion), this.item, this.viewModel);
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((KeyClickedContinuation) (Object) this.create(((CoroutineScope)value), ((Continuation)completion))).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // An inactive board blocks every content type, so none of the branches below runs.
        if(!this.viewModel.isActivated()) {
            AnalyticsHelper.INSTANCE.logAnalyticsEvent(EventFactoryKt.toEvent("app_content_blocked_view"), false);
            this.viewModel.showInactiveBoard("content");
            return Unit.INSTANCE;
        }

        ContentType type = this.item.getType();
        // The table maps ordinals to case numbers; any type that maps to neither 2 nor 3 takes the
        // default branch.
        switch(CalvoRiaViewModel.WhenMappings.$SwitchMap$co$selnenia$blisskeyboard$data$models$content$ContentType[type.ordinal()]) {
            case 2: {
                String id = this.item.getId();
                // A key without an id opens nothing and returns without any other effect.
                if(id == null) {
                    return Unit.INSTANCE;
                }

                Folder folder = this.viewModel.folder;
                // The current folder's id is passed as the second argument, or null when the view
                // model has no folder.
                this.viewModel.openFolder(id, (folder == null ? null : folder.getId()));
                return Unit.INSTANCE;
            }
            case 3: {
                String image = this.item.getImage();
                if(image == null) {
                    // A missing image is passed to saveToGallery as an empty string rather than
                    // null.
                    image = "";
                }

                // EmptyCallback does nothing, and FolderItemUriCallback receives the view model
                // and the tapped item.
                this.viewModel.mediaRepository.saveToGallery(image, new EmptyCallback(), new FolderItemUriCallback(this.viewModel, this.item), new MediaSaveCallback());
                return Unit.INSTANCE;
            }
            default: {
                // Every other type goes through updateUiState with a KeyClickStatusContinuation
                // built for this item.
                this.viewModel.updateUiState(new KeyClickStatusContinuation(null, this.item, this.viewModel));
                return Unit.INSTANCE;
            }
        }
    }
}
