/*
 * Fills the withdraw layout's diff-count text from the vm's withdrawCoin2CashDiffCount field and
 * keeps it current. Setting the vm or a change of that observed field sets a bit in mDirtyFlags
 * and requests a rebind. executeBindings takes the bits under the lock, moves the field observer
 * to the current field and writes the number's text into tvDiffCount.
 */
package com.torreren.business.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torreren.business.BR;
import com.torreren.business.R;

public class ModuleBusinessCoin2CashWithdrawLayoutBindingImpl extends ModuleBusinessCoin2CashWithdrawLayoutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with ids get fixed slots 2 to 4; the root (0) and tvDiffCount (1) are found
        // through their binding tags instead, which is why their tags are cleared in the
        // constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_title_layout, 2);
        sViewsWithIds.put(R.id.tv_sub_title, 3);
        sViewsWithIds.put(R.id.bl_get_more_money, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ModuleBusinessCoin2CashWithdrawLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root, tvDiffCount and the three id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ModuleBusinessCoin2CashWithdrawLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local observable field, slot 0, for the diff-count field.
        super(bindingComponent, root, 1
            , (com.noober.background.view.BLTextView) bindings[4]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvDiffCount.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is the full-invalidate bit; it lies in mask 0x7, so the text is
                // rewritten on the next pass.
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
        // Only BR.vm is accepted; other ids return false and leave the binding unchanged.
        if (BR.vm == variableId) {
            setVm((com.torreren.business.ui.withdraw.WithdrawViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.torreren.business.ui.withdraw.WithdrawViewModel Vm) {
        this.vm = Vm;
        synchronized(this) {
            // Bit 0x2 marks the vm as changed, which also falls in mask 0x7.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the diff-count field registered in executeBindings; any other slot
                // reports no change.
                return onChangeVmWithdrawCoin2CashDiffCount((com.torreren.common.utils.DoubleObservableField) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmWithdrawCoin2CashDiffCount(com.torreren.common.utils.DoubleObservableField VmWithdrawCoin2CashDiffCount, int fieldId) {
        // A BR._all change sets bit 0x1, so the next pass reads the value again.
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
            // Flags are copied and cleared under the lock, so changes arriving during this pass
            // schedule another rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmWithdrawCoin2CashDiffCountToString = null;
        java.lang.Double vmWithdrawCoin2CashDiffCountGet = null;
        com.torreren.common.utils.DoubleObservableField vmWithdrawCoin2CashDiffCount = null;
        com.torreren.business.ui.withdraw.WithdrawViewModel vm = this.vm;

        if ((dirtyFlags & 0x7L) != 0) {

                // read vm != null ? vm.getWithdrawCoin2CashDiffCount() : null
                vmWithdrawCoin2CashDiffCount = ((vm != null) ? vm.getWithdrawCoin2CashDiffCount() : null);

            // Moves the observer to the vm's current field; with a null vm it passes null and
            // nothing is observed.
            updateRegistration(0, vmWithdrawCoin2CashDiffCount);


                if (vmWithdrawCoin2CashDiffCount != null) {
                    // read vm.withdrawCoin2CashDiffCount.get()
                    vmWithdrawCoin2CashDiffCountGet = vmWithdrawCoin2CashDiffCount.get();
                }


                // read vm.withdrawCoin2CashDiffCount.get().toString()
                vmWithdrawCoin2CashDiffCountToString = ((vmWithdrawCoin2CashDiffCountGet) != null) ? (vmWithdrawCoin2CashDiffCountGet).toString() : null;
        }
        // The text comes from Double.toString, so 12.5 shows "12.5" and 3 shows "3.0"; a null vm,
        // field or value gives null text.
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDiffCount, vmWithdrawCoin2CashDiffCountToString);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
