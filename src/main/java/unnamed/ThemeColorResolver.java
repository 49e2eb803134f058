/*
 * Computes a theme color on demand and returns it boxed as an Integer. Both fields are fixed by
 * the only constructor, an alpha of 0 and the name "primaryColor", so invoke always takes the
 * first branch.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/* Resolves the named theme color, applying the alpha when one is set. */
public final class ThemeColorResolver extends Lambda implements Function0 {
    public final float $alpha;
    public final String $colorName;

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int color;
        // An alpha of exactly 0 means no alpha is applied, not a fully transparent color.
        if (this.$alpha == 0.0f) {
            color = ThemeColors.getColor(this.$colorName, null);
        } else {
            Intrinsics.checkNotNullParameter(this.$colorName, "colorName");
            color = ThemeColors.applyAlpha(ThemeColors.getColor(this.$colorName, null), this.$alpha);
        }
        return Integer.valueOf(color);
    }

    public ThemeColorResolver() {
        super(0);
        this.$alpha = 0.0f;
        this.$colorName = "primaryColor";
    }
}
