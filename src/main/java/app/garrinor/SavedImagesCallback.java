package app.garrinor;

import analytics2.AnalyticsHelper;
import app.analytics2.AnalyticsEvent;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Callback for the result of saving multiple images.
 * It updates the UI state depending on the result.
 *
 * @param images The list of images that were saved.
 * @param viewModel The ViewModel used to update the UI state.
 */
public final class SavedImagesCallback implements Function1 {
    public final ArrayList images;
    public final CalvoRiaViewModel viewModel;

    public SavedImagesCallback(ArrayList images, CalvoRiaViewModel viewModel) {
        this.images = images;
        this.viewModel = viewModel;
    }

    @Override
    public Object invoke(Object value) {
        // A false result logs the saved-images event with the list size as text, so three images
        // give images_count "3", then runs the write-permission update. A true result runs the
        // permission message update instead.
        if(!((Boolean)value).booleanValue()) {
            AnalyticsHelper.INSTANCE.logAnalyticsEvent(new AnalyticsEvent("app_multiple_images_saved", java.util.Collections.singletonMap("images_count", String.valueOf(this.images.size()))), false);
            this.viewModel.updateUiState(new WritePermissionGrantedCoroutine(2, null));
            return Unit.INSTANCE;
        }

        this.viewModel.updateUiState(new PermissionMessageUpdate(2, null));
        return Unit.INSTANCE;
    }
}
