package app.sharing2;

/**
 * The fragment component type that HiltFragment casts its component to on attach before a
 * SharedMembersFragment is used; the fragment has no injected fields, so it declares nothing.
 */
public interface PersonalBoardsProvider {
}
