package unnamed;

import io.reactivex.rxjava3.core.Observable;

/** The ticks of a source for as long as a condition holds (RxJava's takeWhile). */
public final class TimeoutObservable<T> {
    final Observable<Long> ticks;

    public TimeoutObservable(IntervalSource source, StatsPollingCondition condition) {
        this.ticks = source.ticks.takeWhile(tick -> condition.test(tick));
    }
}
