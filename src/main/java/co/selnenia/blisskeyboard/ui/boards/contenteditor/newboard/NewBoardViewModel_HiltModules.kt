package co.selnenia.blisskeyboard.ui.boards.contenteditor.newboard

/**
 * Hilt's modules for NewBoardViewModel: the key under which app/di2's activity component lists it
 * and its view-model component builds it.
 */
object NewBoardViewModel_HiltModules {
    object KeyModule {
        @JvmStatic
        fun provide(): Boolean = true
    }
}

object NewBoardViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
    @JvmField
    val lazyClassKeyName = "co.selnenia.blisskeyboard.ui.boards.contenteditor.newboard.NewBoardViewModel"
}

object NewBoardViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
    @JvmField
    val lazyClassKeyName = "co.selnenia.blisskeyboard.ui.boards.contenteditor.newboard.NewBoardViewModel"
}
