/*
 * Shows each BoardFolderInfo of itemsList as one row of a RecyclerView. onCreateViewHolder
 * inflates slide_menu_list_item, and BoardViewHolder looks up its five views once per inflated
 * row. onBindViewHolder then fills a row from the item at its position. It picks the emoji, title
 * and icon by whether the item is a pages folder, and styles the row by isSelected and activated.
 * Each bound row gets a fresh SelectableItemClickListener, built from the item and this adapter.
 */
package app.slidermenu.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import app.boardinfo.BoardFolderInfo
import app.boardinfo.isPagesFolder
import app.timing.hide
import app.timing.show
import co.selnenia.blisskeyboard.R

class BoardListAdapter (
    @JvmField val context: Context,
    val itemsList: ArrayList<BoardFolderInfo>,
    @JvmField val listener: ItemSelectionCallback?
): RecyclerView.Adapter<androidx.recyclerview.widget.RecyclerView.ViewHolder>()
{
    private val inflater = LayoutInflater.from(context)
    /**
     * Full alpha is used for rows that are selected or activated; disabledAlpha (0.5) dims rows
     * that are neither.
     */
    private val enabledAlpha = 1.0f
    private val disabledAlpha = 0.5f

    override fun getItemCount() = itemsList.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever creates BoardViewHolder; the local
        // name shadows the parameter.
        val holder = holder as BoardViewHolder

        val selectedIndicator = holder.selectedIndicator
        val icon = holder.icon
        val container = holder.container
        val secondaryText = holder.secondaryText
        val primaryText = holder.primaryText
        val provider = ContextTitleProvider(itemsList[position], this)
        // Lazy, so the provider runs only for a non-pages row whose own title is null.
        val titleLazy = lazy { provider.invoke() as String }
        val b = itemsList[position]

        // Logic to decide which title and icon to show
        if (b.isPagesFolder()) {
            primaryText.hide()
            primaryText.text = context.getString(R.string.emoji_page)
            icon.show()
            secondaryText.text = context.getString(R.string.title_pages)
        } else {
            primaryText.show()
            icon.hide()
            // A missing emoji falls back to the same emoji_page string that pages folders use.
            primaryText.text = b.emoji ?: context.getString(R.string.emoji_page)
            secondaryText.text = b.title ?: titleLazy.value
        }

        val appearanceId = if (b.isSelected) {
            R.style.TextStyle_AlphabeticPrimary
        } else {
            R.style.TextStyle_AlphabeticSecondary
        }

        @Suppress("Deprecation")
        secondaryText.setTextAppearance(appearanceId)
        // Each branch sets the indicator, the background and both alphas, because a recycled
        // holder keeps whatever the previous item left. For example, a row that had been selected
        // would otherwise keep bg_alphabetic_selected. INVISIBLE, unlike GONE, keeps the
        // indicator's space in the layout.
        if (b.isSelected) {
            selectedIndicator.visibility = View.VISIBLE
            val d = ResourcesCompat.getDrawable(context.resources, R.drawable.bg_alphabetic_selected, null)
            container.background = d
            secondaryText.setAlpha(enabledAlpha)
            primaryText.setAlpha(enabledAlpha)
        } else {
            selectedIndicator.visibility = View.INVISIBLE
            container.background=null
            if (b.activated){
                secondaryText.setAlpha(enabledAlpha)
                primaryText.setAlpha(enabledAlpha)
            } else {
                secondaryText.setAlpha(disabledAlpha)
                primaryText.setAlpha(disabledAlpha)
            }
        }

        // This replaces any listener left on a recycled container, so a tap reports the item that
        // is bound now.
        container.setOnClickListener(SelectableItemClickListener(b, this))
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): androidx.recyclerview.widget.RecyclerView.ViewHolder {
        val itemView = inflater.inflate(R.layout.slide_menu_list_item, parent, false)
        return BoardViewHolder(itemView)
    }

    inner class BoardViewHolder(itemView: View) : androidx.recyclerview.widget.RecyclerView.ViewHolder(itemView)
    {
        val container: ConstraintLayout = itemView.findViewById(R.id.container)
        val primaryText: TextView = itemView.findViewById(R.id.title)
        val icon: AppCompatImageView = itemView.findViewById(R.id.icon)
        val secondaryText: TextView = itemView.findViewById(R.id.subtitle)
        val selectedIndicator: AppCompatImageView = itemView.findViewById(R.id.indicator)
    }
}
