// Stand-in for the PDF viewer (com.github.barteksc:android-pdf-viewer), which is not served here:
// a scroll handle holding one text view with the page number.
package com.github.barteksc.pdfviewer.scroll;

import android.content.Context;
import android.util.TypedValue;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.github.barteksc.pdfviewer.PDFView;

public class DefaultScrollHandle extends RelativeLayout implements ScrollHandle {
    private final TextView textView;

    public DefaultScrollHandle(Context context) {
        super(context);
        textView = new TextView(context);
        addView(textView);
    }

    public void setTextColor(int color) {
        textView.setTextColor(color);
    }

    /** Size in scaled pixels. */
    public void setTextSize(int size) {
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
    }

    @Override
    public void setupLayout(PDFView pdfView) {
        if (getParent() == null) {
            pdfView.addView(this);
        }
    }
}
