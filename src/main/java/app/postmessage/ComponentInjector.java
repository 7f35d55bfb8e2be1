/*
 * Hilt entry point that HiltBaseFragment casts its generated component to in order to inject a
 * PostMessageFragment.
 */
package app.postmessage;

public interface ComponentInjector {

    void inject(PostMessageFragment fragment);
}
