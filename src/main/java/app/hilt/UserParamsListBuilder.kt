package app.hilt

import E.F_2
import e0.a_2

class UserParamsListBuilder(
  val state: PersonalLinksUiState,
  val host: SetupUserParamsFragment,
) : Function1<F_2, Unit> {
  override operator fun invoke(lazyListScope: F_2) {
    // The pairs list is indexed by row position, and its size sets the row count.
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
      a_2(
        -632812321,
        true,
        ParamRowContent(userParamsList, host)
      )
    )
  }
}
