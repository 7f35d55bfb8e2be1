package app.folder.actions;

import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;

/**
 * Holds one PdfPreviewFragment reference, set once in the constructor and final afterwards. As the
 * PDF view's page listener it shows the page shown and the page count in the page label.
 */
public final class FragmentHolder implements OnPageChangeListener {
   public final PdfPreviewFragment fragment;

   public FragmentHolder(PdfPreviewFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public void onPageChanged(int page, int pageCount) {
      fragment.getBinding().pageLabel.setText((page + 1) + " / " + pageCount);
   }
}
