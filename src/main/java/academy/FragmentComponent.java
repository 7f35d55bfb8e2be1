package academy;

/**
 * The fragment component type that HiltFragmentBase casts its component to on attach before a
 * AcademyFragment is used; the fragment has no injected fields, so it declares nothing.
 */
public interface FragmentComponent {
}
