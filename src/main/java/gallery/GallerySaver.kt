package gallery

import prefs.PrefsSource

/** The gallery saver under the name app/di2/AppInjector builds it by. */
typealias GallerySaver = PrefsSource
