/*
 * Kotlin shorthands over ViewUtils for view visibility, the soft keyboard and checking a context,
 * plus three helpers that work on views, fragments and text links directly. Each one-line
 * extension passes its receiver as the first argument of a ViewUtils call.
 */
package app.timing

import android.app.Activity
import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

fun View.show() = ViewUtils.show(this)

fun View.visible() = ViewUtils.show(this)

fun View.hide() = ViewUtils.hide(this)

fun View.gone() = ViewUtils.hide(this)

/**
 * INVISIBLE keeps the view's space in the layout, unlike hide() and gone().
 */
fun View.invisible() = ViewUtils.makeInvisible(this)

/**
 * The condition is read once, now; the visibility does not follow later changes to it.
 */
fun View.visibleIf(condition: () -> Boolean) = ViewUtils.bindCondition(this, condition)

fun showKeyboard(activity: Activity?, view: View?) = ViewUtils.showKeyboard(activity, view)

fun hideKeyboard(activity: Activity?, view: View?) = ViewUtils.hideKeyboard(activity, view)

fun Context.isValid(): Boolean = ViewUtils.isContextAlive(this)

fun View.setLayoutWidth(width: Int) {
    // A view with no layout params yet is left as it is; assigning the params back makes the view
    // lay out again.
    val params = layoutParams ?: return
    params.width = width
    layoutParams = params
}

/** Adds [fragment] over the whole window, tagged with [tag], and keeps it on the back stack. */
fun addFragment(fragment: Fragment, fragmentManager: FragmentManager, tag: String) {
    // android.R.id.content is the activity's content root. The tag also names the back stack
    // entry, so Back removes the fragment. commit() schedules the transaction instead of running
    // it at once.
    fragmentManager.beginTransaction()
        .add(android.R.id.content, fragment, tag)
        .addToBackStack(tag)
        .commit()
}

/** Turns each given phrase of the text into a link that runs its click listener. */
fun TextView.makeLinks(vararg links: Pair<String, View.OnClickListener>) {
    val spannable = SpannableString(text)
    for ((phrase, listener) in links) {
        // Only the first place each phrase appears becomes a link, and a phrase missing from the
        // text is skipped.
        val start = spannable.indexOf(phrase)
        if (start < 0) continue
        spannable.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                listener.onClick(widget)
            }
        }, start, start + phrase.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    // Without LinkMovementMethod, taps would not reach the ClickableSpans.
    movementMethod = LinkMovementMethod.getInstance()
    setText(spannable, TextView.BufferType.SPANNABLE)
}
