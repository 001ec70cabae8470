/*
 * Implements the red pack double layout binding. The view model's double amount goes to
 * tvCashAmount, an approximate cash string goes to tvEqCashAmount, and a click command is set on
 * redPackLayout. setVm and the two field callbacks only set bits in mDirtyFlags and request a
 * rebind. executeBindings takes and clears those bits, re-reads only the affected observable
 * fields and updates only the matching views. The tvCashAmount typeface is applied only when bit
 * 0x8 is set, as after invalidateAll in the constructor.
 */
package com.torreren.business.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torreren.business.BR;
import com.torreren.business.R;
import com.torreren.business.TypefaceUtils;

public class ModuleBusinessCashRedPackIncludeRedPackDoubleLayoutBindingImpl extends ModuleBusinessCashRedPackIncludeRedPackDoubleLayoutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps ids of views that carry no binding expression to slots 4 to 9 of the ten-slot
        // bindings array. Slots 0 to 3 hold the root and the three bound views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_title, 4);
        sViewsWithIds.put(R.id.iv_red_pack_bg, 5);
        sViewsWithIds.put(R.id.ll_amount_layout, 6);
        sViewsWithIds.put(R.id.ll_eq_cash_layout, 7);
        sViewsWithIds.put(R.id.tv_eq_cash_title, 8);
        sViewsWithIds.put(R.id.iv_close, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Held only in this class, not in the abstract base; receives the approximate cash string.
     */
    @NonNull
    private final android.widget.TextView tvEqCashAmount;

    public ModuleBusinessCashRedPackIncludeRedPackDoubleLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ModuleBusinessCashRedPackIncludeRedPackDoubleLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observed local fields: 0 for the approximate cash string field and 1 for the double
        // amount field, matching onFieldChange.
        super(bindingComponent, root, 2
            , (com.noober.background.view.BLConstraintLayout) bindings[3]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (com.noober.background.view.BLLinearLayout) bindings[7]
            , (com.torreren.business.customize.ExcludeFontPaddingTextView) bindings[1]
            , (android.widget.TextView) bindings[8]
            );
        // Tags on the root and the three bound views are cleared once mapBindings has found them.
        this.redPackLayout.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvCashAmount.setTag(null);
        this.tvEqCashAmount = (android.widget.TextView) bindings[2];
        this.tvEqCashAmount.setTag(null);
        setRootTag(root);
        // Sets the full-rebind bit, so the first pass fills both texts, the click command and the
        // typeface.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is in every mask executeBindings tests (0xf, 0xd, 0xe, 0xc and 0x8), so
                // every bound view and the typeface are refreshed.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // There are no included bindings, so only this binding's own flags count.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts only BR.vm; any other id returns false and changes nothing.
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((com.torreren.business.ui.redpack.RedPackViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.torreren.business.ui.redpack.RedPackViewModel Vm) {
        this.vm = Vm;
        synchronized(this) {
            // 0x4 lies in 0xd, 0xe and 0xc, so a new view model refreshes both texts and the click
            // command but not the typeface.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmRedpackApproximatelyEqCashAmountStr((com.torreren.common.utils.StringObservableField) object, fieldId);
            case 1 :
                return onChangeVmCashRedPackDoubleAmount((com.torreren.common.utils.DoubleObservableField) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmRedpackApproximatelyEqCashAmountStr(com.torreren.common.utils.StringObservableField VmRedpackApproximatelyEqCashAmountStr, int fieldId) {
        // Only whole-object changes set bit 0x1, which the 0xd mask ties to tvEqCashAmount alone.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmCashRedPackDoubleAmount(com.torreren.common.utils.DoubleObservableField VmCashRedPackDoubleAmount, int fieldId) {
        // Bit 0x2 lies only in the 0xe mask, so just tvCashAmount's text is redone.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and cleared under the lock, so a change that arrives during the pass
        // sets a bit for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmRedpackApproximatelyEqCashAmountStrGet = null;
        com.torreren.common.bindingadapter.BindingCommand<View> vmCashRedPackDoubleClickedCommand = null;
        java.lang.Double vmCashRedPackDoubleAmountGet = null;
        java.lang.String vmCashRedPackDoubleAmountGetToString = null;
        com.torreren.business.ui.redpack.RedPackViewModel vm = this.vm;
        com.torreren.common.utils.StringObservableField vmRedpackApproximatelyEqCashAmountStr = null;
        com.torreren.common.utils.DoubleObservableField vmCashRedPackDoubleAmount = null;

        // 0xf is the union of all four bits, so this outer block runs whenever anything is dirty.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd = 0x1 | 0x4 | 0x8: the string field, a new vm, or full invalidation.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (vm != null) {
                        // read vm.redpackApproximatelyEqCashAmountStr
                        vmRedpackApproximatelyEqCashAmountStr = vm.getRedpackApproximatelyEqCashAmountStr();
                    }
                    // Points slot 0 at the current field, or clears it when vm or the field is
                    // null.
                    updateRegistration(0, vmRedpackApproximatelyEqCashAmountStr);


                    if (vmRedpackApproximatelyEqCashAmountStr != null) {
                        // read vm.redpackApproximatelyEqCashAmountStr.get()
                        vmRedpackApproximatelyEqCashAmountStrGet = vmRedpackApproximatelyEqCashAmountStr.get();
                    }
            }
            // Example: flags 0x2 give 0x2 & 0xd = 0, which skips the string block, and 0x2 & 0xe =
            // 0x2, which runs this one.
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


                    // Double.toString formats the amount; 12.5 gives "12.5" and 3.0 gives "3.0". A
                    // null value leaves the text null.
                    if (vmCashRedPackDoubleAmountGet != null) {
                        // read vm.cashRedPackDoubleAmount.get().toString()
                        vmCashRedPackDoubleAmountGetToString = vmCashRedPackDoubleAmountGet.toString();
                    }
            }
            if ((dirtyFlags & 0xcL) != 0) {

                    if (vm != null) {
                        // read vm.cashRedPackDoubleClicked
                        vmCashRedPackDoubleClickedCommand = vm.getCashRedPackDoubleClicked();
                    }
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // When vm is null, the command is null and redPackLayout gets a null command.
            com.torreren.common.bindingadapter.BindingAdapterKt.onClickCommand(this.redPackLayout, vmCashRedPackDoubleClickedCommand);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvEqCashAmount, vmRedpackApproximatelyEqCashAmountStrGet);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCashAmount, vmCashRedPackDoubleAmountGetToString);
        }
        // Only 0x8 is tested, so the typeface is set on the first pass and after invalidateAll,
        // not on ordinary data changes.
        if ((dirtyFlags & 0x8L) != 0) {

            // The typeface is built by TypefaceUtils from the akrobat_bold string resource, read
            // from the view's own resources.
            this.tvCashAmount.setTypeface(TypefaceUtils.convertStringToTypeface(this.tvCashAmount.getResources().getString(R.string.akrobat_bold)));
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
