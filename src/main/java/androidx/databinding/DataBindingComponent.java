package androidx.databinding;

/**
 * The component interface the bindings take. The layouts use no binding adapters, so it declares
 * nothing.
 */
public interface DataBindingComponent {
}
