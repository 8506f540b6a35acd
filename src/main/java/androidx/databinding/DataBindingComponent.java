package androidx.databinding;

/**
 * The app's binding component. No binding adapter of this app needs an instance, so it declares no
 * getters; the data-binding runtime passes it through to every binding.
 */
public interface DataBindingComponent {
}
