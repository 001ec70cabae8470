/*
 * Holds direct references to the award animation layout: two Lottie animation views and a
 * guideline inside a root ConstraintLayout. The static inflate methods build the view tree and
 * pass it to bind, which looks each view up by id and throws as soon as one is missing. There is
 * no observable state and no rebinding.
 */
package com.torreren.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.torreren.business.R;

public final class ModuleBusinessAwardAnimationLayoutBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootLayout;

    @NonNull
    public final LottieAnimationView animationCashReward;

    @NonNull
    public final LottieAnimationView animationCoinReward;

    @NonNull
    public final Guideline homeAnimationCenterGuideLine;

    /**
     * Private, so instances come only from bind, after every view has been found.
     */
    private ModuleBusinessAwardAnimationLayoutBinding(@NonNull ConstraintLayout rootConstraintLayout,
                                                      @NonNull LottieAnimationView animationCashReward, @NonNull LottieAnimationView animationCoinReward, @NonNull Guideline homeAnimationCenterGuideLine) {
        this.rootLayout = rootConstraintLayout;
        this.animationCashReward = animationCashReward;
        this.animationCoinReward = animationCoinReward;
        this.homeAnimationCenterGuideLine = homeAnimationCenterGuideLine;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootLayout;
    }

    /**
     * Inflates with no parent, so no container exists to resolve the root's layout params.
     */
    @NonNull
    public static ModuleBusinessAwardAnimationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ModuleBusinessAwardAnimationLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation itself never attaches. When attachToParent is true, the root is added
        // afterwards with addView, so parent must then be non-null or a NullPointerException
        // follows.
        View root = inflater.inflate(R.layout.module_business_award_animation_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ModuleBusinessAwardAnimationLayoutBinding bind(@NonNull View rootView) {
        // viewId is updated before each lookup, so on failure the exception names the first id
        // that was not found.
        int viewId = R.id.animation_cash_reward;
        LottieAnimationView animationCashReward = (LottieAnimationView) rootView.findViewById(viewId);
        if (animationCashReward != null) {
            viewId = R.id.animation_coin_reward;
            LottieAnimationView animationCoinReward = (LottieAnimationView) rootView.findViewById(viewId);
            if (animationCoinReward != null) {
                viewId = R.id.home_animation_center_guide_line;
                Guideline homeAnimationCenterGuideLine = (Guideline) rootView.findViewById(viewId);
                if (homeAnimationCenterGuideLine != null) {
                    // rootView is cast to ConstraintLayout; a root of another type fails here with
                    // ClassCastException.
                    return new ModuleBusinessAwardAnimationLayoutBinding((ConstraintLayout) rootView, animationCashReward, animationCoinReward,
                            homeAnimationCenterGuideLine);
                }
            }
        }
        // Reached only when a lookup returned null; the message appends that id's resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId)));
    }

}
