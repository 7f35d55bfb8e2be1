/*
 * Click handler that opens the system image picker limited to JPEG, PNG and GIF types.
 */
package imagepreview;

import android.view.View;

public final class PickImageClickListener implements View.OnClickListener {
    public final AddImageFragment fragment;

    public PickImageClickListener(AddImageFragment addImageFragment) {
        this.fragment = addImageFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        AddImageFragment addImageFragment = this.fragment;
        // An existing item's pick is marked as replacing its image and a new item's pick is not;
        // the flag is set before the launch.
        addImageFragment.replaceImage = !addImageFragment.isNewItem;
        addImageFragment.pickImageLauncher.launch(new String[]{"image/jpeg", "image/jpg", "image/png", "image/gif"});
    }
}
