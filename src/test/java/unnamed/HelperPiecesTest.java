/*
 * Checks four small helpers on their own: removing the login helper fragment when a stream is
 * cancelled, the resolved theme colour, byte buffers with or without a pool, and packing two
 * floats into one long.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ContextThemeWrapper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.load.engine.bitmap_recycle.LruArrayPool;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The small helpers: login helper removal, theme colour, GIF buffers, packed floats. */
@RunWith(RobolectricTestRunner.class)
public class HelperPiecesTest {

    @Test
    public void cancellingTheStreamRemovesTheLoginHelperFragment() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(new Fragment(), "login_helper_fragment").commitNow();
        // The canceller gets the activity only through a ContextThemeWrapper and is registered as
        // the emitter's cancellable, so disposing the stream runs it.
        Disposable stream = Observable.create(emitter ->
                emitter.setCancellable(new LoginHelperCanceller(new ContextThemeWrapper(activity, 0)))).subscribe();

        stream.dispose();
        // The idle lets the fragment removal be carried out before the lookup.
        shadowOf(Looper.getMainLooper()).idle();

        assertNull(activity.getSupportFragmentManager().findFragmentByTag("login_helper_fragment"));
    }

    @Test
    public void themeColorResolverGivesThePrimaryColour() {
        assertEquals(0xFF1E3A8A, new ThemeColorResolver().invoke());
    }

    @Test
    public void gifBuffersComeFromThePoolWhenThereIsOne() {
        // With no pool, each call gives a new array of exactly the size asked for.
        ByteArrayProvider unpooled = new ByteArrayProvider(null, null);
        byte[] first = unpooled.allocateBytes(16);
        assertEquals(16, first.length);
        assertNotSame(first, unpooled.allocateBytes(16));

        LruArrayPool pool = new LruArrayPool();
        byte[] pooled = new byte[16];
        pool.put(pooled);
        // With a pool, the array that was put in comes back for the same size.
        assertSame(pooled, new ByteArrayProvider(null, pool).allocateBytes(16));
    }

    @Test
    public void floatsPackXHighAndYLowWithoutSignSpill() {
        // The bits of 1f (0x3F800000) fill the high half and those of 2f (0x40000000) the low
        // half.
        assertEquals(0x3F80000040000000L, PackedFloatUtils.packFloatsA(1f, 2f));
        // -2f has the low bits 0xC0000000 with its sign bit set, and the high half still reads
        // 0x3F800000, so the low value is not sign-extended into it.
        assertEquals(0x3F800000C0000000L, PackedFloatUtils.packFloatsB(1f, -2f));
    }
}
