/*
 * Keeps the views of a withdraw screen in step with a WithdrawViewModel through Android data
 * binding. The constructor collects the inflated views into a 48-slot array, hands most of them to
 * the superclass and keeps eleven in private fields, then calls invalidateAll. Each observable
 * field of the view model reports changes through onFieldChange, which sets one bit in the shared
 * mDirtyFlags; setVm sets 0x400 and invalidateAll sets 0x800. executeBindings takes and clears
 * those bits under the object's lock, reads only the view model values whose bits are set,
 * registers again for their changes, and writes text, visibility, progress, margin, click commands
 * and typefaces to the views.
 */
package com.torreren.business.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torreren.business.R;
import com.torreren.business.customize.RoundImageView;
import com.torreren.business.BR;

/**
 * Concrete binding for the withdraw layout; the superclass holds the public view fields and the vm
 * variable, and this class adds the dirty-bit bookkeeping and the writes to the views.
 */
public class ModuleBusinessFragmentWithdrawLayoutBindingImpl extends ModuleBusinessFragmentWithdrawLayoutBinding {

    /**
     * Null because the layout has no included layouts, so mapBindings has no nested bindings to
     * create.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slot numbers in the bindings array for views that have an id but no binding
     * expression; mapBindings uses it to place those views at slots 20 to 47.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each entry fixes the slot the constructor later reads and casts; for example iv_avatar
        // goes to slot 20, which is passed to the superclass as a RoundImageView.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_avatar, 20);
        sViewsWithIds.put(R.id.iv_about_btn, 21);
        sViewsWithIds.put(R.id.bl_cash_account_layout, 22);
        sViewsWithIds.put(R.id.iv_cash_icon, 23);
        sViewsWithIds.put(R.id.cash_top_tip, 24);
        sViewsWithIds.put(R.id.bl_coin_account_layout, 25);
        sViewsWithIds.put(R.id.iv_coin_icon, 26);
        sViewsWithIds.put(R.id.tv_my_coin_title, 27);
        sViewsWithIds.put(R.id.ll_withdraw_condition_layout, 28);
        sViewsWithIds.put(R.id.tv_unit2, 29);
        sViewsWithIds.put(R.id.tv_unit3, 30);
        sViewsWithIds.put(R.id.withdraw_tips_layout, 31);
        sViewsWithIds.put(R.id.ll_progress_bar_layout, 32);
        sViewsWithIds.put(R.id.tv_progress, 33);
        sViewsWithIds.put(R.id.ll_condition_layout, 34);
        sViewsWithIds.put(R.id.v_condition_line, 35);
        sViewsWithIds.put(R.id.tv_condition_title, 36);
        sViewsWithIds.put(R.id.ll_current_info_layout, 37);
        sViewsWithIds.put(R.id.v_current_info_line, 38);
        sViewsWithIds.put(R.id.tv_current_info_title, 39);
        sViewsWithIds.put(R.id.ll_rule_layout, 40);
        sViewsWithIds.put(R.id.tv_withdraw_rule_title, 41);
        sViewsWithIds.put(R.id.tv_rule_q1, 42);
        sViewsWithIds.put(R.id.tv_rule_a1, 43);
        sViewsWithIds.put(R.id.tv_rule_q2, 44);
        sViewsWithIds.put(R.id.tv_rule_a2, 45);
        sViewsWithIds.put(R.id.tv_rule_q3, 46);
        sViewsWithIds.put(R.id.tv_rule_a3, 47);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final androidx.core.widget.NestedScrollView scrollView;
    @NonNull
    private final com.noober.background.view.BLConstraintLayout selectType2Layout;
    @NonNull
    private final android.widget.ImageView type2CheckIcon;
    @NonNull
    private final android.widget.TextView conditionPercentText;
    @NonNull
    private final android.widget.TextView selectAmountText;
    @NonNull
    private final android.widget.TextView coinCashAmountText;
    @NonNull
    private final android.view.View settingsButton;
    @NonNull
    private final android.widget.TextView myCashAmountText;
    @NonNull
    private final com.noober.background.view.BLConstraintLayout selectType1Layout;
    @NonNull
    private final android.widget.ImageView type1CheckIcon;

    /**
     * mapBindings walks the view tree under root and returns an array of 48 entries, one per slot,
     * filled by tag for expression-bound views and by sViewsWithIds for the others.
     */
    public ModuleBusinessFragmentWithdrawLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 48, sIncludes, sViewsWithIds));
    }
    /**
     * The literal 10 passed to the superclass is the number of observable fields this binding can
     * listen to, matching localFieldId 0 to 9 in onFieldChange. The casts must match the view
     * types at each slot, or construction fails with a ClassCastException.
     */
    private ModuleBusinessFragmentWithdrawLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 10
            , (com.noober.background.view.BLConstraintLayout) bindings[22]
            , (com.noober.background.view.BLConstraintLayout) bindings[25]
            , (com.noober.background.view.BLTextView) bindings[19]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[21]
            , (RoundImageView) bindings[20]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.LinearLayout) bindings[34]
            , (android.widget.LinearLayout) bindings[37]
            , (android.widget.LinearLayout) bindings[32]
            , (android.widget.LinearLayout) bindings[40]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.ProgressBar) bindings[15]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[47]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[13]
            , (android.view.View) bindings[35]
            , (android.view.View) bindings[38]
            , (com.noober.background.view.BLConstraintLayout) bindings[31]
            );
        // Tags are cleared on every expression-bound view, because those tags only served to find
        // the views while mapping.
        this.blTextView.setTag(null);
        this.imageCoin.setTag(null);
        // Slot 0 is the root ConstraintLayout; slots 1 to 19 are the other views written by
        // executeBindings.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.scrollView = (androidx.core.widget.NestedScrollView) bindings[1];
        this.scrollView.setTag(null);
        this.selectType2Layout = (com.noober.background.view.BLConstraintLayout) bindings[11];
        this.selectType2Layout.setTag(null);
        this.type2CheckIcon = (android.widget.ImageView) bindings[12];
        this.type2CheckIcon.setTag(null);
        this.conditionPercentText = (android.widget.TextView) bindings[16];
        this.conditionPercentText.setTag(null);
        this.selectAmountText = (android.widget.TextView) bindings[17];
        this.selectAmountText.setTag(null);
        this.coinCashAmountText = (android.widget.TextView) bindings[18];
        this.coinCashAmountText.setTag(null);
        this.settingsButton = (android.view.View) bindings[2];
        this.settingsButton.setTag(null);
        this.myCashAmountText = (android.widget.TextView) bindings[5];
        this.myCashAmountText.setTag(null);
        this.selectType1Layout = (com.noober.background.view.BLConstraintLayout) bindings[8];
        this.selectType1Layout.setTag(null);
        this.type1CheckIcon = (android.widget.ImageView) bindings[9];
        this.type1CheckIcon.setTag(null);
        this.progressBar.setTag(null);
        this.textAmount.setTag(null);
        this.textFooter.setTag(null);
        this.textHeader.setTag(null);
        this.textDescription.setTag(null);
        this.textButton.setTag(null);
        this.textRule.setTag(null);
        // Records this binding on the root view, so the binding can later be looked up from the
        // view.
        setRootTag(root);
        // Marks everything dirty so that the first executeBindings writes every view, including
        // the typefaces, which are only set when bit 0x800 is present.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Holds the lock because listeners on other threads may OR bits into mDirtyFlags at the
        // same time.
        synchronized(this) {
                // A plain assignment is enough, because 0x800 is part of every group mask in
                // executeBindings. For example, the text group tests 0xc01 = 0x800 | 0x400 | 0x1,
                // so 0x800 alone makes every group run.
                mDirtyFlags = 0x800L;
        }
        // Schedules executeBindings instead of running it here, so several invalidations before
        // the next frame collapse into one pass.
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
            // The cast throws ClassCastException if the value for BR.VM is not a
            // WithdrawViewModel; a null value is accepted and leads to every view being cleared on
            // the next pass.
            setVm((com.torreren.business.ui.withdraw.WithdrawViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.torreren.business.ui.withdraw.WithdrawViewModel Vm) {
        // Bit 0x400 is in every group mask, so a new view model re-reads all of its fields and
        // commands, but the typeface block, which tests only 0x800, is not run again.
        this.vm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        // Tells observers of this binding that the vm variable changed, before the rebind is
        // scheduled.
        notifyPropertyChanged(BR.VM);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmWithdrawSelectAmountTitleString((com.torreren.common.utils.StringObservableField) object, fieldId);
            case 1 :
                return onChangeVmMarginTopPx((com.torreren.common.utils.IntObservableField) object, fieldId);
            case 2 :
                return onChangeVmWithdrawCoinCashAmountString((com.torreren.common.utils.StringObservableField) object, fieldId);
            case 3 :
                return onChangeVmUserName((com.torreren.common.utils.StringObservableField) object, fieldId);
            case 4 :
                return onChangeVmMyCoinAmount((com.torreren.common.utils.DoubleObservableField) object, fieldId);
            case 5 :
                return onChangeVmWithdrawConditionPecentValue((com.torreren.common.utils.IntObservableField) object, fieldId);
            case 6 :
                return onChangeVmWithdrawConditionPecentString((com.torreren.common.utils.StringObservableField) object, fieldId);
            case 7 :
                return onChangeVmMyCashAmount((com.torreren.common.utils.DoubleObservableField) object, fieldId);
            case 8 :
                return onChangeVmWithdrawSelectAmountString((com.torreren.common.utils.StringObservableField) object, fieldId);
            case 9 :
                return onChangeVmWithdrawSelectType((com.torreren.common.utils.IntObservableField) object, fieldId);
        }
        // An id outside 0 to 9 is not a field this binding registered, so no rebind is requested.
        return false;
    }
    /**
     * Each handler reacts only to BR._all, meaning the field's whole value changed; any other
     * property id sets no bit and returns false.
     */
    private boolean onChangeVmWithdrawSelectAmountTitleString(com.torreren.common.utils.StringObservableField VmWithdrawSelectAmountTitleString, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x1 is tested by the group mask 0xc01, which re-reads the amount title
                    // and then sets textHeader.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmMarginTopPx(com.torreren.common.utils.IntObservableField VmMarginTopPx, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x2 makes the 0xc02 group read marginTopPx and apply it to the scroll
                    // view's top margin.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmWithdrawCoinCashAmountString(com.torreren.common.utils.StringObservableField VmWithdrawCoinCashAmountString, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x4 drives the 0xc04 group, which refreshes coinCashAmountText.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmUserName(com.torreren.common.utils.StringObservableField VmUserName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x8 drives the 0xc08 group, which writes the user name into textFooter.
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmMyCoinAmount(com.torreren.common.utils.DoubleObservableField VmMyCoinAmount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x10 drives the 0xc10 group, which converts the coin amount to a string
                    // for textAmount.
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmWithdrawConditionPecentValue(com.torreren.common.utils.IntObservableField VmWithdrawConditionPecentValue, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x20 drives the 0xc20 group, which sets the progress bar.
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmWithdrawConditionPecentString(com.torreren.common.utils.StringObservableField VmWithdrawConditionPecentString, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x40 drives the 0xc40 group, which sets conditionPercentText.
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmMyCashAmount(com.torreren.common.utils.DoubleObservableField VmMyCashAmount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x80 drives the 0xc80 group, which converts the cash amount to a string
                    // for myCashAmountText.
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmWithdrawSelectAmountString(com.torreren.common.utils.StringObservableField VmWithdrawSelectAmountString, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x100 drives the 0xd00 group, which sets selectAmountText.
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmWithdrawSelectType(com.torreren.common.utils.IntObservableField VmWithdrawSelectType, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x200 drives the 0xe00 group, which recomputes both option highlights
                    // and check icons.
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits under one lock means a field that changes while this pass
        // runs sets a new bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every local starts as null, 0 or false; when vm is null all reads are skipped, so texts
        // become null, progress 0, both check icons GONE and click commands null.
        java.lang.Integer vmWithdrawSelectTypeGet = null;
        com.torreren.common.utils.StringObservableField vmWithdrawSelectAmountTitleString = null;
        boolean vmWithdrawSelectType500 = false;
        com.torreren.common.utils.IntObservableField vmWithdrawSelectType = null;
        com.torreren.common.bindingadapter.BindingCommand<android.view.View> vmWithdrawRedPackToCashlicked = null;
        java.lang.Double vmMyCoinAmountGet = null;
        com.torreren.common.utils.IntObservableField vmMarginTopPx = null;
        java.lang.Double vmMyCashAmountGet = null;
        int vmWithdrawSelectType1 = 0;
        com.torreren.common.utils.StringObservableField vmWithdrawConditionPecentString = null;
        int androidxDatabindingViewDataBindingSafeUnboxVmWithdrawSelectTypeGet = 0;
        com.torreren.common.utils.StringObservableField vmUserName = null;
        java.lang.String vmUserNameGet = null;
        com.torreren.common.utils.IntObservableField vmWithdrawConditionPecentValue = null;
        java.lang.Integer vmWithdrawConditionPecentValueGet = null;
        java.lang.Integer vmMarginTopPxGet = null;
        java.lang.String vmWithdrawConditionPecentStringGet = null;
        com.torreren.common.utils.DoubleObservableField vmMyCashAmount = null;
        int androidxDatabindingViewDataBindingSafeUnboxVmWithdrawConditionPecentValueGet = 0;
        com.torreren.common.utils.StringObservableField vmWithdrawSelectAmountString = null;
        java.lang.String vmWithdrawSelectAmountStringGet = null;
        com.torreren.common.utils.StringObservableField vmWithdrawCoinCashAmountString = null;
        java.lang.String vmWithdrawCoinCashAmountStringGet = null;
        boolean vmWithdrawSelectTypeVmWithdrawSelectType800 = false;
        java.lang.String vmWithdrawSelectAmountTitleStringGet = null;
        int vmWithdrawSelectType2 = 0;
        com.torreren.common.utils.DoubleObservableField vmMyCoinAmount = null;
        com.torreren.common.bindingadapter.BindingCommand<android.view.View> vmWithdrawCoinToCashlicked = null;
        com.torreren.common.bindingadapter.BindingCommand<android.view.View> vmShowSettingsBtnClicked = null;
        java.lang.String vmMyCoinAmountToString = null;
        java.lang.String vmMyCashAmountGetToString = null;
        com.torreren.common.bindingadapter.BindingCommand<android.view.View> vmWithdrawSelectType1Clicked = null;
        com.torreren.common.bindingadapter.BindingCommand<android.view.View> vmWithdrawSelectType2Clicked = null;

        // 0xfff covers bits 0 to 11, that is, every field bit plus the vm and invalidate-all bits.
        if ((dirtyFlags & 0xfffL) != 0) {


            // Each group mask is the field's own bit OR 0x400 (vm replaced) OR 0x800 (invalidate
            // all), so a group runs when its field changed or when everything must be refreshed.
            if ((dirtyFlags & 0xc01L) != 0) {

                    if (vm != null) {
                        // read vm.withdrawSelectAmountTitleString
                        vmWithdrawSelectAmountTitleString = vm.getWithdrawSelectAmountTitleString();
                    }
                    // Registers a listener on the current field object under slot 0, so later
                    // changes come back to onFieldChange with localFieldId 0; calling it again
                    // with a new object moves the listener to that object.
                    updateRegistration(0, vmWithdrawSelectAmountTitleString);


                    // A null field object leaves the title null, which clears textHeader.
                    if (vmWithdrawSelectAmountTitleString != null) {
                        // read vm.withdrawSelectAmountTitleString.get()
                        vmWithdrawSelectAmountTitleStringGet = vmWithdrawSelectAmountTitleString.get();
                    }
            }
            // Same read-and-register steps for the top margin, in slot 1.
            if ((dirtyFlags & 0xc02L) != 0) {

                    if (vm != null) {
                        // read vm.marginTopPx
                        vmMarginTopPx = vm.getMarginTopPx();
                    }
                    updateRegistration(1, vmMarginTopPx);


                    if (vmMarginTopPx != null) {
                        // read vm.marginTopPx.get()
                        vmMarginTopPxGet = vmMarginTopPx.get();
                    }
            }
            // The click commands are not observable, so they are re-read only when vm is replaced
            // or everything is invalidated, never because a single field changed.
            if ((dirtyFlags & 0xc00L) != 0) {

                    if (vm != null) {
                        // read vm.withdrawRedPackToCashlicked
                        vmWithdrawRedPackToCashlicked = vm.getWithdrawRedPackToCashlicked();
                        // read vm.showSettingsBtnClicked
                        vmShowSettingsBtnClicked = vm.getShowSettingsBtnClicked();
                        // read vm.withdrawSelectType1Clicked
                        vmWithdrawSelectType1Clicked = vm.getWithdrawSelectType1Clicked();
                        // read vm.withdrawCoinToCashlicked
                        vmWithdrawCoinToCashlicked = vm.getWithdrawCoinToCashlicked();
                        // read vm.withdrawSelectType2Clicked
                        vmWithdrawSelectType2Clicked = vm.getWithdrawSelectType2Clicked();
                    }
            }
            // Same read-and-register steps for the coin cash amount string, in slot 2.
            if ((dirtyFlags & 0xc04L) != 0) {

                    if (vm != null) {
                        // read vm.withdrawCoinCashAmountString
                        vmWithdrawCoinCashAmountString = vm.getWithdrawCoinCashAmountString();
                    }
                    updateRegistration(2, vmWithdrawCoinCashAmountString);


                    if (vmWithdrawCoinCashAmountString != null) {
                        // read vm.withdrawCoinCashAmountString.get()
                        vmWithdrawCoinCashAmountStringGet = vmWithdrawCoinCashAmountString.get();
                    }
            }
            // Same steps for the user name, in slot 3.
            if ((dirtyFlags & 0xc08L) != 0) {

                    if (vm != null) {
                        // read vm.userName
                        vmUserName = vm.getUserName();
                    }
                    updateRegistration(3, vmUserName);


                    if (vmUserName != null) {
                        // read vm.userName.get()
                        vmUserNameGet = vmUserName.get();
                    }
            }
            // Same steps for the coin amount, in slot 4.
            if ((dirtyFlags & 0xc10L) != 0) {

                    if (vm != null) {
                        // read vm.myCoinAmount
                        vmMyCoinAmount = vm.getMyCoinAmount();
                    }
                    updateRegistration(4, vmMyCoinAmount);


                    if (vmMyCoinAmount != null) {
                        // read vm.myCoinAmount.get()
                        vmMyCoinAmountGet = vmMyCoinAmount.get();
                    }


                    // Uses Double.toString, so 12.5 is shown as "12.5" and 100.0 as "100.0"; a
                    // null value leaves the text null.
                    if (vmMyCoinAmountGet != null) {
                        // read vm.myCoinAmount.get().toString()
                        vmMyCoinAmountToString = vmMyCoinAmountGet.toString();
                    }
            }
            // Same steps for the condition percent value, in slot 5.
            if ((dirtyFlags & 0xc20L) != 0) {

                    if (vm != null) {
                        // read vm.withdrawConditionPecentValue
                        vmWithdrawConditionPecentValue = vm.getWithdrawConditionPecentValue();
                    }
                    updateRegistration(5, vmWithdrawConditionPecentValue);


                    if (vmWithdrawConditionPecentValue != null) {
                        // read vm.withdrawConditionPecentValue.get()
                        vmWithdrawConditionPecentValueGet = vmWithdrawConditionPecentValue.get();
                    }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.withdrawConditionPecentValue.get())
                    androidxDatabindingViewDataBindingSafeUnboxVmWithdrawConditionPecentValueGet = androidx.databinding.ViewDataBinding.safeUnbox(vmWithdrawConditionPecentValueGet);
            }
            // Same steps for the condition percent string, in slot 6.
            if ((dirtyFlags & 0xc40L) != 0) {

                    if (vm != null) {
                        // read vm.withdrawConditionPecentString
                        vmWithdrawConditionPecentString = vm.getWithdrawConditionPecentString();
                    }
                    updateRegistration(6, vmWithdrawConditionPecentString);


                    if (vmWithdrawConditionPecentString != null) {
                        // read vm.withdrawConditionPecentString.get()
                        vmWithdrawConditionPecentStringGet = vmWithdrawConditionPecentString.get();
                    }
            }
            // Same steps for the cash amount, in slot 7; its text is built with Double.toString as
            // for the coin amount.
            if ((dirtyFlags & 0xc80L) != 0) {

                    if (vm != null) {
                        // read vm.myCashAmount
                        vmMyCashAmount = vm.getMyCashAmount();
                    }
                    updateRegistration(7, vmMyCashAmount);


                    if (vmMyCashAmount != null) {
                        // read vm.myCashAmount.get()
                        vmMyCashAmountGet = vmMyCashAmount.get();
                    }


                    if (vmMyCashAmountGet != null) {
                        // read vm.myCashAmount.get().toString()
                        vmMyCashAmountGetToString = vmMyCashAmountGet.toString();
                    }
            }
            // Same steps for the selected amount string, in slot 8.
            if ((dirtyFlags & 0xd00L) != 0) {

                    if (vm != null) {
                        // read vm.withdrawSelectAmountString
                        vmWithdrawSelectAmountString = vm.getWithdrawSelectAmountString();
                    }
                    updateRegistration(8, vmWithdrawSelectAmountString);


                    if (vmWithdrawSelectAmountString != null) {
                        // read vm.withdrawSelectAmountString.get()
                        vmWithdrawSelectAmountStringGet = vmWithdrawSelectAmountString.get();
                    }
            }
            // Slot 9 holds the selected withdraw type. For example, 500 makes option 1 selected
            // with its icon VISIBLE and option 2's icon GONE, 800 does the reverse, and any other
            // value, including null unboxed to 0, leaves both icons GONE and both options
            // unselected.
            if ((dirtyFlags & 0xe00L) != 0) {

                    if (vm != null) {
                        // read vm.withdrawSelectType
                        vmWithdrawSelectType = vm.getWithdrawSelectType();
                    }
                    updateRegistration(9, vmWithdrawSelectType);


                    if (vmWithdrawSelectType != null) {
                        // read vm.withdrawSelectType.get()
                        vmWithdrawSelectTypeGet = vmWithdrawSelectType.get();
                    }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.withdrawSelectType.get())
                    androidxDatabindingViewDataBindingSafeUnboxVmWithdrawSelectTypeGet = androidx.databinding.ViewDataBinding.safeUnbox(vmWithdrawSelectTypeGet);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.withdrawSelectType.get()) == 500
                    vmWithdrawSelectType500 = (androidxDatabindingViewDataBindingSafeUnboxVmWithdrawSelectTypeGet) == (500);
                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.withdrawSelectType.get()) == 800
                    vmWithdrawSelectTypeVmWithdrawSelectType800 = (androidxDatabindingViewDataBindingSafeUnboxVmWithdrawSelectTypeGet) == (800);
                if((dirtyFlags & 0xe00L) != 0) {
                    if (vmWithdrawSelectType500) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }
                if((dirtyFlags & 0xe00L) != 0) {
                    if (vmWithdrawSelectTypeVmWithdrawSelectType800) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.withdrawSelectType.get()) == 500 ? View.VISIBLE : View.GONE
                    vmWithdrawSelectType1 = ((vmWithdrawSelectType500) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.withdrawSelectType.get()) == 800 ? View.VISIBLE : View.GONE
                    vmWithdrawSelectType2 = ((vmWithdrawSelectTypeVmWithdrawSelectType800) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // batch finished
        if ((dirtyFlags & 0xc00L) != 0) {
            // Attaches the view model's commands as click handlers; when vm is null the null
            // commands are passed to the adapter.
            com.torreren.common.bindingadapter.BindingAdapterKt.onClickCommand(this.blTextView, vmWithdrawCoinToCashlicked);
            com.torreren.common.bindingadapter.BindingAdapterKt.onClickCommand(this.imageCoin, vmWithdrawRedPackToCashlicked);
            com.torreren.common.bindingadapter.BindingAdapterKt.onClickCommand(this.selectType2Layout, vmWithdrawSelectType2Clicked);
            com.torreren.common.bindingadapter.BindingAdapterKt.onClickCommand(this.settingsButton, vmShowSettingsBtnClicked);
            com.torreren.common.bindingadapter.BindingAdapterKt.onClickCommand(this.selectType1Layout, vmWithdrawSelectType1Clicked);
        }
        if ((dirtyFlags & 0xc02L) != 0) {
            // The margin value may be null if the field object or its value is null, and it is
            // passed to the adapter as is.
            com.torreren.common.bindingadapter.BindingAdapterKt.viewMarginTop(this.scrollView, vmMarginTopPxGet);
        }
        if ((dirtyFlags & 0xe00L) != 0) {
            // The two options show opposite states for 500 and 800, so at most one is selected at
            // a time.
            com.torreren.business.BindingAdapterKt.selectState(this.selectType2Layout, vmWithdrawSelectTypeVmWithdrawSelectType800);
            this.type2CheckIcon.setVisibility(vmWithdrawSelectType2);
            com.torreren.business.BindingAdapterKt.selectState(this.selectType1Layout, vmWithdrawSelectType500);
            this.type1CheckIcon.setVisibility(vmWithdrawSelectType1);
        }
        if ((dirtyFlags & 0xc40L) != 0) {
            // Written only when the percent string or the view model changed, leaving an
            // up-to-date view untouched.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.conditionPercentText, vmWithdrawConditionPecentStringGet);
        }
        if ((dirtyFlags & 0x800L) != 0) {
            // Typefaces come from the akrobat_bold string resource and are applied only when bit
            // 0x800 is set, which happens through invalidateAll, including the call in the
            // constructor.
            this.conditionPercentText.setTypeface(com.torreren.business.TypefaceUtils.convertStringToTypeface(this.conditionPercentText.getResources().getString(R.string.akrobat_bold)));
            this.selectAmountText.setTypeface(com.torreren.business.TypefaceUtils.convertStringToTypeface(this.selectAmountText.getResources().getString(R.string.akrobat_bold)));
            this.coinCashAmountText.setTypeface(com.torreren.business.TypefaceUtils.convertStringToTypeface(this.coinCashAmountText.getResources().getString(R.string.akrobat_bold)));
            this.myCashAmountText.setTypeface(com.torreren.business.TypefaceUtils.convertStringToTypeface(this.myCashAmountText.getResources().getString(R.string.akrobat_bold)));
            this.textAmount.setTypeface(com.torreren.business.TypefaceUtils.convertStringToTypeface(this.textAmount.getResources().getString(R.string.akrobat_bold)));
            this.textDescription.setTypeface(com.torreren.business.TypefaceUtils.convertStringToTypeface(this.textDescription.getResources().getString(R.string.akrobat_bold)));
            this.textButton.setTypeface(com.torreren.business.TypefaceUtils.convertStringToTypeface(this.textButton.getResources().getString(R.string.akrobat_bold)));
            this.textRule.setTypeface(com.torreren.business.TypefaceUtils.convertStringToTypeface(this.textRule.getResources().getString(R.string.akrobat_bold)));
        }
        if ((dirtyFlags & 0xd00L) != 0) {
            // Shows the amount string for the current selection; the 0xd00 mask re-runs it on a
            // change of that field, a new vm, or invalidateAll.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.selectAmountText, vmWithdrawSelectAmountStringGet);
        }
        if ((dirtyFlags & 0xc04L) != 0) {
            // Shows the coin cash amount string read in the 0xc04 group.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.coinCashAmountText, vmWithdrawCoinCashAmountStringGet);
        }
        if ((dirtyFlags & 0xc80L) != 0) {
            // Shows the cash amount as text built from its Double value.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.myCashAmountText, vmMyCashAmountGetToString);
        }
        if ((dirtyFlags & 0xc20L) != 0) {
            // The unboxed percent value is passed straight to the progress bar, so its range is
            // whatever the layout sets as the bar's maximum.
            this.progressBar.setProgress(androidxDatabindingViewDataBindingSafeUnboxVmWithdrawConditionPecentValueGet);
        }
        if ((dirtyFlags & 0xc10L) != 0) {
            // Shows the coin amount as text built from its Double value.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textAmount, vmMyCoinAmountToString);
        }
        if ((dirtyFlags & 0xc08L) != 0) {
            // textFooter shows the user name string.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textFooter, vmUserNameGet);
        }
        if ((dirtyFlags & 0xc01L) != 0) {
            // textHeader shows the amount title string; this is the last write, and the order of
            // these writes does not matter because each one touches a different view property.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textHeader, vmWithdrawSelectAmountTitleStringGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.withdrawSelectAmountTitleString
        flag 1 (0x2L): vm.marginTopPx
        flag 2 (0x4L): vm.withdrawCoinCashAmountString
        flag 3 (0x8L): vm.userName
        flag 4 (0x10L): vm.myCoinAmount
        flag 5 (0x20L): vm.withdrawConditionPecentValue
        flag 6 (0x40L): vm.withdrawConditionPecentString
        flag 7 (0x80L): vm.myCashAmount
        flag 8 (0x100L): vm.withdrawSelectAmountString
        flag 9 (0x200L): vm.withdrawSelectType
        flag 10 (0x400L): vm
        flag 11 (0x800L): null
        flag 12 (0x1000L): androidx.databinding.ViewDataBinding.safeUnbox(vm.withdrawSelectType.get()) == 800 ? View.VISIBLE : View.GONE
        flag 13 (0x2000L): androidx.databinding.ViewDataBinding.safeUnbox(vm.withdrawSelectType.get()) == 800 ? View.VISIBLE : View.GONE
        flag 14 (0x4000L): androidx.databinding.ViewDataBinding.safeUnbox(vm.withdrawSelectType.get()) == 500 ? View.VISIBLE : View.GONE
        flag 15 (0x8000L): androidx.databinding.ViewDataBinding.safeUnbox(vm.withdrawSelectType.get()) == 500 ? View.VISIBLE : View.GONE
    flag mapping end*/
}
