/*
 * Click listener serving two roles picked by kind: forwarding a folder item click to a
 * ContentAdapter, or returning the board dialog's input as a fragment result and closing the
 * dialog. host and payload are untyped and cast per kind, so each kind must be built with its
 * matching pair or the click fails with ClassCastException.
 */
package app.content.adapter;

import android.os.Bundle;
import android.view.View;

import app.banner2.ItemClickListener;

import app.binding.InputFormBinding;

import emojidialog.EmojiDialogFragment;

import kotlin.Unit;
import androidx.fragment.app.FragmentKt;

public final class SwitchClickListener implements View.OnClickListener {
    public final int kind;
    public final Object host;
    public final Object payload;

    public SwitchClickListener(int kind, Object host, Object payload) {
        this.kind = kind;
        this.host = host;
        this.payload = payload;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Kind 0 forwards an item click; any other kind delivers the board dialog result.
        switch (this.kind) {
            case 0:
                ContentAdapter contentAdapter = (ContentAdapter) this.host;
                FolderItemState folderItemState = (FolderItemState) this.payload;
                // Read when clicked; if the adapter has no listener the click does nothing.
                ItemClickListener listener = contentAdapter.itemClickListener;
                if (listener != null) {
                    listener.onItemClick(folderItemState);
                }
                return;
            default:
                EmojiDialogFragment emojiDialogFragment = (EmojiDialogFragment) this.host;
                InputFormBinding inputFormBinding = (InputFormBinding) this.payload;
                Bundle bundle = new Bundle();
                // Carries the dialog's enabledFlag value as it stands at the moment of the click.
                bundle.putBoolean("CREATE_BOARD_KEY", emojiDialogFragment.enabledFlag.getValue());
                bundle.putString("EMOJI_BUNDLE_KEY", inputFormBinding.actionText.getText().toString());
                // Only the name is trimmed, e.g. "  Ideas " is stored as "Ideas"; the emoji text
                // is stored exactly as shown.
                bundle.putString("NAME_BUNDLE_KEY", kotlin.text.StringsKt.trim((CharSequence) inputFormBinding.input.getText().toString()).toString());
                Unit unit = Unit.INSTANCE;
                FragmentKt.setFragmentResult(emojiDialogFragment, "CREATE_BOARD_RESULT_KEY", bundle);
                emojiDialogFragment.dismiss();
                return;
        }
    }
}
