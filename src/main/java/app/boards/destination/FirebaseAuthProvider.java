package app.boards.destination;

/**
 * The fragment component type that BasePreviewFragment casts its component to on attach before a
 * BoardDestinationFragment is used; the fragment has no injected fields, so it declares nothing.
 */
public interface FirebaseAuthProvider {
}
