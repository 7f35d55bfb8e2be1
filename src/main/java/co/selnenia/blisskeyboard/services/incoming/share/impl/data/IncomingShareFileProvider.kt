package co.selnenia.blisskeyboard.services.incoming.share.impl.data

import co.selnenia.blisskeyboard.R

import androidx.core.content.FileProvider

/**
 * [FileProvider] subclass configured with its own file paths resource.
 */
class IncomingShareFileProvider : FileProvider(R.xml.imported_song_file_paths)
