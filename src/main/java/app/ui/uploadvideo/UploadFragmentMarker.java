/*
 * Empty marker type; the activity's generated component is cast to it when the context first
 * becomes available.
 */
package app.ui.uploadvideo;

public interface UploadFragmentMarker {
}
