/*
 * Shows an editable profile form (photo tile plus title, name and company fields) for a folder
 * item and reports the edited profile back to the caller. onCreateView reads the FolderItem
 * argument, stores it on the view model, seeds the form and starts loading the stored image, then
 * hosts Content in a ComposeView. Content renders from the view model's state flow and reacts to
 * its one-shot action field: it posts a fragment result, leaves, or asks before discarding
 * changes, then clears the action. A freshly picked image opens a crop overlay, shown while the
 * local isImageReposition flag is true. onResume re-registers a back-press callback that routes
 * back through the router.
 */
package app.profile

import co.selnenia.blisskeyboard.R

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextFieldColors
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import co.selnenia.blisskeyboard.data.models.content.FolderItem
import coil.compose.AsyncImage
import coil.request.ImageRequest
import analytics2.AnalyticsHelper
import app.analytics2.AnalyticsEvent
import app.crop.CropImageScreen
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.callbacks.onDismiss
import app.dropdown.TitleWithDoneBar
import app.boards.ui2.BoardView
import app.profile.state.ProfileUiAction
import app.sheet.BaseRouterFragment
import androidx.compose.material.TextField
import app.modifier.dashedBorder

/**
 * Every exit in this class goes through router.navigateBack(null): the save and idle actions, the
 * discard dialog's positive button and the back-press callback.
 */
class ProfileItemFragment : BaseRouterFragment<BoardView>() {

    /**
     * viewModels keeps this fragment as the store owner, so the view model is scoped to this
     * fragment, but it is built with the activity's default factory; onCreateView sets folderItem
     * on it before Content first reads state.
     */
    val viewModel: ProfileViewModel by viewModels { requireActivity().defaultViewModelProviderFactory }

    /**
     * Sends the boolean as the string "true" or "false" under the Repositioned key; the cancel
     * lambda of the crop overlay below passes false.
     */
    internal fun logRepositionDone(isRepositioned: Boolean) {
        AnalyticsHelper.logAnalyticsEvent(
            AnalyticsEvent(
                "app_page_image_reposition_done",
                mutableMapOf("Repositioned" to isRepositioned.toString())
            ),
            false,
        )
    }

    /**
     * Shared colors for all three text fields: every indicator line is transparent, so only the
     * rounded shape and background outline a field, and the cursor uses accent_primary. It reads
     * resources through colorResource, so it can only be called during composition.
     */
    @Composable
    private fun buildHintTextStyle(): TextFieldColors {
        return TextFieldDefaults.textFieldColors(
            textColor = onSurface,
            backgroundColor = surface,
            cursorColor = colorResource(R.color.accent_primary),
            focusedIndicatorColor = Color.Transparent,
            unfocusedIndicatorColor = Color.Transparent,
            disabledIndicatorColor = Color.Transparent,
        )
    }

