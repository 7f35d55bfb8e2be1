package checkout;

/**
 * The fragment component's injector for this package's FormFragment, which HiltBaseFragment casts
 * its component to when attached. The fragment has no injected fields, so it declares nothing.
 */
public interface FormFragmentInjector {
}
