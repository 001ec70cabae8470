/*
 * Concrete binding that drives the main new-user guide from vm.newUserStep. Exactly one of the
 * four included layouts is visible for each of the step values 1, 2, 3 and 6, and every other
 * value hides all four. Setters, observable callbacks and invalidateAll only set bits in
 * mDirtyFlags and request a rebind. executeBindings takes and clears those bits under the lock,
 * recomputes the visibilities and the view model pushed into each include, and then runs each
 * include's pending bindings. Bits 0x1, 0x2, 0x8 and 0x10 mark include changes, 0x4 a step-field
 * change, 0x20 a new view model and 0x40 a full invalidation.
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

public class ModuleBusinessNewUserGuideLayoutBindingImpl extends ModuleBusinessNewUserGuideLayoutBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Five binding slots. Index 0 is the root, and indices 1 to 4 hold, in order, the red pack,
    // red pack result, small-amount withdraw and slide guide includes.
    sIncludes = new ViewDataBinding.IncludedLayouts(5);
    sIncludes.setIncludes(0, 
        new String[] {"module_business_new_user_guide_include_red_pack_layout", "module_business_new_user_guide_include_red_pack_result_layout", "module_business_new_user_guide_include_small_amount_withdraw_layout", "module_business_new_user_guide_include_slide_guide_layout"},
        new int[] {1, 2, 3, 4},
        new int[] {com.torreren.business.R.layout.module_business_new_user_guide_include_red_pack_layout, com.torreren.business.R.layout.module_business_new_user_guide_include_red_pack_result_layout, com.torreren.business.R.layout.module_business_new_user_guide_include_small_amount_withdraw_layout, com.torreren.business.R.layout.module_business_new_user_guide_include_slide_guide_layout});
    sViewsWithIds = null;
  }
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  public ModuleBusinessNewUserGuideLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings returns an array of 5 entries laid out as sIncludes describes, and the private
    // constructor unpacks it.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private ModuleBusinessNewUserGuideLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Index 4 is the slide guide and index 3 the small-amount withdraw, matching sIncludes, even
    // though the base constructor takes them in the opposite order. Swapping the indices would
    // make the casts fail. The count of 5 listener slots covers slots 0, 1, 3 and 4 for the
    // includes and slot 2 for the step field, as onFieldChange dispatches them.
    super(bindingComponent, root, 5
        , (com.torreren.business.databinding.ModuleBusinessNewUserGuideIncludeRedPackLayoutBinding) bindings[1]
        , (com.torreren.business.databinding.ModuleBusinessNewUserGuideIncludeRedPackResultLayoutBinding) bindings[2]
        , (com.torreren.business.databinding.ModuleBusinessNewUserGuideIncludeSlideGuideLayoutBinding) bindings[4]
        , (com.torreren.business.databinding.ModuleBusinessNewUserGuideIncludeSmallAmountWithdrawLayoutBinding) bindings[3]
        );
    // Registers this binding as the container of each include, so their rebind requests go through
    // this one.
    setContainedBinding(this.includeRedPackLayout);
    setContainedBinding(this.includeRedPackResultLayout);
    setContainedBinding(this.includeSlideGuideLayout);
    setContainedBinding(this.includeSmallAmountWithdrawLayout);

    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the tag mapBindings used to find the root and stores this binding on the root view.
    // invalidateAll then marks everything for the first pass.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Only 0x40 is set. It lies in both masks of executeBindings, so the next pass reapplies
        // every visibility and the view model, and each include is invalidated as well.
        mDirtyFlags = 64L;
    }
    includeRedPackLayout.invalidateAll();
    includeRedPackResultLayout.invalidateAll();
    includeSmallAmountWithdrawLayout.invalidateAll();
    includeSlideGuideLayout.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Pending if this binding has any dirty bit, or else if any include still has work, checked in
    // that order.
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (includeRedPackLayout.hasPendingBindings()) {
        return true;
    }
    if (includeRedPackResultLayout.hasPendingBindings()) {
        return true;
    }
    if (includeSmallAmountWithdrawLayout.hasPendingBindings()) {
        return true;
    }
    if (includeSlideGuideLayout.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Returning false for any other id tells the caller this layout has no such variable. A value
    // of another type fails the cast.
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
      mDirtyFlags |= 0x20L;
    }
    // Notifies listeners of this binding about the vm property. requestRebind then schedules
    // executeBindings rather than touching views now.
    notifyPropertyChanged(BR.vm);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    // Forwarded to every include, so bindings inside them use the same owner.
    super.setLifecycleOwner(lifecycleOwner);
    includeRedPackLayout.setLifecycleOwner(lifecycleOwner);
    includeRedPackResultLayout.setLifecycleOwner(lifecycleOwner);
    includeSmallAmountWithdrawLayout.setLifecycleOwner(lifecycleOwner);
    includeSlideGuideLayout.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slot numbers follow the updateRegistration call and the include order. Each handler sets its
    // own bit only for a whole-object change (BR._all).
    switch (localFieldId) {
      case 0 :
        return onChangeIncludeRedPackLayout((com.torreren.business.databinding.ModuleBusinessNewUserGuideIncludeRedPackLayoutBinding) object, fieldId);
      case 1 :
        return onChangeIncludeRedPackResultLayout((com.torreren.business.databinding.ModuleBusinessNewUserGuideIncludeRedPackResultLayoutBinding) object, fieldId);
      case 2 :
        return onChangeVmNewUserStep((com.torreren.common.utils.IntObservableField) object, fieldId);
      case 3 :
        return onChangeIncludeSlideGuideLayout((com.torreren.business.databinding.ModuleBusinessNewUserGuideIncludeSlideGuideLayoutBinding) object, fieldId);
      case 4 :
        return onChangeIncludeSmallAmountWithdrawLayout((com.torreren.business.databinding.ModuleBusinessNewUserGuideIncludeSmallAmountWithdrawLayoutBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeIncludeRedPackLayout(com.torreren.business.databinding.ModuleBusinessNewUserGuideIncludeRedPackLayoutBinding IncludeRedPackLayout, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeIncludeRedPackResultLayout(com.torreren.business.databinding.ModuleBusinessNewUserGuideIncludeRedPackResultLayoutBinding IncludeRedPackResultLayout, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeVmNewUserStep(com.torreren.common.utils.IntObservableField VmNewUserStep, int fieldId) {
    // Bit 0x4 lies in the 0x64 mask, so a new step value re-runs the visibility logic on the next
    // pass.
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeIncludeSlideGuideLayout(com.torreren.business.databinding.ModuleBusinessNewUserGuideIncludeSlideGuideLayoutBinding IncludeSlideGuideLayout, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeIncludeSmallAmountWithdrawLayout(com.torreren.business.databinding.ModuleBusinessNewUserGuideIncludeSmallAmountWithdrawLayoutBinding IncludeSmallAmountWithdrawLayout, int fieldId) {
    if (fieldId == BR._all) {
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
    synchronized(this) {
      // Copy and clear under the lock, so bits set while this pass runs are kept for the next one.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.Integer vmNewUserStepGet = null;
    int vmNewUserStepInt3Int3VISIBLEViewGONE = 0;
    int vmNewUserStepInt3Int2VISIBLEViewGONE = 0;
    int vmNewUserStepInt3Int1VISIBLEViewGONE = 0;
    int vmNewUserStepInt3Int6VISIBLEViewGONE = 0;
    com.torreren.common.utils.IntObservableField vmNewUserStep = null;
    int vmNewUserStepInt3 = 0;
    com.torreren.business.ui.newuser.NewUserViewModel vm = viewModel;

    // Mask 0x64 is 0x40 | 0x20 | 0x4: a full invalidation, a new view model or a step change.
    if ((dirtyFlags & 0x64L) != 0) {



                if (vm != null) {
                    // read vm.newUserStep
                    vmNewUserStep = vm.getNewUserStep();
                }
        // Listener slot 2 now watches the current step field. When vm is null the slot is cleared,
        // so an old field stops triggering rebinds.
        updateRegistration(2, vmNewUserStep);


                // safeUnbox turns a missing field or a null value into 0, so with no view model
                // every comparison below is false.
                if (vmNewUserStep != null) {
                    // read vm.newUserStep.get()
                    vmNewUserStepGet = vmNewUserStep.get();
                }
                // read ViewDataBinding.safeUnbox(vm.newUserStep.get())
                vmNewUserStepInt3 = ViewDataBinding.safeUnbox(vmNewUserStepGet);
                // read (ViewDataBinding.safeUnbox(vm.newUserStep.get())) == (3)
                boolean vmNewUserStepInt3Int3 = (vmNewUserStepInt3) == (3);
                // read (ViewDataBinding.safeUnbox(vm.newUserStep.get())) == (2)
                boolean vmNewUserStepInt3Int2 = (vmNewUserStepInt3) == (2);
                // read (ViewDataBinding.safeUnbox(vm.newUserStep.get())) == (1)
                boolean vmNewUserStepInt3Int1 = (vmNewUserStepInt3) == (1);
                // read (ViewDataBinding.safeUnbox(vm.newUserStep.get())) == (6)
                boolean vmNewUserStepInt3Int6 = (vmNewUserStepInt3) == (6);
            if((dirtyFlags & 0x64L) != 0) {
                if(vmNewUserStepInt3Int3) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            if((dirtyFlags & 0x64L) != 0) {
                if(vmNewUserStepInt3Int2) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            if((dirtyFlags & 0x64L) != 0) {
                if(vmNewUserStepInt3Int1) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
            if((dirtyFlags & 0x64L) != 0) {
                if(vmNewUserStepInt3Int6) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }


                // read (ViewDataBinding.safeUnbox(vm.newUserStep.get())) == (3) ? View.VISIBLE : View.GONE
                vmNewUserStepInt3Int3VISIBLEViewGONE = ((vmNewUserStepInt3Int3) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read (ViewDataBinding.safeUnbox(vm.newUserStep.get())) == (2) ? View.VISIBLE : View.GONE
                vmNewUserStepInt3Int2VISIBLEViewGONE = ((vmNewUserStepInt3Int2) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read (ViewDataBinding.safeUnbox(vm.newUserStep.get())) == (1) ? View.VISIBLE : View.GONE
                vmNewUserStepInt3Int1VISIBLEViewGONE = ((vmNewUserStepInt3Int1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read (ViewDataBinding.safeUnbox(vm.newUserStep.get())) == (6) ? View.VISIBLE : View.GONE
                vmNewUserStepInt3Int6VISIBLEViewGONE = ((vmNewUserStepInt3Int6) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
    }
    // Example: step 3 makes the small-amount withdraw include VISIBLE and the other three GONE.
    // Steps 1, 2 and 6 show the red pack, red pack result and slide guide includes in turn. Step 0
    // matches none, so all four are GONE.
    if ((dirtyFlags & 0x64L) != 0) {

      this.includeRedPackLayout.getRoot().setVisibility(vmNewUserStepInt3Int1VISIBLEViewGONE);
      this.includeRedPackResultLayout.getRoot().setVisibility(vmNewUserStepInt3Int2VISIBLEViewGONE);
      this.includeSlideGuideLayout.getRoot().setVisibility(vmNewUserStepInt3Int6VISIBLEViewGONE);
      this.includeSmallAmountWithdrawLayout.getRoot().setVisibility(vmNewUserStepInt3Int3VISIBLEViewGONE);
    }
    // Mask 0x60 covers only a new view model or a full invalidation. A step change alone does not
    // set vm on the includes again.
    if ((dirtyFlags & 0x60L) != 0) {

      this.includeRedPackLayout.setVm(vm);
      this.includeRedPackResultLayout.setVm(vm);
      this.includeSlideGuideLayout.setVm(vm);
      this.includeSmallAmountWithdrawLayout.setVm(vm);
    }
    // Each include's pending bindings run now, in the same pass as this layout, so its views
    // reflect the vm just handed to it.
    executeBindingsOn(includeRedPackLayout);
    executeBindingsOn(includeRedPackResultLayout);
    executeBindingsOn(includeSmallAmountWithdrawLayout);
    executeBindingsOn(includeSlideGuideLayout);
  }
  // dirty flag: each bit marks a binding that needs to be re-evaluated
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
