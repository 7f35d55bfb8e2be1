/*
 * Injection entry point for AddVoiceFragment, reached through the generated component in
 * HiltBaseFragment.
 */
package addvoice;

public interface Injector {
    void inject(AddVoiceFragment addVoiceFragment);
}
