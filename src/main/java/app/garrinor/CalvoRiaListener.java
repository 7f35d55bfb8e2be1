/*
 * Callback contract whose single method receives the FolderFragment making a request.
 */
package app.garrinor;

public interface CalvoRiaListener {
    void onRequest(FolderFragment fragment);
}
