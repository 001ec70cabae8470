// Stand-in for androidx.databinding (UI, data-binding runtime): the component type; the app's bindings use static adapters only, so it has no members.
package androidx.databinding;

public interface DataBindingComponent {
}
