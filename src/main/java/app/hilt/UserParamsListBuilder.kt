/*
 * Turns the state's user parameters into key-value pairs in map iteration order, then hands their
 * count, a ListItemMapper and a ParamRowContent built on that same list to the lazy list scope.
 */
package app.hilt



import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.internal.ComposableLambdaImpl

class UserParamsListBuilder(
  val state: PersonalLinksUiState,
  val host: SetupUserParamsFragment,
) : Function1<LazyListScope, Unit> {
  override operator fun invoke(lazyListScope: LazyListScope) {
    // One list snapshot backs the count, mapper and rows, so their indexes line up; an empty map
    // gives zero.
    val userParamsList =
      state.userParams.entries.map { (key, value) -> key to value }
    val size = userParamsList.size
    lazyListScope.d(
      size,
      null,
      ListItemMapper(
        userParamsList,
        SetupUserParamsFragment.ReturnNullFunction
      ),
      ComposableLambdaImpl(
        -632812321,
        true,
        ParamRowContent(userParamsList, host)
      )
    )
  }
}
