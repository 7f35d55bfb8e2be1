/*
 * Injection entry point for a FolderEditFragment, called once by RouterFragmentDelegate on the
 * first attach.
 */
package app.folder.actions;

public interface HostInjector {
   void injectFolderEditFragment(FolderEditFragment fragment);
}
