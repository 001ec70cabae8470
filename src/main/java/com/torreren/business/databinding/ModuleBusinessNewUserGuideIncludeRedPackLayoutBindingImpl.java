/*
 * Concrete binding for the red-pack layout that wires one click command from NewUserViewModel to
 * both the Lottie animation and the open view. setVm stores the model, sets dirty bit 0x1,
 * notifies listeners of BR.VM and requests a rebind, while invalidateAll sets bit 0x2 instead.
 * executeBindings takes and clears the flags under a lock and reads getNewUserOpenRedPackClicked
 * when either bit is set. It then passes that command, or null when no model is set, to
 * BindingAdapterKt.onClickCommand for both views.
 */
package com.torreren.business.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.torreren.business.BR;
import com.torreren.business.R;
import com.torreren.business.ui.newuser.NewUserViewModel;
import com.torreren.common.bindingadapter.BindingAdapterKt;
import com.torreren.common.bindingadapter.BindingCommand;

public class ModuleBusinessNewUserGuideIncludeRedPackLayoutBindingImpl extends ModuleBusinessNewUserGuideIncludeRedPackLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the background image is mapped by id. Slot 0 is the root, and slots 1 and 2 hold
        // the open view and the animation, which carry bindings.
        sViewsWithIds.put(R.id.iv_red_pack_bg, 3);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public ModuleBusinessNewUserGuideIncludeRedPackLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots: the root, the open view, the animation and the background image.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ModuleBusinessNewUserGuideIncludeRedPackLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the local field count, because no observable fields are tracked. bindings[3]
        // becomes redPackBackground, [2] becomes redPackAnimation and [1] becomes openButton.
        super(bindingComponent, root, 0
            , (ImageView) bindings[3]
            , (LottieAnimationView) bindings[2]
            , (View) bindings[1]
            );
        // Clears the tags of the views resolved by mapBindings once they are held in fields.
        // setRootTag then records this binding on the root.
        this.redPackAnimation.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.openButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Marks a full invalidation. executeBindings tests the mask 0x3, so either this
                // bit or the setVm bit causes the command to be read again.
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
        // Only BR.VM is accepted, and any other id returns false. A value that is not a
        // NewUserViewModel throws ClassCastException.
        if (BR.VM == variableId) {
            setVm((NewUserViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable NewUserViewModel VM) {
        this.viewModel = VM;
        // Sets bit 0x1 under the same lock that executeBindings uses to read and clear the flags,
        // so the mark cannot be lost between the two.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property listeners that VM changed before scheduling the rebind.
        notifyPropertyChanged(BR.VM);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags together. A setVm that runs after this point sets a new bit
        // and schedules another pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the field once, so the whole pass works with one model even if setVm runs
        // meanwhile.
        NewUserViewModel vm = viewModel;
        BindingCommand<View> vmNewUserOpenRedPackClicked = null;

        // 0x3 covers both the setVm bit and the invalidateAll bit. For example, flags of 0x1 after
        // setVm pass the test, while flags of 0 do not.
        if ((dirtyFlags & 0x3L) != 0) {
                // With no model the command stays null, and both views receive null.
                if (vm != null) {
                    // read VM.newUserOpenRedPackClicked
                    vmNewUserOpenRedPackClicked = vm.getNewUserOpenRedPackClicked();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Both views receive the same command instance.
            BindingAdapterKt.onClickCommand(this.redPackAnimation, vmNewUserOpenRedPackClicked);
            BindingAdapterKt.onClickCommand(this.openButton, vmNewUserOpenRedPackClicked);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
