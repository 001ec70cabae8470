/*
 * Concrete binding for the paying layout. Each of these gets one bit of mDirtyFlags: three
 * observable fields of WithdrawViewModel (progress value, executing money and progress maximum),
 * the model itself, and an invalidate bit. setVm and field notifications set bits and schedule a
 * rebind. executeBindings snapshots and clears the bits, then re-reads only the fields whose own
 * bit, model bit or invalidate bit is set, and updates the progress bar and amount text. Each
 * field owns registration slot 0, 1 or 2, which onFieldChange uses to map a notification back to
 * its bit.
 */
package com.torreren.business.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.torreren.business.BR;
import com.torreren.business.R;
import com.torreren.business.TypefaceUtils;
import com.torreren.business.ui.withdraw.WithdrawViewModel;
import com.torreren.common.utils.DoubleObservableField;
import com.torreren.common.utils.IntObservableField;

public class ModuleBusinessWechatWithdrawIncludePayingLayoutBindingImpl extends ModuleBusinessWechatWithdrawIncludePayingLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout mboundView0;

    static {
        sIncludes = null;
        // Slots 3 to 5 are found by id; slots 0 to 2 (root, tvEtAmountText, pbProcessBar) have no
        // entry, and the constructor clears their tags after lookup.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_icon, 3);
        sViewsWithIds.put(R.id.v_line, 4);
        sViewsWithIds.put(R.id.tv_withdraw_unit, 5);
    }

    public ModuleBusinessWechatWithdrawIncludePayingLayoutBindingImpl(
            @Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // Six slots, indices 0 to 5, one per view the private constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ModuleBusinessWechatWithdrawIncludePayingLayoutBindingImpl(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings) {
        // 3 observable slots: progress value, executing money and progress maximum, registered as
        // 0, 1 and 2 in executeBindings.
        super(bindingComponent,
                root,
                3,
                (ImageView)bindings[3],
                (ProgressBar)bindings[2],
                (TextView)bindings[1],
                (TextView)bindings[5],
                (View)bindings[4]
        );
        mboundView0 = (ConstraintLayout) bindings[0];
        mboundView0.setTag(null);
        this.pbProcessBar.setTag(null);
        this.tvEtAmountText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 belongs to all three masks 0x19, 0x1a and 0x1c and is the sole typeface bit, so
            // after this call every view is refreshed.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.VM == variableId) {
            setVm((WithdrawViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVm(@Nullable WithdrawViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        // Listeners hear that VM changed; the 0x8 bit is in every field mask, so the next pass
        // re-reads all three fields from the new model.
        notifyPropertyChanged(BR.VM);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Cases follow the slot numbers given to updateRegistration; an unknown slot returns
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeVmProcessBarValueAnimatorValue((IntObservableField) object, fieldId);
            case 1 :
                return onChangeVmWithdrawExecutingMoney((DoubleObservableField) object, fieldId);
            case 2 :
                return onChangeVmProcessBarValueAnimatorMaxValue((IntObservableField) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmProcessBarValueAnimatorValue(IntObservableField VmProcessBarValueAnimatorValue, int fieldId) {
        // Only a whole-object notification (BR.ALL) marks the field dirty; returning true lets the
        // base class schedule a rebind. The two handlers below do the same for bits 0x2 and 0x4.
        if (fieldId == BR.ALL) {
            synchronized(this) {
                        mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmWithdrawExecutingMoney(DoubleObservableField VmWithdrawExecutingMoney, int fieldId) {
        if (fieldId == BR.ALL) {
            synchronized(this) {
                        mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmProcessBarValueAnimatorMaxValue(IntObservableField VmProcessBarValueAnimatorMaxValue, int fieldId) {
        if (fieldId == BR.ALL) {
            synchronized(this) {
                        mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy and clear under the lock so changes that land during this pass set bits for the
        // next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer vmProcessBarValueAnimatorMaxValueGet = null;
        IntObservableField VmProcessBarValueAnimatorValue = null;
        int androidxDatabindingViewDataBindingSafeUnboxVmProcessBarValueAnimatorValueGet = 0;
        DoubleObservableField VmWithdrawExecutingMoney = null;
        IntObservableField VmProcessBarValueAnimatorMaxValue = null;
        java.lang.Integer vmProcessBarValueAnimatorValueGet = null;
        java.lang.String vmWithdrawExecutingMoneyGetToString = null;
        com.torreren.business.ui.withdraw.WithdrawViewModel vm = mVm;
        java.lang.Double vmWithdrawExecutingMoneyGet = null;
        int androidxDatabindingViewDataBindingSafeUnboxVmProcessBarValueAnimatorMaxValueGet = 0;

        // 0x1f is the union of all five bits. Each inner mask joins one field bit with 0x8 (model)
        // and 0x10 (invalidate). Example: if only the maximum changed, dirtyFlags is 0x4, so just
        // the 0x1c block reads it and only setMax runs; progress and text keep their values.
        if ((dirtyFlags & 0x1fL) != 0) {


            if ((dirtyFlags & 0x19L) != 0) {

                    if (vm != null) {
                        // read vm.processBarValueAnimatorValue
                        VmProcessBarValueAnimatorValue = vm.getProcessBarValueAnimatorValue();
                    }
                    // Passing null drops the listener on a previous model's field.
                    updateRegistration(0, VmProcessBarValueAnimatorValue);


                    if (VmProcessBarValueAnimatorValue != null) {
                        // read vm.processBarValueAnimatorValue.get()
                        vmProcessBarValueAnimatorValueGet = VmProcessBarValueAnimatorValue.get();
                    }
                    // safeUnbox turns a null Integer into 0, so with no model or no value the
                    // bar's progress is 0.
                    androidxDatabindingViewDataBindingSafeUnboxVmProcessBarValueAnimatorValueGet = androidx.databinding.ViewDataBinding.safeUnbox(vmProcessBarValueAnimatorValueGet);
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (vm != null) {
                        // read vm.withdrawExecutingMoney
                        VmWithdrawExecutingMoney = vm.getWithdrawExecutingMoney();
                    }
                    updateRegistration(1, VmWithdrawExecutingMoney);


                    if (VmWithdrawExecutingMoney != null) {
                        // read vm.withdrawExecutingMoney.get()
                        vmWithdrawExecutingMoneyGet = VmWithdrawExecutingMoney.get();
                    }


                    // With no model or null money the text stays null; otherwise Double.toString
                    // is used, e.g. 3.5 gives "3.5" and 20 gives "20.0".
                    if (vmWithdrawExecutingMoneyGet != null) {
                        // read vm.withdrawExecutingMoney.get().toString()
                        vmWithdrawExecutingMoneyGetToString = vmWithdrawExecutingMoneyGet.toString();
                    }
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (vm != null) {
                        // read vm.processBarValueAnimatorMaxValue
                        VmProcessBarValueAnimatorMaxValue = vm.getProcessBarValueAnimatorMaxValue();
                    }
                    updateRegistration(2, VmProcessBarValueAnimatorMaxValue);


                    if (VmProcessBarValueAnimatorMaxValue != null) {
                        // read vm.processBarValueAnimatorMaxValue.get()
                        vmProcessBarValueAnimatorMaxValueGet = VmProcessBarValueAnimatorMaxValue.get();
                    }
                    // Same null-to-0 rule as the progress value, so with no model the maximum
                    // passed to setMax is 0.
                    androidxDatabindingViewDataBindingSafeUnboxVmProcessBarValueAnimatorMaxValueGet = androidx.databinding.ViewDataBinding.safeUnbox(vmProcessBarValueAnimatorMaxValueGet);
            }
        }
        // Each view update uses the same mask as the block that computed its value, so within a
        // pass an unchanged field is not re-applied.
        if ((dirtyFlags & 0x19L) != 0) {

            this.pbProcessBar.setProgress(androidxDatabindingViewDataBindingSafeUnboxVmProcessBarValueAnimatorValueGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            this.pbProcessBar.setMax(androidxDatabindingViewDataBindingSafeUnboxVmProcessBarValueAnimatorMaxValueGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            TextViewBindingAdapter.setText(this.tvEtAmountText, vmWithdrawExecutingMoneyGetToString);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // Runs only on the invalidateAll bit, so the typeface named by the akrobat_bold string
            // is applied at construction and after invalidateAll, not on each money change.
            this.tvEtAmountText.setTypeface(TypefaceUtils.convertStringToTypeface(this.tvEtAmountText.getResources().getString(R.string.akrobat_bold)));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.processBarValueAnimatorValue
        flag 1 (0x2L): vm.withdrawExecutingMoney
        flag 2 (0x4L): vm.processBarValueAnimatorMaxValue
        flag 3 (0x8L): vm
        flag 4 (0x10L): null
    flag mapping end*/
}
