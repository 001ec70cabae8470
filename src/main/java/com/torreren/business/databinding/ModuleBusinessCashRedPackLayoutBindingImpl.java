/*
 * Binds a red-pack screen whose root ConstraintLayout holds three included layouts, and shows at
 * most one of them according to the view model's cash red-pack step. Setting the vm, a change of
 * the observed step field, or invalidateAll raises a bit in mDirtyFlags and requests a rebind.
 * executeBindings then takes and clears those bits under the object lock, works out the three
 * visibilities, hands the same vm to every included binding and finally runs their own pending
 * bindings. Lifecycle owner and invalidation are also forwarded to the included bindings, so
 * parent and children stay in step.
 */
package com.torreren.business.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torreren.business.BR;

public class ModuleBusinessCashRedPackLayoutBindingImpl extends ModuleBusinessCashRedPackLayoutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Four bound slots: index 0 is the root, and the three included layouts sit inside it at
        // indices 1, 2 and 3, in the same order as the layout names and ids in the arrays below.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"module_business_cash_red_pack_include_red_pack_layout", "module_business_cash_red_pack_include_red_pack_double_layout", "module_business_cash_red_pack_include_red_pack_double_result_layout"},
            new int[] {1, 2, 3},
            new int[] {com.torreren.business.R.layout.module_business_cash_red_pack_include_red_pack_layout,
                com.torreren.business.R.layout.module_business_cash_red_pack_include_red_pack_double_layout,
                com.torreren.business.R.layout.module_business_cash_red_pack_include_red_pack_double_result_layout});
        // No views are looked up by id, so only the root and the includes get binding slots.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ModuleBusinessCashRedPackLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills a four-entry array using the include table
        // above; the private constructor then unpacks it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ModuleBusinessCashRedPackLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of local observable fields, matching ids 0 to 3 in onFieldChange.
        // The includes are passed in the order the parent constructor takes them (slot 2 double,
        // slot 3 double result, slot 1 single), not by slot number.
        super(bindingComponent, root, 4
            , (com.torreren.business.databinding.ModuleBusinessCashRedPackIncludeRedPackDoubleLayoutBinding) bindings[2]
            , (com.torreren.business.databinding.ModuleBusinessCashRedPackIncludeRedPackDoubleResultLayoutBinding) bindings[3]
            , (com.torreren.business.databinding.ModuleBusinessCashRedPackIncludeRedPackLayoutBinding) bindings[1]
            );
        // Registers each include as contained in this binding, so its rebind requests go through
        // this parent.
        setContainedBinding(this.includeRedPackDouble);
        setContainedBinding(this.includeRedPackDoubleResult);
        setContainedBinding(this.includeRedPack);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the tag removes the binding marker found on the root view during mapping.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts with the full-invalidate bit, so the first executeBindings applies the
        // visibilities and the vm.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the full-invalidate bit 0x20 is set. It falls inside both masks 0x34 and
                // 0x30 in executeBindings, so every view update runs; the include bits 0x1, 0x2
                // and 0x8 stay clear.
                mDirtyFlags = 0x20L;
        }
        // Children are invalidated as well, because their bindings are executed from
        // executeBindings below.
        includeRedPack.invalidateAll();
        includeRedPackDouble.invalidateAll();
        includeRedPackDoubleResult.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Own bits are checked first under the lock, then each include in turn, so a pending
            // child counts as pending here.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeRedPack.hasPendingBindings()) {
            return true;
        }
        if (includeRedPackDouble.hasPendingBindings()) {
            return true;
        }
        if (includeRedPackDoubleResult.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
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
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x10 marks the vm as changed; it lies in both masks, so the next pass recomputes
            // the visibilities and sets the vm on the includes again.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The owner is passed on so the included bindings observe under the same lifecycle as this
        // one.
        super.setLifecycleOwner(lifecycleOwner);
        includeRedPack.setLifecycleOwner(lifecycleOwner);
        includeRedPackDouble.setLifecycleOwner(lifecycleOwner);
        includeRedPackDoubleResult.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids match the updateRegistration slots: 2 is the step field registered in
        // executeBindings, and 0, 1 and 3 stand for the three includes; any other id reports no
        // change.
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeRedPackLayout((com.torreren.business.databinding.ModuleBusinessCashRedPackIncludeRedPackLayoutBinding) object, fieldId);
            case 1 :
                return onChangeIncludeRedPackDoubleLayout((com.torreren.business.databinding.ModuleBusinessCashRedPackIncludeRedPackDoubleLayoutBinding) object, fieldId);
            case 2 :
                return onChangeVmCashRedPackStep((com.torreren.common.utils.IntObservableField) object, fieldId);
            case 3 :
                return onChangeIncludeRedPackDoubleResultLayout((com.torreren.business.databinding.ModuleBusinessCashRedPackIncludeRedPackDoubleResultLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeRedPackLayout(com.torreren.business.databinding.ModuleBusinessCashRedPackIncludeRedPackLayoutBinding IncludeRedPackLayout, int fieldId) {
        // Only a whole-object change (BR._all) sets this include's bit 0x1; any other field id is
        // ignored and returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludeRedPackDoubleLayout(com.torreren.business.databinding.ModuleBusinessCashRedPackIncludeRedPackDoubleLayoutBinding IncludeRedPackDoubleLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmCashRedPackStep(com.torreren.common.utils.IntObservableField VmCashRedPackStep, int fieldId) {
        // A BR._all change on the step field sets bit 0x4. That bit is in mask 0x34 but not in
        // 0x30, so only the visibilities are recomputed and the vm is not handed down again.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludeRedPackDoubleResultLayout(com.torreren.business.databinding.ModuleBusinessCashRedPackIncludeRedPackDoubleResultLayoutBinding IncludeRedPackDoubleResultLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags under the lock means a change arriving during this
            // pass marks a fresh rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int intGetStep1 = 0;
        int intGetStep2 = 0;
        int intGetStep = 0;
        int androidxDatabindingViewDataBindingSafeUnboxVmCashRedPackStepGet = 0;
        com.torreren.business.ui.redpack.RedPackViewModel vm = this.mVm;
        boolean boolGetStep1 = false;
        boolean boolGetStep2 = false;
        boolean boolGetStep = false;

        // 0x34 covers the step field (0x4), the vm (0x10) and full invalidation (0x20); any of
        // them means the step must be read again.
        if ((dirtyFlags & 0x34L) != 0) {

                // read vm != null
                boolean vmJavaLangObjectNull = false;
                // read vm != null ? vm.getCashRedPackStep() : null
                com.torreren.common.utils.IntObservableField vmCashRedPackStepVm = null;
                // read vm.cashRedPackStep
                com.torreren.common.utils.IntObservableField vmCashRedPackStep = null;
                // read vm.cashRedPackStep.get()
                java.lang.Integer vmCashRedPackStepGet = null;


                // With a null vm the step stays null, safeUnbox turns it into 0, none of the three
                // comparisons below holds, and every include is hidden.
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vmCashRedPackStep = vm.getCashRedPackStep();
                    vmCashRedPackStepVm = vmCashRedPackStep;
                }
                // Re-registers slot 2 on the current step field, so a later change to it calls
                // onFieldChange with id 2; with a null vm this passes null and the slot observes
                // nothing.
                updateRegistration(2, vmCashRedPackStep);


                if (vmCashRedPackStepVm != null) {
                    // read vm.cashRedPackStep.get()
                    vmCashRedPackStepGet = vmCashRedPackStepVm.get();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(vm.cashRedPackStep.get())
                androidxDatabindingViewDataBindingSafeUnboxVmCashRedPackStepGet = androidx.databinding.ViewDataBinding.safeUnbox(vmCashRedPackStepGet);
                // read androidx.databinding.ViewDataBinding.safeUnbox(vm.cashRedPackStep.get()) == 1
                boolGetStep = (androidxDatabindingViewDataBindingSafeUnboxVmCashRedPackStepGet) == (1);
                // read androidx.databinding.ViewDataBinding.safeUnbox(vm.cashRedPackStep.get()) == 3
                boolGetStep2 = (androidxDatabindingViewDataBindingSafeUnboxVmCashRedPackStepGet) == (3);
                // read androidx.databinding.ViewDataBinding.safeUnbox(vm.cashRedPackStep.get()) == 2
                boolGetStep1 = (androidxDatabindingViewDataBindingSafeUnboxVmCashRedPackStepGet) == (2);
                if((dirtyFlags & 0x34L) != 0) {
                    if(boolGetStep) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                if((dirtyFlags & 0x34L) != 0) {
                    if(boolGetStep2) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                if((dirtyFlags & 0x34L) != 0) {
                    if(boolGetStep1) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(vm.cashRedPackStep.get()) == 1 ? View.VISIBLE : View.GONE
                intGetStep = ((boolGetStep) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read androidx.databinding.ViewDataBinding.safeUnbox(vm.cashRedPackStep.get()) == 3 ? View.VISIBLE : View.GONE
                intGetStep2 = ((boolGetStep2) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read androidx.databinding.ViewDataBinding.safeUnbox(vm.cashRedPackStep.get()) == 2 ? View.VISIBLE : View.GONE
                intGetStep1 = ((boolGetStep1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // For example, step 2 makes only boolGetStep1 true, so the double layout is VISIBLE and
        // the single and double-result layouts are GONE; steps 1 and 3 each show one of the other
        // two.
        if ((dirtyFlags & 0x34L) != 0) {

            this.includeRedPackDouble.getRoot().setVisibility(intGetStep1);
            this.includeRedPackDoubleResult.getRoot().setVisibility(intGetStep2);
            this.includeRedPack.getRoot().setVisibility(intGetStep);
        }
        // The vm goes to the includes only when the vm itself changed or everything was
        // invalidated (mask 0x30); a step change alone leaves their vm untouched.
        if ((dirtyFlags & 0x30L) != 0) {

                com.torreren.business.ui.redpack.RedPackViewModel includeRedPackViewModel0 = vm;

            this.includeRedPackDouble.setVm(includeRedPackViewModel0);
            this.includeRedPackDoubleResult.setVm(includeRedPackViewModel0);
            this.includeRedPack.setVm(includeRedPackViewModel0);
        }
        // Each include then runs its own pending bindings in this same pass, after it has received
        // the vm.
        executeBindingsOn(includeRedPack);
        executeBindingsOn(includeRedPackDouble);
        executeBindingsOn(includeRedPackDoubleResult);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
