/*
 * Receives a loaded Uri, logs it, and stores it in uriState wrapped in LoadingState.Success, so
 * observers of that state see the result.
 */
package app.pageeditor;

import androidx.compose.runtime.MutableState;

import android.net.Uri;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import co.selnenia.blisskeyboard.data.models.LoadingState;

import logging.Logger;

public final class ImageLoadedHandler implements Function1 {
    public final MutableState uriState;

    public ImageLoadedHandler(MutableState uriState) {
        this.uriState = uriState;
    }

    @Override
    public final Object invoke(Object o) {
        Uri uri = (Uri) o;
        Logger.Crashlytics.log("### IMG loaded : " + uri);
        LoadingState.Success loaded = new LoadingState.Success<>(uri);
        // This overwrites whatever state was stored before, including an earlier Loading value.
        uriState.setValue(loaded);
        return Unit.INSTANCE;
    }
}
