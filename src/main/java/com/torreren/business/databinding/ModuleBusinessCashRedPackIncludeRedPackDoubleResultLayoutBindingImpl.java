/*
 * Binds a RedPackViewModel to the double-result red pack layout by keeping a bitmask of dirty
 * flags. setVm and the two field-change callbacks set bits and request a rebind. executeBindings
 * then copies only the changed values into two text views. The mask is read and cleared under the
 * object lock, and listeners are re-registered on whichever observable fields the current model
 * returns. The cash amount typeface is applied only on the full pass that invalidateAll requests.
 */
package com.torreren.business.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torreren.business.BR;
import com.torreren.business.R;

public class ModuleBusinessCashRedPackIncludeRedPackDoubleResultLayoutBindingImpl extends ModuleBusinessCashRedPackIncludeRedPackDoubleResultLayoutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Maps view ids to slots in the array that mapBindings fills; the constructor reads slots
        // 0, 1 and 2 for the root and the two bound text views, so the ids here start at 3.
        sViewsWithIds.put(R.id.iv_title, 3);
        sViewsWithIds.put(R.id.iv_red_pack_bg, 4);
        sViewsWithIds.put(R.id.ll_amount_layout, 5);
        sViewsWithIds.put(R.id.ll_eq_cash_layout, 6);
        sViewsWithIds.put(R.id.tv_eq_cash_title, 7);
        sViewsWithIds.put(R.id.bl_get_btn, 8);
        sViewsWithIds.put(R.id.iv_close, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;

    public ModuleBusinessCashRedPackIncludeRedPackDoubleResultLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the size of the bindings array, one slot for each index 0 to 9 read by the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ModuleBusinessCashRedPackIncludeRedPackDoubleResultLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the count of local observable fields, matching ids 0 and 1 used by
        // updateRegistration and onFieldChange; the array slots are passed to the base fields by
        // position, e.g. slot 8 from R.id.bl_get_btn.
        super(bindingComponent, root, 2
            , (com.noober.background.view.BLConstraintLayout) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (com.noober.background.view.BLLinearLayout) bindings[6]
            , (com.torreren.business.customize.ExcludeFontPaddingTextView) bindings[1]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Views are captured first, then their tags are reset to null.
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.tvCashAmount.setTag(null);
        setRootTag(root);
        // Sets flag 3 and schedules the first pass, so both texts and the typeface are applied
        // once the view is created.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs: 0x8 lies in both the 0xd and 0xe masks, so a full
                // pass still refreshes both texts as well as the typeface.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from any setVm, field change or invalidateAll until executeBindings clears the
            // mask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.VM is accepted; any other id returns false and changes nothing, and an object
        // that is not a RedPackViewModel fails the cast.
        if (BR.VM == variableId) {
            setVm((com.torreren.business.ui.redpack.RedPackViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.torreren.business.ui.redpack.RedPackViewModel Vm) {
        // Stored before the flag is set so the rebind reads the new model; bit 0x4 is in both 0xd
        // and 0xe, so both fields are re-read and re-registered.
        this.vm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.VM);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 for the string field, 1 for the
        // double field; any other id is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeVmRedpackApproximatelyEqCashAmountStr((com.torreren.common.utils.StringObservableField) object, fieldId);
            case 1 :
                return onChangeVmCashRedPackDoubleAmount((com.torreren.common.utils.DoubleObservableField) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmRedpackApproximatelyEqCashAmountStr(com.torreren.common.utils.StringObservableField VmRedpackApproximatelyEqCashAmountStr, int fieldId) {
        // Only a BR.ALL notification marks the field dirty; returning true tells the caller a
        // rebind is needed.
        if (fieldId == BR.ALL) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmCashRedPackDoubleAmount(com.torreren.common.utils.DoubleObservableField VmCashRedPackDoubleAmount, int fieldId) {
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock so a change arriving during this pass sets fresh
            // bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmRedpackApproximatelyEqCashAmountStrGet = null;
        com.torreren.common.utils.StringObservableField vmRedpackApproximatelyEqCashAmountStr = null;
        com.torreren.business.ui.redpack.RedPackViewModel vm = this.vm;
        com.torreren.common.utils.DoubleObservableField vmCashRedPackDoubleAmount = null;
        java.lang.String vmCashRedPackDoubleAmountToString = null;
        java.lang.Double vmCashRedPackDoubleAmountGet = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd covers bits 0, 2 and 3; for example, setVm alone gives 0x4, and 0x4 & 0xd = 0x4,
            // so this branch runs.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (vm != null) {
                        // read vm.redpackApproximatelyEqCashAmountStr
                        vmRedpackApproximatelyEqCashAmountStr = vm.getRedpackApproximatelyEqCashAmountStr();
                    }
                    // Registers slot 0 to the current field, or to null when vm or its field is
                    // null, so later notifications from a replaced field no longer reach
                    // onFieldChange.
                    updateRegistration(0, vmRedpackApproximatelyEqCashAmountStr);


                    if (vmRedpackApproximatelyEqCashAmountStr != null) {
                        // read vm.redpackApproximatelyEqCashAmountStr.get()
                        vmRedpackApproximatelyEqCashAmountStrGet = vmRedpackApproximatelyEqCashAmountStr.get();
                    }
            }
            // 0xe covers bits 1, 2 and 3; a change to the double field alone gives 0x2, which runs
            // this branch but not the string branch, since 0x2 & 0xd = 0.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (vm != null) {
                        // read vm.cashRedPackDoubleAmount
                        vmCashRedPackDoubleAmount = vm.getCashRedPackDoubleAmount();
                    }
                    updateRegistration(1, vmCashRedPackDoubleAmount);


                    if (vmCashRedPackDoubleAmount != null) {
                        // read vm.cashRedPackDoubleAmount.get()
                        vmCashRedPackDoubleAmountGet = vmCashRedPackDoubleAmount.get();
                    }


                    // A null value leaves the text null; otherwise Double.toString gives, for
                    // example, "1.5" for 1.5 and "2.0" for 2.0.
                    if (vmCashRedPackDoubleAmountGet != null) {
                        // read vm.cashRedPackDoubleAmount.get().toString()
                        vmCashRedPackDoubleAmountToString = vmCashRedPackDoubleAmountGet.toString();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xdL) != 0) {

            // Receives null when vm, the field or its value is null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, vmRedpackApproximatelyEqCashAmountStrGet);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCashAmount, vmCashRedPackDoubleAmountToString);
        }
        // Only flag 3 triggers this, so the typeface is looked up from the string resource once
        // per full pass, not on each amount change.
        if ((dirtyFlags & 0x8L) != 0) {

            this.tvCashAmount.setTypeface(com.torreren.business.TypefaceUtils.convertStringToTypeface(this.tvCashAmount.getResources().getString(R.string.akrobat_bold)));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.redpackApproximatelyEqCashAmountStr
        flag 1 (0x2L): vm.cashRedPackDoubleAmount
        flag 2 (0x4L): vm
        flag 3 (0x8L): null
    flag mapping end*/
}
