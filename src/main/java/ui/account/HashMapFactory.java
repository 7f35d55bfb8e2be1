package ui.account;

/**
 * The fragment component type that HiltBaseFragment casts its component to on attach before a
 * AccountFragment is used; the fragment has no injected fields, so it declares nothing.
 */
public interface HashMapFactory {
}
