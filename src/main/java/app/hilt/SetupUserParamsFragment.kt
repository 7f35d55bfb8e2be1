/*
 * Shows a Compose screen for editing a set of named link values and guards against leaving it with
 * unsaved edits. onCreateView fills the view model's initialParams from the argument keys, then
 * renders each uiState the view model emits. Content copies paramsChanged into canSave, which the
 * back callback added in onResume reads to choose between an exit dialog and leaving at once.
 * After Done saves, goBack in the state triggers navigation.
 */
package app.hilt

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.lightColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.fragment.app.viewModels
import co.selnenia.blisskeyboard.R
import app.boards.ui2.BoardView
import app.dropdown.EditableTitleBar
import app.dialogs.AppDialogBuilder
import app.dialogs.configure
import unnamed.AppTypography
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SetupUserParamsFragment : HiltFragment<BoardView>() {

  val vm: SetupUserParamsViewModel by viewModels()

  // When true, leaving the screen asks before discarding the edits.
  private var canSave = false

  private var backCallback: OnBackPressedCallback? = null

  @Composable
  fun Content(uiState: PersonalLinksUiState) {
    // This runs during composition whenever the collected state has goBack set, which the view
    // model does only after a save finishes.
    if (uiState.goBack) router.navigateBack(null)
    // Kept in a field so the back callback, which runs outside composition, can tell whether the
    // edits differ from the loaded values.
    canSave = uiState.paramsChanged
    Column(Modifier.fillMaxSize()) {
      EditableTitleBar(
          Modifier.padding(horizontal = 16.dp),
          "",
          uiState.paramsChanged,
          true,
          onDismissClick = { router.navigateBack(null) },
          onDoneClick = vm::onDonePressed,
      )
      Text(
          stringResource(R.string.ids_category_title),
          Modifier.padding(horizontal = 16.dp),
          style = AppTypography.title,
      )
      Text(
          stringResource(R.string.ids_category_caption),
          Modifier.padding(16.dp),
          style = AppTypography.caption,
      )

      // weight(1f) gives the list all the height left after the header and footer texts, so the
      // version footer stays at the bottom.
      LazyColumn(
          modifier = Modifier.weight(1f),
          contentPadding = PaddingValues(horizontal = 16.dp),
      ) {
        // Rows follow the map's iteration order, and for the HashMaps the view model builds, that
        // order may differ from the argument order.
        val pairs = ArrayList(uiState.userParams.toList())
        items(pairs) { (key, value) -> ParamRowContent(key, value, this@SetupUserParamsFragment) }
      }
      Text(
          stringResource(R.string.fbsd_version),
          Modifier.fillMaxWidth().padding(16.dp),
          textAlign = TextAlign.Center,
          style = AppTypography.caption,
      )
    }
  }

  override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?,
  ): View {
    vm.trackAnalyticsEvent("app_personal_links_screen_view")

    // The view model outlives recreated views, so loading happens only while initialParams is
    // still empty and a new view keeps the edited state.
    if (vm.initialParams.isEmpty()) {
      // A missing argument skips loading, and each key stores whatever personalLinks returns for
      // it, which may be null.
      @Suppress("UNCHECKED_CAST", "DEPRECATION")
      (arguments?.getSerializable("userParamsKey") as HashSet<String>?)
          ?.forEach { vm.initialParams[it] = vm.userRepository.personalLinks[it] }
      // The same map instance becomes userParams, and onParamChanged copies it before editing, so
      // initialParams keeps the loaded values.
      vm.updateUiState { copy(userParams = vm.initialParams) }
    }

    return ComposeView(requireContext()).apply {
      setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnDetachedFromWindowOrReleasedFromPool)
      setContent {
        MaterialTheme(colors = lightColors(primary = colorResource(R.color.primary))) {
          Content(uiState = vm.uiState.collectAsState().value)
        }
      }
    }
  }

  override fun onResume() {
    super.onResume()
    // onResume can run many times, so removing the previous callback stops callbacks from stacking
    // on the dispatcher.
    backCallback?.remove()
    activity?.onBackPressedDispatcher?.addCallback(
        viewLifecycleOwner,
        object : OnBackPressedCallback(true) {
          override fun handleOnBackPressed() {
            if (canSave) {
              showExitDialog()
            } else {
              router.navigateBack(null)
            }
          }
        }.also { backCallback = it })
  }

  /**
   * Exit leaves without saving, and cancel only closes the dialog so the edits stay.
   */
  fun showExitDialog() {
    val dialog = AppDialogBuilder(activity as Context)
    dialog.setTitle(R.string.discard_changes, null)
    dialog.setMessage(R.string.discard_the_typed_text)
    dialog.setPositiveButton(R.string.exit) { _, _ -> router.navigateBack(null) }
    dialog.setNegativeButton(R.string.cancel) { _, _ -> }
    dialog.configure {}
    dialog.show()
  }
}
