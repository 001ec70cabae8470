// The component type, as the data-binding compiler generates it into an app: the app's bindings use static adapters only, so it has no members.
package androidx.databinding;

public interface DataBindingComponent {
}
