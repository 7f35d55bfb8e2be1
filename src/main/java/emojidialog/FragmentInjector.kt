package emojidialog

/** Implemented by the fragment component that injects EmojiDialogFragment (see HiltFragment). */
interface FragmentInjector {
    fun injectFragment(fragment: EmojiDialogFragment)
}
