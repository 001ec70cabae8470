/*
 * Connects the mine-screen layout to a FakeViewModel: six views get click commands, the push
 * button's selected state follows an observable boolean, and the root's top margin follows an
 * observable integer. Changes from those two observables, or a call to setVm, set bits in
 * mDirtyFlags and request a rebind. executeBindings takes the bits, re-reads only what they cover
 * and applies the results. The bits are 0x1 margin, 0x2 push state, 0x4 view model and 0x8
 * everything.
 */
package com.torreren.business.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torreren.business.R;
import com.torreren.business.BR;

public class ModuleBusinessFragmentFakeMineLayoutBindingImpl extends ModuleBusinessFragmentFakeMineLayoutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No includes; only ll_push is found by id, into slot 7, which the constructor passes up
        // as extraLayout and which receives no bound value.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_push, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // dirty flags
    private long mDirtyFlags = -1L;

    public ModuleBusinessFragmentFakeMineLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots: 0 is the root, 1 to 6 are the bound views, and 7 is the id-only view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ModuleBusinessFragmentFakeMineLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observable fields: id 0 is the margin and id 1 is the push state. The slots are passed
        // in the order 6, 4, 1, 5, 3, 7, 2 to match the base constructor's parameters, so pushBtn
        // is slot 6 and agreementLayout is slot 2.
        super(bindingComponent, root, 2
            , (com.noober.background.view.BLImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[2]
            );
        // Tags are cleared on the six bound views and the root; extraLayout keeps its tag.
        this.pushBtn.setTag(null);
        this.aboutUsLayout.setTag(null);
        this.userFeedBackLayout.setTag(null);
        this.openLogoutLayout.setTag(null);
        this.policyLayout.setTag(null);
        this.agreementLayout.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 appears in every mask in executeBindings (0xf, 0xc, 0xd, 0xe), so this one
                // bit forces a full pass.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // There is no included binding, so pending work means only local bits.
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
        // Only BR.vm is accepted; other ids return false, and a value of the wrong type fails the
        // cast.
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
            // 0x4 is in masks 0xc, 0xd and 0xe, so a new view model re-reads the commands, the
            // margin and the push state.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids match the updateRegistration calls: id 0 sets 0x1 and id 1 sets 0x2, and only on
        // BR._all; other ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeVmMarginTopPx((com.torreren.common.utils.IntObservableField) object, fieldId);
            case 1 :
                return onChangeVmPushBtnStatu((com.torreren.common.utils.BooleanObservableField) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmMarginTopPx(com.torreren.common.utils.IntObservableField VmMarginTopPx, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmPushBtnStatu(com.torreren.common.utils.BooleanObservableField VmPushBtnStatu, int fieldId) {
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
        // Bits are copied and cleared under the lock, so changes during this pass set new bits for
        // the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.torreren.common.bindingadapter.BindingCommand<android.view.View> vmPolicyClickedBindingCommand = null;
        com.torreren.common.bindingadapter.BindingCommand<android.view.View> vmUserFeedBackClickedBindingCommand = null;
        java.lang.Boolean vmPushBtnStatuGet = null;
        com.torreren.common.bindingadapter.BindingCommand<android.view.View> vmOpenLogoutClickedBindingCommand = null;
        com.torreren.common.bindingadapter.BindingCommand<android.view.View> vmPushBtnClickedBindingCommand = null;
        com.torreren.common.utils.IntObservableField vmMarginTopPx = null;
        com.torreren.business.ui.fake.FakeViewModel vm = this.vm;
        java.lang.Integer vmMarginTopPxGet = null;
        com.torreren.common.bindingadapter.BindingCommand<android.view.View> vmAgreementClickedBindingCommand = null;
        com.torreren.common.bindingadapter.BindingCommand<android.view.View> vmAboutUsClickedBindingCommand = null;
        com.torreren.common.utils.BooleanObservableField vmPushBtnStatu = null;

        if ((dirtyFlags & 0xfL) != 0) {

            // The six commands are read through plain getters with no registration, so they update
            // only on a new view model or a full pass. With vm null they all stay null and are
            // handed to onClickCommand as null.
            if ((dirtyFlags & 0xcL) != 0 && vm != null) {
                    // read vm.PolicyClicked
                    vmPolicyClickedBindingCommand = vm.getPolicyClicked();
                    // read vm.PushBtnClicked
                    vmPushBtnClickedBindingCommand = vm.getPushBtnClicked();
                    // read vm.UserFeedBackClicked
                    vmUserFeedBackClickedBindingCommand = vm.getUserFeedBackClicked();
                    // read vm.AboutUsClicked
                    vmAboutUsClickedBindingCommand = vm.getAboutUsClicked();
                    // read vm.OpenLogoutClicked
                    vmOpenLogoutClickedBindingCommand = vm.getOpenLogoutClicked();
                    // read vm.AgreementClicked
                    vmAgreementClickedBindingCommand = vm.getAgreementClicked();
            }
            // 0xd is margin (0x1), view model (0x4) and all (0x8).
            if ((dirtyFlags & 0xdL) != 0) {
                    if (vm != null) {
                        // read vm.MarginTopPx
                        vmMarginTopPx = vm.getMarginTopPx();
                    }
                    updateRegistration(0, vmMarginTopPx);

                    if (vmMarginTopPx != null) {
                        // read vm.MarginTopPx.get()
                        vmMarginTopPxGet = vmMarginTopPx.get();
                    }
            }
            // For example, if only the push state changed, dirtyFlags is 0x2: 0x2 & 0xe is nonzero
            // but 0x2 & 0xc and 0x2 & 0xd are zero, so only this read and the selectState call
            // run.
            if ((dirtyFlags & 0xeL) != 0) {
                    if (vm != null) {
                        // read vm.PushBtnStatu
                        vmPushBtnStatu = vm.getPushBtnStatu();
                    }
                    // Registering id 1 even with a null observable drops the listener on any
                    // previous one.
                    updateRegistration(1, vmPushBtnStatu);

                    if (vmPushBtnStatu != null) {
                        // read vm.PushBtnStatu.get()
                        vmPushBtnStatuGet = vmPushBtnStatu.get();
                    }
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // vmPushBtnStatuGet is a Boolean that stays null when vm or its field is null.
            com.torreren.business.BindingAdapterKt.selectState(this.pushBtn, vmPushBtnStatuGet);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            com.torreren.common.bindingadapter.BindingAdapterKt.onClickCommand(this.pushBtn, vmPushBtnClickedBindingCommand);
            com.torreren.common.bindingadapter.BindingAdapterKt.onClickCommand(this.aboutUsLayout, vmAboutUsClickedBindingCommand);
            com.torreren.common.bindingadapter.BindingAdapterKt.onClickCommand(this.userFeedBackLayout, vmUserFeedBackClickedBindingCommand);
            com.torreren.common.bindingadapter.BindingAdapterKt.onClickCommand(this.openLogoutLayout, vmOpenLogoutClickedBindingCommand);
            com.torreren.common.bindingadapter.BindingAdapterKt.onClickCommand(this.policyLayout, vmPolicyClickedBindingCommand);
            com.torreren.common.bindingadapter.BindingAdapterKt.onClickCommand(this.agreementLayout, vmAgreementClickedBindingCommand);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // The Integer passed is null whenever vm or its margin field is null.
            com.torreren.common.bindingadapter.BindingAdapterKt.viewMarginTop(this.mboundView0, vmMarginTopPxGet);
        }
    }
}
