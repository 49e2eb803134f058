package unnamed;

/**
 * Three-argument function that builds a drawing modifier from six fixed style settings.
 */
public final class ModifierFactory extends LambdaBase implements ThreeArgFunction {
    public final boolean enabled;
    public final boolean clipToBounds;
    public final ShapeStyle shape;
    public final ColorSet colors;
    public final float elevation;
    public final float borderWidth;

    @Override
    public final Object invoke(Object modifier, Object composerObj, Object changedObj) {
        androidx.compose.ui.d inputModifier = (androidx.compose.ui.d) modifier;
        ComposerHandle composer = (ComposerHandle) composerObj;
        ((Number) changedObj).intValue();
        // Each startGroup must be matched by the endGroup below before returning.
        composer.startGroup(-891038934);
        // The drawn style is derived from all six fields, so changing any field yields a different
        // computed style.
        StateHolder state = ComposableStates.rememberStyleState(this.enabled, clipToBounds, shape, colors, elevation, borderWidth, composer, 0);
        int modifierFlag = androidx.compose.ui.d.b_3;
        androidx.compose.ui.d.a companion = androidx.compose.ui.d.a.c;
        ComputedStyle value = (ComputedStyle) state.getValue();
        float padding = StyleDefaults.defaultInset;
        float colorValue = value.primaryValue;
        androidx.compose.ui.d result = androidx.compose.ui.draw.a.c(companion, new StyleDrawer(colorValue, value));
        composer.endGroup();
        return result;
    }

    public ModifierFactory(boolean enabled, boolean clipToBounds, ShapeStyle shape, ColorSet colors, float elevation, float borderWidth) {
        // Arity 3 matches the three arguments of invoke.
        super(3);
        this.enabled = enabled;
        this.clipToBounds = clipToBounds;
        this.shape = shape;
        this.colors = colors;
        this.elevation = elevation;
        this.borderWidth = borderWidth;
    }
}
