/*
 * Builds a drawing Modifier inside composition: invoke opens a replaceable group, gets a State
 * from ComposableStates.rememberStyleState using the six constructor values, reads its
 * ComputedStyle, and returns Modifier.Companion chained with drawWithContent and a StyleDrawer
 * given primaryValue and the whole style.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;

public final class ModifierFactory extends Lambda implements kotlin.jvm.functions.Function3 {
    public final boolean enabled;
    public final boolean clipToBounds;
    public final androidx.compose.foundation.interaction.InteractionSource shape;
    public final androidx.compose.material3.TextFieldColors colors;
    public final float elevation;
    public final float borderWidth;

    @Override
    public final Object invoke(Object modifier, Object composerObj, Object changedObj) {
        androidx.compose.ui.Modifier inputModifier = (androidx.compose.ui.Modifier) modifier;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObj;
        ((Number) changedObj).intValue();
        // This start call must stay paired with endReplaceableGroup; returning between them would
        // leave the composer's groups unbalanced.
        composer.startReplaceableGroup(-891038934);
        androidx.compose.runtime.State state = ComposableStates.rememberStyleState(this.enabled, clipToBounds, shape, colors, elevation, borderWidth, composer, 0);
        androidx.compose.ui.Modifier.Companion companion = androidx.compose.ui.Modifier.Companion;
        // Reading the State here, during composition, makes this call depend on later changes to
        // that state.
        ComputedStyle value = (ComputedStyle) state.getValue();
        float colorValue = value.primaryValue;
        androidx.compose.ui.Modifier result = androidx.compose.ui.draw.DrawModifierKt.drawWithContent(companion, new StyleDrawer(colorValue, value));
        composer.endReplaceableGroup();
        return result;
    }

    public ModifierFactory(boolean enabled, boolean clipToBounds, androidx.compose.foundation.interaction.InteractionSource shape, androidx.compose.material3.TextFieldColors colors, float elevation, float borderWidth) {
        // The arity of 3 matches the three parameters of invoke.
        super(3);
        this.enabled = enabled;
        this.clipToBounds = clipToBounds;
        this.shape = shape;
        this.colors = colors;
        this.elevation = elevation;
        this.borderWidth = borderWidth;
    }
}
