/*
 * Implements the main page binding: it reads several observable fields of MainPageViewModel and
 * pushes them into the tab strip, the ViewPager2 and the included entrance layout. Each observable
 * and each of the two variables owns one bit of mDirtyFlags. Setters and change callbacks set bits
 * and request a rebind. executeBindings then snapshots the bits, re-reads only the inputs whose
 * masks match and applies only the view updates they affect. Registration slots 0 to 5 link each
 * observed field to onFieldChange, and the nested entrance binding is invalidated, given the model
 * and executed together with this one.
 */
package com.torreren.business.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.torreren.business.BR;
import com.torreren.business.BindingAdapterKt;
import com.torreren.business.R;
import com.torreren.business.ui.main.MainPageViewModel;
import com.torreren.business.ui.main.MainVp2Adapter;
import com.torreren.common.bindingadapter.BindingCommand;
import com.torreren.common.utils.BooleanObservableField;
import com.torreren.common.utils.IntObservableField;

import java.util.ArrayList;

import unnamed.TabEntity;

public class ModuleBusinessMainPageLayoutBindingImpl extends ModuleBusinessMainPageLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Four view slots are mapped; slot 0, the root, contains one include, the entrance layout,
        // whose binding is placed at index 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"module_business_main_page_include_entrance_layout"},
            new int[] {3},
            new int[] {R.layout.module_business_main_page_include_entrance_layout});
        sViewsWithIds = null;
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ModuleBusinessMainPageLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills an array of four: the root at 0, the tab
        // layout at 1, the pager at 2 and the nested binding at 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ModuleBusinessMainPageLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Six is the number of observable slots, matching the six cases in onFieldChange.
        super(bindingComponent, root, 6
            , (com.flyco.tablayout.CommonTabLayout) bindings[1]
            , (com.torreren.business.databinding.ModuleBusinessMainPageIncludeEntranceLayoutBinding) bindings[3]
            , (androidx.viewpager2.widget.ViewPager2) bindings[2]
            );
        // The tags were only needed by mapBindings to locate the views, so they are cleared once
        // mapping is done.
        this.tabLayout.setTag(null);
        // Makes this binding the parent of the entrance binding so that the child's rebinds are
        // driven through this one.
        setContainedBinding(this.entranceLayout);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.viewPager.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass binds every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the invalidate-all bit is set; every mask in executeBindings includes
                // 0x100, so the next pass recomputes everything, and the child binding is
                // invalidated as well.
                mDirtyFlags = 0x100L;
        }
        entranceLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work when this binding has dirty bits or when the nested entrance
        // binding still has work of its own.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (entranceLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than vm or adapter, telling the caller the variable does
        // not belong to this layout.
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((com.torreren.business.ui.main.MainPageViewModel) variable);
        }
        else if (BR.adapter == variableId) {
            setAdapter((com.torreren.business.ui.main.MainVp2Adapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.torreren.business.ui.main.MainPageViewModel Vm) {
        this.vm = Vm;
        synchronized(this) {
            // 0x40 is in every read mask except the adapter one, so a new model forces all its
            // fields to be read again and registered in their slots.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    @Override
    public void setAdapter(@Nullable com.torreren.business.ui.main.MainVp2Adapter Adapter) {
        this.adapter = Adapter;
        synchronized(this) {
            // 0x80 appears only in 0x180, so a new adapter re-runs just the pager adapter binding.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.adapter);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Forwards the owner so the nested binding observes under the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.entranceLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot id selects the handler; an unknown id returns false, so no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeVmShowQuizCoverView((com.torreren.common.utils.BooleanObservableField) object, fieldId);
            case 1 :
                return onChangeVmIsUserInputEnabled((com.torreren.common.utils.BooleanObservableField) object, fieldId);
            case 2 :
                return onChangeVmTabDatas((androidx.databinding.ObservableField<java.util.ArrayList<unnamed.TabEntity>>) object, fieldId);
            case 3 :
                return onChangeVmVp2SelectedPosition((com.torreren.common.utils.IntObservableField) object, fieldId);
            case 4 :
                return onChangeIncludeEntranceLayout((com.torreren.business.databinding.ModuleBusinessMainPageIncludeEntranceLayoutBinding) object, fieldId);
            case 5 :
                return onChangeVmTabSelectPosition((com.torreren.common.utils.IntObservableField) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmShowQuizCoverView(com.torreren.common.utils.BooleanObservableField VmShowQuizCoverView, int fieldId) {
        // Only a whole-object change, BR._all, sets the bit; any other property id returns false
        // and leaves the flags unchanged, and the handlers below follow the same rule.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmIsUserInputEnabled(com.torreren.common.utils.BooleanObservableField VmIsUserInputEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmTabDatas(androidx.databinding.ObservableField<java.util.ArrayList<unnamed.TabEntity>> VmTabDatas, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmVp2SelectedPosition(com.torreren.common.utils.IntObservableField VmVp2SelectedPosition, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludeEntranceLayout(com.torreren.business.databinding.ModuleBusinessMainPageIncludeEntranceLayoutBinding IncludeEntranceLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmTabSelectPosition(com.torreren.common.utils.IntObservableField VmTabSelectPosition, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so a change that arrives during this
        // pass sets new bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MainPageViewModel vm = this.vm;
        MainVp2Adapter adapter = this.adapter;
        BooleanObservableField vmShowQuizCoverView = null;
        Boolean vmShowQuizCoverViewGet = null;
        boolean showQuizCoverViewValue = false;
        Drawable tabBackground = null;
        Boolean vmIsUserInputEnabledGet = null;
        ArrayList<TabEntity> vmTabDatasGet = null;
        Integer vmVp2SelectedPositionGet = null;
        boolean vp2PositionIsFirst = false;
        BindingCommand<Integer> vmOnPageSelected = null;
        BindingCommand<Integer> vmOnTabSelect = null;
        Integer vmTabSelectPositionGet = null;
        int entranceVisibility = View.VISIBLE;

        // 0x16f covers every model input but not the adapter (0x80) or the nested binding (0x10),
        // so a change to the adapter alone skips all model reads.
        if ((dirtyFlags & 0x16fL) != 0) {

            // 0x141 is invalidate-all, vm or showQuizCoverView. updateRegistration points slot 0
            // at the current observable and drops the old one; with no model it registers null.
            if ((dirtyFlags & 0x141L) != 0) {
                if (vm != null) {
                    vmShowQuizCoverView = vm.getShowQuizCoverView();
                }
                updateRegistration(0, vmShowQuizCoverView);

                if (vmShowQuizCoverView != null) {
                    vmShowQuizCoverViewGet = vmShowQuizCoverView.get();
                }
                // safeUnbox turns a null Boolean into false, so a missing model or value counts as
                // no cover.
                showQuizCoverViewValue = ViewDataBinding.safeUnbox(vmShowQuizCoverViewGet);
                boolean coverHidden = !showQuizCoverViewValue;
                dirtyFlags |= coverHidden ? 0x400L : 0x200L;

                // With the cover hidden the tab strip gets tab_bottom_white, otherwise
                // tab_bottom_shadow, both resolved with the tab layout's context.
                tabBackground = coverHidden
                        ? AppCompatResources.getDrawable(tabLayout.getContext(), R.drawable.tab_bottom_white)
                        : AppCompatResources.getDrawable(tabLayout.getContext(), R.drawable.tab_bottom_shadow);
            }
            // The mask also includes vp2SelectedPosition (0x8) because the pager's current-item
            // binding below takes both values.
            if ((dirtyFlags & 0x14aL) != 0) {
                BooleanObservableField vmIsUserInputEnabled = null;
                if (vm != null) {
                    vmIsUserInputEnabled = vm.isUserInputEnabled();
                }
                updateRegistration(1, vmIsUserInputEnabled);

                if (vmIsUserInputEnabled != null) {
                    vmIsUserInputEnabledGet = vmIsUserInputEnabled.get();
                }
            }
            if ((dirtyFlags & 0x144L) != 0) {
                ObservableField<ArrayList<TabEntity>> vmTabDatas = null;
                if (vm != null) {
                    vmTabDatas = vm.getTabDatas();
                }
                updateRegistration(2, vmTabDatas);

                if (vmTabDatas != null) {
                    vmTabDatasGet = vmTabDatas.get();
                }
            }
            // Reacts to either input of the pager current-item binding and to showQuizCoverView,
            // which the entrance visibility depends on.
            if ((dirtyFlags & 0x14bL) != 0) {
                IntObservableField vmVp2SelectedPosition = null;
                if (vm != null) {
                    vmVp2SelectedPosition = vm.getVp2SelectedPosition();
                }
                updateRegistration(3, vmVp2SelectedPosition);

                if (vmVp2SelectedPosition != null) {
                    vmVp2SelectedPositionGet = vmVp2SelectedPosition.get();
                }
                if ((dirtyFlags & 0x149L) != 0) {
                    // safeUnbox maps a null Integer to 0, so a missing position counts as the
                    // first page; position 2 gives false and sets 0x800.
                    vp2PositionIsFirst = ViewDataBinding.safeUnbox(vmVp2SelectedPositionGet) == 0;
                    dirtyFlags |= vp2PositionIsFirst ? 0x1000L : 0x800L;
                }
            }
            // The commands come from plain getters, not observables, so they are re-read only when
            // vm itself changes or everything is invalidated.
            if ((dirtyFlags & 0x140L) != 0 && vm != null) {
                vmOnPageSelected = vm.getOnPageSelected();
                vmOnTabSelect = vm.getOnTabSelect();
            }
            if ((dirtyFlags & 0x160L) != 0) {
                IntObservableField vmTabSelectPosition = null;
                if (vm != null) {
                    vmTabSelectPosition = vm.getTabSelectPosition();
                }
                updateRegistration(5, vmTabSelectPosition);

                if (vmTabSelectPosition != null) {
                    vmTabSelectPositionGet = vmTabSelectPosition.get();
                }
            }
        }
        // the cover flag is only needed for the entrance visibility when the first page is selected
        if ((dirtyFlags & 0x1000L) != 0) {
            // 0x1000 is set above only when the position is 0. This block re-reads and
            // re-registers the cover flag so it has a value even in a pass where the 0x141 block
            // did not run, such as a change to the position alone.
            if (vm != null) {
                vmShowQuizCoverView = vm.getShowQuizCoverView();
            }
            updateRegistration(0, vmShowQuizCoverView);

            if (vmShowQuizCoverView != null) {
                vmShowQuizCoverViewGet = vmShowQuizCoverView.get();
            }
            showQuizCoverViewValue = ViewDataBinding.safeUnbox(vmShowQuizCoverViewGet);
        }
        if ((dirtyFlags & 0x149L) != 0) {
            // Example: position 0 with the cover flag true gives VISIBLE; position 0 with it
            // false, or any other position, gives GONE.
            boolean entranceVisible = vp2PositionIsFirst ? showQuizCoverViewValue : false;
            dirtyFlags |= entranceVisible ? 0x4000L : 0x2000L;
            if (!entranceVisible) {
                entranceVisibility = View.GONE;
            }
        }

        // Each view update below uses the same mask as the inputs it reads, so a view is touched
        // only when one of those inputs changed.
        if ((dirtyFlags & 0x141L) != 0) {
            ViewBindingAdapter.setBackground(this.tabLayout, tabBackground);
        }
        if ((dirtyFlags & 0x144L) != 0) {
            // The tab list is passed as read and may be null when the model or its field is
            // missing.
            BindingAdapterKt.bindTabData(this.tabLayout, vmTabDatasGet);
        }
        if ((dirtyFlags & 0x160L) != 0) {
            BindingAdapterKt.bindCurrentTab(this.tabLayout, vmTabSelectPositionGet);
        }
        if ((dirtyFlags & 0x140L) != 0) {
            BindingAdapterKt.onTabSelectListener(this.tabLayout, vmOnTabSelect, null);
            // Hands the model to the nested binding here; its setter schedules the child's own
            // rebind, which runs at the end of this pass.
            this.entranceLayout.setVm(vm);
            BindingAdapterKt.onPageChangeListener(this.viewPager, vmOnPageSelected);
        }
        if ((dirtyFlags & 0x149L) != 0) {
            // Visibility is applied to the root view of the included layout.
            this.entranceLayout.getRoot().setVisibility(entranceVisibility);
        }
        if ((dirtyFlags & 0x180L) != 0) {
            // Runs only on invalidate-all or a change of adapter.
            BindingAdapterKt.viewpagerAdapter(this.viewPager, adapter);
        }
        if ((dirtyFlags & 0x14aL) != 0) {
            // Receives both the input-enabled flag and the selected position, and either one may
            // be null.
            BindingAdapterKt.viewpagerCurrentItem(this.viewPager, vmIsUserInputEnabledGet, vmVp2SelectedPositionGet);
        }
        // Runs the nested binding's pending work after it has received the model above, so both
        // layouts show the same state.
        executeBindingsOn(entranceLayout);
    }
    /**
     * Starts with every bit set, and the constructor's invalidateAll then replaces it with the
     * single invalidate-all bit. Bits from 0x200 upward are added only to the local copy inside
     * executeBindings, where they record which branch was taken.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: vm.showQuizCoverView
        0x2L: vm.isUserInputEnabled
        0x4L: vm.tabDatas
        0x8L: vm.vp2SelectedPosition
        0x10L: entranceLayout
        0x20L: vm.tabSelectPosition
        0x40L: vm
        0x80L: adapter
        0x100L: invalidate all
        0x200L / 0x400L: tab background shadow / white
        0x800L / 0x1000L: vp2 selected position is not 0 / is 0
        0x2000L / 0x4000L: entrance layout gone / visible
    flag mapping end*/
}
