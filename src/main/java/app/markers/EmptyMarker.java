/*
 * Marker implementation that declares no fields or methods of its own.
 */
package app.markers;

public final class EmptyMarker implements Marker {
    public EmptyMarker() {
    }
}
