/*
 * Holds typed references to the views of the quiz layout: a title, a uid text, an answer text and
 * two option containers, each with an option text, right and error images, a reward icon and a
 * Lottie finger animation. Callers get an instance from inflate, which inflates
 * R.layout.module_business_media_layout_quiz and can attach it to a parent, or from bind on a view
 * that is already inflated. bind looks up each id in a fixed order and stops at the first one it
 * cannot find, throwing a NullPointerException that names that id. When all lookups succeed, bind
 * passes the sixteen references to the private constructor, and the final fields never change
 * afterwards.
 */
package com.torreren.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.torreren.business.R;
import com.torreren.business.customize.MarqueeTextView;

/**
 * Implements ViewBinding, so code that only knows the interface can still reach the root
 * ConstraintLayout through getRoot.
 */
public final class ModuleBusinessMediaLayoutQuizBinding implements ViewBinding {
  /**
   * Root of the inflated layout. bind casts the view it is given to ConstraintLayout, so binding a
   * root of any other type throws ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView answer;

  /**
   * Container of the first option. Its text, marks, reward icon and finger animation are separate
   * fields, and each is looked up by id from the same root.
   */
  @NonNull
  public final ConstraintLayout quizOption0;

  @NonNull
  public final ImageView quizOption0Error;

  @NonNull
  public final LottieAnimationView quizOption0Finger;

  @NonNull
  public final ImageView quizOption0RewardIcon;

  @NonNull
  public final ImageView quizOption0Right;

  @NonNull
  public final MarqueeTextView quizOption0Text;

  /**
   * Container of the second option, with the same set of related views as the first, each looked
   * up by its own id.
   */
  @NonNull
  public final ConstraintLayout quizOption1;

  @NonNull
  public final ImageView quizOption1Error;

  @NonNull
  public final LottieAnimationView quizOption1Finger;

  @NonNull
  public final ImageView quizOption1RewardIcon;

  @NonNull
  public final ImageView quizOption1Right;

