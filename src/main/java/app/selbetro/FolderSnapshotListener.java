package app.selbetro;

/**
 * The fragment component type that HiltRouterFragment casts its component to on attach before a
 * SelbeTroFragment is used; the fragment has no injected fields, so it declares nothing.
 */
public interface FolderSnapshotListener {
}
