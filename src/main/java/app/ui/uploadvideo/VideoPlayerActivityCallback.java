/*
 * Runs when the host activity's context becomes available. On the first call it marks the host
 * injected and fetches its generated component as an UploadFragmentMarker.
 */
package app.ui.uploadvideo;

import co.selnenia.blisskeyboard.ui.boards.contenteditor.adduploadvideo.VideoPlayerActivity;

public final class VideoPlayerActivityCallback implements androidx.activity.contextaware.OnContextAvailableListener {
    public final GeneratedComponentActivity host;

    public VideoPlayerActivityCallback(GeneratedComponentActivity host) {
        this.host = host;
    }

    @Override
    public final void onContextAvailable(android.content.Context context) {
        GeneratedComponentActivity host = this.host;
        // The injected flag lives on the host, so later context callbacks skip this block. The
        // cast to VideoPlayerActivity requires the host to be one.
        if (!host.injected) {
            host.injected = true;
            UploadFragmentMarker marker = (UploadFragmentMarker) host.generatedComponent();
            VideoPlayerActivity activity = (VideoPlayerActivity) host;
            marker.getClass();
        }
    }
}