  @NonNull
  public final MarqueeTextView quizOption1Text;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView uid;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * was found. The constructor only stores the references.
   */
  private ModuleBusinessMediaLayoutQuizBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView answer, @NonNull ConstraintLayout quizOption0,
      @NonNull ImageView quizOption0Error, @NonNull LottieAnimationView quizOption0Finger,
      @NonNull ImageView quizOption0RewardIcon, @NonNull ImageView quizOption0Right,
      @NonNull MarqueeTextView quizOption0Text, @NonNull ConstraintLayout quizOption1,
      @NonNull ImageView quizOption1Error, @NonNull LottieAnimationView quizOption1Finger,
      @NonNull ImageView quizOption1RewardIcon, @NonNull ImageView quizOption1Right,
      @NonNull MarqueeTextView quizOption1Text, @NonNull TextView title, @NonNull TextView uid) {
    this.rootView = rootView;
    this.answer = answer;
    this.quizOption0 = quizOption0;
    this.quizOption0Error = quizOption0Error;
    this.quizOption0Finger = quizOption0Finger;
    this.quizOption0RewardIcon = quizOption0RewardIcon;
    this.quizOption0Right = quizOption0Right;
    this.quizOption0Text = quizOption0Text;
    this.quizOption1 = quizOption1;
    this.quizOption1Error = quizOption1Error;
    this.quizOption1Finger = quizOption1Finger;
    this.quizOption1RewardIcon = quizOption1RewardIcon;
    this.quizOption1Right = quizOption1Right;
    this.quizOption1Text = quizOption1Text;
    this.title = title;
    this.uid = uid;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment by delegating to the three-argument overload.
   */
  @NonNull
  public static ModuleBusinessMediaLayoutQuizBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleBusinessMediaLayoutQuizBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when a parent is given, so the parent's layout params still apply to the
    // root but inflate returns the inflated view itself rather than the parent. The view is then
    // added separately below.
    View root = inflater.inflate(R.layout.module_business_media_layout_quiz, parent, false);
    // When attachToParent is true, parent must be non-null, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleBusinessMediaLayoutQuizBinding bind(@NonNull View rootView) {
    // Holds the id currently being checked, so that after a break the failure message can name the
    // view that was missing.
    int id;
    // Labeled block: any break skips the return and falls through to the exception below, so
    // reaching the return means every view was found.
    missingId: {
      id = R.id.answer;
      // findViewById searches rootView and its descendants. If a view with this id exists but has
      // another type, the cast throws ClassCastException, which is a different failure from the
      // missing-id path.
      TextView answer = (TextView) rootView.findViewById(id);
      if (answer == null) {
        break missingId;
      }

      id = R.id.quiz_option0;
      ConstraintLayout quizOption0 = (ConstraintLayout) rootView.findViewById(id);
      if (quizOption0 == null) {
        break missingId;
      }

      id = R.id.quiz_option0_error;
      ImageView quizOption0Error = (ImageView) rootView.findViewById(id);
      if (quizOption0Error == null) {
        break missingId;
      }

      id = R.id.quiz_option0_finger;
      LottieAnimationView quizOption0Finger = (LottieAnimationView) rootView.findViewById(id);
      if (quizOption0Finger == null) {
        break missingId;
      }

      id = R.id.quiz_option0_reward_icon;
      ImageView quizOption0RewardIcon = (ImageView) rootView.findViewById(id);
      if (quizOption0RewardIcon == null) {
        break missingId;
      }

      id = R.id.quiz_option0_right;
      ImageView quizOption0Right = (ImageView) rootView.findViewById(id);
      if (quizOption0Right == null) {
        break missingId;
      }

      id = R.id.quiz_option0_text;
      MarqueeTextView quizOption0Text = (MarqueeTextView) rootView.findViewById(id);
      if (quizOption0Text == null) {
        break missingId;
      }

      id = R.id.quiz_option1;
      ConstraintLayout quizOption1 = (ConstraintLayout) rootView.findViewById(id);
      if (quizOption1 == null) {
        break missingId;
      }

      id = R.id.quiz_option1_error;
      ImageView quizOption1Error = (ImageView) rootView.findViewById(id);
      if (quizOption1Error == null) {
        break missingId;
      }

      id = R.id.quiz_option1_finger;
      LottieAnimationView quizOption1Finger = (LottieAnimationView) rootView.findViewById(id);
      if (quizOption1Finger == null) {
        break missingId;
      }

      id = R.id.quiz_option1_reward_icon;
      ImageView quizOption1RewardIcon = (ImageView) rootView.findViewById(id);
      if (quizOption1RewardIcon == null) {
        break missingId;
      }

      id = R.id.quiz_option1_right;
      ImageView quizOption1Right = (ImageView) rootView.findViewById(id);
      if (quizOption1Right == null) {
        break missingId;
      }

      id = R.id.quiz_option1_text;
      MarqueeTextView quizOption1Text = (MarqueeTextView) rootView.findViewById(id);
      if (quizOption1Text == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.uid;
      TextView uid = (TextView) rootView.findViewById(id);
      if (uid == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded. The root cast additionally requires
      // rootView itself to be a ConstraintLayout.
      return new ModuleBusinessMediaLayoutQuizBinding((ConstraintLayout) rootView, answer,
          quizOption0, quizOption0Error, quizOption0Finger, quizOption0RewardIcon, quizOption0Right,
          quizOption0Text, quizOption1, quizOption1Error, quizOption1Finger, quizOption1RewardIcon,
          quizOption1Right, quizOption1Text, title, uid);
    }
    // Resolves the failing id to its full resource name, in the form "package:id/name", for
    // example "com.torreren.business:id/answer".
    String missingId = rootView.getResources().getResourceName(id);
    // The first missing view ends the check, so a layout that lacks several views reports only the
    // earliest in lookup order, which starts with answer and ends with uid.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
