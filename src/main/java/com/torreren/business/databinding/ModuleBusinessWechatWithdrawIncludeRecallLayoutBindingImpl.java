/*
 * Binds the recall layout with no view model expressions. A static table gives each id-bearing
 * view a slot in a nine-entry array that mapBindings fills. The private constructor passes slots 1
 * to 8 to the base class and keeps slot 0 as the root. A long of dirty flags tracks pending work,
 * and since no view is updated from the view model, a bind pass only clears those flags.
 */
package com.torreren.business.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torreren.business.BR;
import com.torreren.business.R;

public class ModuleBusinessWechatWithdrawIncludeRecallLayoutBindingImpl extends ModuleBusinessWechatWithdrawIncludeRecallLayoutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each entry maps a view id to its slot in the bindings array; no id maps to slot 0, which
        // holds the root layout cast in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_recall_content_layout, 1);
        sViewsWithIds.put(R.id.tv_less, 2);
        sViewsWithIds.put(R.id.iv_tips_icon, 3);
        sViewsWithIds.put(R.id.tv_less_amount, 4);
        sViewsWithIds.put(R.id.blt_relogin_btn, 5);
        sViewsWithIds.put(R.id.v_top_place_holder, 6);
        sViewsWithIds.put(R.id.iv_withdraw_dialog_title, 7);
        sViewsWithIds.put(R.id.iv_close, 8);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ModuleBusinessWechatWithdrawIncludeRecallLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine is the highest slot, 8, plus one; sIncludes is null because no included layout here
        // needs a binding of its own.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ModuleBusinessWechatWithdrawIncludeRecallLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means no observable is watched, which is why onFieldChange always
        // returns false.
        super(bindingComponent, root, 0
            , (com.noober.background.view.BLTextView) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[6]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root view is reached through the bindings array, and its tag is cleared once the
        // reference is held; setRootTag then ties this binding to root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit this binding sets; any non-zero value makes
                // hasPendingBindings return true until executeBindings clears it.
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
        if (BR.VM == variableId) {
            setVm((com.torreren.business.ui.withdraw.WithdrawViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.torreren.business.ui.withdraw.WithdrawViewModel Vm) {
        // The view model is only stored: no dirty bit is set and no rebind is requested, since no
        // expression here reads it.
        this.mVm = Vm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Field initializers run before the constructor body, whose invalidateAll then replaces this
     * value with 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
