// Stand-in for the PDF viewer (com.github.barteksc:android-pdf-viewer), which is not served here:
// a plain view that keeps the document's settings and shows its scroll handle; pages are not
// rendered.
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.barteksc.pdfviewer.scroll.ScrollHandle;

public class PDFView extends RelativeLayout {
    private Uri documentUri;
    private int spacing;
    private boolean antialiasing;
    private OnPageChangeListener onPageChangeListener;

    public PDFView(Context context) {
        super(context);
    }

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Configurator fromUri(Uri uri) {
        return new Configurator(uri);
    }

    public class Configurator {
        private final Uri uri;
        private ScrollHandle scrollHandle;
        private int spacing;
        private boolean antialiasing = true;
        private OnPageChangeListener onPageChangeListener;

        private Configurator(Uri uri) {
            this.uri = uri;
        }

        public Configurator scrollHandle(ScrollHandle scrollHandle) {
            this.scrollHandle = scrollHandle;
            return this;
        }

        /** Space between pages, in dp. */
        public Configurator spacing(int spacing) {
            this.spacing = spacing;
            return this;
        }

        public Configurator enableAntialiasing(boolean antialiasing) {
            this.antialiasing = antialiasing;
            return this;
        }

        public Configurator onPageChange(OnPageChangeListener listener) {
            this.onPageChangeListener = listener;
            return this;
        }

        /**
         * Only keeps the settings and adds the scroll handle; unlike the library, which opens and
         * renders the document and calls the page-change listener, no page is read or drawn and
         * the listener is never called.
         */
        public void load() {
            PDFView view = PDFView.this;
            view.documentUri = uri;
            view.spacing = spacing;
            view.antialiasing = antialiasing;
            view.onPageChangeListener = onPageChangeListener;
            if (scrollHandle != null) {
                scrollHandle.setupLayout(view);
            }
            view.invalidate();
        }
    }
}
