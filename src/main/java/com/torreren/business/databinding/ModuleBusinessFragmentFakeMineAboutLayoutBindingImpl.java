/*
 * Binds an about-screen layout to a FakeViewModel, keeping the views found by mapBindings in
 * fields and watching each observable the view model exposes under a local field id. A change
 * notification or a new view model sets a bit in mDirtyFlags and requests a rebind.
 * executeBindings later takes and clears those bits under the object lock and re-reads only the
 * values the bits cover. It then pushes them into text, visibility, click commands and the root's
 * top margin. An included title-bar binding gets the same view model, lifecycle owner and
 * invalidation, and its own pending bindings run last.
 */
package com.torreren.business.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torreren.business.R;
import com.torreren.business.BR;

public class ModuleBusinessFragmentFakeMineAboutLayoutBindingImpl extends ModuleBusinessFragmentFakeMineAboutLayoutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized to 10, the same slot count the public constructor gives mapBindings, so slot
        // indexes 0 to 9 are all valid here.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
        // One include: slot 0 (the root) contains the title-bar layout, and that layout's binding
        // object is stored in slot 5.
        sIncludes.setIncludes(0, 
            new String[] {"layout_titlebar"},
            new int[] {5},
            new int[] {R.layout.layout_titlebar});
        // Views reached only by id go to slots 6 to 9; they receive no bound expressions, so the
        // constructor leaves their tags alone.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.activity_aboutus_logo, 6);
        sViewsWithIds.put(R.id.activity_aboutus_title, 7);
        sViewsWithIds.put(R.id.activity_info_title, 8);
        sViewsWithIds.put(R.id.ll_bottom, 9);
    }
    // views
    // the base class names of slots 2, 1 and 5
    private final android.widget.TextView activityAboutusDevice = tvAppName, activityDes = tvCopyright;
    /**
     * Instance initializers run only after the superclass constructor returns, so this alias reads
     * titleBar as that constructor left it.
     */
    private final com.torreren.business.databinding.LayoutTitlebarBinding activityAboutusTitlebar = titleBar;
    /**
     * Root view from slot 0; it is the target of the bound top margin.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Slots 3 and 4 hold text views whose only binding is a click command: the agreement command
     * on slot 3 and the policy command on slot 4.
     */
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    // dirty flags
    private long mDirtyFlags = -1L;

    /**
     * Walks root with mapBindings into a 10-slot array, guided by the include and id tables above,
     * and hands that array to the private constructor.
     */
    public ModuleBusinessFragmentFakeMineAboutLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ModuleBusinessFragmentFakeMineAboutLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of observable local fields, ids 0 to 4, which are the ids onFieldChange
        // switches on. The casts pick slots by position, so this argument order must match the
        // superclass constructor's parameter order.
        super(bindingComponent, root, 5
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (com.torreren.business.databinding.LayoutTitlebarBinding) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            );
        // Tags are cleared on each view that takes a bound value and on the root; the id-only
        // slots 6 to 9 keep theirs.
        this.activityAboutusDevice.setTag(null);
        setContainedBinding(this.activityAboutusTitlebar);
        this.activityDes.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // Ends construction by marking everything dirty, so the first executeBindings evaluates
        // every expression.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is the all bit, and every mask tested in executeBindings includes it, so
                // assigning it instead of OR-ing still forces a full pass. The included title bar
                // is invalidated too.
                mDirtyFlags = 0x40L;
        }
        activityAboutusTitlebar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending work counts if any local bit is set or if the included title bar has its own
        // pending bindings.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (activityAboutusTitlebar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.vm is accepted; any other id returns false and changes nothing, while a value
        // for BR.vm that is not a FakeViewModel fails the cast with ClassCastException.
        if (BR.vm == variableId) {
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
            // 0x20 is the view-model bit and is part of every per-value mask. A new view model, or
            // null, therefore re-reads every field and moves each listener registration to the new
            // observables.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included title bar observes with the same lifecycle owner as this binding.
        activityAboutusTitlebar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids 1 to 4 match the updateRegistration calls in executeBindings, and id 0 is the title
        // bar. Each handler maps its id to one dirty bit: 0 to 0x1, 1 to 0x2, 2 to 0x4, 3 to 0x8
        // and 4 to 0x10. Unknown ids return false, so no rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeActivityAboutusTitlebar((com.torreren.business.databinding.LayoutTitlebarBinding) object, fieldId);
            case 1 :
                return onChangeVmActivityAboutusVersionString((com.torreren.common.utils.StringObservableField) object, fieldId);
            case 2 :
                return onChangeVmMarginTopPx((com.torreren.common.utils.IntObservableField) object, fieldId);
            case 3 :
                return onChangeVmShowActivityAboutusDeviceId((com.torreren.common.utils.BooleanObservableField) object, fieldId);
            case 4 :
                return onChangeVmActivityAboutusDeviceIdString((com.torreren.common.utils.StringObservableField) object, fieldId);
        }
        return false;
    }
    private boolean onChangeActivityAboutusTitlebar(com.torreren.business.databinding.LayoutTitlebarBinding ActivityAboutusTitlebar, int fieldId) {
        // Only BR._all counts as a change; a notification for any other field id returns false and
        // sets no bit, and each handler below follows the same rule.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmActivityAboutusVersionString(com.torreren.common.utils.StringObservableField VmActivityAboutusVersionString, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmMarginTopPx(com.torreren.common.utils.IntObservableField VmMarginTopPx, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmShowActivityAboutusDeviceId(com.torreren.common.utils.BooleanObservableField VmShowActivityAboutusDeviceId, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmActivityAboutusDeviceIdString(com.torreren.common.utils.StringObservableField VmActivityAboutusDeviceIdString, int fieldId) {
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
        // Bits are copied and cleared under the lock, so a change that arrives while binding runs
        // sets a fresh bit and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmActivityAboutusDeviceIdStringGet = null;
        com.torreren.common.utils.IntObservableField vmMarginTopPx = null;
        java.lang.Integer vmMarginTopPxGet = null;
        java.lang.String vmActivityAboutusVersionStringGet = null;
        com.torreren.business.ui.fake.FakeViewModel vm = this.vm;
        int vmShowActivityAboutusDeviceIdViewVISIBLEViewGONE = 0;
        com.torreren.common.utils.BooleanObservableField vmShowActivityAboutusDeviceId = null;
        com.torreren.common.utils.StringObservableField vmActivityAboutusDeviceIdString = null;
        com.torreren.common.utils.StringObservableField vmActivityAboutusVersionString = null;
        boolean vmShowActivityAboutusDeviceIdGet = false;
        com.torreren.common.bindingadapter.BindingCommand<android.view.View> vmPolicyClicked = null;
        com.torreren.common.bindingadapter.BindingCommand<android.view.View> vmAgreementClicked = null;

        // 0x7e covers bits 0x2 to 0x40. A change that comes only from the title bar (0x1) skips
        // every read here and reaches only executeBindingsOn at the end.
        if ((dirtyFlags & 0x7eL) != 0) {

            // 0x62 is version (0x2), view model (0x20) and all (0x40). For example, if only the
            // version string changed, dirtyFlags is 0x2: this block and the setText on activityDes
            // run, and the 0x64, 0x68, 0x70 and 0x60 blocks are skipped.
            if ((dirtyFlags & 0x62L) != 0) {
                    if (vm != null) {
                        // read vm.ActivityAboutusVersionString
                        vmActivityAboutusVersionString = vm.getActivityAboutusVersionString();
                    }
                    // Registering id 1 even when the observable is null replaces any listener on
                    // the previous object, so a removed or replaced view model stops triggering
                    // updates.
                    updateRegistration(1, vmActivityAboutusVersionString);

                    if (vmActivityAboutusVersionString != null) {
                        // read vm.ActivityAboutusVersionString.get()
                        vmActivityAboutusVersionStringGet = vmActivityAboutusVersionString.get();
                    }
            }
            if ((dirtyFlags & 0x64L) != 0) {
                    if (vm != null) {
                        // read vm.MarginTopPx
                        vmMarginTopPx = vm.getMarginTopPx();
                    }
                    updateRegistration(2, vmMarginTopPx);

                    if (vmMarginTopPx != null) {
                        // read vm.MarginTopPx.get()
                        vmMarginTopPxGet = vmMarginTopPx.get();
                    }
            }
            if ((dirtyFlags & 0x68L) != 0) {
                    if (vm != null) {
                        // read vm.ShowActivityAboutusDeviceId
                        vmShowActivityAboutusDeviceId = vm.getShowActivityAboutusDeviceId();
                    }
                    // If the view model or its flag is null, safeUnbox yields false and the
                    // device-id text is hidden with GONE.
                    updateRegistration(3, vmShowActivityAboutusDeviceId);

                    // read vm.ShowActivityAboutusDeviceId.get()
                    vmShowActivityAboutusDeviceIdGet = androidx.databinding.ViewDataBinding.safeUnbox(vmShowActivityAboutusDeviceId != null ? vmShowActivityAboutusDeviceId.get() : null);
                if((dirtyFlags & 0x68L) != 0) {
                    if(vmShowActivityAboutusDeviceIdGet) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }

                    // read vm.ShowActivityAboutusDeviceId.get() ? View.VISIBLE : View.GONE
                    vmShowActivityAboutusDeviceIdViewVISIBLEViewGONE = ((vmShowActivityAboutusDeviceIdGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x70L) != 0) {
                    if (vm != null) {
                        // read vm.ActivityAboutusDeviceIdString
                        vmActivityAboutusDeviceIdString = vm.getActivityAboutusDeviceIdString();
                    }
                    updateRegistration(4, vmActivityAboutusDeviceIdString);

                    if (vmActivityAboutusDeviceIdString != null) {
                        // read vm.ActivityAboutusDeviceIdString.get()
                        vmActivityAboutusDeviceIdStringGet = vmActivityAboutusDeviceIdString.get();
                    }
            }
            // Click commands are plain getters, not observables, so nothing is registered for
            // them. They are re-read only when vm changes or on a full pass (0x60), and they stay
            // null when vm is null.
            if ((dirtyFlags & 0x60L) != 0 && vm != null) {
                    // read vm.PolicyClicked
                    vmPolicyClicked = vm.getPolicyClicked();
                    // read vm.AgreementClicked
                    vmAgreementClicked = vm.getAgreementClicked();
            }
        }
        // All writes come after all reads, and each write uses the same mask as its read, so a
        // view is touched only when its own input, the view model or the all bit changed.
        if ((dirtyFlags & 0x70L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.activityAboutusDevice, vmActivityAboutusDeviceIdStringGet);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            this.activityAboutusDevice.setVisibility(vmShowActivityAboutusDeviceIdViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x60L) != 0) {
                // The title bar shares this view model, and a null vm is passed on as null.
                this.activityAboutusTitlebar.setVm(vm);
            com.torreren.common.bindingadapter.BindingAdapterKt.onClickCommand(this.mboundView3, vmAgreementClicked);
            com.torreren.common.bindingadapter.BindingAdapterKt.onClickCommand(this.mboundView4, vmPolicyClicked);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.activityDes, vmActivityAboutusVersionStringGet);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            // The Integer passed here is null whenever vm or its margin field is null.
            com.torreren.common.bindingadapter.BindingAdapterKt.viewMarginTop(this.mboundView0, vmMarginTopPxGet);
        }
        // Runs the included title bar's own pending bindings after this layout's, in the same
        // pass.
        executeBindingsOn(activityAboutusTitlebar);
    }
}
