// Stand-in for the PDF viewer (com.github.barteksc:android-pdf-viewer), which is not served here:
// the listener told of the page shown.
package com.github.barteksc.pdfviewer.listener;

public interface OnPageChangeListener {
    void onPageChanged(int page, int pageCount);
}
