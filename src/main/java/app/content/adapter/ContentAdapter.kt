/*
 * Turns a list of folder items into cards of several kinds in a RecyclerView, one holder class per
 * kind of content. getItemViewType picks a view type from each item's content type and turns PDF
 * links into the PDF type, onCreateViewHolder inflates the matching layout, and onBindViewHolder
 * casts the holder back and fills it. Those three methods must agree on the mapping, or a cast
 * fails at bind time. Every card is sized from the one itemWidth passed in, and every bind reads
 * the shared items list by position and attaches a click listener that gets the adapter and the
 * item state.
 */
package app.content.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.banner2.ItemClickListener
import logging.Logger
import app.timing.ViewUtils
import app.util.isPdf
import co.selnenia.blisskeyboard.R
import co.selnenia.blisskeyboard.data.models.content.ContentType
import com.bumptech.glide.Glide
import java.net.URL

/**
 * The items list is indexed directly by adapter position in every bind, so its size must match
 * getItemCount, and any change to it needs an adapter notify call before the next layout. Holders
 * are reused across positions, so each bind sets the visibility and text of every view it touches
 * rather than relying on earlier state.
 */
open class ContentAdapter(
    private val context: Context,
    private val items: ArrayList<FolderItemState>,
    private val itemWidth: Int,
    @JvmField val itemClickListener: ItemClickListener?,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Built once from the constructor context and used for every holder inflation in
     * onCreateViewHolder.
     */
    private val inflater: LayoutInflater = LayoutInflater.from(context)
    /**
     * Integer division sets the grid unit that card heights are multiplied from. With itemWidth
     * 300 the unit is 50, so heights are 150 (3 units), 200 (4) or 300 (6). With itemWidth 100 the
     * unit is 16, so a 6-unit card is 96 high, a little short of square because of truncation.
     */
    private val cellUnit: Int = itemWidth / 6

    /**
     * Returns an enum ordinal, which onCreateViewHolder maps back to a layout. A LINK whose text
     * passes isPdf is reported as PDF, so it gets a PdfViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        val item = items[position].folderItem
        // This check must match the isPdf test in the LINK branch of onBindViewHolder. If they
        // disagree, that branch casts a holder of the wrong class and throws.
        val isPdf = item.type == ContentType.LINK && isPdf(item.text)

        return if (isPdf) {
            ContentType.PDF.ordinal
        } else {
            items[position].folderItem.type.ordinal
        }
    }

    /**
     * Holds the separator row views. Its only binding is the HEADER branch of onBindViewHolder,
     * which also makes the row span all columns.
     */
    inner class HeaderViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {

        val layoutRoot: ConstraintLayout = itemView.findViewById(R.id.item_layout_header)
        val dividerView: View = itemView.findViewById(R.id.header_divider_view)
        val arrowView: AppCompatImageView = itemView.findViewById(R.id.header_arrow_view)
        val labelView: TextView = itemView.findViewById(R.id.text_view_title)
    }

    /**
     * Used for both FOLDER and PAGE items. It shows either the folder icon or the emoji text in
     * the same slot, with a label underneath.
     */
    inner class FolderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val cardView: CardView = itemView.findViewById(R.id.cv_item)
        val titleView: TextView = itemView.findViewById(R.id.text_view_emoji)
        val iconView: ImageView = itemView.findViewById(R.id.ivFolderIcon)
        val textView: TextView = itemView.findViewById(R.id.texts_toppings)
        val badgeView: ImageView? = itemView.findViewById(R.id.food_promotion)

        /**
         * Sets the card to the full item width and a height of 3 units, fills icon or emoji and
         * label, and attaches the edit click listener.
         */
        fun bind(position: Int) {
            this.setIsRecyclable(true)
            cardView.layoutParams.width = itemWidth
            cardView.layoutParams.height = cellUnit * 3

            val stateItem = items[position]
            val item = stateItem.folderItem

            // A new listener is made on every bind, so a recycled card never keeps the item of its
            // previous position.
            cardView.setOnClickListener(BoardItemEditClickListener(this@ContentAdapter, stateItem))

            // A titled item shows its title as the label. An untitled one shows a localized string
            // instead.
            if (item.title != null) {
                val emoji = item.emoji ?: ""
                val title = item.title ?: ""
                // With a title, an empty emoji counts as missing. For emoji "" the icon is shown,
                // and for emoji "x" the title view shows "x".
                if (emoji.isEmpty()) {
                    ViewUtils.show(iconView)
                    ViewUtils.hide(titleView)
                } else {
                    ViewUtils.hide(iconView)
                    ViewUtils.show(titleView)
                    titleView.text = emoji
                }
                textView.text = title
            } else {
                // Without a title, only null counts as missing. An empty emoji string hides the
                // icon and shows an empty title view.
                if (item.emoji == null) {
                    ViewUtils.show(iconView)
                    ViewUtils.hide(titleView)
                } else {
                    ViewUtils.hide(iconView)
                    ViewUtils.show(titleView)
                    titleView.text = item.emoji
                }
                textView.text = textView.context.getString(R.string.float_control_content_edit)
            }
            // The badge view is optional in the layout, so it is removed only when findViewById
            // found it.
            if (badgeView != null) ViewUtils.remove(badgeView)
            cardView.alpha = 1.0f
        }
    }

    /**
     * Used for TEXT, FORM and UNSUPPORTED items, and for any other type the bind switch does not
     * list. It shows either the item text alone, or the title with the text as a caption.
     */
    inner class TextViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val cardView: CardView = itemView.findViewById(R.id.cv_item)
        val titleView: TextView = itemView.findViewById(R.id.text_view_title)
        val subtitleView: TextView = itemView.findViewById(R.id.texts_toppings)
        val captionView: TextView = itemView.findViewById(R.id.text_view_caption)
        val badgeView: ImageView? = itemView.findViewById(R.id.food_promotion)
        val dividerView: View = itemView.findViewById(R.id.edge_divider_view)
        val footerView: TextView = itemView.findViewById(R.id.topping_promo)

        /**
         * The card is 3 units high. The divider, footer and badge are always hidden or removed,
         * and the click listener is the archive one.
         */
        fun bind(position: Int) {
            this.setIsRecyclable(true)
            cardView.layoutParams.width = itemWidth
            cardView.layoutParams.height = cellUnit * 3

            val stateItem = items[position]
            val item = stateItem.folderItem
            cardView.setOnClickListener(BoardItemArchiveClickListener(this@ContentAdapter, stateItem))


            val itemTitle = item.title
            // An item with no title or an empty title puts its text in the main title view and
            // hides the two other text views.
            if (itemTitle == null || itemTitle.isEmpty()) {
                ViewUtils.show(titleView)
                ViewUtils.hide(subtitleView)
                ViewUtils.hide(captionView)
                titleView.text = item.text
            } else {
                ViewUtils.hide(titleView)
                // When there is caption text, the title gets 2 lines so the caption still fits. A
                // null or empty text gives the title 3 lines.
                item.text?.let {
                    if (it.isNotEmpty()) {
                        subtitleView.maxLines = 2
                    } else {
                        subtitleView.maxLines = 3
                    }
                } ?: run {
                    subtitleView.maxLines = 3
                }
                ViewUtils.show(subtitleView)
                subtitleView.text = item.title
                // Long titles leave less room, so the caption drops to 1 line. A 25-character
                // title gives a 1-line caption, and a 10-character title gives 2 lines.
                if ((item.title?.length ?: 0) >= 20) {
                    captionView.maxLines = 1
                } else {
                    captionView.maxLines = 2
                }

                // An empty caption is removed instead of left blank, which also gives its space to
                // the title.
                if (item.text.isNullOrEmpty()) {
                    ViewUtils.remove(captionView)
                } else {
                    ViewUtils.show(captionView)
                    captionView.text = item.text
                }
            }
            ViewUtils.hide(dividerView)
            ViewUtils.hide(footerView)
            if (badgeView != null) ViewUtils.remove(badgeView)
            cardView.alpha = 1.0f
        }
    }

    /**
     * Used for non-PDF LINK items and for VIDEO_UPLOAD items. It shows a PDF label, the URL host,
     * or a generic link label.
     */
    inner class LinkViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val cardView: CardView = itemView.findViewById(R.id.cv_item)
        val layoutRoot: ConstraintLayout = itemView.findViewById(R.id.item_layout_root)
        val titleView: TextView = itemView.findViewById(R.id.texts_toppings)
        val subtitleView: TextView = itemView.findViewById(R.id.text_view_url)
        val iconView: AppCompatImageView = itemView.findViewById(R.id.ivFolderIcon)
        val badgeView: ImageView? = itemView.findViewById(R.id.food_promotion)
        val dividerView: View = itemView.findViewById(R.id.edge_divider_view)
        val urlView: TextView = itemView.findViewById(R.id.topping_promo)

        /**
         * The card is 3 units high and has the pin click listener. The icon constraints are
         * rebuilt on every bind with a URL, because the layout changes with the title.
         */
        fun bind(position: Int) {
            this.setIsRecyclable(true)
            cardView.layoutParams.width = itemWidth
            cardView.layoutParams.height = cellUnit * 3

            val stateItem = items[position]
            val item = stateItem.folderItem
            // This branch only runs for holders created as LinkViewHolder. A PDF link normally
            // reaches PdfViewHolder, but a VIDEO_UPLOAD item with PDF text is still bound here and
            // shown with the PDF labels and icon.
            val isPdf = isPdf(item.text)
            cardView.setOnClickListener(BoardItemPinClickListener(this@ContentAdapter, stateItem))

            if (isPdf) {

                titleView.text = context.getString(R.string.item_pdf_file)
                subtitleView.text = context.getString(R.string.topping_pdf_promo)
                iconView.setImageResource(R.drawable.ic_item_action_pdf)

            } else {

                // Parsing failures, including null text or text with no known protocol such as
                // plain "hello", are caught by runCatching and give null. A string that parses
                // gives only its host part.
                val gotUrl = runCatching { URL(item.text) }.let {
                    if (it.isSuccess) {
                        return@let it.getOrNull()?.let { url -> url.host } ?: null
                    }
                    return@let null
                }

                val itemTitle = item.title ?: null

                // A parsed host is shown on the card. Text that is not a URL falls through to the
                // generic label branch below.
                if (gotUrl != null) {
                    // clone copies the layout's current constraints, including any left by the
                    // previous bind. Clearing the icon's constraints each time resets it before
                    // this item's placement is applied.
                    val constraints = ConstraintSet()
                    // With no title, the host is the only line and the icon is centred vertically
                    // on it. With a title, the generic link label takes two lines and the host
                    // moves to the subtitle.
                    if (itemTitle == null || itemTitle.isEmpty()) {
                        ViewUtils.show(titleView)
                        ViewUtils.remove(subtitleView)
                        titleView.maxLines = 1
                        titleView.text = gotUrl
                        constraints.clone(layoutRoot)
                        constraints.clear(iconView.id)
                        constraints.centerVertically(iconView.id, titleView.id)
                    } else {
                        ViewUtils.show(titleView)
                        ViewUtils.show(subtitleView)
                        titleView.maxLines = 2
                        subtitleView.text = gotUrl
                        titleView.text = context.getString(R.string.item_link_file)
                        constraints.clone(layoutRoot)
                        constraints.clear(iconView.id)
                    }
                    // Nothing takes effect until applyTo runs. Both branches above only change the
                    // copied set.
                    constraints.applyTo(layoutRoot)
                    // The link icon is loaded through Glide only on large screens. Otherwise this
                    // bind starts no icon load.
                    if (ViewUtils.isLargeScreen(iconView.context)) {
                        Glide.with(iconView.context)
                            .asDrawable()
                            .load(R.drawable.ic_item_action_link)
                            .into(iconView)
                    }
                } else {
                    // When the text did not parse as a URL, the subtitle is hidden. The title view
                    // keeps whatever visibility and line count it already had.
                    ViewUtils.hide(subtitleView)
                    // The generic link label is shown whether or not there is a title.
                    titleView.text = context.getString(R.string.item_link_file)
                }
            }
            ViewUtils.hide(dividerView)
            ViewUtils.hide(urlView)
            if (badgeView != null) ViewUtils.remove(badgeView)
            cardView.alpha = 1.0f
        }
    }

    /**
     * Used for PDF items and for LINK items whose text passes isPdf. The card is 6 units high,
     * which makes it roughly square, and shows a fixed PDF image and label.
     */
    inner class PdfViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val cardView: CardView = itemView.findViewById(R.id.cv_item)
        val titleView: TextView = itemView.findViewById(R.id.texts_toppings)
        val iconView: AppCompatImageView = itemView.findViewById(R.id.item_pdf_icon)
        val badgeView: ImageView? = itemView.findViewById(R.id.food_promotion)
        val dividerView: View = itemView.findViewById(R.id.edge_divider_view)
        val subtitleView: TextView = itemView.findViewById(R.id.topping_promo)
        val progressBar: ProgressBar = itemView.findViewById(R.id.progress_bar)
        val footerView: TextView = itemView.findViewById(R.id.text_view_subtitle)

        fun bind(position: Int) {
            this.setIsRecyclable(true)
            cardView.layoutParams.width = itemWidth
            cardView.layoutParams.height = cellUnit * 6

            val stateItem = items[position]
            val item = stateItem.folderItem
            // The first argument is passed as 0 for every PDF card.
            cardView.setOnClickListener(SwitchClickListener(0, this@ContentAdapter, stateItem))

            titleView.text = context.getString(R.string.pdf_file)

            // The progress bar is always hidden and the icon always shown, so a recycled holder
            // never keeps a loading state.
            progressBar.visibility = View.GONE
            iconView.visibility = View.VISIBLE

            // Glide loads a fixed drawable with fitCenter, so the whole image fits inside the icon
            // without cropping.
            iconView.let {
                Glide.with(it.context)
                    .asDrawable()
                    .load(R.drawable.item_pdf_image)
                    .fitCenter()
                    .into(it)
            }
            footerView.visibility = View.GONE
            ViewUtils.hide(dividerView)
            ViewUtils.hide(subtitleView)
            if (badgeView != null) ViewUtils.remove(badgeView)
            cardView.alpha = 1.0f
        }
    }

    /**
     * Has no bind method. The IMAGE branch of onBindViewHolder fills these views directly. The
     * footer and badge can be missing from the layout, so they are nullable.
     */
    inner class ImageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val cardView: CardView = itemView.findViewById(R.id.cv_item)
        val imageView: ImageView = itemView.findViewById(R.id.iv_item_image)
        val overlayView: View = itemView.findViewById(R.id.overlay)
        val titleView: TextView = itemView.findViewById(R.id.texts_toppings)
        val progressBar: ProgressBar = itemView.findViewById(R.id.progress_bar)
        val badgeView: ImageView? = itemView.findViewById(R.id.food_promotion)
        val footerView: View? = itemView.findViewById(R.id.overlay_footer)
    }

    /**
     * Filled directly by the VIDEO branch of onBindViewHolder. Its contentLayout is the
     * ConstraintLayout whose constraints are edited to place the divider.
     */
    inner class VideoViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val cardView: CardView = itemView.findViewById(R.id.cv_item)
        val contentLayout: ConstraintLayout = itemView.findViewById(R.id.item_layout_root)
        val thumbView: ImageView = itemView.findViewById(R.id.iv_item_image)
        val overlayLayout: ConstraintLayout = itemView.findViewById(R.id.item_layout_overlay)
        val overlayImage: ImageView = itemView.findViewById(R.id.iv_overlay)
        val footerView: View = itemView.findViewById(R.id.overlay)
        val durationView: TextView = itemView.findViewById(R.id.text_view_duration)
        val titleView: TextView = itemView.findViewById(R.id.texts_toppings)
        val progressBar: ProgressBar = itemView.findViewById(R.id.progress_bar)
        val badgeView: ImageView? = itemView.findViewById(R.id.food_promotion)
        val dividerView: View = itemView.findViewById(R.id.divider_overlay_footer)
    }

    /**
     * Filled directly by the VOICE branch of onBindViewHolder. Only the badge and spacer may be
     * missing from the layout.
     */
    inner class VoiceViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val cardView: CardView = itemView.findViewById(R.id.cv_item)
        val titleView: TextView = itemView.findViewById(R.id.texts_toppings)
        val subtitleView: TextView = itemView.findViewById(R.id.text_view_duration)
        val badgeView: ImageView? = itemView.findViewById(R.id.food_promotion)
        val dividerView: View = itemView.findViewById(R.id.edge_divider_view)
        val footerView: TextView = itemView.findViewById(R.id.topping_promo)
        val spacerView: View? = itemView.findViewById(R.id.overlay_footer)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Switches on the raw content type, not on getItemViewType. Each branch casts to the holder
     * class that onCreateViewHolder made for the same type, and a wrong pairing throws
     * ClassCastException.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position].folderItem
        Logger.Crashlytics.log("### Binding view holder for ${item.type}")
        when (item.type) {
            ContentType.FOLDER, ContentType.PAGE -> {
                val viewHolder = holder as FolderViewHolder
                viewHolder.bind(position)
            }
            ContentType.TEXT, ContentType.FORM -> {
                val viewHolder = holder as TextViewHolder
                viewHolder.bind(position)
            }
            // LINK items split on the same isPdf test that getItemViewType uses, so the cast
            // matches the holder created for that position.
            ContentType.LINK -> {
                if (isPdf(item.text)) {
                    val viewHolder = holder as PdfViewHolder
                    viewHolder.bind(position)
                } else {
                    val viewHolder = holder as LinkViewHolder
                    viewHolder.bind(position)
                }
            }
            // VIDEO_UPLOAD shares the link card. onCreateViewHolder also inflates the link layout
            // for this type.
            ContentType.VIDEO_UPLOAD -> {
                val viewHolder = holder as LinkViewHolder
                viewHolder.bind(position)
            }
            ContentType.PDF -> {
                val viewHolder = holder as PdfViewHolder
                viewHolder.bind(position)
            }
            // An image card is 6 units high. Its title, when shown, is a generic image label
            // rather than the item's own title.
            ContentType.IMAGE -> {
                val imageHolder = holder as ImageViewHolder
                val overlayView = imageHolder.overlayView
                val titleView = imageHolder.titleView
                val imageView = imageHolder.imageView
                val progressBarView = imageHolder.progressBar
                imageHolder.setIsRecyclable(true)
                imageHolder.cardView.let {
                    it.layoutParams.width = itemWidth
                    it.layoutParams.height = cellUnit * 6
                    val stateItem = items[position]
                    val details = stateItem.folderItem
                    // An item with no id returns from the whole bind here. The card size is
                    // already set, the listener is cleared and the title and overlay are hidden.
                    if (details.id == null) {
                        it.setOnClickListener(null)
                        ViewUtils.hide(titleView)
                        ViewUtils.hide(overlayView)
                        return
                    }
                    // This listener is set only after the id check, so an image without an id
                    // keeps the null listener set above.
                    it.setOnClickListener(BoardItemMoveClickListener(this@ContentAdapter, stateItem))
                    ViewUtils.hide(progressBarView)
                    ViewUtils.show(imageView)

                    // The placeholder drawable is loaded with centerCrop only on large screens.
                    // Otherwise this bind starts no image load.
                    if (ViewUtils.isLargeScreen(imageView.context)) {
                        Glide.with(imageView.context)
                            .asDrawable()
                            .load(R.drawable.placeholder_image)
                            .centerCrop()
                            .into(imageView)
                    }

                    // A non-empty title only switches the label and overlay on. The text shown is
                    // always the localized image string, whatever the title says.
                    when (!details.title.isNullOrEmpty()) {
                        true -> {
                            ViewUtils.show(titleView)
                            ViewUtils.show(overlayView)
                            titleView.text = context.getString(R.string.item_image_file)
                        }
                        else -> {
                            ViewUtils.hide(titleView)
                            ViewUtils.hide(overlayView)
                        }
                    }

                    // Both views are optional in the image layout. Each one is removed only if it
                    // was found.
                    imageHolder.footerView?.let { view -> ViewUtils.remove(view) }
                    imageHolder.badgeView?.let { view -> ViewUtils.remove(view) }
                    it.alpha = 1.0f
                }
            }
            // A voice card is 3 units high, with the open click listener, a localized voice label
            // and a duration line.
            ContentType.VOICE -> {
                val voiceHolder = holder as VoiceViewHolder
                voiceHolder.setIsRecyclable(true)
                voiceHolder.cardView.let { cardView ->
                    cardView.layoutParams.width = itemWidth
                    cardView.layoutParams.height = cellUnit * 3
                    val stateItem = items[position]
                    val details = stateItem.folderItem

                    cardView.setOnClickListener(BoardItemOpenClickListener(this@ContentAdapter, stateItem))

                    voiceHolder.titleView.let {
                        ViewUtils.show(it)
                        it.text = context.getString(R.string.item_voice_file)
                    }
                    voiceHolder.subtitleView.let {
                        ViewUtils.show(it)
                        // Every voice card shows this same fixed duration text. No value from the
                        // item is read for it.
                        it.text = "01:45"
                    }

                    ViewUtils.hide(voiceHolder.dividerView)
                    ViewUtils.hide(voiceHolder.footerView)

                    voiceHolder.badgeView?.let { view -> ViewUtils.remove(view) }

                    voiceHolder.spacerView?.let { view -> ViewUtils.hide(view) }
                    cardView.alpha = 1.0f
                }
            }
            // A video card is 4 units high, for example 200 when itemWidth is 300. The overlay
            // layout and progress bar are always hidden and the thumbnail always shown.
            ContentType.VIDEO -> {
                val videoHolder = holder as VideoViewHolder
                val thumbView = videoHolder.thumbView
                val cardView = videoHolder.cardView
                cardView.let {
                    it.layoutParams.width = itemWidth
                    it.layoutParams.height = cellUnit * 4
                    val stateItem = items[position]
                    val details = stateItem.folderItem

                    it.setOnClickListener(BoardItemShareClickListener(this@ContentAdapter, stateItem))

                    videoHolder.overlayLayout.let { ViewUtils.hide(it) }

                    // Everything below runs for every video item, whether or not it has text.
                    run {

                        videoHolder.progressBar.let { progressView -> ViewUtils.hide(progressView) }
                        thumbView.let { imageView ->
                            ViewUtils.show(imageView)
                            // The thumbnail drawable is loaded only on large screens. Otherwise
                            // this bind starts no image load.
                            if (ViewUtils.isLargeScreen(imageView.context)) {
                                Glide.with(imageView.context)
                                    .asDrawable()
                                    .load(R.drawable.item_food_image)
                                    .into(imageView)
                            }
                        }

                        val settingsTitle = context.getString(R.string.item_video_file)
                        val footerView = videoHolder.footerView
                        val titleView = videoHolder.titleView
                        val dividerView = videoHolder.dividerView
                        // Title visibility and divider constraints depend on whether a title is available
                        val constraints = ConstraintSet()
                        val contentLayout = videoHolder.contentLayout
                        constraints.clone(contentLayout)
                        // The branch depends only on the content of the localized video string,
                        // not on the item. So every video card in one configuration takes the same
                        // path.
                        if (settingsTitle.isNullOrEmpty()) {
                            // With no label, the divider is centred within its constraints by
                            // biases of 0.5 in both directions, and the title and footer are
                            // hidden.
                            constraints.setHorizontalBias(
                                dividerView.id,
                                0.5f,
                            )
                            constraints.setVerticalBias(
                                dividerView.id,
                                0.5f,
                            )
                            constraints.applyTo(contentLayout)
                            ViewUtils.hide(titleView)
                            ViewUtils.hide(footerView)
                        } else {
                            // With a label, a horizontal bias of 1.0 and a vertical bias of 0.0
                            // push the divider to the end and the top of its constraint span.
                            constraints.setHorizontalBias(
                                dividerView.id,
                                1.0f,
                            )
                            constraints.setVerticalBias(
                                dividerView.id,
                                0.0f,
                            )
                            constraints.applyTo(contentLayout)
                            Logger.Crashlytics.log("### Showing title: $settingsTitle")
                            ViewUtils.show(titleView)
                            ViewUtils.show(footerView)
                            titleView.text = settingsTitle
                        }
                    }

                    videoHolder.badgeView?.let { view -> ViewUtils.remove(view) }
                    it.alpha = 1.0f
                }
            }
            // Headers must fill the whole row of the staggered grid. The arrow and divider appear
            // only when the item has an emoji.
            ContentType.HEADER -> {
                val headerHolder = holder as HeaderViewHolder
                val label = headerHolder.labelView
                val arrow = headerHolder.arrowView
                val divider = headerHolder.dividerView

                headerHolder.setIsRecyclable(true)
                headerHolder.itemView.let { view ->
                    view.findViewById<View?>(R.id.header_badge)?.let {
                        ViewUtils.remove(it)
                    }
                    view.findViewById<View?>(R.id.header_footer)?.let {
                        ViewUtils.remove(it)
                    }

                    // This cast requires the RecyclerView to use a StaggeredGridLayoutManager.
                    // With another layout manager it throws ClassCastException.
                    val params = view.layoutParams as StaggeredGridLayoutManager.LayoutParams
                    params.isFullSpan = true
                    view.layoutParams = params

                    val stateItem = items[position]
                    val details = stateItem.folderItem

                    // A null emoji removes the divider and the arrow. Any emoji, even an empty
                    // one, shows both and makes the divider the delete control for this item.
                    if (details.emoji == null) {
                        ViewUtils.remove(divider)
                        ViewUtils.remove(arrow)
                    } else {
                        ViewUtils.show(divider)
                        ViewUtils.show(arrow)
                        divider.setOnClickListener(BoardItemDeleteClickListener(this@ContentAdapter, stateItem))
                    }

                    ViewUtils.show(label)
                    // The label is always shown and set straight from the title. A null title
                    // leaves it empty.
                    label.text = details.title
                }
            }
            // The last two branches bind a TextViewHolder, but onCreateViewHolder only makes one
            // for UNSUPPORTED. Any other unlisted type fails earlier, when its holder is created.
            ContentType.UNSUPPORTED -> {
                val viewHolder = holder as TextViewHolder
                viewHolder.bind(position)
            }
            else -> {
                val viewHolder = holder as TextViewHolder
                viewHolder.bind(position)
            }
        }
    }

    /**
     * Maps each ordinal returned by getItemViewType to a holder and its layout. Several types
     * share a layout: FOLDER and PAGE, TEXT, FORM and UNSUPPORTED, and LINK and VIDEO_UPLOAD. The
     * parent is passed with attachToRoot false, so the RecyclerView attaches the view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            ContentType.FOLDER.ordinal -> {
                 FolderViewHolder(inflater.inflate(R.layout.layout_folder_item, parent, false))
            }
            ContentType.PAGE.ordinal -> {
                 FolderViewHolder(inflater.inflate(R.layout.layout_folder_item, parent, false))
            }
            ContentType.TEXT.ordinal -> {
                 TextViewHolder(inflater.inflate(R.layout.layout_text_item2, parent, false))
            }
            ContentType.FORM.ordinal -> {
                 TextViewHolder(inflater.inflate(R.layout.layout_text_item2, parent, false))
            }
            ContentType.IMAGE.ordinal -> {
                 ImageViewHolder(inflater.inflate(R.layout.layout_image_item2, parent, false))
            }
            ContentType.LINK.ordinal -> {
                 LinkViewHolder(inflater.inflate(R.layout.layout_link_item, parent, false))
            }
            ContentType.PDF.ordinal -> {
                 PdfViewHolder(inflater.inflate(R.layout.layout_pdf_item, parent, false))
            }
            ContentType.VIDEO.ordinal -> {
                 VideoViewHolder(inflater.inflate(R.layout.layout_video_item, parent, false))
            }
            ContentType.VIDEO_UPLOAD.ordinal -> {
                 LinkViewHolder(inflater.inflate(R.layout.layout_link_item, parent, false))
            }
            ContentType.VOICE.ordinal -> {
                 VoiceViewHolder(inflater.inflate(R.layout.layout_voice_item2, parent, false))
            }
            ContentType.HEADER.ordinal -> {
                 HeaderViewHolder(inflater.inflate(R.layout.layout_separator_item, parent, false))
            }
            ContentType.UNSUPPORTED.ordinal -> {
                TextViewHolder(inflater.inflate(R.layout.layout_text_item2, parent, false))
            }
            else -> {
                // Any ordinal not listed above, such as one from a content type with no card here,
                // stops creation with this exception instead of returning a holder that could not
                // be bound.
                throw IllegalArgumentException("Invalid view type: $viewType")
            }
        }
    }
}
