/*
 * Injection entry point for a PdfPreviewFragment, called once by RouterFragmentDelegateV2 on the
 * first attach.
 */
package app.folder.actions;

public interface FragmentInjector {
   void inject(PdfPreviewFragment fragment);
}
