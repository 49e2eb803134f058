package androidx.databinding;

/**
 * The app's data-binding component (androidx.databinding.DataBindingComponent, which the data-binding
 * compiler generates into the app): no binding adapter here needs an instance, so it is empty.
 */
public interface DataBindingComponent {
}
