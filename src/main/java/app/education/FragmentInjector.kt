package app.education

/** Implemented by the fragment component that injects BottomEducationFragment (see HiltFragment). */
interface FragmentInjector {
    fun injectPrefsIntoSettings(fragment: BottomEducationFragment)
}
