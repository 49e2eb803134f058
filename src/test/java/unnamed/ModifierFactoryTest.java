/*
 * Puts a full-size Box whose composed modifier comes from ModifierFactory (enabled and error
 * flags, an interaction source, Material3 colours, widths 4f and 1f) into a ComposeView on an
 * activity. Focus is changed through the interaction source and the enabled and error flags
 * through snapshot state; after each change the looper settles and the view is drawn into a
 * canvas, and the last line drawn there is checked. The colours are captured during composition
 * into a field so that assertLine can compare them with the expected getter. Legacy graphics mode
 * is what makes ShadowLegacyCanvas record the lines drawn.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.ViewGroup;

import androidx.activity.ComponentActivity;
import androidx.compose.foundation.interaction.FocusInteraction;
import androidx.compose.foundation.interaction.InteractionSourceKt;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material3.TextFieldColors;
import androidx.compose.material3.TextFieldDefaults;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.ComposeView;
import androidx.compose.ui.platform.InspectableValueKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowCanvas;
import org.robolectric.shadows.ShadowLegacyCanvas;

import java.time.Duration;

import kotlin.Unit;

/** Material3's indicator line, built by ModifierFactory in a composed modifier of a ComposeView, drawn per field state. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.LEGACY)
public class ModifierFactoryTest {
    /**
     * Kept so assertLine can size a bitmap and redraw the view after each state change.
     */
    private ComposeView view;
    /**
     * Written on each composition from TextFieldDefaults, so assertLine reads the same colours the
     * factory got.
     */
    private TextFieldColors colors;

    @Test
    public void lineColourAndWidthFollowFocusErrorAndEnabled() throws Exception {
        ComponentActivity activity = Robolectric.buildActivity(ComponentActivity.class).setup().get();
        MutableInteractionSource source = InteractionSourceKt.MutableInteractionSource();
        // Holds {enabled, error}; neverEqualPolicy makes every setValue count as a change and
        // recompose.
        MutableState<boolean[]> state = SnapshotStateKt.mutableStateOf(new boolean[] {true, false}, SnapshotStateKt.neverEqualPolicy());
        view = new ComposeView(activity);
        view.setContent((composer, changed) -> {
            colors = TextFieldDefaults.INSTANCE.colors(composer, 0);
            boolean[] enabledError = state.getValue();
            // The expected widths show that 4f is used when focused or in error and 1f otherwise,
            // both in dp scaled by density.
            ModifierFactory factory = new ModifierFactory(enabledError[0], enabledError[1], source, colors, 4f, 1f);
            Modifier modifier = SizeKt.fillMaxSize(Modifier.Companion, 1f)
                    .then(ComposedModifierKt.composed(Modifier.Companion, InspectableValueKt.getNoInspectorInfo(), factory));
            BoxKt.Box(modifier, composer, 0);
            return Unit.INSTANCE;
        });
        // A fixed 200x50 pixel size, so the line's full width and its bottom are known.
        activity.setContentView(view, new ViewGroup.LayoutParams(200, 50));
        settle();
        float density = activity.getResources().getDisplayMetrics().density;

        // The sequence: unfocused at 1dp, focused at 4dp, focused with error in the error colour
        // at 4dp, then disabled with the error still set, which gives the disabled colour at 1dp,
        // so disabled takes precedence over error.
        assertLine("getUnfocusedIndicatorColor-0d7_KjU", 1f * density);
        source.tryEmit(new FocusInteraction.Focus());
        settle();
        assertLine("getFocusedIndicatorColor-0d7_KjU", 4f * density);
        state.setValue(new boolean[] {true, true});
        settle();
        assertLine("getErrorIndicatorColor-0d7_KjU", 4f * density);
        state.setValue(new boolean[] {false, true});
        settle();
        assertLine("getDisabledIndicatorColor-0d7_KjU", 1f * density);
    }

    private static void settle() {
        // Advances the main looper thirty times by 20 ms (600 ms in all), so recomposition and any
        // animated colour or width change have settled.
        for (int i = 0; i < 30; i++) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    /** The last line drawn is the field's full-width bottom line, in the colour's getter's colour and the given width. */
    private void assertLine(String colourGetter, float width) throws Exception {
        // A new canvas each call keeps earlier draws out of its line history.
        Canvas canvas = new Canvas(Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888));
        view.draw(canvas);
        ShadowLegacyCanvas drawn = Shadow.extract(canvas);
        ShadowCanvas.LinePaintHistoryEvent line = drawn.getDrawnLine(drawn.getLinePaintHistoryCount() - 1);
        // The getter names are the JVM names of the Color-typed getters, called by reflection; a
        // Compose Color packs an sRGB colour's ARGB int into its high 32 bits, hence the shift by
        // 32.
        long colour = (long) TextFieldColors.class.getMethod(colourGetter).invoke(colors);
        assertEquals(colourGetter, Integer.toHexString((int) (colour >>> 32)), Integer.toHexString(line.paint.getColor()));
        assertEquals(width, line.paint.getStrokeWidth(), 0.01f);
        // The stroke's centre lies half its width above the bottom, so a line of width w starts at
        // height - w/2 and stays inside the view.
        assertEquals(view.getHeight() - width / 2, line.startY, 0.01f);
        assertEquals(0f, line.startX, 0.01f);
        assertEquals(view.getWidth(), line.stopX, 0.01f);
    }
}
