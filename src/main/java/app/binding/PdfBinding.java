package app.binding;

import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.github.barteksc.pdfviewer.PDFView;

/**
 * Holds a PDFView with a progress bar, two text views and a ComposeView, all final.
 */
public final class PdfBinding {
    @NonNull
    public final ComposeView composeView;

    @NonNull
    public final ProgressBar progress;

    @NonNull
    public final PDFView pdfView;

    @NonNull
    public final TextView pageLabel;

    @NonNull
    public final TextView messageText;

    public PdfBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ComposeView composeView,
            @NonNull ProgressBar progress,
            @NonNull PDFView pdfView,
            @NonNull TextView pageLabel,
            @NonNull TextView messageText
    ) {
        // pageLabel and messageText are both TextViews, so their argument order decides which
        // field gets which view.
        this.composeView = composeView;
        this.progress = progress;
        this.pdfView = pdfView;
        this.pageLabel = pageLabel;
        this.messageText = messageText;
    }

}
