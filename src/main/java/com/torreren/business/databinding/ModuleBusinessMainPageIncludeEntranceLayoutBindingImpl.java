/*
 * Binds a MainPageViewModel to an entrance layout, pushing its observable values into views as
 * text, visibility, clickability, click commands, progress, top margin and typeface. Each
 * observable the view model exposes has a local field id from 0 to 17 and a dirty bit of the same
 * number; bit 18 marks a new view model and bit 19 a full refresh. onFieldChange, setVm and
 * invalidateAll only set bits and request a rebind, and executeBindings later takes and clears the
 * bits under the lock. It then re-reads only the matching observables, re-attaches listeners
 * through updateRegistration, and writes the results to the views whose masks match.
 */
package com.torreren.business.databinding;

import android.text.SpannableStringBuilder;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.torreren.business.R;
import com.torreren.business.BR;
import com.torreren.business.ui.main.MainPageViewModel;
import com.torreren.common.bindingadapter.BindingAdapterKt;
import com.torreren.common.bindingadapter.BindingCommand;
import com.torreren.common.utils.BooleanObservableField;
import com.torreren.common.utils.DoubleObservableField;
import com.torreren.common.utils.IntObservableField;
import com.torreren.common.utils.StringObservableField;

/**
 * Holds the extra bound views that are not passed to the parent constructor and keeps a 64-bit
 * dirty mask, guarded by this object's monitor. That mask decides which parts of executeBindings
 * run on the next pass.
 */
public class ModuleBusinessMainPageIncludeEntranceLayoutBindingImpl extends ModuleBusinessMainPageIncludeEntranceLayoutBinding  {

    /**
     * No included layouts are listed, so mapBindings resolves nothing as an include here; the
     * award animation child in slot 26 is bound by hand in the constructor instead.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 26 to 41 of the bindings array, so mapBindings also collects these
     * views by id; slots 0 to 25 are the views that carry binding expressions.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 26 is the one id-only view that is wrapped as a nested binding in the constructor
        // rather than cast to a plain view.
        sViewsWithIds.put(R.id.award_animation_layout, 26);
        sViewsWithIds.put(R.id.iv_icon, 27);
        sViewsWithIds.put(R.id.iv_coin_withdraw, 28);
        sViewsWithIds.put(R.id.iv_cash, 29);
        sViewsWithIds.put(R.id.iv_cash_withdraw, 30);
        sViewsWithIds.put(R.id.bl_quiz_count_layout, 31);
        sViewsWithIds.put(R.id.ll_quzi_right_layout, 32);
        sViewsWithIds.put(R.id.tv_quiz_right_title, 33);
        sViewsWithIds.put(R.id.tv_quiz_right_unit, 34);
        sViewsWithIds.put(R.id.ll_quzi_total_layout, 35);
        sViewsWithIds.put(R.id.tv_quiz_total_title, 36);
        sViewsWithIds.put(R.id.tv_quiz_total_unit, 37);
        sViewsWithIds.put(R.id.bl_wechat_icon_layout, 38);
        sViewsWithIds.put(R.id.tv_entrance_title, 39);
        sViewsWithIds.put(R.id.im_tips_bg, 40);
        sViewsWithIds.put(R.id.im_new_user_b_group_guide, 41);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout3;
    /**
     * These views get values in executeBindings, such as the double reward click command,
     * typefaces, tip texts and new-user guide texts, but are held privately here rather than
     * handed to the parent constructor.
     */
    @NonNull
    private final android.widget.ImageView doubleRewardIcon;
    @NonNull
    private final android.widget.LinearLayout doubleRewardLayout;
    @NonNull
    private final android.widget.TextView cashTitleText;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout coinWithdrawTipLayout;
    @NonNull
    private final android.widget.TextView withdrawTipDiffText;
    @NonNull
    private final android.widget.TextView withdrawLevelText;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout newUserGuideLayout;
    @NonNull
    private final android.widget.TextView newUserDiffWithdrawText;
    @NonNull
    private final android.widget.TextView newUserCompleteText;
    @NonNull
    private final android.widget.TextView newUserNeedText;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout doubleRewardEntranceLayout;

