package app.folder.actions;

/**
 * Holds one PdfPreviewFragment reference, set once in the constructor and final afterwards.
 */
public final class FragmentHolder {
   public final PdfPreviewFragment fragment;

   public FragmentHolder(PdfPreviewFragment fragment) {
      this.fragment = fragment;
   }
}
