package unnamed;

/** DisposableGroup (RxJava's CompositeDisposable) under the edit-profile screen's name. */
public class DisposableBag extends DisposableGroup {
}
