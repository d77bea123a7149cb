package androidx.databinding;

/**
 * As the data binding compiler generates it for an app whose layouts use no instance binding
 * adapters: a component with no getters.
 */
public interface DataBindingComponent {
}