    /**
     * Public entry point: mapBindings walks the inflated tree and fills a 42-slot array (indices 0
     * to 41), which the private constructor then unpacks.
     */
    public ModuleBusinessMainPageIncludeEntranceLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 42, sIncludes, sViewsWithIds));
    }
    private ModuleBusinessMainPageIncludeEntranceLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 18 passed up is the number of local field ids (0 to 17) that updateRegistration and
        // onFieldChange use. Each cast picks a fixed slot, so reordering views or slots without
        // changing these indices would cast the wrong view. The award animation binding is null
        // when slot 26 holds no view.
        super(bindingComponent, root, 18
            , (bindings[26] != null) ? ModuleBusinessAwardAnimationLayoutBinding.bind((android.view.View) bindings[26]) : null
            , (com.noober.background.view.BLConstraintLayout) bindings[3]
            , (com.noober.background.view.BLConstraintLayout) bindings[1]
            , (com.noober.background.view.BLTextView) bindings[15]
            , (com.noober.background.view.BLLinearLayout) bindings[31]
            , (com.noober.background.view.BLConstraintLayout) bindings[13]
            , (com.noober.background.view.BLConstraintLayout) bindings[38]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (android.widget.ImageView) bindings[41]
            , (android.widget.ImageView) bindings[40]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.LinearLayout) bindings[32]
            , (android.widget.LinearLayout) bindings[35]
            , (android.widget.ProgressBar) bindings[23]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[37]
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[16]
            );
        // Clearing the tags removes the binding markers that mapBindings used to find these views,
        // so the views do not keep those marker strings as their tags.
        this.bottomLayout.setTag(null);
        this.containerLayout.setTag(null);
        this.countText.setTag(null);
        this.divider.setTag(null);
        this.entranceLayout.setTag(null);
        this.hintText.setTag(null);
        this.numberText.setTag(null);
        this.progressBar.setTag(null);
        this.rootLayout.setTag(null);
        // Slot 0 is the root view; executeBindings later applies the view model's top margin to
        // it.
        this.rootLayout3 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout3.setTag(null);
        this.spaceView.setTag(null);
        this.statusText.setTag(null);
        this.subtitleText.setTag(null);
        this.timeText.setTag(null);
        this.titleText.setTag(null);
        // Each privately held view is read from its slot and its marker tag cleared in the same
        // way as the views passed to the parent constructor.
        this.doubleRewardIcon = (android.widget.ImageView) bindings[10];
        this.doubleRewardIcon.setTag(null);
        this.doubleRewardLayout = (android.widget.LinearLayout) bindings[11];
        this.doubleRewardLayout.setTag(null);
        this.cashTitleText = (android.widget.TextView) bindings[12];
        this.cashTitleText.setTag(null);
        this.coinWithdrawTipLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[17];
        this.coinWithdrawTipLayout.setTag(null);
        this.withdrawTipDiffText = (android.widget.TextView) bindings[18];
        this.withdrawTipDiffText.setTag(null);
        this.withdrawLevelText = (android.widget.TextView) bindings[19];
        this.withdrawLevelText.setTag(null);
        this.newUserGuideLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[20];
        this.newUserGuideLayout.setTag(null);
        this.newUserDiffWithdrawText = (android.widget.TextView) bindings[21];
        this.newUserDiffWithdrawText.setTag(null);
        this.newUserCompleteText = (android.widget.TextView) bindings[24];
        this.newUserCompleteText.setTag(null);
        this.newUserNeedText = (android.widget.TextView) bindings[25];
        this.newUserNeedText.setTag(null);
        this.doubleRewardEntranceLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[8];
        this.doubleRewardEntranceLayout.setTag(null);
        // Links the root view to this binding so the binding can be found again from the view.
        setRootTag(root);
        // Schedules the first bind; this overwrites the all-ones initial value of mDirtyFlags with
        // the full-refresh bit alone.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock guards mDirtyFlags against flag setters on other threads while the binding pass
        // reads and clears it.
        synchronized(this) {
                // Plain assignment rather than OR drops other pending bits, and nothing is lost by
                // it. Bit 19 (0x80000) is part of every mask checked in executeBindings, so it
                // alone makes every block run, including the typeface block, which no other bit
                // selects.
                mDirtyFlags = 0x80000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Only this binding's own mask is checked; any nonzero bit, from a field change, a new
        // view model or a full refresh, counts as pending.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts only the vm variable id and returns false for any other, so callers can tell the
     * variable does not belong to this layout. A value of the wrong type for vm fails the cast
     * with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((com.torreren.business.ui.main.MainPageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the new view model and marks bit 18 (0x40000), which every block in executeBindings
     * tests except the typeface one. The next pass therefore re-reads all 18 observables from the
     * new model and moves their listeners over, but does not reapply typefaces.
     */
    @Override
    public void setVm(@Nullable com.torreren.business.ui.main.MainPageViewModel Vm) {
        this.vm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x40000L;
        }
        // Notifies listeners of this binding's own vm property before scheduling the rebind
        // through the parent, so observers of the binding see the change even before the views
        // update.
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    /**
     * Called when a registered observable fires; localFieldId is the slot given to
     * updateRegistration in executeBindings, and case N sets dirty bit N. Returning true tells the
     * framework to schedule a rebind, while an unknown id returns false and changes nothing.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmRedpackCashStr((com.torreren.common.utils.StringObservableField) object, fieldId);
            case 1 :
                return onChangeVmClickableCashRedPackWxEntrance((com.torreren.common.utils.BooleanObservableField) object, fieldId);
            case 2 :
                return onChangeVmShowDoubleRewardEntrance((com.torreren.common.utils.BooleanObservableField) object, fieldId);
            case 3 :
                return onChangeVmShowCoinWithdrawTip((com.torreren.common.utils.BooleanObservableField) object, fieldId);
            case 4 :
                return onChangeVmQuizTotalCount((com.torreren.common.utils.IntObservableField) object, fieldId);
            case 5 :
                return onChangeVmShowCashRedPackWxEntrance((com.torreren.common.utils.BooleanObservableField) object, fieldId);
            case 6 :
                return onChangeVmCashDiffCountStr((androidx.databinding.ObservableField<android.text.SpannableStringBuilder>) object, fieldId);
            case 7 :
                return onChangeVmCashRedPackWxEntranceCountDownTimeString((com.torreren.common.utils.StringObservableField) object, fieldId);
            case 8 :
                return onChangeVmBGroupNewUserCompleteNum((com.torreren.common.utils.IntObservableField) object, fieldId);
            case 9 :
                return onChangeVmShowNewUserGuide((com.torreren.common.utils.BooleanObservableField) object, fieldId);
            case 10 :
                return onChangeVmDoubleRewardCountDownText((com.torreren.common.utils.StringObservableField) object, fieldId);
            case 11 :
                return onChangeVmMarginTopPx((com.torreren.common.utils.IntObservableField) object, fieldId);
            case 12 :
                return onChangeVmBGroupNewUserNeedNum((com.torreren.common.utils.IntObservableField) object, fieldId);
            case 13 :
                return onChangeVmCoinCashStr((com.torreren.common.utils.StringObservableField) object, fieldId);
            case 14 :
                return onChangeVmWithdrawLevel((com.torreren.common.utils.IntObservableField) object, fieldId);
            case 15 :
                return onChangeVmBGroupNewUserDiffWithdrawNum((com.torreren.common.utils.IntObservableField) object, fieldId);
            case 16 :
                return onChangeVmWithdrawTipDiff((com.torreren.common.utils.DoubleObservableField) object, fieldId);
            case 17 :
                return onChangeVmQuizRightCount((com.torreren.common.utils.IntObservableField) object, fieldId);
        }
        return false;
    }
    /**
     * An observable field reports its whole value as changed with BR._all, so only that id sets
     * the bit; any other property id is ignored and returns false, so no rebind is scheduled for
     * it. Each handler below follows the same pattern with its own bit.
     */
    private boolean onChangeVmRedpackCashStr(com.torreren.common.utils.StringObservableField VmRedpackCashStr, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmClickableCashRedPackWxEntrance(com.torreren.common.utils.BooleanObservableField VmClickableCashRedPackWxEntrance, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmShowDoubleRewardEntrance(com.torreren.common.utils.BooleanObservableField VmShowDoubleRewardEntrance, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmShowCoinWithdrawTip(com.torreren.common.utils.BooleanObservableField VmShowCoinWithdrawTip, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmQuizTotalCount(com.torreren.common.utils.IntObservableField VmQuizTotalCount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmShowCashRedPackWxEntrance(com.torreren.common.utils.BooleanObservableField VmShowCashRedPackWxEntrance, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Unlike the other fields this one is a plain ObservableField of SpannableStringBuilder; its
     * styled text reaches subtitleText unchanged.
     */
    private boolean onChangeVmCashDiffCountStr(androidx.databinding.ObservableField<android.text.SpannableStringBuilder> VmCashDiffCountStr, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmCashRedPackWxEntranceCountDownTimeString(com.torreren.common.utils.StringObservableField VmCashRedPackWxEntranceCountDownTimeString, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmBGroupNewUserCompleteNum(com.torreren.common.utils.IntObservableField VmBGroupNewUserCompleteNum, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmShowNewUserGuide(com.torreren.common.utils.BooleanObservableField VmShowNewUserGuide, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmDoubleRewardCountDownText(com.torreren.common.utils.StringObservableField VmDoubleRewardCountDownText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmMarginTopPx(com.torreren.common.utils.IntObservableField VmMarginTopPx, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmBGroupNewUserNeedNum(com.torreren.common.utils.IntObservableField VmBGroupNewUserNeedNum, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmCoinCashStr(com.torreren.common.utils.StringObservableField VmCoinCashStr, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmWithdrawLevel(com.torreren.common.utils.IntObservableField VmWithdrawLevel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmBGroupNewUserDiffWithdrawNum(com.torreren.common.utils.IntObservableField VmBGroupNewUserDiffWithdrawNum, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 16 (0x10000) is the only double-valued observable; its value is later shown through
     * Double.toString.
     */
    private boolean onChangeVmWithdrawTipDiff(com.torreren.common.utils.DoubleObservableField VmWithdrawTipDiff, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmQuizRightCount(com.torreren.common.utils.IntObservableField VmQuizRightCount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Reading and clearing the mask together under the lock means a change that arrives
        // mid-pass sets a fresh bit and triggers another pass instead of being wiped out by this
        // one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The view model is read once so every block in this pass works from the same instance,
        // even if setVm runs meanwhile.
        MainPageViewModel vm = this.vm;
        // Each local is written only by the block whose mask matches and read only by the view
        // update with the same mask, so a default never reaches a view by accident. With a null
        // view model these defaults are what the views receive: null text, GONE, not clickable,
        // and 0 for progress and max.
        SpannableStringBuilder vmCashDiffCountStrGet = null;
        ObservableField<SpannableStringBuilder> vmCashDiffCountStr = null;
        Integer vmBGroupNewUserCompleteNumGet = null;
        int vmShowNewUserGuideVmContainerLayoutVISIBLEVmContainerLayoutGONE1 = 0;
        Integer marginTopPxGet = null;
        int vmShowCoinWithdrawTipVmCoinWithdrawTipLayoutVISIBLEVmCoinWithdrawTipLayoutGONE = 0;
        int vmShowDoubleRewardEntranceVmDoubleRewardEntranceLayoutVISIBLEVmDoubleRewardEntranceLayoutGONE = 0;
        Integer vmBGroupNewUserNeedNumGet = null;
        String vmDoubleRewardCountDownTextGet = null;
        DoubleObservableField vmWithdrawTipDiff = null;
        Double vmWithdrawTipDiffGet = null;
        String vmWithdrawTipDiffToString = null;
        String vmCashRedPackWxEntranceCountDownTimeStringGet = null;
        Integer vmWithdrawLevelGet = null;
        String vmWithdrawLevelToString = null;
        BindingCommand<View> vmCashWithdrawClicked = null;
        BindingCommand<View> vmDoubleRewardClicked = null;
        BindingCommand<View> vmCoinWithdrawClicked = null;
        int vmShowCashRedPackWxEntranceVmCashRedPackWxEntranceVISIBLEVmCashRedPackWxEntranceGONE = 0;
        IntObservableField vmBGroupNewUserNeedNum = null;
        boolean vmShowNewUserGuideGet = false;
        BooleanObservableField vmShowNewUserGuide = null;
        String vmBGroupNewUserCompleteNumToString = null;
        StringObservableField vmRedpackCashStr = null;
        int vmBGroupNewUserCompleteNumBindingAdaptersViewProgressProgressVmBGroupNewUserCompleteNumGet = 0;
        boolean vmClickableCashRedPackWxEntranceGet = false;
        BooleanObservableField vmClickableCashRedPackWxEntrance = null;
        BooleanObservableField vmShowDoubleRewardEntrance = null;
        boolean vmShowDoubleRewardEntranceGet = false;
        Integer vmQuizRightCountGet = null;
        String vmQuizRightCountToString = null;
        StringObservableField vmDoubleRewardCountDownText = null;
        BooleanObservableField vmShowCoinWithdrawTip = null;
        boolean vmShowCoinWithdrawTipGet = false;
        IntObservableField vmQuizTotalCount = null;
        Integer vmQuizTotalCountGet = null;
        String vmQuizTotalCountToStringCountText = null;
        IntObservableField vmBGroupNewUserCompleteNum = null;
        Integer vmBGroupNewUserDiffWithdrawNumGet = null;
        String vmBGroupNewUserDiffWithdrawNumToString = null;
        String vmCoinCashStrGet = null;
        IntObservableField vmQuizRightCount = null;
        StringObservableField vmCoinCashStr = null;
        BooleanObservableField vmShowCashRedPackWxEntrance = null;
        boolean vmShowCashRedPackWxEntranceGet = false;
        IntObservableField marginTopPx = null;
        IntObservableField vmBGroupNewUserDiffWithdrawNum = null;
        StringObservableField cashRedPackWxEntranceCountDownTimeString = null;
        String vmBGroupNewUserNeedNumGetBindingAdaptersViewProgressProgressVmBGroupNewUserNeedNumGet = null;
        IntObservableField vmWithdrawLevel = null;
        String vmRedpackCashStrGet = null;

        // 0xfffff covers bits 0 to 19; if none is set, no observable is read and every view update
        // below is skipped as well.
        if ((dirtyFlags & 0xfffffL) != 0) {

            // The three click commands are not observable, so they are fetched only when the view
            // model changes or a full refresh runs (mask 0xc0000, bits 18 and 19).
            if ((dirtyFlags & 0xc0000L) != 0) {
                if (vm != null) {
                    vmDoubleRewardClicked = vm.getDoubleRewardClicked();
                    vmCashWithdrawClicked = vm.getCashWithdrawClicked();
                    vmCoinWithdrawClicked = vm.getCoinWithdrawClicked();
                }
            }
            // Each block runs when its own field bit, the new-view-model bit or the full-refresh
            // bit is set; for example, 0xc0001 is bit 0 plus 0xc0000.
            if ((dirtyFlags & 0xc0001L) != 0) {

                if (vm != null) {
                    vmRedpackCashStr = vm.getRedpackCashStr();
                }
                // Registration comes before get so later changes to the field are heard. It runs
                // even when the field is null, which drops the listener left on the previous view
                // model's field in slot 0.
                updateRegistration(0, vmRedpackCashStr);

                if (vmRedpackCashStr != null) {
                    vmRedpackCashStrGet = vmRedpackCashStr.get();
                }
            }
            if ((dirtyFlags & 0xc0002L) != 0) {

                vmClickableCashRedPackWxEntrance = ((vm != null) ? vm.getClickableCashRedPackWxEntrance() : null);
                updateRegistration(1, vmClickableCashRedPackWxEntrance);

                // safeUnbox turns a null Boolean, from a null view model or a null field, into
                // false, so the views become non-clickable.
                vmClickableCashRedPackWxEntranceGet = ViewDataBinding.safeUnbox((vmClickableCashRedPackWxEntrance != null) ? vmClickableCashRedPackWxEntrance.get() : null);
            }
            if ((dirtyFlags & 0xc0004L) != 0) {

                vmShowDoubleRewardEntrance = ((vm != null) ? vm.getShowDoubleRewardEntrance() : null);
                updateRegistration(2, vmShowDoubleRewardEntrance);

                vmShowDoubleRewardEntranceGet = ViewDataBinding.safeUnbox((vmShowDoubleRewardEntrance != null) ? vmShowDoubleRewardEntrance.get() : null);
                if (vmShowDoubleRewardEntranceGet) {
                        dirtyFlags |= 0x8000000L;
                }
                else {
                        dirtyFlags |= 0x4000000L;
                }

                // True gives View.VISIBLE and false gives View.GONE, so a hidden entrance takes no
                // layout space.
                vmShowDoubleRewardEntranceVmDoubleRewardEntranceLayoutVISIBLEVmDoubleRewardEntranceLayoutGONE = ((vmShowDoubleRewardEntranceGet) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0xc0008L) != 0) {

                vmShowCoinWithdrawTip = ((vm != null) ? vm.getShowCoinWithdrawTip() : null);
                updateRegistration(3, vmShowCoinWithdrawTip);

                vmShowCoinWithdrawTipGet = ViewDataBinding.safeUnbox((vmShowCoinWithdrawTip != null) ? vmShowCoinWithdrawTip.get() : null);
                if (vmShowCoinWithdrawTipGet) {
                        dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x100000L;
                }

                vmShowCoinWithdrawTipVmCoinWithdrawTipLayoutVISIBLEVmCoinWithdrawTipLayoutGONE = ((vmShowCoinWithdrawTipGet) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0xc0010L) != 0) {

                vmQuizTotalCount = ((vm != null) ? vm.getQuizTotalCount() : null);
                updateRegistration(4, vmQuizTotalCount);

                if (vmQuizTotalCount != null) {
                    vmQuizTotalCountGet = vmQuizTotalCount.get();
                }

                // A null Integer leaves the text null instead of printing "null"; for example, 12
                // becomes "12".
                if (vmQuizTotalCountGet != null) {
                    vmQuizTotalCountToStringCountText = vmQuizTotalCountGet.toString();
                }
            }
            if ((dirtyFlags & 0xc0020L) != 0) {

                vmShowCashRedPackWxEntrance = ((vm != null) ? vm.getShowCashRedPackWxEntrance() : null);
                updateRegistration(5, vmShowCashRedPackWxEntrance);

                vmShowCashRedPackWxEntranceGet = ViewDataBinding.safeUnbox((vmShowCashRedPackWxEntrance != null) ? vmShowCashRedPackWxEntrance.get() : null);
                if (vmShowCashRedPackWxEntranceGet) {
                        dirtyFlags |= 0x2000000L;
                }
                else {
                        dirtyFlags |= 0x1000000L;
                }

                vmShowCashRedPackWxEntranceVmCashRedPackWxEntranceVISIBLEVmCashRedPackWxEntranceGONE = ((vmShowCashRedPackWxEntranceGet) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0xc0040L) != 0) {

                vmCashDiffCountStr = ((vm != null) ? vm.getCashDiffCountStr() : null);
                updateRegistration(6, vmCashDiffCountStr);

                if (vmCashDiffCountStr != null) {
                    vmCashDiffCountStrGet = vmCashDiffCountStr.get();
                }
            }
            if ((dirtyFlags & 0xc0080L) != 0) {

                cashRedPackWxEntranceCountDownTimeString = ((vm != null) ? vm.getCashRedPackWxEntranceCountDownTimeString() : null);
                updateRegistration(7, cashRedPackWxEntranceCountDownTimeString);

                if (cashRedPackWxEntranceCountDownTimeString != null) {
                    vmCashRedPackWxEntranceCountDownTimeStringGet = cashRedPackWxEntranceCountDownTimeString.get();
                }
            }
            if ((dirtyFlags & 0xc0100L) != 0) {

                vmBGroupNewUserCompleteNum = ((vm != null) ? vm.getBGroupNewUserCompleteNum() : null);
                updateRegistration(8, vmBGroupNewUserCompleteNum);

                if (vmBGroupNewUserCompleteNum != null) {
                    vmBGroupNewUserCompleteNumGet = vmBGroupNewUserCompleteNum.get();
                }

                if (vmBGroupNewUserCompleteNumGet != null) {
                    vmBGroupNewUserCompleteNumToString = vmBGroupNewUserCompleteNumGet.toString();
                }

                // The progress bar needs a primitive int, so a null complete count becomes 0.
                vmBGroupNewUserCompleteNumBindingAdaptersViewProgressProgressVmBGroupNewUserCompleteNumGet = ViewDataBinding.safeUnbox(vmBGroupNewUserCompleteNumGet);
            }
            if ((dirtyFlags & 0xc0200L) != 0) {

                vmShowNewUserGuide = ((vm != null) ? vm.getShowNewUserGuide() : null);
                updateRegistration(9, vmShowNewUserGuide);

                vmShowNewUserGuideGet = ViewDataBinding.safeUnbox((vmShowNewUserGuide != null) ? vmShowNewUserGuide.get() : null);
                if (vmShowNewUserGuideGet) {
                        dirtyFlags |= 0x800000L;
                }
                else {
                        dirtyFlags |= 0x400000L;
                }

                vmShowNewUserGuideVmContainerLayoutVISIBLEVmContainerLayoutGONE1 = ((vmShowNewUserGuideGet) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0xc0400L) != 0) {

                vmDoubleRewardCountDownText = ((vm != null) ? vm.getDoubleRewardCountDownText() : null);
                updateRegistration(10, vmDoubleRewardCountDownText);

                if (vmDoubleRewardCountDownText != null) {
                    vmDoubleRewardCountDownTextGet = vmDoubleRewardCountDownText.get();
                }
            }
            if ((dirtyFlags & 0xc0800L) != 0) {

                marginTopPx = ((vm != null) ? vm.getMarginTopPx() : null);
                updateRegistration(11, marginTopPx);

                if (marginTopPx != null) {
                    marginTopPxGet = marginTopPx.get();
                }
            }
            if ((dirtyFlags & 0xc1000L) != 0) {

                vmBGroupNewUserNeedNum = ((vm != null) ? vm.getBGroupNewUserNeedNum() : null);
                updateRegistration(12, vmBGroupNewUserNeedNum);

                if (vmBGroupNewUserNeedNum != null) {
                    vmBGroupNewUserNeedNumGet = vmBGroupNewUserNeedNum.get();
                }

                if (vmBGroupNewUserNeedNumGet != null) {
                    // The same Integer feeds two views: its string goes to newUserNeedText, and
                    // its unboxed value (null becomes 0) becomes the progress bar's max further
                    // down.
                    vmBGroupNewUserNeedNumGetBindingAdaptersViewProgressProgressVmBGroupNewUserNeedNumGet = vmBGroupNewUserNeedNumGet.toString();
                }
            }
            if ((dirtyFlags & 0xc2000L) != 0) {

                vmCoinCashStr = ((vm != null) ? vm.getCoinCashStr() : null);
                updateRegistration(13, vmCoinCashStr);

                if (vmCoinCashStr != null) {
                    vmCoinCashStrGet = vmCoinCashStr.get();
                }
            }
            if ((dirtyFlags & 0xc4000L) != 0) {

                vmWithdrawLevel = ((vm != null) ? vm.getWithdrawLevel() : null);
                updateRegistration(14, vmWithdrawLevel);

                if (vmWithdrawLevel != null) {
                    vmWithdrawLevelGet = vmWithdrawLevel.get();
                }

                if (vmWithdrawLevelGet != null) {
                    vmWithdrawLevelToString = vmWithdrawLevelGet.toString();
                }
            }
            if ((dirtyFlags & 0xc8000L) != 0) {

                vmBGroupNewUserDiffWithdrawNum = ((vm != null) ? vm.getBGroupNewUserDiffWithdrawNum() : null);
                updateRegistration(15, vmBGroupNewUserDiffWithdrawNum);

                if (vmBGroupNewUserDiffWithdrawNum != null) {
                    vmBGroupNewUserDiffWithdrawNumGet = vmBGroupNewUserDiffWithdrawNum.get();
                }

                if (vmBGroupNewUserDiffWithdrawNumGet != null) {
                    vmBGroupNewUserDiffWithdrawNumToString = vmBGroupNewUserDiffWithdrawNumGet.toString();
                }
            }
            // Mask 0xd0000 is bit 16 plus the vm and full-refresh bits.
            if ((dirtyFlags & 0xd0000L) != 0) {

                vmWithdrawTipDiff = ((vm != null) ? vm.getWithdrawTipDiff() : null);
                updateRegistration(16, vmWithdrawTipDiff);

                if (vmWithdrawTipDiff != null) {
                    vmWithdrawTipDiffGet = vmWithdrawTipDiff.get();
                }

                if (vmWithdrawTipDiffGet != null) {
                    // Double.toString keeps the decimal part, so 2.5 shows as "2.5" and a whole 3
                    // shows as "3.0".
                    vmWithdrawTipDiffToString = vmWithdrawTipDiffGet.toString();
                }
            }
            if ((dirtyFlags & 0xe0000L) != 0) {

                vmQuizRightCount = ((vm != null) ? vm.getQuizRightCount() : null);
                updateRegistration(17, vmQuizRightCount);

                if (vmQuizRightCount != null) {
                    vmQuizRightCountGet = vmQuizRightCount.get();
                }

                if (vmQuizRightCountGet != null) {
                    vmQuizRightCountToString = vmQuizRightCountGet.toString();
                }
            }
        }
        // With a null view model these commands are null and are still handed to onClickCommand
        // for all four views.
        if ((dirtyFlags & 0xc0000L) != 0) {

            // The double reward command is bound to both the icon and its layout, so a tap on
            // either runs the same command.
            BindingAdapterKt.onClickCommand(this.bottomLayout, vmCashWithdrawClicked);
            BindingAdapterKt.onClickCommand(this.rootLayout, vmCoinWithdrawClicked);
            BindingAdapterKt.onClickCommand(this.doubleRewardIcon, vmDoubleRewardClicked);
            BindingAdapterKt.onClickCommand(this.doubleRewardLayout, vmDoubleRewardClicked);
        }
        if ((dirtyFlags & 0xc0002L) != 0) {

            // One flag sets clickability for the title, divider and spacer together, so all three
            // respond alike.
            this.titleText.setClickable(vmClickableCashRedPackWxEntranceGet);
            this.divider.setClickable(vmClickableCashRedPackWxEntranceGet);
            this.spaceView.setClickable(vmClickableCashRedPackWxEntranceGet);
        }
        if ((dirtyFlags & 0xc0020L) != 0) {

            // One flag shows or hides the title, entrance layout, divider and spacer together, so
            // they never show in a mixed state.
            this.titleText.setVisibility(vmShowCashRedPackWxEntranceVmCashRedPackWxEntranceVISIBLEVmCashRedPackWxEntranceGONE);
            this.entranceLayout.setVisibility(vmShowCashRedPackWxEntranceVmCashRedPackWxEntranceVISIBLEVmCashRedPackWxEntranceGONE);
            this.divider.setVisibility(vmShowCashRedPackWxEntranceVmCashRedPackWxEntranceVISIBLEVmCashRedPackWxEntranceGONE);
            this.spaceView.setVisibility(vmShowCashRedPackWxEntranceVmCashRedPackWxEntranceVISIBLEVmCashRedPackWxEntranceGONE);
        }
        if ((dirtyFlags & 0xc0080L) != 0) {

            TextViewBindingAdapter.setText(this.titleText, vmCashRedPackWxEntranceCountDownTimeStringGet);
        }
        if ((dirtyFlags & 0xc0200L) != 0) {

            // The new-user flag drives both the container and the guide layout.
            this.containerLayout.setVisibility(vmShowNewUserGuideVmContainerLayoutVISIBLEVmContainerLayoutGONE1);
            this.newUserGuideLayout.setVisibility(vmShowNewUserGuideVmContainerLayoutVISIBLEVmContainerLayoutGONE1);
        }
        if ((dirtyFlags & 0xc0800L) != 0) {

            // The margin value is passed as a possibly null Integer, and how null is handled rests
            // with viewMarginTop.
            BindingAdapterKt.viewMarginTop(this.rootLayout3, marginTopPxGet);
        }
        // The typeface depends only on a string resource, so it is applied only on a full refresh
        // (bit 19); changing the view model alone does not reapply it.
        if ((dirtyFlags & 0x80000L) != 0) {

            this.cashTitleText.setTypeface(com.torreren.business.TypefaceUtils.convertStringToTypeface(this.cashTitleText.getResources().getString(R.string.akrobat_semi_bold)));
            this.withdrawTipDiffText.setTypeface(com.torreren.business.TypefaceUtils.convertStringToTypeface(this.withdrawTipDiffText.getResources().getString(R.string.akrobat_semi_bold)));
            this.withdrawLevelText.setTypeface(com.torreren.business.TypefaceUtils.convertStringToTypeface(this.withdrawLevelText.getResources().getString(R.string.akrobat_semi_bold)));
            this.countText.setTypeface(com.torreren.business.TypefaceUtils.convertStringToTypeface(this.countText.getResources().getString(R.string.akrobat_semi_bold)));
            this.subtitleText.setTypeface(com.torreren.business.TypefaceUtils.convertStringToTypeface(this.subtitleText.getResources().getString(R.string.akrobat_semi_bold)));
            this.timeText.setTypeface(com.torreren.business.TypefaceUtils.convertStringToTypeface(this.timeText.getResources().getString(R.string.akrobat_semi_bold)));
        }
        if ((dirtyFlags & 0xc0008L) != 0) {

            this.coinWithdrawTipLayout.setVisibility(vmShowCoinWithdrawTipVmCoinWithdrawTipLayoutVISIBLEVmCoinWithdrawTipLayoutGONE);
        }
        if ((dirtyFlags & 0xd0000L) != 0) {

            TextViewBindingAdapter.setText(this.withdrawTipDiffText, vmWithdrawTipDiffToString);
        }
        if ((dirtyFlags & 0xc4000L) != 0) {

            TextViewBindingAdapter.setText(this.withdrawLevelText, vmWithdrawLevelToString);
        }
        if ((dirtyFlags & 0xc8000L) != 0) {

            TextViewBindingAdapter.setText(this.newUserDiffWithdrawText, vmBGroupNewUserDiffWithdrawNumToString);
        }
        // The max is set in this block, which comes before the progress block, so when both change
        // the new progress is checked against the new max. For example, from 3 of 5 to 8 of 10,
        // setMax(10) then setProgress(8) shows 8. The reverse order would clamp 8 to the old max 5
        // and then keep 5.
        if ((dirtyFlags & 0xc1000L) != 0) {

            TextViewBindingAdapter.setText(this.newUserNeedText, vmBGroupNewUserNeedNumGetBindingAdaptersViewProgressProgressVmBGroupNewUserNeedNumGet);
            // A null need count unboxes to 0, which gives the progress bar a max of 0.
            this.progressBar.setMax(ViewDataBinding.safeUnbox(vmBGroupNewUserNeedNumGet));
        }
        if ((dirtyFlags & 0xc0100L) != 0) {

            // The complete count is shown both as text and as progress; a null count shows no text
            // and a progress of 0.
            TextViewBindingAdapter.setText(this.newUserCompleteText, vmBGroupNewUserCompleteNumToString);
            this.progressBar.setProgress(vmBGroupNewUserCompleteNumBindingAdaptersViewProgressProgressVmBGroupNewUserCompleteNumGet);
        }
        if ((dirtyFlags & 0xc0004L) != 0) {

            this.doubleRewardEntranceLayout.setVisibility(vmShowDoubleRewardEntranceVmDoubleRewardEntranceLayoutVISIBLEVmDoubleRewardEntranceLayoutGONE);
        }
        // Each text block below writes one string read from its own observable, under the same
        // mask as that read, so unrelated field changes leave these texts untouched.
        if ((dirtyFlags & 0xc0001L) != 0) {

            TextViewBindingAdapter.setText(this.countText, vmRedpackCashStrGet);
        }
        if ((dirtyFlags & 0xc0040L) != 0) {

            // The builder is passed as a CharSequence, so any spans set in the view model survive
            // into subtitleText.
            TextViewBindingAdapter.setText(this.subtitleText, vmCashDiffCountStrGet);
        }
        if ((dirtyFlags & 0xc2000L) != 0) {

            TextViewBindingAdapter.setText(this.timeText, vmCoinCashStrGet);
        }
        if ((dirtyFlags & 0xc0400L) != 0) {

            TextViewBindingAdapter.setText(this.statusText, vmDoubleRewardCountDownTextGet);
        }
        // Mask 0xe0000 is bit 17 plus the vm and full-refresh bits, matching the block that read
        // the right-answer count.
        if ((dirtyFlags & 0xe0000L) != 0) {

            TextViewBindingAdapter.setText(this.numberText, vmQuizRightCountToString);
        }
        // The quiz total's string goes to hintText and the right-answer count's string goes to
        // numberText, each null when its Integer is null.
        if ((dirtyFlags & 0xc0010L) != 0) {

            TextViewBindingAdapter.setText(this.hintText, vmQuizTotalCountToStringCountText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.redpackCashStr
        flag 1 (0x2L): vm.clickableCashRedPackWxEntrance
        flag 2 (0x4L): vm.showDoubleRewardEntrance
        flag 3 (0x8L): vm.showCoinWithdrawTip
        flag 4 (0x10L): vm.quizTotalCount
        flag 5 (0x20L): vm.showCashRedPackWxEntrance
        flag 6 (0x40L): vm.cashDiffCountStr
        flag 7 (0x80L): vm.cashRedPackWxEntranceCountDownTimeString
        flag 8 (0x100L): vm.bGroupNewUserCompleteNum
        flag 9 (0x200L): vm.showNewUserGuide
        flag 10 (0x400L): vm.doubleRewardCountDownText
        flag 11 (0x800L): vm.marginTopPx
        flag 12 (0x1000L): vm.bGroupNewUserNeedNum
        flag 13 (0x2000L): vm.coinCashStr
        flag 14 (0x4000L): vm.withdrawLevel
        flag 15 (0x8000L): vm.bGroupNewUserDiffWithdrawNum
        flag 16 (0x10000L): vm.withdrawTipDiff
        flag 17 (0x20000L): vm.quizRightCount
        flag 18 (0x40000L): vm
        flag 19 (0x80000L): null
        flag 20 (0x100000L): vm.showCoinWithdrawTip.get() ? View.VISIBLE : View.GONE
        flag 21 (0x200000L): vm.showCoinWithdrawTip.get() ? View.VISIBLE : View.GONE
        flag 22 (0x400000L): vm.showNewUserGuide.get() ? View.VISIBLE : View.GONE
        flag 23 (0x800000L): vm.showNewUserGuide.get() ? View.VISIBLE : View.GONE
        flag 24 (0x1000000L): vm.showCashRedPackWxEntrance.get() ? View.VISIBLE : View.GONE
        flag 25 (0x2000000L): vm.showCashRedPackWxEntrance.get() ? View.VISIBLE : View.GONE
        flag 26 (0x4000000L): vm.showDoubleRewardEntrance.get() ? View.VISIBLE : View.GONE
        flag 27 (0x8000000L): vm.showDoubleRewardEntrance.get() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