    @Composable
    fun Content() {
        // Each new value of the flow recomposes Content, and the action handling further down runs
        // as part of that recomposition.
        val state by viewModel.state.collectAsState()

        // Held with remember rather than rememberSaveable, so it goes back to false whenever the
        // composition is rebuilt, for example when the fragment view is recreated.
        val isImageReposition = remember { mutableStateOf(false) }

        // A null URI means the picker was closed without a choice, so nothing changes and the
        // cropper stays hidden.
        // ImagePickResult sets the flag, so the crop overlay opens after a fresh pick and not for
        // an image loaded from the saved profile.
        val imagePicker = rememberLauncherForActivityResult(
            ActivityResultContracts.PickVisualMedia(),
            ImagePickResult(this@ProfileItemFragment, isImageReposition),
        )

        // The title bar sits outside the scrolling column, so it stays in place while the fields
        // scroll.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 20.dp)
        ) {
            // Done hands the edited profile back; close leaves, or first asks when something was
            // changed.
            TitleWithDoneBar(
                title = stringResource(R.string.edit_profile_header),
                showDone = state.isFormValid,
                onDoneClick = {
                    viewModel.updateUiState(ProfileSaveUpdate(viewModel, viewModel.state.value.image.orEmpty()))
                }, onDismissClick = {
                    viewModel.updateUiState(ShapeUpdate(viewModel))
                }
            )

            Column(
                modifier = Modifier.verticalScroll(rememberScrollState())
            ) {

                Text(
                    text = stringResource(R.string.photo),
                    modifier = Modifier.padding(top = 15.dp),
                    style = labelStyle,
                )

                // The whole 125dp tile is the tap target for the photo picker.
                Box(
                    modifier = Modifier
                        .padding(top = 7.dp)
                        .size(125.dp)
                        // click without ripple indication
                        .composed {
                            // composed gives the modifier its own composition, which remember
                            // needs in order to keep one interaction source across recompositions.
                            clickable(
                                interactionSource = remember { MutableInteractionSource() },
                                indication = null,
                            ) {
                                // ImageOnly limits the system picker to images; the chosen URI, or
                                // null on cancel, goes to ImagePickResult.
                                imagePicker.launch(
                                    PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)
                                )
                            }
                        },
                ) {

                    // Box stacks children in order, so this placeholder is drawn first and the
                    // image below, which fills the box, covers it once state.image is set.
                    Column(
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(1.dp)
                            .dashedBorder(1.dp, outline, RoundedCornerShape(14.dp)),
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        Image(
                            painter = painterResource(R.drawable.dotted_editbox),
                            contentDescription = stringResource(R.string.photo),
                            modifier = Modifier.size(34.dp),
                        )

                        Text(
                            text = stringResource(R.string.edit),
                            modifier = Modifier.padding(top = 10.dp),
                            textAlign = TextAlign.Center,
                            style = labelStyle,
                        )
                    }

                    // state is a delegated local, which cannot be smart cast, so the value is
                    // copied to a plain local before the null check.
                    val imageUri = state.image
                    if (imageUri != null) {

                        // ContentScale.Crop fills the square tile, and the clip uses the same 14dp
                        // corner radius as the dashed border; the crossfade lasts 100 ms.
                        AsyncImage(
                            model = ImageRequest.Builder(LocalContext.current)
                                .data(imageUri)
                                .crossfade(100)
                                .build(),
                            contentDescription = stringResource(R.string.photo),
                            modifier = Modifier
                                .fillMaxSize()
                                .clip(RoundedCornerShape(14.dp)),
                            contentScale = ContentScale.Crop,
                        )

                        // The corner badge appears only when an image is present, marking the tile
                        // as replaceable rather than empty.
                        Image(
                            painter = painterResource(R.drawable.ic_profile_item_031e),
                            contentDescription = stringResource(R.string.photo),
                            modifier = Modifier
                                .align(Alignment.BottomEnd)
                                .padding(10.dp),
                        )
                    }
                }

                // Each field is controlled: it shows only the value in state, so typed text
                // appears once the handler's update reaches the view model. The title and name
                // fields build a new handler on each change.
                Text(
                    text = stringResource(R.string.title),
                    modifier = Modifier.padding(top = 20.dp),
                    style = labelStyle,
                )
                // Only the value, change handler and placeholder differ between the three fields.
                TextField(
                    value = state.title,
                    onValueChange = { TitleFieldHandler(this@ProfileItemFragment, 0).invoke(it) },
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 5.dp)
                        .height(55.dp),
                    placeholder = { Text(stringResource(R.string.title)) },
                    singleLine = true,
                    shape = RoundedCornerShape(14.dp),
                    colors = buildHintTextStyle(),
                )

