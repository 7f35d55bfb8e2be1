/*
 * Receives a PageFragment; HiltFragment calls it on the fragment's first attach.
 */
package app.pages;

public interface PageEventListener {
    void onEvent(PageFragment fragment);
}
