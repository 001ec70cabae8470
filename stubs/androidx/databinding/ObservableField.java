// Stand-in for androidx.databinding (UI, data-binding runtime): a value holder that notifies its callbacks when set to another value.
package androidx.databinding;

import androidx.annotation.Nullable;

public class ObservableField<T> extends BaseObservable {
    private T value;

    public ObservableField(T value) {
        this.value = value;
    }

    public ObservableField() {
    }

    /** A field that notifies whenever one of the given observables changes. */
    public ObservableField(Observable... dependencies) {
        if (dependencies != null) {
            OnPropertyChangedCallback callback = new OnPropertyChangedCallback() {
                @Override
                public void onPropertyChanged(Observable sender, int propertyId) {
                    notifyChange();
                }
            };
            for (Observable dependency : dependencies) {
                dependency.addOnPropertyChangedCallback(callback);
            }
        }
    }

    @Nullable
    public T get() {
        return value;
    }

    public void set(T value) {
        if (value != this.value) {
            this.value = value;
            notifyChange();
        }
    }
}
