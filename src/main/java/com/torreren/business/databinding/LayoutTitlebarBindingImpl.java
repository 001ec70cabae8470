/*
 * Keeps the title text in step with FakeViewModel.titleText. setVm and changes of that field set
 * dirty bits and request a rebind. executeBindings then takes the bits, re-reads the field, keeps
 * the listener registered on it under slot 0 and sets the text. The back image is only found by id
 * and bound to nothing, and dirty bits are read and written under the instance lock.
 */
package com.torreren.business.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torreren.business.BR;
import com.torreren.business.R;

/**
 * Binds vm.titleText to the title. Slots: 0 root, 1 title (binding_1), 2 back button (img_back).
 */
public class LayoutTitlebarBindingImpl extends LayoutTitlebarBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the back image is found by id; slot 2 must match the cast in the private
        // constructor.
        sViewsWithIds.put(R.id.img_back, 2);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public LayoutTitlebarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots in the bindings array: root, title and back image.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LayoutTitlebarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        // Runs once at construction, so the title is set even before any vm exists.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the 0x4 from invalidateAll, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.vm is accepted; any other id returns false, telling the caller the variable is
        // not in this layout.
        if (BR.vm == variableId) {
            setVm((com.torreren.business.ui.fake.FakeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.torreren.business.ui.fake.FakeViewModel Vm) {
        this.vm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No other slot is ever registered, so only slot 0 can report a change.
        switch (localFieldId) {
            case 0 :
                return onChangeVmTitleText((com.torreren.common.utils.StringObservableField) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmTitleText(com.torreren.common.utils.StringObservableField VmTitleText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and reset under the lock, so a change during the pass dirties the next pass
            // instead of being lost.
            mDirtyFlags = 0;
        }
        java.lang.String vmTitleTextGet = null;
        com.torreren.common.utils.StringObservableField vmTitleText = null;
        com.torreren.business.ui.fake.FakeViewModel vm = this.vm;

        if ((dirtyFlags & 0x7L) != 0) {

                if (vm != null) {
                    // read vm.titleText
                    vmTitleText = vm.getTitleText();
                }
                // With no vm or no field this registers null, detaching any listener left on a
                // previous model's field.
                updateRegistration(0, vmTitleText);


                if (vmTitleText != null) {
                    // read vm.titleText.get()
                    vmTitleTextGet = vmTitleText.get();
                }
        }
        // One text binding: the title follows the field and reads null without a vm.
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, vmTitleTextGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.titleText
        flag 1 (0x2L): vm
        flag 2 (0x4L): null
    flag mapping end*/
}
