/*
 * Concrete binding for the small-amount withdraw layout: it locates the views, keeps pending
 * changes as bits in mDirtyFlags and writes the model's cash amount into ettAmountText. setVm and
 * notifications from the registered myCashAmount field set bits and schedule a rebind.
 * executeBindings later takes and clears the bits under the object lock, re-reads the model and
 * updates the views. invalidateAll, called from the constructor, sets the bit that also applies
 * the typeface from the akrobat_bold string, so the first pass refreshes everything.
 */
package com.torreren.business.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.noober.background.view.BLTextView;
import com.torreren.business.BR;
import com.torreren.business.R;
import com.torreren.business.TypefaceUtils;
import com.torreren.business.customize.ExcludeFontPaddingTextView;
import com.torreren.business.ui.withdraw.WithdrawViewModel;
import com.torreren.common.utils.DoubleObservableField;

public class ModuleBusinessWechatWitdrawIncludeSmallAmountWithdrawLayoutBindingImpl extends ModuleBusinessWechatWitdrawIncludeSmallAmountWithdrawLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout mboundView0;

    static {
        sIncludes = null;
        // Slots 2 to 8 are looked up by id; slot 0 (root) and slot 1 (ettAmountText) have no entry
        // here, and the constructor clears their tags after the lookup.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_title, 2);
        sViewsWithIds.put(R.id.iv_red_pack_bg, 3);
        sViewsWithIds.put(R.id.bl_sub_title, 4);
        sViewsWithIds.put(R.id.ll_tips_title_layout, 5);
        sViewsWithIds.put(R.id.ll_amount_layout, 6);
        sViewsWithIds.put(R.id.bl_withdraw_btn, 7);
        sViewsWithIds.put(R.id.iv_close, 8);
    }

    public ModuleBusinessWechatWitdrawIncludeSmallAmountWithdrawLayoutBindingImpl(
            @Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // mapBindings fills a nine-slot array, indices 0 to 8, from root; the private constructor
        // then casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ModuleBusinessWechatWitdrawIncludeSmallAmountWithdrawLayoutBindingImpl(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings) {
        // 1 is the number of observable slots, matching the single updateRegistration(0, ...) call
        // in executeBindings.
        super(bindingComponent,
                root,
                1,
                (BLTextView)bindings[4],
                (BLTextView)bindings[7],
                (ImageView)bindings[8],
                (ImageView)bindings[3],
                (ImageView)bindings[2],
                (ConstraintLayout)bindings[6],
                (LinearLayout)bindings[5],
                (ExcludeFontPaddingTextView)bindings[1]
        );
        mboundView0 = (ConstraintLayout) bindings[0];
        mboundView0.setTag(null);
        this.ettAmountText.setTag(null);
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
            // Assigns rather than ORs: 0x4 alone passes the 0x7 test, so every binding runs, and
            // it is the only bit that applies the typeface.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id but BR.VM, telling the caller this layout has no such variable.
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
            mDirtyFlags |= 0x2L;
        }
        // Listeners of this binding hear that VM changed; requestRebind then schedules
        // executeBindings, which reads myCashAmount from the new model.
        notifyPropertyChanged(BR.VM);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration; only slot 0, myCashAmount, exists
        // here.
        switch (localFieldId) {
            case 0 :
                return onChangeVmMyCashAmount((DoubleObservableField) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmMyCashAmount(DoubleObservableField VmMyCashAmount, int fieldId) {
        // Only a whole-object notification (BR.ALL) marks the amount dirty; returning true lets
        // the base class schedule a rebind.
        if (fieldId == BR.ALL) {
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
        // Copy and clear under the lock, so a change that arrives during this pass sets fresh bits
        // for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Double vmMyCashAmountGet = null;
        java.lang.String ettAmountTextStringValueOfVmMyCashAmountGet = null;
        DoubleObservableField VmMyCashAmount = null;
        com.torreren.business.ui.withdraw.WithdrawViewModel vm = mVm;

        if ((dirtyFlags & 0x7L) != 0) {



                if (vm != null) {
                    // read vm.myCashAmount
                    VmMyCashAmount = vm.getMyCashAmount();
                }
                // Registering null drops any listener left on a previous model's field; otherwise
                // slot 0 now follows this model's myCashAmount.
                updateRegistration(0, VmMyCashAmount);


                if (VmMyCashAmount != null) {
                    // read vm.myCashAmount.get()
                    vmMyCashAmountGet = VmMyCashAmount.get();
                }


                // With no model or a null value the text stays null. Example: a value of 12.5
                // becomes "12.5", and 100 becomes "100.0" because Double.toString keeps the
                // decimal.
                if (vmMyCashAmountGet != null) {
                    // read vm.myCashAmount.get().toString()
                    ettAmountTextStringValueOfVmMyCashAmountGet = vmMyCashAmountGet.toString();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            TextViewBindingAdapter.setText(this.ettAmountText, ettAmountTextStringValueOfVmMyCashAmountGet);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Runs only on the invalidateAll bit, so this typeface is set at construction and
            // after invalidateAll, not on each amount change.
            this.ettAmountText.setTypeface(TypefaceUtils.convertStringToTypeface(this.ettAmountText.getResources().getString(R.string.akrobat_bold)));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.myCashAmount
        flag 1 (0x2L): vm
        flag 2 (0x4L): null
    flag mapping end*/
}
