/*
 * Stand-in for Material3's text-field indicator-line internals that ModifierFactory calls and that the
 * served material3 (1.3.1) keeps internal or under another signature: the line's animated stroke for the
 * field's state (ComposableStates.rememberStyleState), the stroke (ComputedStyle) and the drawWithContent
 * body that draws it along the bottom edge (StyleDrawer).
 */
package unnamed

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

object ComposableStates {
    /** The indicator line for the field's state: disabled, error, focused or unfocused colour; the focused width only while enabled and focused. */
    @JvmStatic
    @Composable
    fun rememberStyleState(enabled: Boolean, isError: Boolean, interactionSource: InteractionSource, colors: TextFieldColors,
                           focusedThickness: Float, unfocusedThickness: Float): State<ComputedStyle> {
        val focused by interactionSource.collectIsFocusedAsState()
        val color = when {
            !enabled -> colors.disabledIndicatorColor
            isError -> colors.errorIndicatorColor
            focused -> colors.focusedIndicatorColor
            else -> colors.unfocusedIndicatorColor
        }
        val width = if (enabled && focused) focusedThickness else unfocusedThickness
        val shownColor by animateColorAsState(color, tween(150))
        val shownWidth by animateDpAsState(width.dp, tween(150))
        return rememberUpdatedState(ComputedStyle(BorderStroke(shownWidth, SolidColor(shownColor))))
    }
}

/** The indicator line's stroke, equal by value so that an unchanged state doesn't recompose; primaryValue is its width in dp. */
data class ComputedStyle(@JvmField val border: BorderStroke) {
    @JvmField val primaryValue: Float = border.width.value
}

/** Draws the content, then the stroke as a line along the bottom edge; nothing for a hairline width. */
class StyleDrawer(private val widthDp: Float, private val style: ComputedStyle) : (ContentDrawScope) -> Unit {
    override fun invoke(scope: ContentDrawScope) = with(scope) {
        drawContent()
        if (widthDp == Dp.Hairline.value) return
        val strokeWidth = widthDp * density
        val y = size.height - strokeWidth / 2
        drawLine(style.border.brush, Offset(0f, y), Offset(size.width, y), strokeWidth)
    }
}
