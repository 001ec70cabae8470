/*
 * Holds a value only weakly, so the garbage collector may reclaim it; get yields null once it is
 * collected or released.
 */
package unnamed;

import java.lang.ref.WeakReference;

import org.jetbrains.annotations.Nullable;

public final class WeakValue<T> implements WeakReferenceHolder<T> {
    public WeakReference<T> referent;

    public WeakValue(@Nullable T value) {
        // A null value stores no reference, so get returns null from the start.
        this.referent = value == null ? null : new WeakReference<>(value);
    }

    @Override
    @Nullable
    public T get() {
        WeakReference<T> reference = this.referent;
        return reference != null ? reference.get() : null;
    }

    @Override
    public void release() {
        WeakReference<T> reference = this.referent;
        if (reference != null) {
            reference.clear();
        }

        // Dropping the field makes release idempotent, since a second call finds null.
        this.referent = null;
    }
}
