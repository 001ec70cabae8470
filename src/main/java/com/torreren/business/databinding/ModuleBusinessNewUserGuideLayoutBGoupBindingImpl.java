/*
 * Concrete binding that keeps the B-group guide in step with its view model. It shows the included
 * step-tips layout only when vm.newUserStepBGroup holds 2, and hands the same view model down to
 * that include. setVm, the observable callbacks and invalidateAll only set bits in mDirtyFlags and
 * request a rebind. executeBindings later takes and clears those bits under the lock, recomputes
 * what they cover, and then runs the include's own pending bindings. Bit 0x1 marks an include
 * change, 0x2 a step-field change, 0x4 a new view model and 0x8 a full invalidation.
 */
package com.torreren.business.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.torreren.business.BR;
import com.torreren.business.ui.newuser.NewUserViewModel;

public class ModuleBusinessNewUserGuideLayoutBGoupBindingImpl extends ModuleBusinessNewUserGuideLayoutBGoupBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Two binding slots. Index 0 is the root layout and index 1 is the step-tips include, which
    // setIncludes records under the root at position 0.
    sIncludes = new ViewDataBinding.IncludedLayouts(2);
    sIncludes.setIncludes(0, 
        new String[] {"module_business_new_user_guide_b_group_include_5_step_tips_layout"},
        new int[] {1},
        new int[] {com.torreren.business.R.layout.module_business_new_user_guide_b_group_include_5_step_tips_layout});
    sViewsWithIds = null;
  }
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  public ModuleBusinessNewUserGuideLayoutBGoupBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private ModuleBusinessNewUserGuideLayoutBGoupBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 2
        , (com.torreren.business.databinding.ModuleBusinessNewUserGuideBGroupInclude5StepTipsLayoutBinding) bindings[1]
        );
    // Makes this binding the container of the include, so the include's rebind requests are routed
    // through this one.
    setContainedBinding(this.includeStepTipsLayout);

    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the tag mapBindings used to find the root, then stores this binding on the root view.
    // The invalidateAll that follows marks everything dirty for the first pass.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Only bit 0x8 is set. It lies in both masks used by executeBindings, so the next pass
        // reapplies both the visibility and the view model.
        mDirtyFlags = 8L;
    }
    includeStepTipsLayout.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (includeStepTipsLayout.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Returns false for any id other than BR.vm, so the caller learns this layout has no such
    // variable. A value of another type fails the cast.
    boolean variableSet = true;
    if (BR.vm == variableId) {
      setVm((NewUserViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setVm(@Nullable NewUserViewModel Vm) {
    this.viewModel = Vm;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.vm);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    includeStepTipsLayout.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeIncludeBGroupWithdrawTipsLayout((com.torreren.business.databinding.ModuleBusinessNewUserGuideBGroupInclude5StepTipsLayoutBinding) object, fieldId);
      case 1 :
        return onChangeVmNewUserStepBGroup((com.torreren.common.utils.IntObservableField) object, fieldId);
    }
    return false;
  }
  private boolean onChangeIncludeBGroupWithdrawTipsLayout(com.torreren.business.databinding.ModuleBusinessNewUserGuideBGroupInclude5StepTipsLayoutBinding IncludeBGroupWithdrawTipsLayout, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeVmNewUserStepBGroup(com.torreren.common.utils.IntObservableField VmNewUserStepBGroup, int fieldId) {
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
    long dirtyFlags = 0;
    synchronized(this) {
      // Copy and clear under the lock. A change that arrives during this pass then sets fresh bits
      // for the next pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.Integer vmNewUserStepBGroupGet = null;
    int vmNewUserStepBGroupViewVISIBLEViewGONE = 0;
    com.torreren.common.utils.IntObservableField vmNewUserStepBGroup = null;
    com.torreren.business.ui.newuser.NewUserViewModel vm = viewModel;

    if ((dirtyFlags & 0xeL) != 0) {



                if (vm != null) {
                    // read vm.newUserStepBGroup
                    vmNewUserStepBGroup = vm.getNewUserStepBGroup();
                }
        // Points listener slot 1 at the current step field and replaces any earlier one. With a
        // null view model the slot is cleared, so an old field no longer triggers rebinds.
        updateRegistration(1, vmNewUserStepBGroup);


                if (vmNewUserStepBGroup != null) {
                    // read vm.newUserStepBGroup.get()
                    vmNewUserStepBGroupGet = vmNewUserStepBGroup.get();
                }
                // read ViewDataBinding.safeUnbox(vm.newUserStepBGroup.get()) == 2
                boolean vmNewUserStepBGroupInt2 = ViewDataBinding.safeUnbox(vmNewUserStepBGroupGet) == 2;
            if((dirtyFlags & 0xeL) != 0) {
                if(vmNewUserStepBGroupInt2) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
                // Example: a get() of 2 gives VISIBLE. A value of 1 or 3 gives GONE, and so does a
                // null field or value, because safeUnbox yields 0.
                vmNewUserStepBGroupViewVISIBLEViewGONE = vmNewUserStepBGroupInt2 ? android.view.View.VISIBLE : android.view.View.GONE;
    }
    if ((dirtyFlags & 0xeL) != 0) {

      this.includeStepTipsLayout.getRoot().setVisibility(vmNewUserStepBGroupViewVISIBLEViewGONE);
    }
    if ((dirtyFlags & 0xcL) != 0) {

      // Mask 0xc is bits 0x4 and 0x8. A new view model or a full invalidation pushes vm into the
      // include, but a step change alone does not.
      this.includeStepTipsLayout.setVm(vm);
    }
    // Runs the include's pending bindings now, so its views update in the same pass as this
    // layout.
    executeBindingsOn(includeStepTipsLayout);
  }
  // dirty flag: each bit marks a binding that needs to be re-evaluated
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
