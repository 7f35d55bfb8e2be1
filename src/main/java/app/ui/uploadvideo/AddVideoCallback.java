/*
 * A one-method callback that receives an AddUploadVideoFragment; implementations decide what
 * happens next.
 */
package app.ui.uploadvideo;

import co.selnenia.blisskeyboard.ui.boards.contenteditor.adduploadvideo.AddUploadVideoFragment;

public interface AddVideoCallback {
    void onVideoRequested(AddUploadVideoFragment fragment);
}
