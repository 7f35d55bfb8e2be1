/*
 * Inflates the pdf_preview layout and holds its ConstraintLayout root, a ComposeView, a progress
 * bar, a PDFView, a page label and two text views. inflate builds the tree, finds each child by id
 * and calls the constructor directly, with no separate bind step. getRoot returns the root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;

import co.selnenia.blisskeyboard.R;

import com.github.barteksc.pdfviewer.PDFView;

public final class PdfBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ComposeView composeView;

    @NonNull
    public final ProgressBar progress;

    @NonNull
    public final PDFView pdfView;

    @NonNull
    public final TextView pageLabel;

    @NonNull
    public final TextView tvAddToBoards;

    @NonNull
    public final TextView messageText;

    /**
     * messageText comes before tvAddToBoards in the parameter list, though the fields are declared
     * the other way round. inflate passes them in parameter order.
     */
    public PdfBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ComposeView composeView,
            @NonNull ProgressBar progress,
            @NonNull PDFView pdfView,
            @NonNull TextView pageLabel,
            @NonNull TextView messageText,
            @NonNull TextView tvAddToBoards
    ) {
        this.rootView = rootView;
        this.composeView = composeView;
        this.progress = progress;
        this.pdfView = pdfView;
        this.pageLabel = pageLabel;
        this.messageText = messageText;
        this.tvAddToBoards = tvAddToBoards;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PdfBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The view is inflated unattached and added to parent only when attachToParent is true,
        // which then requires a non-null parent.
        View root = inflater.inflate(R.layout.pdf_preview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new PdfBinding((ConstraintLayout) root, root.findViewById(R.id.composeView),
                root.findViewById(R.id.progress), root.findViewById(R.id.pdfView),
                root.findViewById(R.id.pageLabel), root.findViewById(R.id.messageText),
                root.findViewById(R.id.tvAddToBoards));
    }
}
