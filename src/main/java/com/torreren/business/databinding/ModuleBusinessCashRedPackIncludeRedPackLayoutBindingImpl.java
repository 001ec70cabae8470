/*
 * Binds a RedPackViewModel to the red pack include layout by giving one click command from the
 * model to both the Lottie animation and the open click area. setVm sets flag 0x1 and requests a
 * rebind. executeBindings then reads getCashRedPackOpenClicked once and passes that command to
 * onClickCommand for each view. No observable fields are tracked, so only setVm or invalidateAll
 * cause work.
 */
package com.torreren.business.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torreren.business.BR;
import com.torreren.business.R;

public class ModuleBusinessCashRedPackIncludeRedPackLayoutBindingImpl extends ModuleBusinessCashRedPackIncludeRedPackLayoutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Only the views without bindings are looked up by id; slots 0 to 2 hold the root, the
        // click area and the animation view read by the constructor.
        sViewsWithIds.put(R.id.iv_red_pack_bg, 3);
        sViewsWithIds.put(R.id.iv_close, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ModuleBusinessCashRedPackIncludeRedPackLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots, indices 0 to 4, as read by the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ModuleBusinessCashRedPackIncludeRedPackLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields: nothing is ever registered, so onFieldChange has no field ids to handle.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (com.airbnb.lottie.LottieAnimationView) bindings[2]
            , (android.view.View) bindings[1]
            );
        // Each bound view's tag is reset to null once captured.
        this.lottieAnimation.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.openClickArea.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is flag 1; it lies in the 0x3 mask, so the first pass wires the click
                // commands even with no model set.
                mDirtyFlags = 0x2L;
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
        // Only BR.VM is accepted; other ids return false and leave the binding unchanged.
        if (BR.VM == variableId) {
            setVm((com.torreren.business.ui.redpack.RedPackViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.torreren.business.ui.redpack.RedPackViewModel Vm) {
        // Stored before the flag is raised so the pending rebind reads this model.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.VM);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable fields registered, no change notification needs handling.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock so a setVm during this pass sets a fresh bit for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.torreren.common.bindingadapter.BindingCommand<android.view.View> CashRedPackOpenClickedViewVmGetCashRedPackOpenClickedBindingAdapterOnClickCommandlottieAnimation = null;
        com.torreren.common.bindingadapter.BindingCommand<android.view.View> CashRedPackOpenClickedViewVmGetCashRedPackOpenClickedBindingAdapterOnClickCommandopenClickArea = null;
        com.torreren.business.ui.redpack.RedPackViewModel vm = mVm;
        com.torreren.common.bindingadapter.BindingCommand<android.view.View> VmGetCashRedPackOpenClicked = null;

        // 0x3 means the model changed or a full invalidate; for example, after setVm the flags are
        // 0x1, and 0x1 & 0x3 = 0x1.
        if ((dirtyFlags & 0x3L) != 0) {



                    // With a null vm the command stays null and null is passed to onClickCommand
                    // for both views.
                    if (vm != null) {
                        // read vm.CashRedPackOpenClicked
                        VmGetCashRedPackOpenClicked = vm.getCashRedPackOpenClicked();
                    }

                    // read ViewVmGetCashRedPackOpenClickedBindingAdapterOnClickCommandlottieAnimation
                    CashRedPackOpenClickedViewVmGetCashRedPackOpenClickedBindingAdapterOnClickCommandlottieAnimation = VmGetCashRedPackOpenClicked;
                    // read ViewVmGetCashRedPackOpenClickedBindingAdapterOnClickCommandopenClickArea
                    CashRedPackOpenClickedViewVmGetCashRedPackOpenClickedBindingAdapterOnClickCommandopenClickArea = VmGetCashRedPackOpenClicked;
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // Both views get the same command instance, so tapping either one runs it.
            com.torreren.common.bindingadapter.BindingAdapterKt.onClickCommand(this.lottieAnimation, CashRedPackOpenClickedViewVmGetCashRedPackOpenClickedBindingAdapterOnClickCommandlottieAnimation);
            com.torreren.common.bindingadapter.BindingAdapterKt.onClickCommand(this.openClickArea, CashRedPackOpenClickedViewVmGetCashRedPackOpenClickedBindingAdapterOnClickCommandopenClickArea);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): null
    flag mapping end*/
}
