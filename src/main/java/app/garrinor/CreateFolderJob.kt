/*
 * Forwards the name, description, icon name and parent folder given at construction to
 * calvoRiaRepository.addBoard when invoked, returning nothing.
 */
package app.garrinor

import app.effects.BoardDetailsData

/**
 * Job for creating a new folder.
 */
class CreateFolderJob(
    private val viewModel: CalvoRiaViewModel,
    private val name: String,
    private val description: String,
    private val iconName: String,
    private val parentFolder: BoardDetailsData?
) {
    suspend operator fun invoke() {
        // A null parentFolder is passed through unchanged.
        viewModel.calvoRiaRepository.addBoard(
            name = name,
            description = description,
            iconName = iconName,
            parentFolder = parentFolder
        )
    }
}
