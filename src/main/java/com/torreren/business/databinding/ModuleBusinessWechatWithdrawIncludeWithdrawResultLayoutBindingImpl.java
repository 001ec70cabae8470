/*
 * Keeps the withdraw result views in step with the view model's executing money value and result
 * flag. setVm and observable change callbacks only set bits in mDirtyFlags and request a rebind.
 * executeBindings later snapshots and clears those bits and re-reads only the values whose bits
 * are set. It then re-registers listeners on the observables it found and updates text, visibility
 * and typeface. Local field 0 is the money observable and field 1 the result observable, and
 * onFieldChange routes callbacks by that number.
 */
package com.torreren.business.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torreren.business.BR;
import com.torreren.business.R;

public class ModuleBusinessWechatWithdrawIncludeWithdrawResultLayoutBindingImpl extends ModuleBusinessWechatWithdrawIncludeWithdrawResultLayoutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 5 to 10 are views found by id; slots 0 to 4 hold the root, the result layout, the
        // amount text, the close icon and the background layout, so the array needs 11 entries.
        sViewsWithIds.put(R.id.iv_withdraw_dialog_title, 5);
        sViewsWithIds.put(R.id.iv_icon, 6);
        sViewsWithIds.put(R.id.v_line, 7);
        sViewsWithIds.put(R.id.tv_withdraw_unit, 8);
        sViewsWithIds.put(R.id.blt_i_know_btn, 9);
        sViewsWithIds.put(R.id.bl_close, 10);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final com.noober.background.view.BLConstraintLayout backgroundLayout;

    public ModuleBusinessWechatWithdrawIncludeWithdrawResultLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ModuleBusinessWechatWithdrawIncludeWithdrawResultLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields: 0 for vm.withdrawExecutingMoney and 1 for vm.withdrawResult, matching
        // the ids passed to updateRegistration and handled in onFieldChange.
        super(bindingComponent, root, 2
            , (com.noober.background.view.BLTextView) bindings[10]
            , (com.noober.background.view.BLTextView) bindings[9]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.view.View) bindings[7]
            );
        // These views are driven by expressions and were located through their tags, which are
        // cleared once the references are held.
        this.closeIcon.setTag(null);
        this.resultLayout.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.backgroundLayout = (com.noober.background.view.BLConstraintLayout) bindings[4];
        this.backgroundLayout.setTag(null);
        this.amountText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 marks a full refresh; it is part of both masks 0xd and 0xe and has its own
                // check, so every expression and the one-time typeface are applied on the next
                // pass.
                mDirtyFlags = 0x8L;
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
        if (BR.VM == variableId) {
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
            // 0x4 is also part of both 0xd and 0xe, so a new view model makes the next pass
            // re-read both observables and move both registrations to the new instance's fields.
            mDirtyFlags |= 0x4L;
        }
        // Lets any listener on this binding's BR.VM property know the model changed before the
        // rebind is scheduled.
        notifyPropertyChanged(BR.VM);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The number is the id given to updateRegistration in executeBindings; any other id
        // reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeVmWithdrawExecutingMoney((com.torreren.common.utils.DoubleObservableField) object, fieldId);
            case 1 :
                return onChangeVmWithdrawResult((com.torreren.common.utils.BooleanObservableField) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmWithdrawExecutingMoney(com.torreren.common.utils.DoubleObservableField VmWithdrawExecutingMoney, int fieldId) {
        // Only a whole-object change reported as BR.ALL marks the money bit and returns true;
        // other field ids return false, so no rebind follows.
        if (fieldId == BR.ALL) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmWithdrawResult(com.torreren.common.utils.BooleanObservableField VmWithdrawResult, int fieldId) {
        // Same rule as for the money field, marking bit 0x2 so the next pass redoes only the
        // visibility work.
        if (fieldId == BR.ALL) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshot and clear under the lock, so a change arriving during this pass sets fresh bits
        // and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.torreren.business.ui.withdraw.WithdrawViewModel vm = this.vm;
        com.torreren.common.utils.DoubleObservableField vmWithdrawExecutingMoney = null;
        java.lang.Boolean vmWithdrawResultGet = null;
        com.torreren.common.utils.BooleanObservableField vmWithdrawResult = null;
        java.lang.Double vmWithdrawExecutingMoneyGet = null;
        int androidxDatabindingViewDataBindingSafeUnboxVmWithdrawResultInt0InvisibleInt8VISIBLEInt0 = 0;
        java.lang.String vmWithdrawExecutingMoneyToString = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxVmWithdrawResultGet = false;
        int androidxDatabindingViewDataBindingSafeUnboxVmWithdrawResultInt8VISIBLEInt0Invisible = 0;

        // Example: if only the result observable changed, dirtyFlags is 0x2, so the 0xd check
        // fails and the 0xe check passes; the amount text is left alone and only visibility is
        // recomputed.
        if ((dirtyFlags & 0xfL) != 0) {
            if ((dirtyFlags & 0xdL) != 0) {
                    // read vm.withdrawExecutingMoney
                    vmWithdrawExecutingMoney = (vm != null) ? vm.getWithdrawExecutingMoney() : null;
                    // Registering on each read moves the listener to whichever observable vm now
                    // returns, or drops it when that is null.
                    updateRegistration(0, vmWithdrawExecutingMoney);


                    if (vmWithdrawExecutingMoney != null) {
                        // read vm.withdrawExecutingMoney.get()
                        vmWithdrawExecutingMoneyGet = vmWithdrawExecutingMoney.get();
                    }


                    // Double.toString turns 12.5 into 12.5 and 100 into 100.0; if the model, the
                    // field or the value is null, the string stays null.
                    if (vmWithdrawExecutingMoneyGet != null) {
                        // read (vm.withdrawExecutingMoney.get()).toString()
                        vmWithdrawExecutingMoneyToString = (vmWithdrawExecutingMoneyGet).toString();
                    }
            }
            if ((dirtyFlags & 0xeL) != 0) {
                    // read vm.withdrawResult
                    vmWithdrawResult = (vm != null) ? vm.getWithdrawResult() : null;
                    updateRegistration(1, vmWithdrawResult);


                    // A null model, field or value leaves the Boolean null, and safeUnbox then
                    // turns it into false.
                    if (vmWithdrawResult != null) {
                        // read vm.withdrawResult.get()
                        vmWithdrawResultGet = vmWithdrawResult.get();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.withdrawResult.get())
                    androidxDatabindingViewDataBindingSafeUnboxVmWithdrawResultGet = androidx.databinding.ViewDataBinding.safeUnbox(vmWithdrawResultGet);
                if((dirtyFlags & 0xeL) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxVmWithdrawResultGet) {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x40L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.withdrawResult.get()) ? 8 : 0
                    androidxDatabindingViewDataBindingSafeUnboxVmWithdrawResultInt8VISIBLEInt0Invisible = ((androidxDatabindingViewDataBindingSafeUnboxVmWithdrawResultGet) ? (8) : (0));
                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.withdrawResult.get()) ? 0 : 8
                    androidxDatabindingViewDataBindingSafeUnboxVmWithdrawResultInt0InvisibleInt8VISIBLEInt0 = ((androidxDatabindingViewDataBindingSafeUnboxVmWithdrawResultGet) ? (0) : (8));
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // 8 is View.GONE and 0 is View.VISIBLE: when the result is true the close icon and
            // result layout show, and when it is false or null they are gone.
            this.closeIcon.setVisibility(androidxDatabindingViewDataBindingSafeUnboxVmWithdrawResultInt0InvisibleInt8VISIBLEInt0);
            this.resultLayout.setVisibility(androidxDatabindingViewDataBindingSafeUnboxVmWithdrawResultInt0InvisibleInt8VISIBLEInt0);
            // The background layout gets the opposite value, so only one of the two groups shows
            // at a time.
            this.backgroundLayout.setVisibility(androidxDatabindingViewDataBindingSafeUnboxVmWithdrawResultInt8VISIBLEInt0Invisible);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // The adapter skips the update when the text has not changed, and a null string leaves
            // the view empty.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.amountText, vmWithdrawExecutingMoneyToString);
        }
        // Only the invalidate-all bit reaches this, so the typeface named by the string resource
        // is set on the first pass and after invalidateAll, not when values change.
        if ((dirtyFlags & 0x8L) != 0) {

            this.amountText.setTypeface(com.torreren.business.TypefaceUtils.convertStringToTypeface(this.amountText.getResources().getString(R.string.akrobat_bold)));
        }
    }
    /**
     * Field initializers run before the constructor body, whose invalidateAll then replaces this
     * value with 0x8.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: vm.withdrawExecutingMoney
        0x2L: vm.withdrawResult
        0x4L: vm
        0x8L: invalidate all
        0x10L - 0x80L: branches of safeUnbox(vm.withdrawResult.get())
    */
}
