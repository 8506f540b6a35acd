/*
 * Maps Android layout resource ids to the data-binding classes that serve them, and maps binding
 * names and tag strings back to ids. A layout id is first turned into a small internal number
 * through INTERNAL_LAYOUT_ID_LOOKUP. getDataBinder then checks that the inflated view carries a
 * tag, and picks one of two switch methods by dividing that number into blocks of fifty. The
 * chosen case compares the tag with the expected string before it constructs the binding. Two
 * lazily loaded holder classes give the reverse lookups: tag string to layout id, and binding
 * index to property name.
 */
package com.jalreria.android.app;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalreria.android.app.databinding.AdapterNewsFeedBindingImpl;
import com.jalreria.android.app.databinding.DialogCommonAlertBoxBindingImpl;
import com.jalreria.android.app.databinding.FragemntSetFundTargetBindingImpl;
import com.jalreria.android.app.databinding.FragmentAddTeamBindingImpl;
import com.jalreria.android.app.databinding.FragmentAppDataPermissionsBindingImpl;
import com.jalreria.android.app.databinding.FragmentChatHomeBindingImpl;
import com.jalreria.android.app.databinding.FragmentCheckYourInfoBindingImpl;
import com.jalreria.android.app.databinding.FragmentChooseActivityBindingImpl;
import com.jalreria.android.app.databinding.FragmentCreateCompanyBindingImpl;
import com.jalreria.android.app.databinding.FragmentCreateOrganizationBindingImpl;
import com.jalreria.android.app.databinding.FragmentCreateTeamBindingImpl;
import com.jalreria.android.app.databinding.FragmentDareGiveUpBindingImpl;
import com.jalreria.android.app.databinding.FragmentDonationBindingImpl;
import com.jalreria.android.app.databinding.FragmentEditProfileBindingImpl;
import com.jalreria.android.app.databinding.FragmentEditTargetBindingImpl;
import com.jalreria.android.app.databinding.FragmentFindTeamBindingImpl;
import com.jalreria.android.app.databinding.FragmentForgotPasswordBindingImpl;
import com.jalreria.android.app.databinding.FragmentGdprConsentSignupBindingImpl;
import com.jalreria.android.app.databinding.FragmentGdprDataOptInBindingImpl;
import com.jalreria.android.app.databinding.FragmentGoodiesBindingImpl;
import com.jalreria.android.app.databinding.FragmentHostEventBindingImpl;
import com.jalreria.android.app.databinding.FragmentJoinTeamBindingImpl;
import com.jalreria.android.app.databinding.FragmentLandingScreenBindingImpl;
import com.jalreria.android.app.databinding.FragmentLocParticipationBindingImpl;
import com.jalreria.android.app.databinding.FragmentLoginTargetBindingImpl;
import com.jalreria.android.app.databinding.FragmentNoTeamBindingImpl;
import com.jalreria.android.app.databinding.FragmentOnboardBindingImpl;
import com.jalreria.android.app.databinding.FragmentOnboardHomeBindingImpl;
import com.jalreria.android.app.databinding.FragmentOrganizationRoleSelectionBindingImpl;
import com.jalreria.android.app.databinding.FragmentOrganizationTypeSelectionBindingImpl;
import com.jalreria.android.app.databinding.FragmentParticipationBindingImpl;
import com.jalreria.android.app.databinding.FragmentPostYourMoBindingImpl;
import com.jalreria.android.app.databinding.FragmentProfilePhotoBindingImpl;
import com.jalreria.android.app.databinding.FragmentPrivateTeamRequestBindingImpl;
import com.jalreria.android.app.databinding.FragmentProductSelectionBindingImpl;
import com.jalreria.android.app.databinding.FragmentSearchCompanyBindingImpl;
import com.jalreria.android.app.databinding.FragmentSearchWorkplaceBindingImpl;
import com.jalreria.android.app.databinding.FragmentSetActivityBindingImpl;
import com.jalreria.android.app.databinding.FragmentSetPhysicalBindingImpl;
import com.jalreria.android.app.databinding.FragmentSetTeamsPhysicalBindingImpl;
import com.jalreria.android.app.databinding.FragmentSignInBindingImpl;
import com.jalreria.android.app.databinding.FragmentSignSsoBindingImpl;
import com.jalreria.android.app.databinding.FragmentSignUpPageBindingImpl;
import com.jalreria.android.app.databinding.FragmentStickerBindingImpl;
import com.jalreria.android.app.databinding.FragmentStickerEditBindingImpl;
import com.jalreria.android.app.databinding.FragmentStickerEditTextBindingImpl;
import com.jalreria.android.app.databinding.FragmentStickerShareBindingImpl;
import com.jalreria.android.app.databinding.FragmentTeamDistanceLeaderboardBindingImpl;
import com.jalreria.android.app.databinding.FragmentTeamFundraisingLeaderboardBindingImpl;
import com.jalreria.android.app.databinding.FragmentTeamManageBindingImpl;
import com.jalreria.android.app.databinding.FragmentTeamMotivatesBindingImpl;
import com.jalreria.android.app.databinding.FragmentTeamSearchBindingImpl;
import com.jalreria.android.app.databinding.FragmentTeamSetFundTargetBindingImpl;
import com.jalreria.android.app.databinding.FragmentTeamSettingsBindingImpl;
import com.jalreria.android.app.databinding.FragmentTeamsBindingImpl;
import com.jalreria.android.app.databinding.FragmentWebViewBindingImpl;
import com.jalreria.android.app.databinding.GoodiesCardItemBindingImpl;
import com.jalreria.android.app.databinding.LayoutCustomTilBindingImpl;
import com.jalreria.android.app.databinding.StoriesTypeCardItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Registry of every data-bound layout in this module, one binding class per layout. All shared
 * state is static and filled once in static initializers, and each lookup afterwards only reads
 * it. Adding a layout needs four matching edits: a LAYOUT_ constant, a put in the static block, a
 * case in the switch method whose block holds that constant, and a tag entry in
 * InnerLayoutIdLookup.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal numbers start at 1, not 0, because SparseIntArray.get returns 0 for a missing key;
   * getDataBinder reads 0 as "not one of this module's layouts" and returns null.
   */
  private static final int LAYOUT_DIALOGCOMMONALERTBOX = 1;

  private static final int LAYOUT_FRAGEMNTSETFUNDTARGET = 2;

  private static final int LAYOUT_FRAGMENTADDTEAM = 3;

  private static final int LAYOUT_FRAGMENTAPPDATAPERMISSIONS = 4;

  private static final int LAYOUT_FRAGMENTCHATHOME = 5;

  private static final int LAYOUT_FRAGMENTCHECKYOURINFO = 6;

  private static final int LAYOUT_FRAGMENTCHOOSEACTIVITY = 7;

  private static final int LAYOUT_FRAGMENTCREATECOMPANY = 8;

  private static final int LAYOUT_FRAGMENTCREATEORGANIZATION = 9;

  private static final int LAYOUT_FRAGMENTCREATETEAM = 10;

  private static final int LAYOUT_FRAGMENTDAREGIVEUP = 11;

  private static final int LAYOUT_FRAGMENTDONATION = 12;

  private static final int LAYOUT_FRAGMENTEDITPROFILE = 13;

  private static final int LAYOUT_FRAGMENTEDITTARGET = 14;

  private static final int LAYOUT_FRAGMENTFINDTEAM = 15;

  private static final int LAYOUT_FRAGMENTFORGOTPASSWORD = 16;

  private static final int LAYOUT_FRAGMENTGDPRCONSENTSIGNUP = 17;

  private static final int LAYOUT_FRAGMENTGDPRDATAOPTIN = 18;

  private static final int LAYOUT_FRAGMENTGOODIES = 19;

  private static final int LAYOUT_FRAGMENTHOSTEVENT = 20;

  private static final int LAYOUT_FRAGMENTJOINTEAM = 21;

  private static final int LAYOUT_FRAGMENTLANDINGSCREEN = 22;

  private static final int LAYOUT_FRAGMENTLOCPARTICIPATION = 23;

  private static final int LAYOUT_FRAGMENTLOGINTARGET = 24;

  private static final int LAYOUT_FRAGMENTNOTEAM = 25;

  private static final int LAYOUT_FRAGMENTONBOARD = 26;

  private static final int LAYOUT_FRAGMENTONBOARDHOME = 27;

  private static final int LAYOUT_FRAGMENTORGANIZATIONROLESELECTION = 28;

  private static final int LAYOUT_FRAGMENTORGANIZATIONTYPESELECTION = 29;

  private static final int LAYOUT_FRAGMENTPARTICIPATION = 30;

  private static final int LAYOUT_FRAGMENTPOSTYOURMO = 31;

  private static final int LAYOUT_FRAGMENTPRIVATETEAMREQUEST = 32;

  private static final int LAYOUT_FRAGMENTPRODUCTSELECTION = 33;

  private static final int LAYOUT_FRAGMENTSEARCHCOMPANY = 34;

  private static final int LAYOUT_FRAGMENTSEARCHWORKPLACE = 35;

  private static final int LAYOUT_FRAGMENTSETACTIVITY = 36;

  private static final int LAYOUT_FRAGMENTSETPHYSICAL = 37;

  private static final int LAYOUT_FRAGMENTSETTEAMSPHYSICAL = 38;

  private static final int LAYOUT_FRAGMENTSIGNIN = 39;

  private static final int LAYOUT_FRAGMENTSIGNSSO = 40;

  private static final int LAYOUT_FRAGMENTSIGNUPPAGE = 41;

  private static final int LAYOUT_FRAGMENTSTICKER = 42;

  private static final int LAYOUT_FRAGMENTSTICKEREDIT = 43;

  private static final int LAYOUT_FRAGMENTSTICKEREDITTEXT = 44;

  private static final int LAYOUT_FRAGMENTSTICKERSHARE = 45;

  private static final int LAYOUT_FRAGMENTTEAMDISTANCELEADERBOARD = 46;

  private static final int LAYOUT_FRAGMENTTEAMFUNDRAISINGLEADERBOARD = 47;

  private static final int LAYOUT_FRAGMENTTEAMMANAGE = 48;

  private static final int LAYOUT_FRAGMENTTEAMMOTIVATES = 49;

  /**
   * The value 50 is the last number served by internalGetViewDataBinding0, since (50 - 1) / 50 =
   * 0. Any constant from 1 to 50 must have its case in that method.
   */
  private static final int LAYOUT_FRAGMENTTEAMSEARCH = 50;

  /**
   * The value 51 starts the second block, because (51 - 1) / 50 = 1, so this constant and all the
   * ones after it are handled only by internalGetViewDataBinding1.
   */
  private static final int LAYOUT_FRAGMENTTEAMSETFUNDTARGET = 51;

  private static final int LAYOUT_FRAGMENTTEAMSETTINGS = 52;

  private static final int LAYOUT_FRAGMENTTEAMS = 53;

  private static final int LAYOUT_FRAGMENTWEBVIEW = 54;

  private static final int LAYOUT_GOODIESCARDITEM = 55;

  private static final int LAYOUT_LAYOUTCUSTOMTIL = 56;

  private static final int LAYOUT_STORIESTYPECARDITEM = 57;

  /**
   * Constants 58 and 59 follow the alphabetical run rather than sitting in it; only the number
   * matters, as long as it is unique and its case is in the method for its block.
   */
  private static final int LAYOUT_ADAPTERNEWSFEED = 58;

  private static final int LAYOUT_FRAGMENTPROFILEPHOTO = 59;

  /**
   * Translates the real R.layout id into the LAYOUT_ constant above. The 59 passed in is only the
   * initial capacity, not a limit, and matches the number of entries put in the static block.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(59);

  static {
    // Each put ties a resource id to its internal number. If a layout is left out here,
    // getDataBinder finds 0 for it and returns null, even though its case below exists.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_common_alert_box, LAYOUT_DIALOGCOMMONALERTBOX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragemnt_set_fund_target, LAYOUT_FRAGEMNTSETFUNDTARGET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_add_team, LAYOUT_FRAGMENTADDTEAM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_app_data_permissions, LAYOUT_FRAGMENTAPPDATAPERMISSIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_chat_home, LAYOUT_FRAGMENTCHATHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_check_your_info, LAYOUT_FRAGMENTCHECKYOURINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_choose_activity, LAYOUT_FRAGMENTCHOOSEACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_create_company, LAYOUT_FRAGMENTCREATECOMPANY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_create_organization, LAYOUT_FRAGMENTCREATEORGANIZATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_create_team, LAYOUT_FRAGMENTCREATETEAM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dare_give_up, LAYOUT_FRAGMENTDAREGIVEUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_donation, LAYOUT_FRAGMENTDONATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_edit_profile, LAYOUT_FRAGMENTEDITPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_edit_target, LAYOUT_FRAGMENTEDITTARGET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_find_team, LAYOUT_FRAGMENTFINDTEAM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_forgot_password, LAYOUT_FRAGMENTFORGOTPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_gdpr_consent_signup, LAYOUT_FRAGMENTGDPRCONSENTSIGNUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_gdpr_data_opt_in, LAYOUT_FRAGMENTGDPRDATAOPTIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_goodies, LAYOUT_FRAGMENTGOODIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_host_event, LAYOUT_FRAGMENTHOSTEVENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_join_team, LAYOUT_FRAGMENTJOINTEAM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_landing_screen, LAYOUT_FRAGMENTLANDINGSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_loc_participation, LAYOUT_FRAGMENTLOCPARTICIPATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_login_target, LAYOUT_FRAGMENTLOGINTARGET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_no_team, LAYOUT_FRAGMENTNOTEAM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_onboard, LAYOUT_FRAGMENTONBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_onboard_home, LAYOUT_FRAGMENTONBOARDHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_organization_role_selection, LAYOUT_FRAGMENTORGANIZATIONROLESELECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_organization_type_selection, LAYOUT_FRAGMENTORGANIZATIONTYPESELECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_participation, LAYOUT_FRAGMENTPARTICIPATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_post_your_mo, LAYOUT_FRAGMENTPOSTYOURMO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_private_team_request, LAYOUT_FRAGMENTPRIVATETEAMREQUEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_product_selection, LAYOUT_FRAGMENTPRODUCTSELECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search_company, LAYOUT_FRAGMENTSEARCHCOMPANY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search_workplace, LAYOUT_FRAGMENTSEARCHWORKPLACE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_set_activity, LAYOUT_FRAGMENTSETACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_set_physical, LAYOUT_FRAGMENTSETPHYSICAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_set_teams_physical, LAYOUT_FRAGMENTSETTEAMSPHYSICAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sign_in, LAYOUT_FRAGMENTSIGNIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sign_sso, LAYOUT_FRAGMENTSIGNSSO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sign_up_page, LAYOUT_FRAGMENTSIGNUPPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sticker, LAYOUT_FRAGMENTSTICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sticker_edit, LAYOUT_FRAGMENTSTICKEREDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sticker_edit_text, LAYOUT_FRAGMENTSTICKEREDITTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sticker_share, LAYOUT_FRAGMENTSTICKERSHARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_team_distance_leaderboard, LAYOUT_FRAGMENTTEAMDISTANCELEADERBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_team_fundraising_leaderboard, LAYOUT_FRAGMENTTEAMFUNDRAISINGLEADERBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_team_manage, LAYOUT_FRAGMENTTEAMMANAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_team_motivates, LAYOUT_FRAGMENTTEAMMOTIVATES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_team_search, LAYOUT_FRAGMENTTEAMSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_team_set_fund_target, LAYOUT_FRAGMENTTEAMSETFUNDTARGET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_team_settings, LAYOUT_FRAGMENTTEAMSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_teams, LAYOUT_FRAGMENTTEAMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_web_view, LAYOUT_FRAGMENTWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.goodies_card_item, LAYOUT_GOODIESCARDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_custom_til, LAYOUT_LAYOUTCUSTOMTIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.stories_type_card_item, LAYOUT_STORIESTYPECARDITEM);
    // The last two entries are put after the alphabetical list, matching their constants 58 and
    // 59; put order has no effect on lookups.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_news_feed, LAYOUT_ADAPTERNEWSFEED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_profile_photo, LAYOUT_FRAGMENTPROFILEPHOTO);
  }

  /**
   * Handles internal numbers 1 to 50. For a known number it returns a new binding built from the
   * component and view, or throws when the tag differs; each call builds a fresh object and
   * nothing is cached. A number with no case here falls through to the final null.
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // Every case body ends in either return or throw, so no case falls into the next one.
    switch(internalId) {
      // Example: dialog_common_alert_box maps to 1; (1 - 1) / 50 = 0, so getDataBinder sends it
      // here.
      case  LAYOUT_DIALOGCOMMONALERTBOX: {
        // The expected tag is the layout's path under layout/ with a "_0" suffix, the same string
        // InnerLayoutIdLookup keys on. Calling equals on the literal keeps this check from failing
        // on a null tag, and a tag that is not a String never matches.
        if ("layout/dialog_common_alert_box_0".equals(tag)) {
          // The binding is built only after the tag matches, so a view inflated from some other
          // layout never reaches this constructor.
          return new DialogCommonAlertBoxBindingImpl(component, view);
        }
        // The message includes the received tag so a mismatch between the layout and the view it
        // was given can be traced from the log.
        throw new IllegalArgumentException("The tag for dialog_common_alert_box is invalid. Received: " + tag);
      }
      // The name keeps the spelling "fragemnt" in the resource, constant, tag and class alike; all
      // four must stay spelled the same for the lookup to succeed.
      case  LAYOUT_FRAGEMNTSETFUNDTARGET: {
        if ("layout/fragemnt_set_fund_target_0".equals(tag)) {
          return new FragemntSetFundTargetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragemnt_set_fund_target is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTADDTEAM: {
        if ("layout/fragment_add_team_0".equals(tag)) {
          return new FragmentAddTeamBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_add_team is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTAPPDATAPERMISSIONS: {
        if ("layout/fragment_app_data_permissions_0".equals(tag)) {
          return new FragmentAppDataPermissionsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_app_data_permissions is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCHATHOME: {
        if ("layout/fragment_chat_home_0".equals(tag)) {
          return new FragmentChatHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_chat_home is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCHECKYOURINFO: {
        if ("layout/fragment_check_your_info_0".equals(tag)) {
          return new FragmentCheckYourInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_check_your_info is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCHOOSEACTIVITY: {
        if ("layout/fragment_choose_activity_0".equals(tag)) {
          return new FragmentChooseActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_choose_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCREATECOMPANY: {
        if ("layout/fragment_create_company_0".equals(tag)) {
          return new FragmentCreateCompanyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_create_company is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCREATEORGANIZATION: {
        if ("layout/fragment_create_organization_0".equals(tag)) {
          return new FragmentCreateOrganizationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_create_organization is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCREATETEAM: {
        if ("layout/fragment_create_team_0".equals(tag)) {
          return new FragmentCreateTeamBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_create_team is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDAREGIVEUP: {
        if ("layout/fragment_dare_give_up_0".equals(tag)) {
          return new FragmentDareGiveUpBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dare_give_up is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDONATION: {
        if ("layout/fragment_donation_0".equals(tag)) {
          return new FragmentDonationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_donation is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTEDITPROFILE: {
        if ("layout/fragment_edit_profile_0".equals(tag)) {
          return new FragmentEditProfileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_edit_profile is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTEDITTARGET: {
        if ("layout/fragment_edit_target_0".equals(tag)) {
          return new FragmentEditTargetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_edit_target is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFINDTEAM: {
        if ("layout/fragment_find_team_0".equals(tag)) {
          return new FragmentFindTeamBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_find_team is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFORGOTPASSWORD: {
        if ("layout/fragment_forgot_password_0".equals(tag)) {
          return new FragmentForgotPasswordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_forgot_password is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTGDPRCONSENTSIGNUP: {
        if ("layout/fragment_gdpr_consent_signup_0".equals(tag)) {
          return new FragmentGdprConsentSignupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_gdpr_consent_signup is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTGDPRDATAOPTIN: {
        if ("layout/fragment_gdpr_data_opt_in_0".equals(tag)) {
          return new FragmentGdprDataOptInBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_gdpr_data_opt_in is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTGOODIES: {
        if ("layout/fragment_goodies_0".equals(tag)) {
          return new FragmentGoodiesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_goodies is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHOSTEVENT: {
        if ("layout/fragment_host_event_0".equals(tag)) {
          return new FragmentHostEventBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_host_event is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTJOINTEAM: {
        if ("layout/fragment_join_team_0".equals(tag)) {
          return new FragmentJoinTeamBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_join_team is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLANDINGSCREEN: {
        if ("layout/fragment_landing_screen_0".equals(tag)) {
          return new FragmentLandingScreenBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_landing_screen is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLOCPARTICIPATION: {
        if ("layout/fragment_loc_participation_0".equals(tag)) {
          return new FragmentLocParticipationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_loc_participation is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLOGINTARGET: {
        if ("layout/fragment_login_target_0".equals(tag)) {
          return new FragmentLoginTargetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_login_target is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTNOTEAM: {
        if ("layout/fragment_no_team_0".equals(tag)) {
          return new FragmentNoTeamBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_no_team is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTONBOARD: {
        if ("layout/fragment_onboard_0".equals(tag)) {
          return new FragmentOnboardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_onboard is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTONBOARDHOME: {
        if ("layout/fragment_onboard_home_0".equals(tag)) {
          return new FragmentOnboardHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_onboard_home is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTORGANIZATIONROLESELECTION: {
        if ("layout/fragment_organization_role_selection_0".equals(tag)) {
          return new FragmentOrganizationRoleSelectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_organization_role_selection is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTORGANIZATIONTYPESELECTION: {
        if ("layout/fragment_organization_type_selection_0".equals(tag)) {
          return new FragmentOrganizationTypeSelectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_organization_type_selection is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPARTICIPATION: {
        if ("layout/fragment_participation_0".equals(tag)) {
          return new FragmentParticipationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_participation is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPOSTYOURMO: {
        if ("layout/fragment_post_your_mo_0".equals(tag)) {
          return new FragmentPostYourMoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_post_your_mo is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPRIVATETEAMREQUEST: {
        if ("layout/fragment_private_team_request_0".equals(tag)) {
          return new FragmentPrivateTeamRequestBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_private_team_request is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPRODUCTSELECTION: {
        if ("layout/fragment_product_selection_0".equals(tag)) {
          return new FragmentProductSelectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_product_selection is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSEARCHCOMPANY: {
        if ("layout/fragment_search_company_0".equals(tag)) {
          return new FragmentSearchCompanyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_search_company is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSEARCHWORKPLACE: {
        if ("layout/fragment_search_workplace_0".equals(tag)) {
          return new FragmentSearchWorkplaceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_search_workplace is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSETACTIVITY: {
        if ("layout/fragment_set_activity_0".equals(tag)) {
          return new FragmentSetActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_set_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSETPHYSICAL: {
        if ("layout/fragment_set_physical_0".equals(tag)) {
          return new FragmentSetPhysicalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_set_physical is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSETTEAMSPHYSICAL: {
        if ("layout/fragment_set_teams_physical_0".equals(tag)) {
          return new FragmentSetTeamsPhysicalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_set_teams_physical is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSIGNIN: {
        if ("layout/fragment_sign_in_0".equals(tag)) {
          return new FragmentSignInBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_sign_in is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSIGNSSO: {
        if ("layout/fragment_sign_sso_0".equals(tag)) {
          return new FragmentSignSsoBindingImpl(component, view);
        }
        // Both sign-in layouts, fragment_sign_in (39) and fragment_sign_sso (40), sit in the first
        // block and follow the same tag check.
        throw new IllegalArgumentException("The tag for fragment_sign_sso is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSIGNUPPAGE: {
        if ("layout/fragment_sign_up_page_0".equals(tag)) {
          return new FragmentSignUpPageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_sign_up_page is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSTICKER: {
        if ("layout/fragment_sticker_0".equals(tag)) {
          return new FragmentStickerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_sticker is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSTICKEREDIT: {
        if ("layout/fragment_sticker_edit_0".equals(tag)) {
          return new FragmentStickerEditBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_sticker_edit is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSTICKEREDITTEXT: {
        if ("layout/fragment_sticker_edit_text_0".equals(tag)) {
          return new FragmentStickerEditTextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_sticker_edit_text is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSTICKERSHARE: {
        if ("layout/fragment_sticker_share_0".equals(tag)) {
          return new FragmentStickerShareBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_sticker_share is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTEAMDISTANCELEADERBOARD: {
        if ("layout/fragment_team_distance_leaderboard_0".equals(tag)) {
          return new FragmentTeamDistanceLeaderboardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_team_distance_leaderboard is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTEAMFUNDRAISINGLEADERBOARD: {
        if ("layout/fragment_team_fundraising_leaderboard_0".equals(tag)) {
          return new FragmentTeamFundraisingLeaderboardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_team_fundraising_leaderboard is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTEAMMANAGE: {
        if ("layout/fragment_team_manage_0".equals(tag)) {
          return new FragmentTeamManageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_team_manage is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTEAMMOTIVATES: {
        if ("layout/fragment_team_motivates_0".equals(tag)) {
          return new FragmentTeamMotivatesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_team_motivates is invalid. Received: " + tag);
      }
      // fragment_team_search is 50, the last case of this method; a new constant of 51 or more
      // must go in the second method instead.
      case  LAYOUT_FRAGMENTTEAMSEARCH: {
        if ("layout/fragment_team_search_0".equals(tag)) {
          return new FragmentTeamSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_team_search is invalid. Received: " + tag);
      }
    }
    // Reached only when the number has no case in this method, which getDataBinder's routing
    // prevents for the numbers defined above.
    return null;
  }

  /**
   * Handles internal numbers 51 to 59, in the same way as the first method: check the tag, then
   * build the binding or throw. Keeping the second block in its own method matches the
   * fifty-per-method split that getDataBinder computes.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // Only the nine constants from 51 to 59 are listed; a number below 51 passed here returns
    // null.
    switch(internalId) {
      // Example: fragment_team_set_fund_target maps to 51; (51 - 1) / 50 = 1, so getDataBinder
      // calls this method for it.
      case  LAYOUT_FRAGMENTTEAMSETFUNDTARGET: {
        if ("layout/fragment_team_set_fund_target_0".equals(tag)) {
          return new FragmentTeamSetFundTargetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_team_set_fund_target is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTEAMSETTINGS: {
        if ("layout/fragment_team_settings_0".equals(tag)) {
          return new FragmentTeamSettingsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_team_settings is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTEAMS: {
        if ("layout/fragment_teams_0".equals(tag)) {
          return new FragmentTeamsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_teams is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTWEBVIEW: {
        if ("layout/fragment_web_view_0".equals(tag)) {
          return new FragmentWebViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_web_view is invalid. Received: " + tag);
      }
      case  LAYOUT_GOODIESCARDITEM: {
        if ("layout/goodies_card_item_0".equals(tag)) {
          return new GoodiesCardItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for goodies_card_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCUSTOMTIL: {
        if ("layout/layout_custom_til_0".equals(tag)) {
          return new LayoutCustomTilBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_custom_til is invalid. Received: " + tag);
      }
      case  LAYOUT_STORIESTYPECARDITEM: {
        if ("layout/stories_type_card_item_0".equals(tag)) {
          return new StoriesTypeCardItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for stories_type_card_item is invalid. Received: " + tag);
      }
      // adapter_news_feed (58) and fragment_profile_photo (59) are the two appended constants;
      // both fall in block 1 since 57 / 50 and 58 / 50 are both 1.
      case  LAYOUT_ADAPTERNEWSFEED: {
        if ("layout/adapter_news_feed_0".equals(tag)) {
          return new AdapterNewsFeedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_news_feed is invalid. Received: " + tag);
      }
      // Example: 59 gives (59 - 1) / 50 = 1, the highest block used; a constant of 101 would give
      // block 2, which getDataBinder has no case for.
      case  LAYOUT_FRAGMENTPROFILEPHOTO: {
        if ("layout/fragment_profile_photo_0".equals(tag)) {
          return new FragmentProfilePhotoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_profile_photo is invalid. Received: " + tag);
      }
    }
    // Returned for any number not among the cases above.
    return null;
  }

  /**
   * Entry point for binding a single root view. It returns null for layouts this module does not
   * know, throws RuntimeException when the view has no tag, and otherwise returns what the block
   * method returns, which may itself throw for a wrong tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 when layoutId is not a key, which is why no constant uses 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only known layouts continue; for anything else the method skips the tag read and ends with
    // null, leaving the layout to other mappers.
    if(localizedLayoutId > 0) {
      // The tag is read only for known layouts, so an untagged view of a foreign layout does not
      // throw here.
      final Object tag = view.getTag();
      if(tag == null) {
        // A known layout whose root view has no tag cannot be verified, so this fails before any
        // binding is built.
        throw new RuntimeException("view must have a tag");
      }
      // Layouts are split into groups of 50 per lookup method.
      switch((localizedLayoutId - 1) / 50) {
        // Block 0 covers numbers 1 to 50: for example 22, fragment_landing_screen, gives 21 / 50 =
        // 0.
        case 0: {
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        // Block 1 covers 51 to 100, though only 51 to 59 have cases.
        case 1: {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached for an unknown layout or a block number with no case; a null result means this
    // mapper cannot bind the layout.
    return null;
  }

  /**
   * Overload for layouts whose inflation yields several root views. It returns null on a null or
   * empty array and otherwise needs a tag on the first view only. For every layout, known or not,
   * it returns null once that check passes.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checked before the array is indexed, so views[0] below cannot go out of bounds.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same translation as the single-view overload, with 0 for an unknown layout.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read; the others in the array are not checked.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // Thrown just for a known layout whose first view is untagged; no binding is built either
        // way.
        throw new RuntimeException("view must have a tag");
      }
    }
    // No layout here has a multi-view case, so the result is null whenever no exception was
    // thrown.
    return null;
  }

  /**
   * Reverse lookup from a tag string to the R.layout id. It returns 0 for a null tag or a tag not
   * registered here, so callers can treat 0 as "not found".
   */
  @Override
  public int getLayoutId(String tag) {
    // Checked first so that a null tag gives 0 instead of being passed to the map.
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup.sKeys runs its static block, so the map is built on
    // first use and not when this class loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing happens only after the null check, so a missing tag yields 0 rather than a
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Gives the name for a binding property index from the 0 to 23 table in InnerBrLookup. For any
   * other index SparseArray.get returns null, and that null is handed back unchanged.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The first call here loads InnerBrLookup and fills its array.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the other mappers that cover layouts or bindings this one does not. Callers combine
   * results across the list, which is why the lookups above return null or 0 instead of throwing
   * for ids they do not own.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Initial capacity 1 matches the single mapper added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // A new instance from the androidx base adapters library is made on each call; this method
    // keeps no reference to it.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder class for the binding-index-to-name table, kept separate so the table is built only
   * when convertBrIdToString first needs it.
   */
  private static class InnerBrLookup {
    /**
     * Keys run from 0 to 23 with no gaps, and the capacity of 24 matches that count.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(24);

    static {
      // Index 0 holds the name "_all"; the other names follow in alphabetical order from index 1.
      sKeys.put(0, "_all");
      sKeys.put(1, "activityViewModel");
      sKeys.put(2, "addMemberViewModel");
      sKeys.put(3, "clickHandler");
      sKeys.put(4, "clickListener");
      sKeys.put(5, "createTeamViewModel");
      sKeys.put(6, "dareViewModel");
      sKeys.put(7, "displayText");
      sKeys.put(8, "editProfileViewModel");
      sKeys.put(9, "error");
      sKeys.put(10, "eventHandlers");
      sKeys.put(11, "hostViewModel");
      sKeys.put(12, "isExpand");
      sKeys.put(13, "isLoginSSO");
      sKeys.put(14, "motivateViewModel");
      sKeys.put(15, "onboardViewModel");
      // position is the one index in the table whose name is not a view model, handler or flag;
      // all entries are used the same way by convertBrIdToString.
      sKeys.put(16, "position");
      sKeys.put(17, "postViewModel");
      sKeys.put(18, "registrationViewModel");
      sKeys.put(19, "setPhysicalViewModel");
      sKeys.put(20, "setTeamsPhysicalViewModel");
      sKeys.put(21, "stickerViewModel");
      sKeys.put(22, "storyModel");
      // The highest index is 23, so convertBrIdToString(24) or any larger value returns null.
      sKeys.put(23, "viewModel");
    }
  }

  /**
   * Holder class for the tag-to-layout map used by getLayoutId. It is loaded separately from the
   * outer class, so getDataBinder works without ever building this map.
   */
  private static class InnerLayoutIdLookup {
    /**
     * 59 is the initial capacity, matching the number of puts below; HashMap still grows if more
     * entries are added.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(59);

    static {
      // Each key is exactly the tag string that the switch methods test with equals. If a key and
      // its case literal drift apart, getLayoutId and getDataBinder will disagree about the same
      // view.
      sKeys.put("layout/dialog_common_alert_box_0", com.jalreria.android.app.R.layout.dialog_common_alert_box);
      sKeys.put("layout/fragemnt_set_fund_target_0", com.jalreria.android.app.R.layout.fragemnt_set_fund_target);
      sKeys.put("layout/fragment_add_team_0", com.jalreria.android.app.R.layout.fragment_add_team);
      sKeys.put("layout/fragment_app_data_permissions_0", com.jalreria.android.app.R.layout.fragment_app_data_permissions);
      sKeys.put("layout/fragment_chat_home_0", com.jalreria.android.app.R.layout.fragment_chat_home);
      sKeys.put("layout/fragment_check_your_info_0", com.jalreria.android.app.R.layout.fragment_check_your_info);
      sKeys.put("layout/fragment_choose_activity_0", com.jalreria.android.app.R.layout.fragment_choose_activity);
      sKeys.put("layout/fragment_create_company_0", com.jalreria.android.app.R.layout.fragment_create_company);
      sKeys.put("layout/fragment_create_organization_0", com.jalreria.android.app.R.layout.fragment_create_organization);
      sKeys.put("layout/fragment_create_team_0", com.jalreria.android.app.R.layout.fragment_create_team);
      sKeys.put("layout/fragment_dare_give_up_0", com.jalreria.android.app.R.layout.fragment_dare_give_up);
      sKeys.put("layout/fragment_donation_0", com.jalreria.android.app.R.layout.fragment_donation);
      sKeys.put("layout/fragment_edit_profile_0", com.jalreria.android.app.R.layout.fragment_edit_profile);
      sKeys.put("layout/fragment_edit_target_0", com.jalreria.android.app.R.layout.fragment_edit_target);
      sKeys.put("layout/fragment_find_team_0", com.jalreria.android.app.R.layout.fragment_find_team);
      sKeys.put("layout/fragment_forgot_password_0", com.jalreria.android.app.R.layout.fragment_forgot_password);
      sKeys.put("layout/fragment_gdpr_consent_signup_0", com.jalreria.android.app.R.layout.fragment_gdpr_consent_signup);
      sKeys.put("layout/fragment_gdpr_data_opt_in_0", com.jalreria.android.app.R.layout.fragment_gdpr_data_opt_in);
      sKeys.put("layout/fragment_goodies_0", com.jalreria.android.app.R.layout.fragment_goodies);
      sKeys.put("layout/fragment_host_event_0", com.jalreria.android.app.R.layout.fragment_host_event);
      sKeys.put("layout/fragment_join_team_0", com.jalreria.android.app.R.layout.fragment_join_team);
      sKeys.put("layout/fragment_landing_screen_0", com.jalreria.android.app.R.layout.fragment_landing_screen);
      sKeys.put("layout/fragment_loc_participation_0", com.jalreria.android.app.R.layout.fragment_loc_participation);
      sKeys.put("layout/fragment_login_target_0", com.jalreria.android.app.R.layout.fragment_login_target);
      sKeys.put("layout/fragment_no_team_0", com.jalreria.android.app.R.layout.fragment_no_team);
      sKeys.put("layout/fragment_onboard_0", com.jalreria.android.app.R.layout.fragment_onboard);
      sKeys.put("layout/fragment_onboard_home_0", com.jalreria.android.app.R.layout.fragment_onboard_home);
      sKeys.put("layout/fragment_organization_role_selection_0", com.jalreria.android.app.R.layout.fragment_organization_role_selection);
      sKeys.put("layout/fragment_organization_type_selection_0", com.jalreria.android.app.R.layout.fragment_organization_type_selection);
      sKeys.put("layout/fragment_participation_0", com.jalreria.android.app.R.layout.fragment_participation);
      sKeys.put("layout/fragment_post_your_mo_0", com.jalreria.android.app.R.layout.fragment_post_your_mo);
      sKeys.put("layout/fragment_private_team_request_0", com.jalreria.android.app.R.layout.fragment_private_team_request);
      sKeys.put("layout/fragment_product_selection_0", com.jalreria.android.app.R.layout.fragment_product_selection);
      sKeys.put("layout/fragment_search_company_0", com.jalreria.android.app.R.layout.fragment_search_company);
      sKeys.put("layout/fragment_search_workplace_0", com.jalreria.android.app.R.layout.fragment_search_workplace);
      sKeys.put("layout/fragment_set_activity_0", com.jalreria.android.app.R.layout.fragment_set_activity);
      sKeys.put("layout/fragment_set_physical_0", com.jalreria.android.app.R.layout.fragment_set_physical);
      sKeys.put("layout/fragment_set_teams_physical_0", com.jalreria.android.app.R.layout.fragment_set_teams_physical);
      sKeys.put("layout/fragment_sign_in_0", com.jalreria.android.app.R.layout.fragment_sign_in);
      sKeys.put("layout/fragment_sign_sso_0", com.jalreria.android.app.R.layout.fragment_sign_sso);
      sKeys.put("layout/fragment_sign_up_page_0", com.jalreria.android.app.R.layout.fragment_sign_up_page);
      sKeys.put("layout/fragment_sticker_0", com.jalreria.android.app.R.layout.fragment_sticker);
      sKeys.put("layout/fragment_sticker_edit_0", com.jalreria.android.app.R.layout.fragment_sticker_edit);
      sKeys.put("layout/fragment_sticker_edit_text_0", com.jalreria.android.app.R.layout.fragment_sticker_edit_text);
      sKeys.put("layout/fragment_sticker_share_0", com.jalreria.android.app.R.layout.fragment_sticker_share);
      sKeys.put("layout/fragment_team_distance_leaderboard_0", com.jalreria.android.app.R.layout.fragment_team_distance_leaderboard);
      sKeys.put("layout/fragment_team_fundraising_leaderboard_0", com.jalreria.android.app.R.layout.fragment_team_fundraising_leaderboard);
      sKeys.put("layout/fragment_team_manage_0", com.jalreria.android.app.R.layout.fragment_team_manage);
      sKeys.put("layout/fragment_team_motivates_0", com.jalreria.android.app.R.layout.fragment_team_motivates);
      sKeys.put("layout/fragment_team_search_0", com.jalreria.android.app.R.layout.fragment_team_search);
      sKeys.put("layout/fragment_team_set_fund_target_0", com.jalreria.android.app.R.layout.fragment_team_set_fund_target);
      sKeys.put("layout/fragment_team_settings_0", com.jalreria.android.app.R.layout.fragment_team_settings);
      sKeys.put("layout/fragment_teams_0", com.jalreria.android.app.R.layout.fragment_teams);
      sKeys.put("layout/fragment_web_view_0", com.jalreria.android.app.R.layout.fragment_web_view);
      sKeys.put("layout/goodies_card_item_0", com.jalreria.android.app.R.layout.goodies_card_item);
      sKeys.put("layout/layout_custom_til_0", com.jalreria.android.app.R.layout.layout_custom_til);
      sKeys.put("layout/stories_type_card_item_0", com.jalreria.android.app.R.layout.stories_type_card_item);
      // As in the outer static block, the last two entries are put out of alphabetical order; a
      // HashMap does not keep put order, so this has no effect.
      sKeys.put("layout/adapter_news_feed_0", com.jalreria.android.app.R.layout.adapter_news_feed);
      sKeys.put("layout/fragment_profile_photo_0", com.jalreria.android.app.R.layout.fragment_profile_photo);
    }
  }
}
