package app.pageeditor;

import androidx.compose.runtime.MutableState;

import android.net.Uri;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import V3.ClipInfoState;

import logging.Logger;

public final class ImageLoadedHandler implements Function1 {
    public final MutableState uriState;

    public ImageLoadedHandler(MutableState uriState) {
        this.uriState = uriState;
    }

    /**
     * Logs the Uri before storing it as Loaded, replacing whatever state uriState held.
     */
    @Override
    public final Object invoke(Object o) {
        Uri uri = (Uri) o;
        Logger.Crashlytics.a("### IMG loaded : " + uri);
        ClipInfoState.Loaded loaded = new ClipInfoState.Loaded<>(uri);
        uriState.setValue(loaded);
        return Unit.INSTANCE;
    }
}
