package android.databinding;

/**
 * The component type that generated bindings and DataBindingUtil pass around. The app's binding
 * adapters are all static, so it has no members.
 */
public interface DataBindingComponent {
}
