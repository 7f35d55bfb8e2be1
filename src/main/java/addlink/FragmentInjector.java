/*
 * Injection entry point; BaseHiltFragment casts its component to this to fill in the fragment's
 * dependencies.
 */
package addlink;

public interface FragmentInjector {
    void inject(AddLinkFragment fragment);
}
