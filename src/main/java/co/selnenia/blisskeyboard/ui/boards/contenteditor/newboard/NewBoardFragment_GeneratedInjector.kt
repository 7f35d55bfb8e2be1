package co.selnenia.blisskeyboard.ui.boards.contenteditor.newboard

/** Implemented by the fragment component that injects NewBoardFragment (see Hilt_NewBoardFragment). */
interface NewBoardFragment_GeneratedInjector {
    fun injectNewBoardFragment(fragment: NewBoardFragment)
}