                Text(
                    text = stringResource(R.string.name),
                    modifier = Modifier.padding(top = 20.dp),
                    style = labelStyle,
                )
                TextField(
                    value = state.name,
                    onValueChange = { NameFieldHandler(this@ProfileItemFragment, 0).invoke(it) },
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 5.dp)
                        .height(55.dp),
                    placeholder = { Text(stringResource(R.string.name)) },
                    singleLine = true,
                    shape = RoundedCornerShape(14.dp),
                    colors = buildHintTextStyle(),
                )

                Text(
                    text = stringResource(R.string.company),
                    modifier = Modifier.padding(top = 20.dp),
                    style = labelStyle,
                )
                // CompanyFieldHandler is passed directly as the change function, so one instance
                // is built per recomposition rather than per keystroke.
                TextField(
                    value = state.company,
                    onValueChange = CompanyFieldHandler(this@ProfileItemFragment),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 5.dp)
                        .height(55.dp),
                    placeholder = { Text(stringResource(R.string.company)) },
                    singleLine = true,
                    shape = RoundedCornerShape(14.dp),
                    colors = buildHintTextStyle(),
                )

                // Leaves space below the last field at the end of the scroll.
                Spacer(modifier = Modifier.height(10.dp))
            }
        }

        // one-shot result from the view model, cleared once handled
        state.action?.let { result ->
            when (result) {
                is ProfileUiAction.SaveProfile -> {
                    // The result is set before navigating back, so it is waiting for whichever
                    // fragment listens on this request key. bundleOf throws
                    // IllegalArgumentException if the profile is not a type a Bundle can hold.
                    setFragmentResult(
                        "request_key_profile_item",
                        bundleOf(
                            "result_key_profile_item_id" to result.folderId,
                            "result_key_profile_item" to result.profile,
                        )
                    )
                    router.navigateBack(null)
                }

                is ProfileUiAction.Idle -> {
                    router.navigateBack(null)
                }

                is ProfileUiAction.Changed -> {
                    // Discard leaves without saving. Cancel runs DismissDialogAction, and the
                    // empty onDismiss adds nothing on dismissal, so the form stays as it was.
                    val dialog = MaterialDialog(requireContext())
                    dialog.title(R.string.discard_profile_changes_title, null)
                    dialog.message(R.string.discard_profile_changes_message)
                    dialog.positiveButton(R.string.discard_label) { router.navigateBack(null) }
                    dialog.negativeButton(R.string.cancel_label, click = DismissDialogAction())
                    dialog.onDismiss { }
                    dialog.show()
                }
            }
            // Clearing the action in the same pass stops the next recomposition from handling it
            // again, which would otherwise show a second dialog or navigate back twice.
            viewModel.updateUiState { it.copy(action = null) }
        }

        // slideInVertically { it } starts the overlay one full height below its place, so it rises
        // from the bottom and sinks back the same way. It shows only while both a picked URI
        // exists and the flag is true.
        AnimatedVisibility(
            visible = state.pickedUri != null && isImageReposition.value,
            enter = slideInVertically { it },
            exit = slideOutVertically { it },
        ) {
            // The non-null assertion relies on the visibility condition above having checked
            // pickedUri. Confirming a crop (CropResultHandler) saves the cropped image and logs
            // true; cancelling logs false and leaves the image as it was.
            CropImageScreen(
                state.pickedUri!!,
                CropResultHandler(this@ProfileItemFragment, isImageReposition),
                {
                    // Lowering the flag hides the overlay but leaves state.pickedUri as it is.
                    isImageReposition.value = false
                    logRepositionDone(false)
                },
                state.shape,
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Runs on every view creation, so the form is seeded from the arguments each time the view
        // is rebuilt.
        val arguments: Bundle? = arguments
        val item = arguments?.let {
            // From API 33 the typed getParcelable is used. Older releases use the deprecated
            // untyped form with a safe cast, so a missing key or a value of another type gives
            // null.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable("args_item", FolderItem::class.java)
            } else {
                @Suppress("DEPRECATION")
                it.getParcelable<Parcelable>("args_item") as? FolderItem
            }
        }


        // With no arguments or no profile, item or its profile is null: folderItem becomes null,
        // and the form keeps the view model's current state with no image load.
        viewModel.folderItem = item
        item?.profile?.let { profile ->
            viewModel.updateUiState(ProfileFormUpdate(profile, viewModel))

            // Only the third argument acts on the result: UriUpdateCallback passes the loaded URI
            // to the view model. The second and fourth arguments are empty lambdas.
            viewModel.mediaRepository.loadMediaUri(profile.image, {}, UriUpdateCallback(viewModel), {})
        }

        return ComposeView(requireContext()).apply {
            // Dispose of the Composition when the view's LifecycleOwner
            // is destroyed
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                MaterialTheme {
                    // The explicit receiver calls the fragment's Content from inside the
                    // ComposeView's apply block.
                    this@ProfileItemFragment.Content()
                }
            }
        }
    }

    /**
     * Enabled from creation. A back press leaves straight through the router, not through the
     * close button's ShapeUpdate path.
     */
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            router.navigateBack(null)
        }
    }

    override fun onResume() {
        super.onResume()
        // onResume can run many times. Removing the callback first keeps only one registration and
        // puts it back on top of the dispatcher's stack, so it wins over callbacks added while
        // this fragment was paused.
        backPressedCallback.remove()
        // Tying the callback to viewLifecycleOwner unregisters it automatically when the
        // fragment's view is destroyed.
        activity?.onBackPressedDispatcher?.addCallback(
            viewLifecycleOwner,
            backPressedCallback,
        )
    }

}
