/*
 * Holds the concrete binding for the privacy-login layout. It sets the check box state and its
 * click command, the title-bar back click, and the root's top margin from a LoginViewModel. setVm
 * and changes in the two observed fields set bits in mDirtyFlags and request a rebind.
 * executeBindings takes and clears those bits under the lock, reads only the model values whose
 * bits are set, and hands them to binding adapters. Each pass re-registers the two observable
 * fields in slots 0 and 1, so later changes to them reach onFieldChange.
 */
package com.torreren.business.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torreren.business.R;
import com.torreren.business.BR;

public class ModuleBusinessActivityLoginWithPrivacyLayoutBindingImpl extends ModuleBusinessActivityLoginWithPrivacyLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots 3 through 7 of the bindings array. Slot 0 is the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title_bar_layout, 3);
        sViewsWithIds.put(R.id.tv_title, 4);
        sViewsWithIds.put(R.id.iv_icon, 5);
        sViewsWithIds.put(R.id.ll_login, 6);
        sViewsWithIds.put(R.id.tv_protocol, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ModuleBusinessActivityLoginWithPrivacyLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: 0 root, 1 back button, 2 check box, 3 through 7 from the id map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ModuleBusinessActivityLoginWithPrivacyLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 local fields: slot 0 watches privacyCheckStatu and slot 1 watches marginTopPx.
        super(bindingComponent, root, 2
            , (com.noober.background.view.BLCheckBox) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (com.noober.background.view.BLLinearLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            );
        this.privacyCheckBox.setTag(null);
        this.titleBarBack.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is flag 3, the full-invalidate bit. It is part of the 0xd, 0xe and 0xc
                // masks, so every branch in executeBindings runs.
                mDirtyFlags = 0x8L;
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
            setVm((com.torreren.business.ui.login.LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.torreren.business.ui.login.LoginViewModel Vm) {
        this.vm = Vm;
        synchronized(this) {
            // 0x4 marks a new vm. It is also in all three masks, so swapping the model re-reads
            // every value and re-registers both fields.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the ids given to updateRegistration in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeVmPrivacyCheckStatu((com.torreren.common.utils.BooleanObservableField) object, fieldId);
            case 1 :
                return onChangeVmMarginTopPx((com.torreren.common.utils.IntObservableField) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmPrivacyCheckStatu(com.torreren.common.utils.BooleanObservableField VmPrivacyCheckStatu, int fieldId) {
        // Only a whole-value change (BR._all) marks flag 0. Returning true makes the base class
        // request a rebind; other property ids are ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmMarginTopPx(com.torreren.common.utils.IntObservableField VmMarginTopPx, int fieldId) {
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
        // Reading and zeroing under the lock means a change that lands during this pass sets fresh
        // bits for the next one instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.torreren.business.ui.login.LoginViewModel vm = this.vm;
        com.torreren.common.bindingadapter.BindingCommand<android.view.View> vmPrivacyCheckClicked = null;
        com.torreren.common.utils.IntObservableField vmMarginTopPx = null;
        com.torreren.common.bindingadapter.BindingCommand<android.view.View> vmWeChatLoginWithPrivacyTitleBarBackClicked = null;
        java.lang.Integer vmMarginTopPxGet = null;
        com.torreren.common.utils.BooleanObservableField vmPrivacyCheckStatu = null;
        java.lang.Boolean vmPrivacyCheckStatuGet = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is 0x1 or 0x4 or 0x8. If only marginTopPx changed, dirtyFlags is 0x2 and 0x2 &
            // 0xd is 0, so this branch and checkState are skipped.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (vm != null) {
                        // read vm.privacyCheckStatu
                        vmPrivacyCheckStatu = vm.getPrivacyCheckStatu();
                    }
                    // Runs even when vm is null. Registering null drops any listener on the
                    // previous field.
                    updateRegistration(0, vmPrivacyCheckStatu);


                    // A missing field leaves the value null, and checkState receives null.
                    if (vmPrivacyCheckStatu != null) {
                        // read vm.privacyCheckStatu.get()
                        vmPrivacyCheckStatuGet = vmPrivacyCheckStatu.get();
                    }
            }
            // 0xe is 0x2 or 0x4 or 0x8: a margin change, a new vm, or a full invalidate.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (vm != null) {
                        // read vm.marginTopPx
                        vmMarginTopPx = vm.getMarginTopPx();
                    }
                    // Re-registers slot 1 so a later change to the current margin field reaches
                    // onChangeVmMarginTopPx.
                    updateRegistration(1, vmMarginTopPx);


                    if (vmMarginTopPx != null) {
                        // read vm.marginTopPx.get()
                        vmMarginTopPxGet = vmMarginTopPx.get();
                    }
            }
            // 0xc is 0x4 or 0x8. The two commands are plain getters and are not observed, so only
            // a new vm or a full invalidate reads them again.
            if ((dirtyFlags & 0xcL) != 0) {

                    if (vm != null) {
                        // read vm.weChatLoginWithPrivacyTitleBarBackClicked
                        vmWeChatLoginWithPrivacyTitleBarBackClicked = vm.getWeChatLoginWithPrivacyTitleBarBackClicked();
                        // read vm.privacyCheckClicked
                        vmPrivacyCheckClicked = vm.getPrivacyCheckClicked();
                    }
            }
        }
        // Views are written only after all reads, under the same masks as the reads that fed them.
        if ((dirtyFlags & 0xdL) != 0) {

            com.torreren.business.BindingAdapterKt.checkState(this.privacyCheckBox, vmPrivacyCheckStatuGet);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // Both commands are applied together because they share one flag set. A null vm passes
            // null commands.
            com.torreren.common.bindingadapter.BindingAdapterKt.onClickCommand(this.privacyCheckBox, vmPrivacyCheckClicked);
            com.torreren.common.bindingadapter.BindingAdapterKt.onClickCommand(this.titleBarBack, vmWeChatLoginWithPrivacyTitleBarBackClicked);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // Applies the margin to the root ConstraintLayout; the value is null when the vm or
            // its field is missing.
            com.torreren.common.bindingadapter.BindingAdapterKt.viewMarginTop(this.rootLayout, vmMarginTopPxGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.privacyCheckStatu
        flag 1 (0x2L): vm.marginTopPx
        flag 2 (0x4L): vm
        flag 3 (0x8L): null
    flag mapping end*/
}
