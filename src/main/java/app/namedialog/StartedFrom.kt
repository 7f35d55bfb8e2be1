package app.namedialog

/** Where the add-name sheet was opened from; passed to it as "STARTED_FROM_ARG". */
enum class StartedFrom {
    ACCOUNT,
    POSTUPDATE
}
