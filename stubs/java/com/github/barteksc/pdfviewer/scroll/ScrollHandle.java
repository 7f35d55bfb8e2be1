// Stand-in for the PDF viewer (com.github.barteksc:android-pdf-viewer), which is not served here:
// a handle that a PDFView shows beside its pages.
package com.github.barteksc.pdfviewer.scroll;

import com.github.barteksc.pdfviewer.PDFView;

public interface ScrollHandle {
    void setupLayout(PDFView pdfView);
}
