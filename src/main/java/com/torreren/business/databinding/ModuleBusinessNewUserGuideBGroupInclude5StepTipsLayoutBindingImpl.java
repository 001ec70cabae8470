/*
 * Concrete binding for the withdrawal tips layout. It resolves the layout's views into an array
 * and hands them to the abstract parent's constructor. No expression reads the view model, so
 * setVm only stores it and executeBindings only clears the dirty flag. A binding pass is requested
 * once at construction through invalidateAll, and hasPendingBindings reports true until the next
 * executeBindings.
 */
package com.torreren.business.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLTextView;
import com.torreren.business.BR;
import com.torreren.business.R;
import com.torreren.business.ui.newuser.NewUserViewModel;

public class ModuleBusinessNewUserGuideBGroupInclude5StepTipsLayoutBindingImpl extends ModuleBusinessNewUserGuideBGroupInclude5StepTipsLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Maps each view id to its slot in the array built by mapBindings. Slot 0 holds the root,
        // so the ids use slots 1 to 7.
        sViewsWithIds.put(R.id.im_title, 1);
        sViewsWithIds.put(R.id.bl_withdraw_tips_layout, 2);
        sViewsWithIds.put(R.id.iv_wx, 3);
        sViewsWithIds.put(R.id.tv_tips, 4);
        sViewsWithIds.put(R.id.bl_withdraw_btn, 5);
        sViewsWithIds.put(R.id.v_place_holder_bottom, 6);
        sViewsWithIds.put(R.id.lottie_finger, 7);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public ModuleBusinessNewUserGuideBGroupInclude5StepTipsLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the array size: the root at slot 0 plus the seven id-mapped views in slots 1 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ModuleBusinessNewUserGuideBGroupInclude5StepTipsLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the local field count, because no observable fields are tracked. Indices follow
        // sViewsWithIds; for example, bindings[5] is the view with R.id.bl_withdraw_btn and
        // becomes withdrawButton.
        super(bindingComponent, root, 0
            , (BLTextView) bindings[5]
            , (BLConstraintLayout) bindings[2]
            , (ImageView) bindings[1]
            , (ImageView) bindings[3]
            , (LottieAnimationView) bindings[7]
            , (TextView) bindings[4]
            , (View) bindings[6]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the root view's tag once mapBindings has resolved the views, then setRootTag
        // records this binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value makes hasPendingBindings return true until executeBindings
                // resets it.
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
        // Only BR.VM is accepted. Any other id returns false so the caller knows the variable does
        // not belong to this layout. A value that is not a NewUserViewModel throws
        // ClassCastException.
        if (BR.VM == variableId) {
            setVm((NewUserViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable NewUserViewModel VM) {
        // Stores the model without marking anything dirty or requesting a rebind, since
        // executeBindings never reads it.
        this.viewModel = VM;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change is ever handled here.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to apply, so resetting the flags is all it takes to end the pending
            // state.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
