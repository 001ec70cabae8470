/*
 * Binds the settings screen: a FakeViewModel supplies click commands for five LinearLayout rows
 * and a top margin for the root ConstraintLayout, and the same view model is handed to an included
 * title bar binding. Setters and change callbacks only set bits in mDirtyFlags and request a
 * rebind. executeBindings later takes and clears those bits and refreshes only the views whose
 * inputs changed. The included title bar follows this binding through invalidation,
 * pending-binding checks, lifecycle owner changes and each binding pass.
 */
package com.torreren.business.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torreren.business.BR;

public class ModuleBusinessActivitySettingsLayoutBindingImpl extends ModuleBusinessActivitySettingsLayoutBinding  {

    /**
     * Describes the one include under the root (index 0): the layout_titlebar layout, whose
     * binding fills slot 6 of the seven-slot bindings array.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"layout_titlebar"},
            new int[] {6},
            new int[] { com.torreren.business.R.layout.layout_titlebar});
        // This layout needs no id-to-slot table, so mapBindings is given null.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * mapBindings walks root and returns seven slots: index 0 is the root layout, 1 to 5 are the
     * rows and 6 is the title bar binding. The private constructor unpacks them.
     */
    public ModuleBusinessActivitySettingsLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ModuleBusinessActivitySettingsLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observed local fields: slot 0 is the title bar binding and slot 1
        // is vm.marginTopPx, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (com.torreren.business.databinding.LayoutTitlebarBinding) bindings[6]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            );
        // mapBindings has already located these views, so their tags are cleared.
        this.settingsItemOne.setTag(null);
        this.settingsItemTwo.setTag(null);
        this.settingsItemThree.setTag(null);
        this.settingsItemFour.setTag(null);
        this.settingsItemFive.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Links the title bar binding to this one; its change notifications arrive in
        // onFieldChange as local field 0.
        setContainedBinding(this.titleBar);
        setRootTag(root);
        // Sets the full-rebind bit so the first pass fills every view. This also replaces the
        // all-ones start value of mDirtyFlags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is contained in both masks that executeBindings tests (0xe and 0xc), so both
                // update blocks run on the next pass.
                mDirtyFlags = 0x8L;
        }
        // The title bar's own views are bound in their own pass, so it is invalidated as well.
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // executeBindings also executes the title bar, so pending work there counts as pending
        // here.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true only for BR.vm. Any other id changes nothing and returns false, so the
        // caller can tell the variable was not taken.
        boolean variableSet = true;
        if (BR.vm == variableId) {
            // A value of any other type passed for BR.vm fails this cast with ClassCastException.
            setVm((com.torreren.business.ui.fake.FakeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.torreren.business.ui.fake.FakeViewModel Vm) {
        this.vm = Vm;
        synchronized(this) {
            // Bit 0x4 lies in both the 0xe and 0xc masks, so a new view model refreshes the
            // margin, all five row commands and the title bar's vm.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.titleBar.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Returning true asks the base class for a rebind. Local ids other than 0 and 1 return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeActivityAboutusTitlebar((com.torreren.business.databinding.LayoutTitlebarBinding) object, fieldId);
            case 1 :
                return onChangeVmMarginTopPx((com.torreren.common.utils.IntObservableField) object, fieldId);
        }
        return false;
    }
    private boolean onChangeActivityAboutusTitlebar(com.torreren.business.databinding.LayoutTitlebarBinding ActivityAboutusTitlebar, int fieldId) {
        // Only whole-object changes (BR._all) set a bit. No mask in executeBindings tests 0x1, so
        // this change leads only to the title bar's own pass being run.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmMarginTopPx(com.torreren.common.utils.IntObservableField VmMarginTopPx, int fieldId) {
        // Bit 0x2 lies only in the 0xe mask, so a new marginTopPx value reapplies the root margin
        // and leaves the click commands untouched.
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
        // The flags are copied and cleared under the lock. A change that arrives while bindings
        // run sets a fresh bit for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.torreren.business.ui.fake.FakeViewModel vm = this.vm;
        java.lang.Integer vmMarginTopPxGet = null;
        com.torreren.common.bindingadapter.BindingCommand<View> vmAgreementClickedCommand = null;
        com.torreren.common.bindingadapter.BindingCommand<View> vmUserFeedBackClickedCommand = null;
        com.torreren.common.bindingadapter.BindingCommand<View> vmAboutUsClickedCommand = null;
        com.torreren.common.bindingadapter.BindingCommand<View> vmPolicyClickedCommand = null;
        com.torreren.common.bindingadapter.BindingCommand<View> vmOpenLogoutClickedCommand = null;
        com.torreren.common.utils.IntObservableField vmMarginTopPx = null;

        // Example: with flags 0x2, 0x2 & 0xe = 0x2, so this block runs, while 0x2 & 0xc = 0 skips
        // the command block.
        if ((dirtyFlags & 0xeL) != 0) {


                if (vm != null) {
                    // read vm.marginTopPx
                    vmMarginTopPx = vm.getMarginTopPx();
                }
                // Runs even when the field is null, which moves observation slot 1 to the current
                // field or to none. An earlier view model's field therefore no longer drives this
                // binding.
                updateRegistration(1, vmMarginTopPx);


                if (vmMarginTopPx != null) {
                    // read vm.marginTopPx.get()
                    vmMarginTopPxGet = vmMarginTopPx.get();
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {



                // When vm is null, every command stays null, and the rows are given null commands.
                if (vm != null) {
                    // read vm.agreementClicked
                    vmAgreementClickedCommand = vm.getAgreementClicked();
                    // read vm.userFeedBackClicked
                    vmUserFeedBackClickedCommand = vm.getUserFeedBackClicked();
                    // read vm.aboutUsClicked
                    vmAboutUsClickedCommand = vm.getAboutUsClicked();
                    // read vm.policyClicked
                    vmPolicyClickedCommand = vm.getPolicyClicked();
                    // read vm.openLogoutClicked
                    vmOpenLogoutClickedCommand = vm.getOpenLogoutClicked();
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {

            this.titleBar.setVm(vm);
            // Row-to-command order is One about-us, Two feedback, Three logout, Four policy, Five
            // agreement; swapping lines here swaps which row fires which action.
            com.torreren.common.bindingadapter.BindingAdapterKt.onClickCommand(this.settingsItemOne, vmAboutUsClickedCommand);
            com.torreren.common.bindingadapter.BindingAdapterKt.onClickCommand(this.settingsItemTwo, vmUserFeedBackClickedCommand);
            com.torreren.common.bindingadapter.BindingAdapterKt.onClickCommand(this.settingsItemThree, vmOpenLogoutClickedCommand);
            com.torreren.common.bindingadapter.BindingAdapterKt.onClickCommand(this.settingsItemFour, vmPolicyClickedCommand);
            com.torreren.common.bindingadapter.BindingAdapterKt.onClickCommand(this.settingsItemFive, vmAgreementClickedCommand);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // vmMarginTopPxGet is null when vm or its field is null, and it is passed on as is.
            com.torreren.common.bindingadapter.BindingAdapterKt.viewMarginTop(this.rootLayout, vmMarginTopPxGet);
        }
        // Runs the title bar's pending bindings on every pass, after this binding's own views.
        executeBindingsOn(titleBar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): activityAboutusTitlebar
        flag 1 (0x2L): vm.marginTopPx
        flag 2 (0x4L): vm
        flag 3 (0x8L): null
    flag mapping end*/
}
