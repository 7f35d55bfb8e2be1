package data.destinations

/** The keyboard screen (KeyboardInstalledFragment on the boards tab), as a place to navigate to. */
data object KeyboardScreenDestination
