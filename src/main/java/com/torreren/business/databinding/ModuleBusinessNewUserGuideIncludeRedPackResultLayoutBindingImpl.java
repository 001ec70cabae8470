/*
 * Binds the new-user red pack result layout to a NewUserViewModel. The award amount becomes
 * amountText's text, the time-left string becomes titleText's text, and two BindingCommand click
 * handlers go on shareButton and the close image. Setting the model, or a change notification from
 * either observable field, sets a bit in mDirtyFlags and asks for a rebind. executeBindings then
 * takes and clears those bits under the object lock and refreshes only the views whose masks
 * match. The bits are 0x1 for an award amount change, 0x2 for a time-left change, 0x4 for a
 * replaced model and 0x8 for full invalidation.
 */
package com.torreren.business.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torreren.business.BR;
import com.torreren.business.R;

public class ModuleBusinessNewUserGuideIncludeRedPackResultLayoutBindingImpl extends ModuleBusinessNewUserGuideIncludeRedPackResultLayoutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have ids but no binding expressions go into slots 5 to 9 of the mapped array,
        // so the constructor can hand them to the base class.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_title, 5);
        sViewsWithIds.put(R.id.iv_red_pack_bg, 6);
        sViewsWithIds.put(R.id.bl_sub_title, 7);
        sViewsWithIds.put(R.id.ll_tips_title_layout, 8);
        sViewsWithIds.put(R.id.ll_amount_layout, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView4;
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public ModuleBusinessNewUserGuideIncludeRedPackResultLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills a 10-entry array. Slots 0 to 4 hold the root and
        // the bound views, and slots 5 to 9 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ModuleBusinessNewUserGuideIncludeRedPackResultLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable slots. Slot 0 is the award amount and slot 1 is the
        // time left; updateRegistration and onFieldChange both use these numbers.
        super(bindingComponent, root, 2
            , (com.noober.background.view.BLTextView) bindings[7]
            , (com.noober.background.view.BLTextView) bindings[2]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[8]
            , (com.torreren.business.customize.ExcludeFontPaddingTextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the tags that marked bound views in the layout, once mapBindings has already used
        // them to place each view in the array.
        this.shareButton.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.amountText.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // Marks everything dirty so that the first executeBindings fills every view, including the
        // one-time typeface.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x8 alone already reaches every mask in
                // executeBindings (0xc, 0xd, 0xe and 0x8).
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings still has work; executeBindings zeroes the flags
            // when it runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.vm is handled here; any other id returns false, so the caller knows this layout
        // has no such variable.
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
        this.viewModel = Vm;
        synchronized(this) {
            // Bit 0x4 makes the next pass re-read both commands and both observable fields from
            // the new model, and move the listeners onto those fields.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that was given to updateRegistration: 0 for the award amount
        // and 1 for the time left. A true return tells the base class that a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeVmNewUserAwardAmount((com.torreren.common.utils.DoubleObservableField) object, fieldId);
            case 1 :
                return onChangeVmAutoTimeLeft((com.torreren.common.utils.StringObservableField) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmNewUserAwardAmount(com.torreren.common.utils.DoubleObservableField VmNewUserAwardAmount, int fieldId) {
        // Only a BR.all notification marks the amount dirty; any other property id returns false
        // and causes no rebind.
        if (fieldId == BR.all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmAutoTimeLeft(com.torreren.common.utils.StringObservableField VmAutoTimeLeft, int fieldId) {
        if (fieldId == BR.all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and resets the flags under the lock, so a change that arrives during the update
        // sets fresh bits for the next pass rather than being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Double vmNewUserAwardAmountGet = null;
        java.lang.String vmAutoTimeLeftGet = null;
        java.lang.String vmNewUserAwardAmountToString = null;
        com.torreren.business.ui.newuser.NewUserViewModel vm = viewModel;
        com.torreren.common.utils.DoubleObservableField vmNewUserAwardAmount = null;
        com.torreren.common.utils.StringObservableField vmAutoTimeLeft = null;
        com.torreren.common.bindingadapter.BindingCommand<View> vmNewUserRedPackResultCloseClicked = null;
        com.torreren.common.bindingadapter.BindingCommand<View> vmNewUserRedPackResultHappyClicked = null;

        if ((dirtyFlags & 0xfL) != 0) {
            // Commands are read only when the model was replaced or everything was invalidated.
            // With a null vm they stay null, and the click handlers are then set from null.
            if ((dirtyFlags & 0xcL) != 0 && vm != null) {
                // read vm.newUserRedPackResultCloseClicked
                vmNewUserRedPackResultCloseClicked = vm.getNewUserRedPackResultCloseClicked();
                // read vm.newUserRedPackResultHappyClicked
                vmNewUserRedPackResultHappyClicked = vm.getNewUserRedPackResultHappyClicked();
            }
            // Worked mask: an award amount change alone gives 0x1. Since 0x1 & 0xd is nonzero,
            // this block and the amount text run; since 0x1 & 0xe is zero, the time left is not
            // re-read.
            if ((dirtyFlags & 0xdL) != 0) {
                if (vm != null) {
                    // read vm.newUserAwardAmount
                    vmNewUserAwardAmount = vm.getNewUserAwardAmount();
                }
                // Runs even when the field is null. It points slot 0 at the current model's field,
                // so changes to that field come back through onFieldChange.
                updateRegistration(0, vmNewUserAwardAmount);

                if (vmNewUserAwardAmount != null) {
                    // read vm.newUserAwardAmount.get()
                    vmNewUserAwardAmountGet = vmNewUserAwardAmount.get();
                }
                // A null Double leaves the string null, so the text is set from null; a value of
                // 5.0 shows as "5.0" via Double.toString.
                if (vmNewUserAwardAmountGet != null) {
                    vmNewUserAwardAmountToString = vmNewUserAwardAmountGet.toString();
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {
                if (vm != null) {
                    // read vm.autoTimeLeft
                    vmAutoTimeLeft = vm.getAutoTimeLeft();
                }
                updateRegistration(1, vmAutoTimeLeft);

                if (vmAutoTimeLeft != null) {
                    // read vm.autoTimeLeft.get()
                    vmAutoTimeLeftGet = vmAutoTimeLeft.get();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xcL) != 0) {
                com.torreren.common.bindingadapter.BindingAdapterKt.onClickCommand(this.shareButton, vmNewUserRedPackResultHappyClicked);
                com.torreren.common.bindingadapter.BindingAdapterKt.onClickCommand(this.mboundView4, vmNewUserRedPackResultCloseClicked);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.amountText, vmNewUserAwardAmountToString);
        }
        // Only full invalidation sets 0x8, so the typeface built from the akrobat_bold string
        // resource is applied after construction or invalidateAll, not on each data change.
        if ((dirtyFlags & 0x8L) != 0) {
            android.widget.TextView amountTextView = this.amountText;
            amountTextView.setTypeface(com.torreren.business.TypefaceUtils.convertStringToTypeface(amountTextView.getResources().getString(R.string.akrobat_bold)));
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // The time-left text is written exactly as read, and is null when the model or the
            // field is missing.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, vmAutoTimeLeftGet);
        }
    }
}
