/*
 * Binds the small-amount withdraw layout to a NewUserViewModel. The withdraw amount becomes
 * amountText's text, and two BindingCommand handlers go on the withdraw button and the close
 * image. Bits in mDirtyFlags record what changed: 0x1 for a withdraw amount notification, 0x2 for
 * a replaced model and 0x4 for full invalidation. setVm and onFieldChange set these bits and
 * request a rebind; executeBindings takes and clears them under the object lock and updates views
 * by mask.
 */
package com.torreren.business.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torreren.business.BR;
import com.torreren.business.R;

public class ModuleBusinessNewUserGuideIncludeSmallAmountWithdrawLayoutBindingImpl extends ModuleBusinessNewUserGuideIncludeSmallAmountWithdrawLayoutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Views that have ids only go into slots 4 to 8 of the mapped array for the base
        // constructor.
        sViewsWithIds.put(R.id.iv_title, 4);
        sViewsWithIds.put(R.id.iv_red_pack_bg, 5);
        sViewsWithIds.put(R.id.bl_sub_title, 6);
        sViewsWithIds.put(R.id.ll_tips_title_layout, 7);
        sViewsWithIds.put(R.id.ll_amount_layout, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView3;
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public ModuleBusinessNewUserGuideIncludeSmallAmountWithdrawLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots are filled: 0 to 3 for the root and the bound views, and 4 to 8 from
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ModuleBusinessNewUserGuideIncludeSmallAmountWithdrawLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There is one observable slot, number 0, which is used for the withdraw amount.
        super(bindingComponent, root, 1
            , (com.noober.background.view.BLTextView) bindings[6]
            , (com.noober.background.view.BLTextView) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[7]
            , (com.torreren.business.customize.ExcludeFontPaddingTextView) bindings[1]
            );
        this.withdrawToWechatButton.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.amountText.setTag(null);
        setRootTag(root);
        // Sets the full-invalidation bit, so the first pass fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone matches every mask used in executeBindings (0x7, 0x6 and 0x4), so it
                // forces a full refresh including the typeface.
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
            setVm((com.torreren.business.ui.newuser.NewUserViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.torreren.business.ui.newuser.NewUserViewModel Vm) {
        this.vm = Vm;
        synchronized(this) {
            // Bit 0x2 makes the next pass re-read both commands and the amount field from the new
            // model.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered field; any other slot returns false and causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeVmWithdrawAmount((com.torreren.common.utils.DoubleObservableField) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmWithdrawAmount(com.torreren.common.utils.DoubleObservableField VmWithdrawAmount, int fieldId) {
        // Only a BR._all notification marks the amount dirty.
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
        // Snapshots and resets the flags under the lock, so a change that arrives during the
        // update sets new bits for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Double vmWithdrawAmountGet = null;
        java.lang.String vmWithdrawAmountToString = null;
        com.torreren.common.utils.DoubleObservableField vmWithdrawAmount = null;
        com.torreren.common.bindingadapter.BindingCommand<View> vmWithdrawToWechatClicked = null;
        com.torreren.common.bindingadapter.BindingCommand<View> vmWithdrawCloseClicked = null;
        com.torreren.business.ui.newuser.NewUserViewModel vm = this.vm;

        // 0x7 covers every bit, so any pending change enters this block.
        if ((dirtyFlags & 0x7L) != 0) {
                // An amount change alone is 0x1, and 0x1 & 0x6 is zero. The commands then stay
                // null here, and the click handlers below are not reapplied either.
                if ((dirtyFlags & 0x6L) != 0 && vm != null) {
                    // read vm.withdrawToWechatClicked
                    vmWithdrawToWechatClicked = vm.getWithdrawToWechatClicked();
                    // read vm.withdrawCloseClicked
                    vmWithdrawCloseClicked = vm.getWithdrawCloseClicked();
                }

                // Unlike the commands, the amount field is re-read and re-registered on every
                // pass, including one caused by a bare amount notification.
                if (vm != null) {
                    // read vm.withdrawAmount
                    vmWithdrawAmount = vm.getWithdrawAmount();
                }
                // Points slot 0 at the current model's field so that its changes reach
                // onFieldChange; this runs even when the field is null.
                updateRegistration(0, vmWithdrawAmount);

                if (vmWithdrawAmount != null) {
                    // read vm.withdrawAmount.get()
                    vmWithdrawAmountGet = vmWithdrawAmount.get();
                }

                // A null amount leaves the text null; a value of 12.5 becomes "12.5" via
                // Double.toString.
                if (vmWithdrawAmountGet != null) {
                    vmWithdrawAmountToString = vmWithdrawAmountGet.toString();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {
                // Commands that are null because the model is missing are passed to onClickCommand
                // as they are.
                com.torreren.common.bindingadapter.BindingAdapterKt.onClickCommand(this.withdrawToWechatButton, vmWithdrawToWechatClicked);
                com.torreren.common.bindingadapter.BindingAdapterKt.onClickCommand(this.mboundView3, vmWithdrawCloseClicked);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.amountText, vmWithdrawAmountToString);
        }
        // Only full invalidation sets 0x4, so the akrobat_bold typeface is applied once per
        // invalidateAll, not on each amount change.
        if ((dirtyFlags & 0x4L) != 0) {
            android.widget.TextView amountTextView = this.amountText;
            amountTextView.setTypeface(com.torreren.business.TypefaceUtils.convertStringToTypeface(amountTextView.getResources().getString(R.string.akrobat_bold)));
        }
    }
}
