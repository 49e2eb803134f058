@file:JvmName("ViewVisibility")

package unnamed

import android.content.Context
import android.view.View

/** Kotlin's names of the view and context helpers. */
fun View.hide() = ViewUtilsKt.hide(this)

fun View.show() {
    visibility = View.VISIBLE
}

fun findActivity(context: Context) = ContextInflatersKt.findActivity(context)
