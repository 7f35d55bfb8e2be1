/*
 * Writes a provided PrefsRepository into the fragment's prefsRepository field, the only field it
 * sets.
 */
package co.selnenia.blisskeyboard.ui.boards.contenteditor.newboard

import prefs.PrefsRepository

/** Sets NewBoardFragment's injected fields. */
object NewBoardFragment_MembersInjector {
    @JvmStatic
    fun injectPrefsRepository(instance: NewBoardFragment, prefsRepository: PrefsRepository) {
        instance.prefsRepository = prefsRepository
    }
}
