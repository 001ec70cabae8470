/*
 * Maps this module's layout resource ids to their binding classes and back. getDataBinder turns an
 * R.layout id into a local id from 1 to 28 through INTERNAL_LAYOUT_ID_LOOKUP. It then checks the
 * root view's tag against the one string expected for that layout and builds the matching binding.
 * getLayoutId goes the other way, from a tag string to the R.layout id, through
 * InnerLayoutIdLookup, and convertBrIdToString names the variable ids declared in BR. All tables
 * are static and filled during class initialisation, so no call order is needed and nothing is
 * kept per instance.
 */
package com.torreren.business;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torreren.business.databinding.CustomQuizRightToastLayoutBindingImpl;
import com.torreren.business.databinding.LayoutTitlebarBindingImpl;
import com.torreren.business.databinding.ModuleBusinessAccountLoginLayoutBindingImpl;
import com.torreren.business.databinding.ModuleBusinessActivityLoginWithPrivacyLayoutBindingImpl;
import com.torreren.business.databinding.ModuleBusinessActivitySettingsLayoutBindingImpl;
import com.torreren.business.databinding.ModuleBusinessCashRedPackIncludeRedPackDoubleLayoutBindingImpl;
import com.torreren.business.databinding.ModuleBusinessCashRedPackIncludeRedPackDoubleResultLayoutBindingImpl;
import com.torreren.business.databinding.ModuleBusinessCashRedPackIncludeRedPackLayoutBindingImpl;
import com.torreren.business.databinding.ModuleBusinessCashRedPackLayoutBindingImpl;
import com.torreren.business.databinding.ModuleBusinessCoin2CashWithdrawLayoutBindingImpl;
import com.torreren.business.databinding.ModuleBusinessFragmentFakeMineAboutLayoutBindingImpl;
import com.torreren.business.databinding.ModuleBusinessFragmentFakeMineLayoutBindingImpl;
import com.torreren.business.databinding.ModuleBusinessFragmentHomeLayoutBindingImpl;
import com.torreren.business.databinding.ModuleBusinessFragmentWithdrawLayoutBindingImpl;
import com.torreren.business.databinding.ModuleBusinessMainPageIncludeEntranceLayoutBindingImpl;
import com.torreren.business.databinding.ModuleBusinessMainPageLayoutBindingImpl;
import com.torreren.business.databinding.ModuleBusinessNewUserGuideBGroupInclude5StepTipsLayoutBindingImpl;
import com.torreren.business.databinding.ModuleBusinessNewUserGuideIncludeRedPackLayoutBindingImpl;
import com.torreren.business.databinding.ModuleBusinessNewUserGuideIncludeRedPackResultLayoutBindingImpl;
import com.torreren.business.databinding.ModuleBusinessNewUserGuideIncludeSlideGuideLayoutBindingImpl;
import com.torreren.business.databinding.ModuleBusinessNewUserGuideIncludeSmallAmountWithdrawLayoutBindingImpl;
import com.torreren.business.databinding.ModuleBusinessNewUserGuideLayoutBGoupBindingImpl;
import com.torreren.business.databinding.ModuleBusinessNewUserGuideLayoutBindingImpl;
import com.torreren.business.databinding.ModuleBusinessWechatWitdrawIncludeSmallAmountWithdrawLayoutBindingImpl;
import com.torreren.business.databinding.ModuleBusinessWechatWithdrawIncludePayingLayoutBindingImpl;
import com.torreren.business.databinding.ModuleBusinessWechatWithdrawIncludeRecallLayoutBindingImpl;
import com.torreren.business.databinding.ModuleBusinessWechatWithdrawIncludeWithdrawResultLayoutBindingImpl;
import com.torreren.business.databinding.ModuleBusinessWechatWithdrawLayoutBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Each layout handled here appears in four places that must agree: a LAYOUT_ constant, an entry in
 * INTERNAL_LAYOUT_ID_LOOKUP, a switch case in getDataBinder with its tag string, and an entry in
 * InnerLayoutIdLookup. Adding or removing a layout means editing all four, and the capacity hints
 * of 28 as well.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids run densely from 1 upward and none is 0, because SparseIntArray.get returns 0 for a
   * missing key and getDataBinder reads 0 as a layout this mapper does not list.
   */
  private static final int LAYOUT_CUSTOMQUIZRIGHTTOASTLAYOUT = 1;

  private static final int LAYOUT_LAYOUTTITLEBAR = 2;

  private static final int LAYOUT_MODULEBUSINESSACCOUNTLOGINLAYOUT = 3;

  private static final int LAYOUT_MODULEBUSINESSACTIVITYLOGINWITHPRIVACYLAYOUT = 4;

  private static final int LAYOUT_MODULEBUSINESSACTIVITYSETTINGSLAYOUT = 5;

  private static final int LAYOUT_MODULEBUSINESSCASHREDPACKINCLUDEREDPACKDOUBLELAYOUT = 6;

  private static final int LAYOUT_MODULEBUSINESSCASHREDPACKINCLUDEREDPACKDOUBLERESULTLAYOUT = 7;

  private static final int LAYOUT_MODULEBUSINESSCASHREDPACKINCLUDEREDPACKLAYOUT = 8;

  private static final int LAYOUT_MODULEBUSINESSCASHREDPACKLAYOUT = 9;

  private static final int LAYOUT_MODULEBUSINESSCOIN2CASHWITHDRAWLAYOUT = 10;

  private static final int LAYOUT_MODULEBUSINESSFRAGMENTFAKEMINEABOUTLAYOUT = 11;

  private static final int LAYOUT_MODULEBUSINESSFRAGMENTFAKEMINELAYOUT = 12;

  private static final int LAYOUT_MODULEBUSINESSFRAGMENTHOMELAYOUT = 13;

  private static final int LAYOUT_MODULEBUSINESSFRAGMENTWITHDRAWLAYOUT = 14;

  private static final int LAYOUT_MODULEBUSINESSMAINPAGEINCLUDEENTRANCELAYOUT = 15;

  private static final int LAYOUT_MODULEBUSINESSMAINPAGELAYOUT = 16;

  /**
   * Local ids only select a case in the switch below, and their order follows the layout names
   * alphabetically. Any renumbering must keep each id unique and above 0.
   */
  private static final int LAYOUT_MODULEBUSINESSNEWUSERGUIDEBGROUPINCLUDE5STEPTIPSLAYOUT = 17;

  private static final int LAYOUT_MODULEBUSINESSNEWUSERGUIDEINCLUDEREDPACKLAYOUT = 18;

  private static final int LAYOUT_MODULEBUSINESSNEWUSERGUIDEINCLUDEREDPACKRESULTLAYOUT = 19;

  private static final int LAYOUT_MODULEBUSINESSNEWUSERGUIDEINCLUDESLIDEGUIDELAYOUT = 20;

  private static final int LAYOUT_MODULEBUSINESSNEWUSERGUIDEINCLUDESMALLAMOUNTWITHDRAWLAYOUT = 21;

  private static final int LAYOUT_MODULEBUSINESSNEWUSERGUIDELAYOUT = 22;

  private static final int LAYOUT_MODULEBUSINESSNEWUSERGUIDELAYOUTBGOUP = 23;

  private static final int LAYOUT_MODULEBUSINESSWECHATWITDRAWINCLUDESMALLAMOUNTWITHDRAWLAYOUT = 24;

  private static final int LAYOUT_MODULEBUSINESSWECHATWITHDRAWINCLUDEPAYINGLAYOUT = 25;

  private static final int LAYOUT_MODULEBUSINESSWECHATWITHDRAWINCLUDERECALLLAYOUT = 26;

  private static final int LAYOUT_MODULEBUSINESSWECHATWITHDRAWINCLUDEWITHDRAWRESULTLAYOUT = 27;

  /**
   * 28 is both the last id and the count of layouts, matching the initial capacities given to
   * INTERNAL_LAYOUT_ID_LOOKUP and InnerLayoutIdLookup.sKeys. Those capacities are only sizing
   * hints, and both structures grow if more entries are added.
   */
  private static final int LAYOUT_MODULEBUSINESSWECHATWITHDRAWLAYOUT = 28;

  /**
   * Keyed by R.layout id and valued by local id. After the static block fills it, code here only
   * reads it.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(28);

  static {
    // Runs once when the class is initialised. Each put links one resource id to its local id; for
    // example, R.layout.custom_quiz_right_toast_layout maps to 1, which later selects the first
    // switch case.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_quiz_right_toast_layout, LAYOUT_CUSTOMQUIZRIGHTTOASTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_titlebar, LAYOUT_LAYOUTTITLEBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_business_account_login_layout, LAYOUT_MODULEBUSINESSACCOUNTLOGINLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_business_activity_login_with_privacy_layout, LAYOUT_MODULEBUSINESSACTIVITYLOGINWITHPRIVACYLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_business_activity_settings_layout, LAYOUT_MODULEBUSINESSACTIVITYSETTINGSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_business_cash_red_pack_include_red_pack_double_layout, LAYOUT_MODULEBUSINESSCASHREDPACKINCLUDEREDPACKDOUBLELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_business_cash_red_pack_include_red_pack_double_result_layout, LAYOUT_MODULEBUSINESSCASHREDPACKINCLUDEREDPACKDOUBLERESULTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_business_cash_red_pack_include_red_pack_layout, LAYOUT_MODULEBUSINESSCASHREDPACKINCLUDEREDPACKLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_business_cash_red_pack_layout, LAYOUT_MODULEBUSINESSCASHREDPACKLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_business_coin_2_cash_withdraw_layout, LAYOUT_MODULEBUSINESSCOIN2CASHWITHDRAWLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_business_fragment_fake_mine_about_layout, LAYOUT_MODULEBUSINESSFRAGMENTFAKEMINEABOUTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_business_fragment_fake_mine_layout, LAYOUT_MODULEBUSINESSFRAGMENTFAKEMINELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_business_fragment_home_layout, LAYOUT_MODULEBUSINESSFRAGMENTHOMELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_business_fragment_withdraw_layout, LAYOUT_MODULEBUSINESSFRAGMENTWITHDRAWLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_business_main_page_include_entrance_layout, LAYOUT_MODULEBUSINESSMAINPAGEINCLUDEENTRANCELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_business_main_page_layout, LAYOUT_MODULEBUSINESSMAINPAGELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_business_new_user_guide_b_group_include_5_step_tips_layout, LAYOUT_MODULEBUSINESSNEWUSERGUIDEBGROUPINCLUDE5STEPTIPSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_business_new_user_guide_include_red_pack_layout, LAYOUT_MODULEBUSINESSNEWUSERGUIDEINCLUDEREDPACKLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_business_new_user_guide_include_red_pack_result_layout, LAYOUT_MODULEBUSINESSNEWUSERGUIDEINCLUDEREDPACKRESULTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_business_new_user_guide_include_slide_guide_layout, LAYOUT_MODULEBUSINESSNEWUSERGUIDEINCLUDESLIDEGUIDELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_business_new_user_guide_include_small_amount_withdraw_layout, LAYOUT_MODULEBUSINESSNEWUSERGUIDEINCLUDESMALLAMOUNTWITHDRAWLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_business_new_user_guide_layout, LAYOUT_MODULEBUSINESSNEWUSERGUIDELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_business_new_user_guide_layout_b_goup, LAYOUT_MODULEBUSINESSNEWUSERGUIDELAYOUTBGOUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_business_wechat_witdraw_include_small_amount_withdraw_layout, LAYOUT_MODULEBUSINESSWECHATWITDRAWINCLUDESMALLAMOUNTWITHDRAWLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_business_wechat_withdraw_include_paying_layout, LAYOUT_MODULEBUSINESSWECHATWITHDRAWINCLUDEPAYINGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_business_wechat_withdraw_include_recall_layout, LAYOUT_MODULEBUSINESSWECHATWITHDRAWINCLUDERECALLLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_business_wechat_withdraw_include_withdraw_result_layout, LAYOUT_MODULEBUSINESSWECHATWITHDRAWINCLUDEWITHDRAWRESULTLAYOUT);
    // A layout missing from this block is never bound by getDataBinder, even if a switch case
    // exists for it. The lookup yields 0 and the method returns null before reaching the switch.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_business_wechat_withdraw_layout, LAYOUT_MODULEBUSINESSWECHATWITHDRAWLAYOUT);
  }

  /**
   * Builds the binding for a single root view. The resource id picks a local id, and the root
   * view's tag must then equal the exact string listed for that layout before the binding is
   * constructed with the given component and view. The result is null for ids this class does not
   * list. A known id whose view has a missing or different tag throws an exception instead.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view,
      int layoutId) {
    // SparseIntArray.get yields 0 when layoutId is absent, which skips the whole block and falls
    // through to the final return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read before the switch, so a null view throws NullPointerException here for
      // known layouts. An unknown id never touches the view at all.
      final Object tag = view.getTag();
      // A known layout whose root carries no tag fails with RuntimeException rather than returning
      // null, so the caller sees an error instead of a silently missing binding.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case compares the tag with equals, so the tag must be exactly that String. A
      // non-String object, or a string differing in any character or in case, fails the check and
      // throws IllegalArgumentException naming the received value.
      switch(localizedLayoutId) {
        case  LAYOUT_CUSTOMQUIZRIGHTTOASTLAYOUT: {
          // Trace: for layoutId R.layout.custom_quiz_right_toast_layout the lookup gives 1, so
          // this case runs. A view tagged "layout/custom_quiz_right_toast_layout_0" then yields a
          // CustomQuizRightToastLayoutBindingImpl.
          if("layout/custom_quiz_right_toast_layout_0".equals(tag)) {
            return new CustomQuizRightToastLayoutBindingImpl(component, view);
          }
          // Reached only when the tag is present but differs. Throwing here, rather than breaking,
          // means no case ever falls through to the next one or to the final null.
          throw new IllegalArgumentException("The tag for custom_quiz_right_toast_layout is invalid. Received: " + tag);
        }
        // For example, a view tagged "layout/layout_titlebar_1" would fail this test and throw,
        // even though it shares the layout name.
        case  LAYOUT_LAYOUTTITLEBAR: {
          if("layout/layout_titlebar_0".equals(tag)) {
            return new LayoutTitlebarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_titlebar is invalid. Received: " + tag);
        }
        case  LAYOUT_MODULEBUSINESSACCOUNTLOGINLAYOUT: {
          if("layout/module_business_account_login_layout_0".equals(tag)) {
            return new ModuleBusinessAccountLoginLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for module_business_account_login_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_MODULEBUSINESSACTIVITYLOGINWITHPRIVACYLAYOUT: {
          if("layout/module_business_activity_login_with_privacy_layout_0".equals(tag)) {
            return new ModuleBusinessActivityLoginWithPrivacyLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for module_business_activity_login_with_privacy_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_MODULEBUSINESSACTIVITYSETTINGSLAYOUT: {
          if("layout/module_business_activity_settings_layout_0".equals(tag)) {
            return new ModuleBusinessActivitySettingsLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for module_business_activity_settings_layout is invalid. Received: " + tag);
        }
        // This layout and the two that follow (the double result and the plain include) each have
        // their own case and tag string. A tag written for one of them is rejected by the others.
        case  LAYOUT_MODULEBUSINESSCASHREDPACKINCLUDEREDPACKDOUBLELAYOUT: {
          if("layout/module_business_cash_red_pack_include_red_pack_double_layout_0".equals(tag)) {
            return new ModuleBusinessCashRedPackIncludeRedPackDoubleLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for module_business_cash_red_pack_include_red_pack_double_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_MODULEBUSINESSCASHREDPACKINCLUDEREDPACKDOUBLERESULTLAYOUT: {
          if("layout/module_business_cash_red_pack_include_red_pack_double_result_layout_0".equals(tag)) {
            return new ModuleBusinessCashRedPackIncludeRedPackDoubleResultLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for module_business_cash_red_pack_include_red_pack_double_result_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_MODULEBUSINESSCASHREDPACKINCLUDEREDPACKLAYOUT: {
          if("layout/module_business_cash_red_pack_include_red_pack_layout_0".equals(tag)) {
            return new ModuleBusinessCashRedPackIncludeRedPackLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for module_business_cash_red_pack_include_red_pack_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_MODULEBUSINESSCASHREDPACKLAYOUT: {
          if("layout/module_business_cash_red_pack_layout_0".equals(tag)) {
            return new ModuleBusinessCashRedPackLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for module_business_cash_red_pack_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_MODULEBUSINESSCOIN2CASHWITHDRAWLAYOUT: {
          if("layout/module_business_coin_2_cash_withdraw_layout_0".equals(tag)) {
            return new ModuleBusinessCoin2CashWithdrawLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for module_business_coin_2_cash_withdraw_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_MODULEBUSINESSFRAGMENTFAKEMINEABOUTLAYOUT: {
          if("layout/module_business_fragment_fake_mine_about_layout_0".equals(tag)) {
            return new ModuleBusinessFragmentFakeMineAboutLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for module_business_fragment_fake_mine_about_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_MODULEBUSINESSFRAGMENTFAKEMINELAYOUT: {
          if("layout/module_business_fragment_fake_mine_layout_0".equals(tag)) {
            return new ModuleBusinessFragmentFakeMineLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for module_business_fragment_fake_mine_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_MODULEBUSINESSFRAGMENTHOMELAYOUT: {
          if("layout/module_business_fragment_home_layout_0".equals(tag)) {
            return new ModuleBusinessFragmentHomeLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for module_business_fragment_home_layout is invalid. Received: " + tag);
        }
        // The binding class is chosen only by local id, so two layouts can never share a binding
        // class through this switch. Each case names its own class and tag.
        case  LAYOUT_MODULEBUSINESSFRAGMENTWITHDRAWLAYOUT: {
          if("layout/module_business_fragment_withdraw_layout_0".equals(tag)) {
            return new ModuleBusinessFragmentWithdrawLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for module_business_fragment_withdraw_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_MODULEBUSINESSMAINPAGEINCLUDEENTRANCELAYOUT: {
          if("layout/module_business_main_page_include_entrance_layout_0".equals(tag)) {
            return new ModuleBusinessMainPageIncludeEntranceLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for module_business_main_page_include_entrance_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_MODULEBUSINESSMAINPAGELAYOUT: {
          if("layout/module_business_main_page_layout_0".equals(tag)) {
            return new ModuleBusinessMainPageLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for module_business_main_page_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_MODULEBUSINESSNEWUSERGUIDEBGROUPINCLUDE5STEPTIPSLAYOUT: {
          if("layout/module_business_new_user_guide_b_group_include_5_step_tips_layout_0".equals(tag)) {
            return new ModuleBusinessNewUserGuideBGroupInclude5StepTipsLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for module_business_new_user_guide_b_group_include_5_step_tips_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_MODULEBUSINESSNEWUSERGUIDEINCLUDEREDPACKLAYOUT: {
          if("layout/module_business_new_user_guide_include_red_pack_layout_0".equals(tag)) {
            return new ModuleBusinessNewUserGuideIncludeRedPackLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for module_business_new_user_guide_include_red_pack_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_MODULEBUSINESSNEWUSERGUIDEINCLUDEREDPACKRESULTLAYOUT: {
          if("layout/module_business_new_user_guide_include_red_pack_result_layout_0".equals(tag)) {
            return new ModuleBusinessNewUserGuideIncludeRedPackResultLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for module_business_new_user_guide_include_red_pack_result_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_MODULEBUSINESSNEWUSERGUIDEINCLUDESLIDEGUIDELAYOUT: {
          if("layout/module_business_new_user_guide_include_slide_guide_layout_0".equals(tag)) {
            return new ModuleBusinessNewUserGuideIncludeSlideGuideLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for module_business_new_user_guide_include_slide_guide_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_MODULEBUSINESSNEWUSERGUIDEINCLUDESMALLAMOUNTWITHDRAWLAYOUT: {
          if("layout/module_business_new_user_guide_include_small_amount_withdraw_layout_0".equals(tag)) {
            return new ModuleBusinessNewUserGuideIncludeSmallAmountWithdrawLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for module_business_new_user_guide_include_small_amount_withdraw_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_MODULEBUSINESSNEWUSERGUIDELAYOUT: {
          if("layout/module_business_new_user_guide_layout_0".equals(tag)) {
            return new ModuleBusinessNewUserGuideLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for module_business_new_user_guide_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_MODULEBUSINESSNEWUSERGUIDELAYOUTBGOUP: {
          if("layout/module_business_new_user_guide_layout_b_goup_0".equals(tag)) {
            return new ModuleBusinessNewUserGuideLayoutBGoupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for module_business_new_user_guide_layout_b_goup is invalid. Received: " + tag);
        }
        // The tag string, the binding class and the resource name keep the layout name's spelling
        // exactly. All three must match character for character, so changing one of them alone
        // breaks the lookup.
        case  LAYOUT_MODULEBUSINESSWECHATWITDRAWINCLUDESMALLAMOUNTWITHDRAWLAYOUT: {
          if("layout/module_business_wechat_witdraw_include_small_amount_withdraw_layout_0".equals(tag)) {
            return new ModuleBusinessWechatWitdrawIncludeSmallAmountWithdrawLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for module_business_wechat_witdraw_include_small_amount_withdraw_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_MODULEBUSINESSWECHATWITHDRAWINCLUDEPAYINGLAYOUT: {
          if("layout/module_business_wechat_withdraw_include_paying_layout_0".equals(tag)) {
            return new ModuleBusinessWechatWithdrawIncludePayingLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for module_business_wechat_withdraw_include_paying_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_MODULEBUSINESSWECHATWITHDRAWINCLUDERECALLLAYOUT: {
          if("layout/module_business_wechat_withdraw_include_recall_layout_0".equals(tag)) {
            return new ModuleBusinessWechatWithdrawIncludeRecallLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for module_business_wechat_withdraw_include_recall_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_MODULEBUSINESSWECHATWITHDRAWINCLUDEWITHDRAWRESULTLAYOUT: {
          if("layout/module_business_wechat_withdraw_include_withdraw_result_layout_0".equals(tag)) {
            return new ModuleBusinessWechatWithdrawIncludeWithdrawResultLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for module_business_wechat_withdraw_include_withdraw_result_layout is invalid. Received: " + tag);
        }
        // Last case. The switch has no default, but each local id stored in
        // INTERNAL_LAYOUT_ID_LOOKUP has a case, so a value above 0 always reaches one of them.
        case  LAYOUT_MODULEBUSINESSWECHATWITHDRAWLAYOUT: {
          if("layout/module_business_wechat_withdraw_layout_0".equals(tag)) {
            return new ModuleBusinessWechatWithdrawLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for module_business_wechat_withdraw_layout is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids that are not among this class's 28 layouts.
    return null;
  }

  /**
   * Array form of getDataBinder, for roots made of several views. A null or empty array returns
   * null at once. For a known layout id it only checks that the first view has a tag, throwing if
   * not. Every path that does not throw returns null, since no layout here is bound through this
   * form.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // Same lookup as the single-view form: 0 for an unknown id skips the tag check entirely.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is inspected and the other views are not read. A null first element throws
      // NullPointerException here.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse of the switch above. A tag such as "layout/layout_titlebar_0" returns
   * R.layout.layout_titlebar, and null or any string not among the 28 keys returns 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // Checking null first makes a missing tag give the same 0 as an unknown one, without
    // consulting the map.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null test guards the unboxing from Integer to int, which would throw
    // NullPointerException for an unknown tag.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the name for a variable id from BR: 0 gives "_all", 1 gives "adapter" and 2 gives
   * "vm". SparseArray.get returns null for any other id, and that null is passed on unchanged.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists four other mappers in a fixed order, with a new instance of each on every call; the list
   * capacity of 4 matches that count. Nothing here caches the list, so each call allocates again.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    // The first entry is the mapper from the androidx data binding library's base adapters
    // package. The next three are classes also named DataBinderMapperImpl in other packages, each
    // written fully qualified to avoid clashing with this class's name.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.drake.brv.DataBinderMapperImpl());
    result.add(new com.torreren.common.DataBinderMapperImpl());
    result.add(new com.torreren.thirdparty.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder class: as a nested class it is initialised on its first use, so its map is only built
   * when convertBrIdToString is first called.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 3 matches the three distinct ids in BR. A new BR id needs an entry here too, or
     * convertBrIdToString returns null for it.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      // The keys repeat the values of BR._all, BR.adapter and BR.vm as literals rather than
      // referring to them, so the two files must be changed together.
      sKeys.put(0, "_all");
      sKeys.put(1, "adapter");
      sKeys.put(2, "vm");
    }
  }

  /**
   * Holder for the tag-to-layout map used by getLayoutId, built on first use in the same way as
   * InnerBrLookup.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Keys are exactly the tag strings compared in getDataBinder, and values are the R.layout ids
     * used as keys of INTERNAL_LAYOUT_ID_LOOKUP, so the tables describe the same 28 layouts. A tag
     * changed in one place only makes getLayoutId and getDataBinder disagree.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(28);

    static {
      // The fully qualified R used here and the unqualified R in the static block above name the
      // same class in com.torreren.business.
      sKeys.put("layout/custom_quiz_right_toast_layout_0", com.torreren.business.R.layout.custom_quiz_right_toast_layout);
      sKeys.put("layout/layout_titlebar_0", com.torreren.business.R.layout.layout_titlebar);
      sKeys.put("layout/module_business_account_login_layout_0", com.torreren.business.R.layout.module_business_account_login_layout);
      sKeys.put("layout/module_business_activity_login_with_privacy_layout_0", com.torreren.business.R.layout.module_business_activity_login_with_privacy_layout);
      sKeys.put("layout/module_business_activity_settings_layout_0", com.torreren.business.R.layout.module_business_activity_settings_layout);
      sKeys.put("layout/module_business_cash_red_pack_include_red_pack_double_layout_0", com.torreren.business.R.layout.module_business_cash_red_pack_include_red_pack_double_layout);
      sKeys.put("layout/module_business_cash_red_pack_include_red_pack_double_result_layout_0", com.torreren.business.R.layout.module_business_cash_red_pack_include_red_pack_double_result_layout);
      sKeys.put("layout/module_business_cash_red_pack_include_red_pack_layout_0", com.torreren.business.R.layout.module_business_cash_red_pack_include_red_pack_layout);
      sKeys.put("layout/module_business_cash_red_pack_layout_0", com.torreren.business.R.layout.module_business_cash_red_pack_layout);
      sKeys.put("layout/module_business_coin_2_cash_withdraw_layout_0", com.torreren.business.R.layout.module_business_coin_2_cash_withdraw_layout);
      sKeys.put("layout/module_business_fragment_fake_mine_about_layout_0", com.torreren.business.R.layout.module_business_fragment_fake_mine_about_layout);
      sKeys.put("layout/module_business_fragment_fake_mine_layout_0", com.torreren.business.R.layout.module_business_fragment_fake_mine_layout);
      sKeys.put("layout/module_business_fragment_home_layout_0", com.torreren.business.R.layout.module_business_fragment_home_layout);
      sKeys.put("layout/module_business_fragment_withdraw_layout_0", com.torreren.business.R.layout.module_business_fragment_withdraw_layout);
      sKeys.put("layout/module_business_main_page_include_entrance_layout_0", com.torreren.business.R.layout.module_business_main_page_include_entrance_layout);
      sKeys.put("layout/module_business_main_page_layout_0", com.torreren.business.R.layout.module_business_main_page_layout);
      sKeys.put("layout/module_business_new_user_guide_b_group_include_5_step_tips_layout_0", com.torreren.business.R.layout.module_business_new_user_guide_b_group_include_5_step_tips_layout);
      sKeys.put("layout/module_business_new_user_guide_include_red_pack_layout_0", com.torreren.business.R.layout.module_business_new_user_guide_include_red_pack_layout);
      sKeys.put("layout/module_business_new_user_guide_include_red_pack_result_layout_0", com.torreren.business.R.layout.module_business_new_user_guide_include_red_pack_result_layout);
      sKeys.put("layout/module_business_new_user_guide_include_slide_guide_layout_0", com.torreren.business.R.layout.module_business_new_user_guide_include_slide_guide_layout);
      sKeys.put("layout/module_business_new_user_guide_include_small_amount_withdraw_layout_0", com.torreren.business.R.layout.module_business_new_user_guide_include_small_amount_withdraw_layout);
      sKeys.put("layout/module_business_new_user_guide_layout_0", com.torreren.business.R.layout.module_business_new_user_guide_layout);
      sKeys.put("layout/module_business_new_user_guide_layout_b_goup_0", com.torreren.business.R.layout.module_business_new_user_guide_layout_b_goup);
      sKeys.put("layout/module_business_wechat_witdraw_include_small_amount_withdraw_layout_0", com.torreren.business.R.layout.module_business_wechat_witdraw_include_small_amount_withdraw_layout);
      sKeys.put("layout/module_business_wechat_withdraw_include_paying_layout_0", com.torreren.business.R.layout.module_business_wechat_withdraw_include_paying_layout);
      sKeys.put("layout/module_business_wechat_withdraw_include_recall_layout_0", com.torreren.business.R.layout.module_business_wechat_withdraw_include_recall_layout);
      sKeys.put("layout/module_business_wechat_withdraw_include_withdraw_result_layout_0", com.torreren.business.R.layout.module_business_wechat_withdraw_include_withdraw_result_layout);
      // Last entry. HashMap.put replaces the value for a duplicate key, so two layouts sharing one
      // tag string would leave only the later mapping.
      sKeys.put("layout/module_business_wechat_withdraw_layout_0", com.torreren.business.R.layout.module_business_wechat_withdraw_layout);
    }
  }
}
