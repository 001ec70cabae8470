/*
 * Keeps the toast title in step with MainPageViewModel's rewardToastTitle through dirty bits.
 * setVm and changes of the watched field each set a bit, and requestRebind schedules
 * executeBindings. That pass clears the bits, re-reads the field, registers it under local slot 0
 * and writes the text. The background and amount views are only looked up by id, and every
 * dirty-bit access happens under the instance lock.
 */
package com.torreren.business.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torreren.business.BR;
import com.torreren.business.R;

/**
 * Binds vm.rewardToastTitle to the toast title. Slots: 0 root, 1 title (binding_1), 2 background (iv_quiz_toast_bg), 3 amount (tv_add_amount).
 */
public class CustomQuizRightToastLayoutBindingImpl extends CustomQuizRightToastLayoutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers here must match the casts in the private constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_quiz_toast_bg, 2);
        sViewsWithIds.put(R.id.tv_add_amount, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public CustomQuizRightToastLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the size of the bindings array, one slot per view from 0 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private CustomQuizRightToastLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order (background, amount, title), so slots 2, 3
        // and 1 are cast in that order.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvToastTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the 0x4 bit is set, which no field owns. It still matches the 0x7 mask in
                // executeBindings, so everything is rebound.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((com.torreren.business.ui.main.MainPageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.torreren.business.ui.main.MainPageViewModel Vm) {
        this.vm = Vm;
        synchronized(this) {
            // Bit 0x2 marks a new model, so the next pass re-reads rewardToastTitle from it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only one executeBindings registers, so any other slot returns
                // false.
                return onChangeVmRewardToastTitle((com.torreren.common.utils.StringObservableField) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmRewardToastTitle(com.torreren.common.utils.StringObservableField VmRewardToastTitle, int fieldId) {
        // Only whole-field changes (BR._all) dirty the title; any other property id returns false.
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
            // Taking and zeroing the flags under the lock means a change during this pass sets
            // fresh bits for the next one.
            mDirtyFlags = 0;
        }
        java.lang.String vmRewardToastTitleGet = null;
        com.torreren.common.utils.StringObservableField vmRewardToastTitle = null;
        com.torreren.business.ui.main.MainPageViewModel vm = this.vm;

        if ((dirtyFlags & 0x7L) != 0) {

                if (vm != null) {
                    // read vm.rewardToastTitle
                    vmRewardToastTitle = vm.getRewardToastTitle();
                }
                // With no vm or no field this registers null, which drops the listener on an old
                // field, so a replaced model stops driving the text.
                updateRegistration(0, vmRewardToastTitle);


                if (vmRewardToastTitle != null) {
                    // read vm.rewardToastTitle.get()
                    vmRewardToastTitleGet = vmRewardToastTitle.get();
                }
        }
        // One text binding: the title follows the field and reads null without a vm.
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvToastTitle, vmRewardToastTitleGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.rewardToastTitle
        flag 1 (0x2L): vm
        flag 2 (0x4L): null
    flag mapping end*/
}
