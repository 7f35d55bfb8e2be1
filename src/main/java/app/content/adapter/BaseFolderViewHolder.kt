/*
 * Base RecyclerView holder for folder cards that also acts as a CoroutineScope on the main
 * dispatcher; subclasses fill the view in bind() and expose a Job through getJob().
 */
package app.content.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlin.coroutines.CoroutineContext

abstract class BaseFolderViewHolder(itemView: View) :
    RecyclerView.ViewHolder(itemView),
    CoroutineScope {
    val view: View = itemView

    override val coroutineContext: CoroutineContext
        get() = SupervisorJob() + Dispatchers.Main

    abstract fun getJob(): Job

    abstract fun bind()
}
