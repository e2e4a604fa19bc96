package android.databinding;

/**
 * The component DataBindingUtil hands to the bindings. No binding adapter of this app needs an
 * instance, so it declares nothing.
 */
public interface DataBindingComponent {
}
