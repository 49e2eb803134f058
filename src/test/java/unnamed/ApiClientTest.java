/*
 * Runs ApiClient's typed calls against a local BackstageServer started with port 0, and points
 * ApiClient at that server through a system property before each test. Each call is subscribed
 * with an RxJava TestObserver. The await helper waits in turn on the observer and drains the
 * Robolectric main looper, because results are delivered on the main looper.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.zoho.backstage.room.entities.onair.JoinSessionDetailsResponse;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.TimeUnit;

import io.reactivex.rxjava3.observers.TestObserver;
import retrofit2.HttpException;
import stubs.backstage.BackstageServer;

/** Typed calls through ApiClient to the stand-in server, their results back on the main thread. */
@RunWith(RobolectricTestRunner.class)
public class ApiClientTest {
    private BackstageServer server;

    /** Lets the request run on its io thread while the main looper delivers the result. */
    public static <T> T await(TestObserver<T> observer) throws InterruptedException {
        // Waits in 5 ms slices for at most 1000 rounds, about five seconds, and idles the main
        // looper between slices. observer.await returns true once the stream has terminated, which
        // ends the loop early.
        for (int i = 0; i < 1000 && !observer.await(5, TimeUnit.MILLISECONDS); i++) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Returns the first emitted value. It returns null when the stream failed or timed out
        // without emitting, so error cases must be checked on the observer itself.
        return observer.values().isEmpty() ? null : observer.values().get(0);
    }

    @Before
    public void startServer() throws Exception {
        server = BackstageServer.start(0);
        // The property is set after start because baseUrl is known only then, and before any
        // getApi call in the test.
        System.setProperty(ApiClient.BASE_URL_PROPERTY, server.baseUrl());
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void joinComesBackAsTypedDetailsBuiltFromTheRequest() throws InterruptedException {
        JoinSessionDetailsResponse details = await(ApiClient.getApi().getSessionJoinDetails("p1", "s9", "e1", null, "tok").test());
        assertEquals("s9", details.moduleId);
        assertNotNull(details.getId());
    }

    @Test
    public void errorStatusIsSeenByWholeResponseCallsAndFailsTheOthers() throws InterruptedException {
        // validateOtp hands back a value exposing response(), so a 400 status arrives as a value
        // whose code is read, not as a stream error.
        assertEquals(400, await(ApiClient.getApi().validateOtp("p1", "e1", "a@b.c", null, "000000").test()).response().code());
        TestObserver<EmptyResponse> removal = ApiClient.getApi().removeSessionQuestionReaction("p1", "m1", "nope", "tok").test();
        await(removal);
        // The removal call fails the stream with an HttpException carrying 404, so the await above
        // returns null here.
        removal.assertError(e -> e instanceof HttpException && ((HttpException) e).code() == 404);
    }
}
