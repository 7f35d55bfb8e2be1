/*
 * Saves the title and config through the repository. The title is read from a shared reference, so
 * its value at call time is what gets stored.
 */
package app.garrinor

import app.effects.BoardDetailsData
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.Ref

class TitleSaveContinuation(private val config: BoardDetailsData, private val title: Ref.ObjectRef<String>, private val viewModel: CalvoRiaViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
       val repo = viewModel.calvoRiaRepository
        repo.saveKeyboardLayout(title.element, config)
    }
}
