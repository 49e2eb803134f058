/*
 * Wraps an interval Observable; the static factory is the only way to build one, and the stream
 * stays package-visible.
 */
package unnamed;

import java.util.concurrent.TimeUnit;

import io.reactivex.rxjava3.core.Observable;

/** RxJava's Observable.interval: a tick every period. */
public final class IntervalSource {
    final Observable<Long> ticks;

    private IntervalSource(Observable<Long> ticks) {
        this.ticks = ticks;
    }

    /**
     * Ticks count up from 0, the first one after a full period.
     */
    public static IntervalSource interval(long period, TimeUnit unit) {
        return new IntervalSource(Observable.interval(period, unit));
    }
}
