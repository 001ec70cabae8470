/*
 * Binds a withdrawal screen whose root ConstraintLayout holds four included sub-layouts, and shows
 * or hides each of them from the integer step stored in the view model's wechatWithdrawStep field.
 * Setters, the include change callbacks and invalidateAll only set bits in mDirtyFlags and ask for
 * a rebind. executeBindings later takes and clears those bits, reads the step and sets each
 * include's visibility. It passes the view model down to the includes when it changes, then
 * flushes their own pending bindings. The visible include is recomputed whenever the view model,
 * its step field or the whole binding is invalidated.
 */
package com.torreren.business.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torreren.business.BR;
import com.torreren.business.R;
import com.torreren.business.ui.withdraw.WithdrawViewModel;
import com.torreren.common.utils.IntObservableField;

public class ModuleBusinessWechatWithdrawLayoutBindingImpl extends ModuleBusinessWechatWithdrawLayoutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Five binding slots: slot 0 is the root view and slots 1 to 4 receive the include
        // bindings listed below.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        // The includes hang off view index 0, the root, and their names, slot numbers and layout
        // ids must stay in the same order across the three arrays.
        sIncludes.setIncludes(0, 
            new String[] {"module_business_wechat_witdraw_include_small_amount_withdraw_layout", "module_business_wechat_withdraw_include_paying_layout", "module_business_wechat_withdraw_include_withdraw_result_layout", "module_business_wechat_withdraw_include_recall_layout"},
            new int[] {1, 2, 3, 4},
            new int[] {R.layout.module_business_wechat_witdraw_include_small_amount_withdraw_layout,
                R.layout.module_business_wechat_withdraw_include_paying_layout,
                R.layout.module_business_wechat_withdraw_include_withdraw_result_layout,
                R.layout.module_business_wechat_withdraw_include_recall_layout});
        sViewsWithIds = null;
    }
    // views
    // the base class names of the four includes
    private final com.torreren.business.databinding.ModuleBusinessWechatWitdrawIncludeSmallAmountWithdrawLayoutBinding smallAmountLayout = smallAmountInclude;
    private final com.torreren.business.databinding.ModuleBusinessWechatWithdrawIncludePayingLayoutBinding payingLayout = payingInclude;
    private final com.torreren.business.databinding.ModuleBusinessWechatWithdrawIncludeWithdrawResultLayoutBinding withdrawResultLayout = resultInclude;
    private final com.torreren.business.databinding.ModuleBusinessWechatWithdrawIncludeRecallLayoutBinding recallLayout = recallInclude;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ModuleBusinessWechatWithdrawLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    /**
     * bindings comes from mapBindings in the same slot order that sIncludes declares, which is why
     * indices 1 to 4 are cast to the matching include types.
     */
    private ModuleBusinessWechatWithdrawLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 5
            , (com.torreren.business.databinding.ModuleBusinessWechatWithdrawIncludePayingLayoutBinding) bindings[2]
            , (com.torreren.business.databinding.ModuleBusinessWechatWithdrawIncludeRecallLayoutBinding) bindings[4]
            , (com.torreren.business.databinding.ModuleBusinessWechatWitdrawIncludeSmallAmountWithdrawLayoutBinding) bindings[1]
            , (com.torreren.business.databinding.ModuleBusinessWechatWithdrawIncludeWithdrawResultLayoutBinding) bindings[3]
            );
        // Registering the includes as contained bindings ties them into this binding's rebind and
        // lifecycle handling.
        setContainedBinding(this.payingLayout);
        setContainedBinding(this.recallLayout);
        setContainedBinding(this.withdrawResultLayout);
        setContainedBinding(this.smallAmountLayout);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones start value of mDirtyFlags with the full-refresh bit, so the first
        // executeBindings computes every visibility.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is the full-refresh bit, and it also falls inside the 0x70 and 0x60 masks
                // that executeBindings tests.
                mDirtyFlags = 0x40L;
        }
        // Each include is invalidated as well, so one call refreshes the whole tree.
        withdrawResultLayout.invalidateAll();
        payingLayout.invalidateAll();
        smallAmountLayout.invalidateAll();
        recallLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work if this binding has any dirty bit or any include still has
        // unapplied changes.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (withdrawResultLayout.hasPendingBindings()) {
            return true;
        }
        if (payingLayout.hasPendingBindings()) {
            return true;
        }
        if (smallAmountLayout.hasPendingBindings()) {
            return true;
        }
        if (recallLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.VM is accepted, and any other id returns false with nothing changed.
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
            // Bit 0x20 marks the view model reference itself as changed, which re-reads the step
            // and passes vm to the includes.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.VM);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passing the owner down lets LiveData-backed expressions in the includes observe with the
        // same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        withdrawResultLayout.setLifecycleOwner(lifecycleOwner);
        payingLayout.setLifecycleOwner(lifecycleOwner);
        smallAmountLayout.setLifecycleOwner(lifecycleOwner);
        recallLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots 0 to 3 are the include bindings and slot 4 is the step field, which
        // executeBindings registers, and each slot maps to its own dirty bit 0x1 to 0x10.
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeWithdrawResultLayout((com.torreren.business.databinding.ModuleBusinessWechatWithdrawIncludeWithdrawResultLayoutBinding) object, fieldId);
            case 1 :
                return onChangeIncludeRecallLayout((com.torreren.business.databinding.ModuleBusinessWechatWithdrawIncludeRecallLayoutBinding) object, fieldId);
            case 2 :
                return onChangeIncludePayingLayout((com.torreren.business.databinding.ModuleBusinessWechatWithdrawIncludePayingLayoutBinding) object, fieldId);
            case 3 :
                return onChangeIncludeSmallAmountWithdrawLayout((com.torreren.business.databinding.ModuleBusinessWechatWitdrawIncludeSmallAmountWithdrawLayoutBinding) object, fieldId);
            case 4 :
                return onChangeVmWechatWithdrawStep((com.torreren.common.utils.IntObservableField) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeWithdrawResultLayout(com.torreren.business.databinding.ModuleBusinessWechatWithdrawIncludeWithdrawResultLayoutBinding IncludeWithdrawResultLayout, int fieldId) {
        // Only a whole-object change (BR.ALL) marks the bit, and any narrower field id returns
        // false without scheduling a rebind.
        if (fieldId == BR.ALL) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludeRecallLayout(com.torreren.business.databinding.ModuleBusinessWechatWithdrawIncludeRecallLayoutBinding IncludeRecallLayout, int fieldId) {
        if (fieldId == BR.ALL) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludePayingLayout(com.torreren.business.databinding.ModuleBusinessWechatWithdrawIncludePayingLayoutBinding IncludePayingLayout, int fieldId) {
        if (fieldId == BR.ALL) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludeSmallAmountWithdrawLayout(com.torreren.business.databinding.ModuleBusinessWechatWitdrawIncludeSmallAmountWithdrawLayoutBinding IncludeSmallAmountWithdrawLayout, int fieldId) {
        if (fieldId == BR.ALL) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmWechatWithdrawStep(com.torreren.common.utils.IntObservableField VmWechatWithdrawStep, int fieldId) {
        // Bit 0x10 is the only bit set here, and it is enough to trigger the step re-read in
        // executeBindings, since 0x10 is part of the 0x70 mask.
        if (fieldId == BR.ALL) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Bits are taken and cleared under the lock, so a change that arrives while bindings run
        // sets new bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        WithdrawViewModel vm = this.vm;
        int vmWechatWithdrawStepGet = 0;
        boolean stepIs7 = false;
        int smallAmountVisibility = 0;
        int payingVisibility = 0;
        int withdrawResultVisibility = 0;
        int recallVisibility = 0;

        // 0x70 covers a change to the step field, to vm or a full refresh, and the 0x8 to 0x1
        // include bits alone skip all visibility work.
        if ((dirtyFlags & 0x70L) != 0) {
                IntObservableField vmWechatWithdrawStep = null;
                if (vm != null) {
                    // read vm.wechatWithdrawStep
                    vmWechatWithdrawStep = vm.getWechatWithdrawStep();
                }
                // Slot 4 is re-pointed at the current field instance, so replacing vm or its field
                // moves the change listener to the new object.
                updateRegistration(4, vmWechatWithdrawStep);

                // read androidx.databinding.ViewDataBinding.safeUnbox(vm.wechatWithdrawStep.get())
                vmWechatWithdrawStepGet = ViewDataBinding.safeUnbox((vmWechatWithdrawStep != null) ? vmWechatWithdrawStep.get() : null);
                boolean stepIs5 = vmWechatWithdrawStepGet == 5;
                boolean stepIs4 = vmWechatWithdrawStepGet == 4;
                stepIs7 = vmWechatWithdrawStepGet == 7;
                boolean stepIs3 = vmWechatWithdrawStepGet == 3;
                // Each comparison records a taken or not-taken bit, and of these only 0x80 (step
                // is not 7) is read again below.
                if((dirtyFlags & 0x70L) != 0) {
                    if(stepIs5) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
                if((dirtyFlags & 0x70L) != 0) {
                    if(stepIs4) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                if((dirtyFlags & 0x70L) != 0) {
                    if(stepIs7) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                if((dirtyFlags & 0x70L) != 0) {
                    if(stepIs3) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }

                // Step 3 shows only the small-amount layout, step 4 only paying, step 5 only the
                // result.
                smallAmountVisibility = stepIs3 ? View.VISIBLE : View.GONE;
                // With step 4 the paying layout gets VISIBLE while the small-amount and result
                // layouts get GONE.
                payingVisibility = stepIs4 ? View.VISIBLE : View.GONE;
                withdrawResultVisibility = stepIs5 ? View.VISIBLE : View.GONE;
        }
        // step 8 is only checked when the step is not 7 (flag 0x80)
        boolean showRecall = (dirtyFlags & 0x80L) != 0 && vmWechatWithdrawStepGet == 8;
        // The recall layout is shown for step 7 or step 8, so for step 8 the 0x80 bit is set and
        // the equality check above gives true.
        if ((dirtyFlags & 0x70L) != 0) {
                if (stepIs7) {
                    showRecall = true;
                }
                if((dirtyFlags & 0x70L) != 0) {
                    if(showRecall) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }
                // When this block is skipped, recallVisibility stays 0, but it is then also never
                // applied because the setVisibility calls use the same mask.
                recallVisibility = showRecall ? View.VISIBLE : View.GONE;
        }

        if ((dirtyFlags & 0x70L) != 0) {
            // Visibility is set on each include's root view, so only one include is on screen for
            // steps 3, 4 and 5, and only the recall include for steps 7 and 8.
            this.payingLayout.getRoot().setVisibility(payingVisibility);
            this.recallLayout.getRoot().setVisibility(recallVisibility);
            this.withdrawResultLayout.getRoot().setVisibility(withdrawResultVisibility);
            this.smallAmountLayout.getRoot().setVisibility(smallAmountVisibility);
        }
        // The view model is handed to the includes only when vm itself changed or on a full
        // refresh, not on step changes alone.
        if ((dirtyFlags & 0x60L) != 0) {
            this.payingLayout.setVm(vm);
            this.recallLayout.setVm(vm);
            this.withdrawResultLayout.setVm(vm);
            this.smallAmountLayout.setVm(vm);
        }
        // The includes' pending bindings are run right here, so their content is up to date in the
        // same frame as the visibility change.
        executeBindingsOn(withdrawResultLayout);
        executeBindingsOn(payingLayout);
        executeBindingsOn(smallAmountLayout);
        executeBindingsOn(recallLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
