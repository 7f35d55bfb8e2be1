/*
 * Shows a three-page swipeable education sheet built with Compose inside a fragment, and reports
 * which slide was reached to analytics. onCreateView records that the sheet was shown, builds the
 * page list and hosts BottomEducationScreen in a ComposeView. The screen watches the pager's
 * current page and updates currentSlide and the once-per-instance view flags. onDismiss later
 * reads currentSlide to name the slide in the dismiss event. onStart sizes the parent to a share
 * of the screen height and gives the view focus.
 */
package app.education

import analytics2.AnalyticsHelper
import co.selnenia.blisskeyboard.R
import app.analytics2.SlideEvent
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.lerp
import androidx.compose.ui.unit.sp
import com.google.firebase.Firebase
import com.google.firebase.auth.auth
import components.AppButton
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlin.math.abs
import kotlin.math.roundToInt
import prefs.PrefsRepository
import unnamed.AppColors.accent as accentColor
import unnamed.Typography as appTypography
import unnamed.Typography.bodyStyle
import unnamed.Typography.buttonStyle
import unnamed.Typography.titleStyle

class BottomEducationFragment : HiltFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Runs on every view creation, so a recreated view adds another shown entry. uuid is null
        // when no user is signed in, and it is passed through as is.
        prefsRepository.addPagesEducationDialogShown(uuid)
        val context = requireContext()
        val view = ComposeView(context)

        // Must be assigned before setContent, because every composable below reads this lateinit
        // list and would throw if it were unset. Its size drives the pager's page count, and the
        // indicator and the last-page check.
        pagesTutorialData = listOf(
            BottomEducationPageData(
                getString(R.string.bottom_string_education_title_1),
                getString(R.string.bottom_string_education_description_1),
                R.drawable.card_stack_2
            ),
            BottomEducationPageData(
                getString(R.string.bottom_string_education_title_2),
                getString(R.string.bottom_string_education_description_2),
                R.drawable.graph_2
            ),
            BottomEducationPageData(
                getString(R.string.bottom_string_education_title_3),
                getString(R.string.bottom_string_education_description_3),
                R.drawable.graph_3
            )
        )

        // The composition is disposed when the view leaves the window or its pooling container
        // releases it, rather than following the fragment's lifecycle.
        view.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnDetachedFromWindowOrReleasedFromPool)
        view.setContent {
            MaterialTheme {
                BottomEducationScreen()
            }
        }

        return view
    }

    override fun onDismiss(dialog: DialogInterface) {
        // When dismissTracked is true, no dismiss event is sent from here.
        if (!dismissTracked) {
            // The stored shown count goes out as the event's instance, so the first showing
            // reports whatever count the onCreateView call produced.
            val progress = prefsRepository.getPagesEducationDialogShownCount(uuid)
            AnalyticsHelper.logAnalyticsEvent(SlideEvent("app_page_education_dismiss", slide = currentSlide.slideName, instance = progress), false)
        }

        super.onDismiss(dialog)
    }

    override fun onStart() {
        super.onStart()

        // The sheet takes 84% of the screen height
        val screenDimensions = screenHeight(requireActivity())
        // Assumes the fragment's view already has a parent View, as it does once started; the cast
        // fails if the parent is null.
        val params = ((view?.parent) as View).layoutParams as ViewGroup.MarginLayoutParams
        // For example, a screen height of 2000 px gives 1680 px.
        params.height = (screenDimensions * 0.84).roundToInt()
        (view?.parent as View).layoutParams = params

        // Lets the view take focus in touch mode, so the requestFocus call that follows can
        // succeed.
        view?.isFocusableInTouchMode = true
        view?.requestFocus()
    }

    @Composable
    fun BottomEducationScreen() {
        val coroutineScope = rememberCoroutineScope()
        // The page count is read from pagesTutorialData each time the pager asks, so the list's
        // size decides how many pages exist.
        val pagerState = rememberPagerState(pageCount = { pagesTutorialData.size })

        LaunchedEffect(pagerState) {
            // snapshotFlow emits the first page, 0, then each later change. Page 0 and any index
            // outside 1 and 2 fall to Slide.ONE, so swiping back resets currentSlide.
            snapshotFlow { pagerState.currentPage }.collect { page ->
                when(page) {
                    1 -> {
                        currentSlide = Slide.TWO
                        // The flag limits the view event to once per fragment instance, even if
                        // the user swipes away and comes back.
                        if (!slide2Viewed) {
                            AnalyticsHelper.logAnalyticsEvent(SlideEvent("app_page_education_slide_2_view"), false)
                            slide2Viewed = true
                        }
                    }
                    2 -> {
                        currentSlide = Slide.THREE
                        // Unlike the view event, this runs each time the last page becomes
                        // current, with no flag to guard it.
                        prefsRepository.addPagesEducationDialogFinished(uuid)
                        if (!slide3Viewed) {
                            AnalyticsHelper.logAnalyticsEvent(SlideEvent("app_page_education_slide_3_view"), false)
                            slide3Viewed = true
                        }
                    }
                    else -> { currentSlide = Slide.ONE }
                }
            }
        }

        Box(
            modifier = Modifier.fillMaxSize()
        ) {
            HorizontalPager(
                state = pagerState,
                userScrollEnabled = true,
            ) { page ->
                PageContent(pageData = pagesTutorialData[page])
            }

            val nextPageTapAction: () -> Unit = {
                coroutineScope.launch {
                    val currentPage = pagerState.currentPage
                    pagerState.animateScrollToPage(currentPage + 1)
                }
            }

            val exitAction: () -> Unit = FinishEducation(this@BottomEducationFragment)

            // Every page but the last gets the indicator and the Next button. The last page swaps
            // them for the start button, which runs exitAction.
            if (pagerState.currentPage < pagesTutorialData.size - 1) {
                PagerIndicator(
                    pagesTutorialData.size,
                    pagerState.currentPage,
                    pagerState.targetPage,
                    pagerState.currentPageOffsetFraction,
                    Modifier
                        .align(Alignment.BottomCenter)
                        .padding(bottom = 35.dp),
                    activePagerColor = colorResource(R.color.app_heavy_green)
                )
                AppButton(
                    text = stringResource(R.string.bottom_string_education_next),
                    modifier = Modifier
                        .align(Alignment.BottomEnd)
                        .padding(end = 30.dp, bottom = 30.dp)
                        .height(38.dp),
                    cornerRadius = 18.dp,
                    backgroundColor = accentColor,
                    textStyle = buttonStyle,
                    contentPadding = PaddingValues(horizontal = 14.dp, vertical = 9.dp),
                    onClick = nextPageTapAction
                )
            } else {
                AppButton(
                    text = stringResource(R.string.bottom_string_education_start_learning),
                    modifier = Modifier
                        .align(Alignment.BottomCenter)
                        .padding(bottom = 40.dp)
                        .height(46.dp)
                        // No-op click handler without a ripple indication
                        .composed {
                            clickable(
                                interactionSource = remember { MutableInteractionSource() },
                                indication = null
                            ) {}
                        },
                    cornerRadius = 20.dp,
                    textStyle = appTypography.button.copy(fontSize = 16.sp),
                    contentPadding = PaddingValues(horizontal = 20.dp, vertical = 7.dp),
                    onClick = exitAction
                )
            }

        }
    }

    @Composable
    fun PagerIndicator(
        pageCount: Int,
        currentPage: Int,
        pageIndex: Int,
        pageOffset: Float,
        modifier: Modifier,
        activePagerColor: Color,
        inactiveDotSize: Dp = 12.dp,
        activeDotSize: Dp = 12.dp,
        dotSpacing: Dp = 4.dp
    ) {
        // With the defaults this is 4 * 2 + 12 = 20 dp, which leaves room for a dot plus spacing
        // on both sides.
        val rowHeight = dotSpacing * 2 + activeDotSize
        Row(
            modifier = modifier
                .wrapContentWidth()
                .height(rowHeight),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            for (it in 0 until pageCount) {
                // Only the settled page and the target page are animated. Every other dot is drawn
                // at 10% alpha and inactive size.
                val (color, dimension) = if (currentPage != it && pageIndex != it) {
                    activePagerColor.copy(alpha = 0.1f) to inactiveDotSize
                } else {
                    // Fades and grows the dot as the pager settles on its page
                    val fraction = 1f - abs(currentPage - it + pageOffset).coerceIn(0f, 1f)
                    // Both sizes default to 12 dp, so with the defaults only the alpha changes and
                    // the size stays at 12 dp.
                    activePagerColor.copy(alpha = fraction) to lerp(inactiveDotSize, activeDotSize, fraction)
                }
                Box(
                    modifier = Modifier
                        .padding(horizontal = (rowHeight - dimension) / 2, vertical = dimension / 4)
                        .clip(CircleShape)
                        .background(color = color)
                        .size(dimension)
                )
            }
        }
    }

    @Composable
    fun PageContent(pageData: BottomEducationPageData) {
        Column(
            modifier = Modifier
                .fillMaxSize()
        ) {
            Spacer(modifier = Modifier.height(50.dp))
            Text(
                text = pageData.title,
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(horizontal = 20.dp),
                textAlign = TextAlign.Center,
                style = titleStyle
            )
            Spacer(modifier = Modifier.height(20.dp))
            Text(
                text = pageData.description,
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(horizontal = 20.dp),
                textAlign = TextAlign.Center,
                style = bodyStyle
            )
            // weight(1f) gives the image the height left over after the spacers, texts and its own
            // 40 dp and 150 dp padding. FillHeight then scales the drawable to that height, so its
            // width may overflow or fall short of the full width.
            Image(
                painter = painterResource(pageData.imageId),
                contentDescription = pageData.title,
                modifier = Modifier
                    .padding(top = 40.dp, bottom = 150.dp)
                    .fillMaxWidth()
                    .weight(1f)
                    .clip(MaterialTheme.shapes.medium),
                contentScale = ContentScale.FillHeight
            )
        }
    }

    /**
     * Set in onCreateView and read by the composables; internal, so other code in the module can
     * read it too.
     */
    internal lateinit var pagesTutorialData: List<BottomEducationPageData>
    /**
     * Tracks the last page reported by the pager, starting at ONE, so a dismiss before any swipe
     * names the first slide.
     */
    private var currentSlide = Slide.ONE
    /**
     * Both view flags live on the fragment instance, so a new instance can send the slide view
     * events again.
     */
    private var slide2Viewed = false
    private var slide3Viewed = false
    /**
     * Only ever read here; while it stays false, onDismiss sends the dismiss event.
     */
    internal var dismissTracked = false
    @Inject
    lateinit var prefsRepository: PrefsRepository
    /**
     * Read once when the fragment is created; it is null whenever no user is signed in at that
     * moment.
     */
    internal val uuid = Firebase.auth.currentUser?.uid
}
