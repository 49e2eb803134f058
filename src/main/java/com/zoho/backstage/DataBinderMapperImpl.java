/*
 * Turns a layout resource id and an inflated root view into the binding object for that layout.
 * The static layoutIds table maps each known resource id to a local index from 1 to 131.
 * getDataBinder reads that index, requires the view's tag to be the exact string for the layout,
 * and constructs the binding from the given component and view. Indices 101 to 131 are finished in
 * getDataBinderByTag, so that method takes a local index, not a resource id. Unknown layouts yield
 * null, and collectDependencies hands back two further mapper instances.
 */
package com.zoho.backstage;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.chennai.umagine.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActivityMyTicketBinding;
import unnamed.FragmentPortalEventListBinding;
import unnamed.ProfileViewPhoneBinding;
import unnamed.ActivityAppSettingsBinding;
import unnamed.ProfileViewSkillsBinding;
import unnamed.ItemPollProgressBinding;
import unnamed.ItemVideoBinding;
import unnamed.FragmentMeetingMoreBinding;
import unnamed.FragmentQuestionProjectorBinding;
import unnamed.TicketPlanItemBinding;
import unnamed.ItemPollResultBinding;
import unnamed.ActivityAttendeesBinding;
import unnamed.DialogBookMeetingSuccessBindingImpl;
import unnamed.ActivityOnboardingBinding;
import unnamed.FragmentAvailabilityBinding;
import unnamed.LoginOtpValidatorFragmentBinding;
import unnamed.AppSettingsItemBinding;
import unnamed.MaterialPreviewBinding;
import unnamed.ProfileViewSocialLinksBinding;
import unnamed.ItemPollsBinding;
import unnamed.FragmentMeetingSettingsBinding;
import unnamed.FragmentReactionBinding;
import unnamed.ImageDialogBinding;
import unnamed.ActivityBaseEventBinding;
import unnamed.FragmentBookMeetingBinding;
import unnamed.FragmentUserDetailsBinding;
import unnamed.CityChooserDialogBinding;
import unnamed.ItemQuestionAltBinding;
import unnamed.ActivityPanelistBinding;
import unnamed.MeetingsFragmentBinding;
import unnamed.FragmentScanMoreBinding;
import unnamed.CityChooserItemBinding;
import unnamed.HomePageTabBinding;
import unnamed.ProgressDialogBinding;
import unnamed.SocialProfileEditTextBinding;
import unnamed.ActivityBoothInfoBinding;
import unnamed.FragmentChatMoreBinding;
import unnamed.PageAppBarBinding;
import unnamed.ItemQuestionBinding;
import unnamed.ActivityPdfViewerBinding;
import unnamed.FragmentMicRequestBinding;
import unnamed.FragmentScheduledBinding;
import unnamed.LoginUpdateEmailFragmentBinding;
import unnamed.SlotTimePickerBinding;
import unnamed.EventListBinding;
import unnamed.SocialProfileSpinnerDropDownBinding;
import unnamed.WidgetImageWithTextCarouselBinding;
import unnamed.ActivityChangeTimeZoneBinding;
import unnamed.FragmentChatsBinding;
import unnamed.ItemReactBinding;
import unnamed.CustomSpeakAlertBinding;
import unnamed.ActivityPollSubmitBinding;
import unnamed.FragmentModuleChatBinding;
import unnamed.FragmentSessionDetailsBinding;
import unnamed.EventListItemBinding;
import unnamed.SocialProfileSpinnerSelectedItemBinding;
import unnamed.ItemRegistrationDetailBinding;
import unnamed.ActivityChatBinding;
import unnamed.FragmentCompletedEventListBinding;
import unnamed.ItemAddTimeBinding;
import unnamed.ItemReplyBinding;
import unnamed.CustomSpinnerSelectedItemBinding;
import unnamed.ActivityPollsBinding;
import unnamed.FragmentMoreBinding;
import unnamed.FragmentSessionFeedbackBinding;
import unnamed.LanguageChooserDialogBinding;
import unnamed.OnairEmptyStateBinding;
import unnamed.FragmentCustomPageBinding;
import unnamed.ItemChatBinding;
import unnamed.ItemSessionCardBinding;
import unnamed.CustomStreamDisableBinding;
import unnamed.ActivityCustomLinkBinding;
import unnamed.ActivityPortalMainBinding;
import unnamed.ActivitySessionJoinBinding;
import unnamed.FragmentNetworkTablesBinding;
import unnamed.FragmentSessionsBinding;
import unnamed.EmptyStateNewBinding;
import unnamed.ItemSessionSpeakerBinding;
import unnamed.OnboardingContentBinding;
import unnamed.FragmentDirectChatBinding;
import unnamed.EventListingItemHeaderBinding;
import unnamed.ItemChatsBinding;
import unnamed.ItemSessionUserBinding;
import unnamed.LanguageChooserItemBinding;
import unnamed.ActivityEditProfileBinding;
import unnamed.ActivityPrivacyPolicyBinding;
import unnamed.OnboardingPageIndicatorBinding;
import unnamed.ActivitySettingsBinding;
import unnamed.TextviewBinding;
import unnamed.FragmentExhibitorBinding;
import unnamed.DrawerHeaderBinding;
import unnamed.LoginEmailBenefitsFragmentBinding;
import unnamed.ItemCustomFormBinding;
import unnamed.ItemSessionsBinding;
import unnamed.ActivityEventBaseBinding;
import unnamed.ActivityProfileEditBinding;
import unnamed.FragmentFeedbackBinding;
import unnamed.FragmentParticipantBinding;
import unnamed.SectionEmbeddedBinding;
import unnamed.ItemSettingSlotBinding;
import unnamed.NavigationViewBinding;
import unnamed.LeadsDisabledAlertBinding;
import unnamed.SectionTestimonialItemBinding;
import unnamed.ItemExhibitorBinding;
import unnamed.NavListItemBinding;
import unnamed.ItemSkillBinding;
import unnamed.ActivityQuestionsBinding;
import unnamed.FragmentParticipantChatBinding;
import unnamed.FragmentTicketSigninBinding;
import unnamed.ItemSlotBinding;
import unnamed.ActivityHandoutBinding;
import unnamed.ProfileEditBinding;
import unnamed.ItemHandoutBinding;
import unnamed.ItemSubNavListBinding;
import unnamed.FragmentPollResultBinding;
import unnamed.ProfileViewAddressBinding;
import unnamed.EventOverBinding;
import unnamed.ItemMeetingBinding;
import unnamed.LoginIdEnterFragmentBinding;
import unnamed.SessionDrawerHeaderBinding;
import unnamed.ProfileEditCameraOptionsDialogBinding;
import unnamed.ProfileViewDescriptionBinding;
import unnamed.ItemTrackBinding;
import unnamed.ActivityLoginBinding;
import unnamed.FragmentPollsProjectorBinding;
import unnamed.ProfileViewEmailBinding;
import unnamed.ItemNetworkingCardBinding;
import unnamed.BottomSheetDialogWrapperBinding;
import unnamed.ActivityAccountSettingsBinding;
import unnamed.ItemParticipantBinding;
import unnamed.ItemVenueBinding;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

/**
 * Every method reads only the static layoutIds table and its own arguments, so the class keeps no
 * per-instance state. Each successful lookup returns a newly constructed binding. The public
 * methods are final, so a subclass cannot change the dispatch. Adding a layout takes matching
 * edits in several places: a LAYOUT_ constant, a put in the static block, and a case in the switch
 * for the constant's group. To keep the sizing hint exact, the capacity of layoutIds also changes.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local indices run from 1 to 131 without gaps, in the alphabetical order of the layout names.
   * Index 0 is never used because SparseIntArray.get returns 0 for a key it does not hold, so 0
   * can only mean the layout is not one of this mapper's. The number also fixes the group, (index
   * - 1) / 50, and that group decides which switch handles the layout. Renumbering can therefore
   * move a layout into a block that has no case for it.
   */
  private static final int LAYOUT_ACTIVITYACCOUNTSETTINGS = 1;
  private static final int LAYOUT_ACTIVITYAPPSETTINGS = 2;
  private static final int LAYOUT_ACTIVITYATTENDEES = 3;
  private static final int LAYOUT_ACTIVITYBASEEVENT = 4;
  private static final int LAYOUT_ACTIVITYBOOTHINFO = 5;
  private static final int LAYOUT_ACTIVITYCHANGETIMEZONE = 6;
  private static final int LAYOUT_ACTIVITYCHAT = 7;
  private static final int LAYOUT_ACTIVITYCUSTOMLINK = 8;
  private static final int LAYOUT_ACTIVITYEDITPROFILE = 9;
  private static final int LAYOUT_ACTIVITYEVENTBASE = 10;
  private static final int LAYOUT_ACTIVITYHANDOUT = 11;
  private static final int LAYOUT_ACTIVITYLOGIN = 12;
  private static final int LAYOUT_ACTIVITYMYTICKET = 13;
  private static final int LAYOUT_ACTIVITYONBOARDING = 14;
  private static final int LAYOUT_ACTIVITYPANELIST = 15;
  private static final int LAYOUT_ACTIVITYPDFVIEWER = 16;
  /**
   * activity_poll_submit (17) sorts before activity_polls (18) because the underscore, 0x5F, is
   * below the letter s, 0x73, in character order.
   */
  private static final int LAYOUT_ACTIVITYPOLLSUBMIT = 17;
  private static final int LAYOUT_ACTIVITYPOLLS = 18;
  private static final int LAYOUT_ACTIVITYPORTALMAIN = 19;
  private static final int LAYOUT_ACTIVITYPRIVACYPOLICY = 20;
  private static final int LAYOUT_ACTIVITYPROFILEEDIT = 21;
  private static final int LAYOUT_ACTIVITYQUESTIONS = 22;
  private static final int LAYOUT_ACTIVITYSESSIONJOIN = 23;
  private static final int LAYOUT_ACTIVITYSETTINGS = 24;
  private static final int LAYOUT_APPSETTINGSITEM = 25;
  private static final int LAYOUT_BOTTOMSHEETDIALOGWRAPPER = 26;
  private static final int LAYOUT_CITYCHOOSERDIALOG = 27;
  private static final int LAYOUT_CITYCHOOSERITEM = 28;
  private static final int LAYOUT_CUSTOMSPEAKALERT = 29;
  private static final int LAYOUT_CUSTOMSPINNERSELECTEDITEM = 30;
  private static final int LAYOUT_CUSTOMSTREAMDISABLE = 31;
  private static final int LAYOUT_DIALOGBOOKMEETINGSUCCESS = 32;
  private static final int LAYOUT_DRAWERHEADER = 33;
  private static final int LAYOUT_EMPTYSTATENEW = 34;
  private static final int LAYOUT_EVENTLIST = 35;
  private static final int LAYOUT_EVENTLISTITEM = 36;
  private static final int LAYOUT_EVENTLISTINGITEMHEADER = 37;
  private static final int LAYOUT_EVENTOVER = 38;
  private static final int LAYOUT_FRAGMENTAVAILABILITY = 39;
  private static final int LAYOUT_FRAGMENTBOOKMEETING = 40;
  private static final int LAYOUT_FRAGMENTCHATMORE = 41;
  private static final int LAYOUT_FRAGMENTCHATS = 42;
  private static final int LAYOUT_FRAGMENTCOMPLETEDEVENTLIST = 43;
  private static final int LAYOUT_FRAGMENTCUSTOMPAGE = 44;
  private static final int LAYOUT_FRAGMENTDIRECTCHAT = 45;
  private static final int LAYOUT_FRAGMENTEXHIBITOR = 46;
  private static final int LAYOUT_FRAGMENTFEEDBACK = 47;
  private static final int LAYOUT_FRAGMENTMEETINGMORE = 48;
  private static final int LAYOUT_FRAGMENTMEETINGSETTINGS = 49;
  /**
   * Index 50 is the last one in group 0, since (50 - 1) / 50 = 0. The next index, 51, already
   * computes (51 - 1) / 50 = 1, so it is matched in the second switch of getDataBinder.
   */
  private static final int LAYOUT_FRAGMENTMEETINGS = 50;
  private static final int LAYOUT_FRAGMENTMICREQUEST = 51;
  private static final int LAYOUT_FRAGMENTMODULECHAT = 52;
  private static final int LAYOUT_FRAGMENTMORE = 53;
  private static final int LAYOUT_FRAGMENTNETWORKTABLES = 54;
  private static final int LAYOUT_FRAGMENTPARTICIPANT = 55;
  private static final int LAYOUT_FRAGMENTPARTICIPANTCHAT = 56;
  private static final int LAYOUT_FRAGMENTPOLLRESULT = 57;
  private static final int LAYOUT_FRAGMENTPOLLSPROJECTOR = 58;
  private static final int LAYOUT_FRAGMENTPORTALEVENTLIST = 59;
  private static final int LAYOUT_FRAGMENTQUESTIONPROJECTOR = 60;
  private static final int LAYOUT_FRAGMENTREACTION = 61;
  private static final int LAYOUT_FRAGMENTSCANMORE = 62;
  private static final int LAYOUT_FRAGMENTSCHEDULED = 63;
  private static final int LAYOUT_FRAGMENTSESSIONDETAILS = 64;
  private static final int LAYOUT_FRAGMENTSESSIONFEEDBACK = 65;
  private static final int LAYOUT_FRAGMENTSESSIONS = 66;
  private static final int LAYOUT_FRAGMENTTICKETSIGNIN = 67;
  private static final int LAYOUT_FRAGMENTUSERDETAILS = 68;
  private static final int LAYOUT_HOMEPAGETAB = 69;
  private static final int LAYOUT_IMAGEDIALOG = 70;
  private static final int LAYOUT_ITEMADDTIME = 71;
  private static final int LAYOUT_ITEMCHAT = 72;
  private static final int LAYOUT_ITEMCHATS = 73;
  private static final int LAYOUT_ITEMCUSTOMFORM = 74;
  private static final int LAYOUT_ITEMEXHIBITOR = 75;
  private static final int LAYOUT_ITEMHANDOUT = 76;
  private static final int LAYOUT_ITEMMEETING = 77;
  private static final int LAYOUT_ITEMNETWORKINGCARD = 78;
  private static final int LAYOUT_ITEMPARTICIPANT = 79;
  private static final int LAYOUT_ITEMPOLLPROGRESS = 80;
  private static final int LAYOUT_ITEMPOLLRESULT = 81;
  private static final int LAYOUT_ITEMPOLLS = 82;
  private static final int LAYOUT_ITEMQUESTION = 83;
  private static final int LAYOUT_ITEMQUESTIONALT = 84;
  private static final int LAYOUT_ITEMREACT = 85;
  private static final int LAYOUT_ITEMREGISTRATIONDETAIL = 86;
  private static final int LAYOUT_ITEMREPLY = 87;
  private static final int LAYOUT_ITEMSESSIONCARD = 88;
  private static final int LAYOUT_ITEMSESSIONSPEAKER = 89;
  private static final int LAYOUT_ITEMSESSIONUSER = 90;
  private static final int LAYOUT_ITEMSESSIONS = 91;
  private static final int LAYOUT_ITEMSETTINGSLOT = 92;
  private static final int LAYOUT_ITEMSKILL = 93;
  private static final int LAYOUT_ITEMSLOT = 94;
  private static final int LAYOUT_ITEMSUBNAVLIST = 95;
  private static final int LAYOUT_ITEMTRACK = 96;
  private static final int LAYOUT_ITEMVENUE = 97;
  private static final int LAYOUT_ITEMVIDEO = 98;
  private static final int LAYOUT_LANGUAGECHOOSERDIALOG = 99;
  /**
   * Index 100 closes group 1, since (100 - 1) / 50 = 99 / 50 = 1 under integer division.
   */
  private static final int LAYOUT_LANGUAGECHOOSERITEM = 100;
  /**
   * Index 101 opens group 2, since (101 - 1) / 50 = 2. From here up to 131, the cases are in
   * getDataBinderByTag, not in getDataBinder's own switches.
   */
  private static final int LAYOUT_LEADSDISABLEDALERT = 101;
  /**
   * This constant is named after the layout login_email_benfits_fragment, spelling included. It
   * has index 102, which falls in group (102 - 1) / 50 = 2.
   */
  private static final int LAYOUT_LOGINEMAILBENFITSFRAGMENT = 102;
  private static final int LAYOUT_LOGINIDENTERFRAGMENT = 103;
  private static final int LAYOUT_LOGINOTPVALIDATORFRAGMENT = 104;
  private static final int LAYOUT_LOGINUPDATEEMAILFRAGMENT = 105;
  private static final int LAYOUT_MATERIALPREVIEW = 106;
  /**
   * nav_list_item (107) sorts before navigation_view (108) because the underscore, 0x5F, is below
   * the letter i, 0x69.
   */
  private static final int LAYOUT_NAVLISTITEM = 107;
  private static final int LAYOUT_NAVIGATIONVIEW = 108;
  private static final int LAYOUT_ONAIREMPTYSTATE = 109;
  private static final int LAYOUT_ONBOARDINGCONTENT = 110;
  private static final int LAYOUT_ONBOARDINGPAGEINDICATOR = 111;
  private static final int LAYOUT_PAGEAPPBAR = 112;
  private static final int LAYOUT_PROFILEEDIT = 113;
  private static final int LAYOUT_PROFILEEDITCAMERAOPTIONSDIALOG = 114;
  private static final int LAYOUT_PROFILEVIEWADDRESS = 115;
  private static final int LAYOUT_PROFILEVIEWDESCRIPTION = 116;
  private static final int LAYOUT_PROFILEVIEWEMAIL = 117;
  private static final int LAYOUT_PROFILEVIEWPHONE = 118;
  private static final int LAYOUT_PROFILEVIEWSKILLS = 119;
  private static final int LAYOUT_PROFILEVIEWSOCIALLINKS = 120;
  private static final int LAYOUT_PROGRESSDIALOG = 121;
  private static final int LAYOUT_SECTIONEMBEDDED = 122;
  private static final int LAYOUT_SECTIONTESTIMONIALITEM = 123;
  private static final int LAYOUT_SESSIONDRAWERHEADER = 124;
  private static final int LAYOUT_SLOTTIMEPICKER = 125;
  private static final int LAYOUT_SOCIALPROFILEEDITTEXT = 126;
  private static final int LAYOUT_SOCIALPROFILESPINNERDROPDOWN = 127;
  private static final int LAYOUT_SOCIALPROFILESPINNERSELECTEDITEM = 128;
  private static final int LAYOUT_TEXTVIEW = 129;
  private static final int LAYOUT_TICKETPLANITEM = 130;
  /**
   * 131 is the highest index, and (131 - 1) / 50 = 2 keeps it in group 2. New indices up to 150
   * still compute group 2. An index of 151 computes (151 - 1) / 50 = 3, a group getDataBinder does
   * not test, so that layout would get null.
   */
  private static final int LAYOUT_WIDGETIMAGEWITHTEXTCAROUSEL = 131;

  /**
   * Keyed by layout resource id, with the local index as the value. The initial capacity of 131
   * equals the number of puts below, so the array need not grow while the static block runs.
   * Capacity is only a sizing hint: a mismatch after adding layouts costs a resize, not a failure.
   * The field is public and the array is mutable, so a put from anywhere changes which layouts
   * getDataBinder recognizes.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(131);

  static {
    // Runs once when the class is initialized, so the table is full before any method of this
    // class can read it. SparseIntArray.put replaces the value stored for a key that is already
    // present. If two R.layout fields held the same id, only the later index would survive.
    layoutIds.put(R.layout.activity_account_settings, LAYOUT_ACTIVITYACCOUNTSETTINGS);
    layoutIds.put(R.layout.activity_app_settings, LAYOUT_ACTIVITYAPPSETTINGS);
    layoutIds.put(R.layout.activity_attendees, LAYOUT_ACTIVITYATTENDEES);
    layoutIds.put(R.layout.activity_base_event, LAYOUT_ACTIVITYBASEEVENT);
    layoutIds.put(R.layout.activity_booth_info, LAYOUT_ACTIVITYBOOTHINFO);
    layoutIds.put(R.layout.activity_change_time_zone, LAYOUT_ACTIVITYCHANGETIMEZONE);
    layoutIds.put(R.layout.activity_chat, LAYOUT_ACTIVITYCHAT);
    layoutIds.put(R.layout.activity_custom_link, LAYOUT_ACTIVITYCUSTOMLINK);
    layoutIds.put(R.layout.activity_edit_profile, LAYOUT_ACTIVITYEDITPROFILE);
    layoutIds.put(R.layout.activity_event_base, LAYOUT_ACTIVITYEVENTBASE);
    layoutIds.put(R.layout.activity_handout, LAYOUT_ACTIVITYHANDOUT);
    layoutIds.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    layoutIds.put(R.layout.activity_my_ticket, LAYOUT_ACTIVITYMYTICKET);
    layoutIds.put(R.layout.activity_onboarding, LAYOUT_ACTIVITYONBOARDING);
    layoutIds.put(R.layout.activity_panelist, LAYOUT_ACTIVITYPANELIST);
    layoutIds.put(R.layout.activity_pdf_viewer, LAYOUT_ACTIVITYPDFVIEWER);
    layoutIds.put(R.layout.activity_poll_submit, LAYOUT_ACTIVITYPOLLSUBMIT);
    layoutIds.put(R.layout.activity_polls, LAYOUT_ACTIVITYPOLLS);
    layoutIds.put(R.layout.activity_portal_main, LAYOUT_ACTIVITYPORTALMAIN);
    layoutIds.put(R.layout.activity_privacy_policy, LAYOUT_ACTIVITYPRIVACYPOLICY);
    layoutIds.put(R.layout.activity_profile_edit, LAYOUT_ACTIVITYPROFILEEDIT);
    layoutIds.put(R.layout.activity_questions, LAYOUT_ACTIVITYQUESTIONS);
    layoutIds.put(R.layout.activity_session_join, LAYOUT_ACTIVITYSESSIONJOIN);
    layoutIds.put(R.layout.activity_settings, LAYOUT_ACTIVITYSETTINGS);
    layoutIds.put(R.layout.app_settings_item, LAYOUT_APPSETTINGSITEM);
    layoutIds.put(R.layout.bottom_sheet_dialog_wrapper, LAYOUT_BOTTOMSHEETDIALOGWRAPPER);
    layoutIds.put(R.layout.city_chooser_dialog, LAYOUT_CITYCHOOSERDIALOG);
    layoutIds.put(R.layout.city_chooser_item, LAYOUT_CITYCHOOSERITEM);
    layoutIds.put(R.layout.custom_speak_alert, LAYOUT_CUSTOMSPEAKALERT);
    layoutIds.put(R.layout.custom_spinner_selected_item, LAYOUT_CUSTOMSPINNERSELECTEDITEM);
    layoutIds.put(R.layout.custom_stream_disable, LAYOUT_CUSTOMSTREAMDISABLE);
    layoutIds.put(R.layout.dialog_book_meeting_success, LAYOUT_DIALOGBOOKMEETINGSUCCESS);
    layoutIds.put(R.layout.drawer_header, LAYOUT_DRAWERHEADER);
    layoutIds.put(R.layout.empty_state_new, LAYOUT_EMPTYSTATENEW);
    layoutIds.put(R.layout.event_list, LAYOUT_EVENTLIST);
    layoutIds.put(R.layout.event_list_item, LAYOUT_EVENTLISTITEM);
    layoutIds.put(R.layout.event_listing_item_header, LAYOUT_EVENTLISTINGITEMHEADER);
    layoutIds.put(R.layout.event_over, LAYOUT_EVENTOVER);
    layoutIds.put(R.layout.fragment_availability, LAYOUT_FRAGMENTAVAILABILITY);
    layoutIds.put(R.layout.fragment_book_meeting, LAYOUT_FRAGMENTBOOKMEETING);
    layoutIds.put(R.layout.fragment_chat_more, LAYOUT_FRAGMENTCHATMORE);
    layoutIds.put(R.layout.fragment_chats, LAYOUT_FRAGMENTCHATS);
    layoutIds.put(R.layout.fragment_completed_event_list, LAYOUT_FRAGMENTCOMPLETEDEVENTLIST);
    layoutIds.put(R.layout.fragment_custom_page, LAYOUT_FRAGMENTCUSTOMPAGE);
    layoutIds.put(R.layout.fragment_direct_chat, LAYOUT_FRAGMENTDIRECTCHAT);
    layoutIds.put(R.layout.fragment_exhibitor, LAYOUT_FRAGMENTEXHIBITOR);
    layoutIds.put(R.layout.fragment_feedback, LAYOUT_FRAGMENTFEEDBACK);
    layoutIds.put(R.layout.fragment_meeting_more, LAYOUT_FRAGMENTMEETINGMORE);
    layoutIds.put(R.layout.fragment_meeting_settings, LAYOUT_FRAGMENTMEETINGSETTINGS);
    layoutIds.put(R.layout.fragment_meetings, LAYOUT_FRAGMENTMEETINGS);
    layoutIds.put(R.layout.fragment_mic_request, LAYOUT_FRAGMENTMICREQUEST);
    layoutIds.put(R.layout.fragment_module_chat, LAYOUT_FRAGMENTMODULECHAT);
    layoutIds.put(R.layout.fragment_more, LAYOUT_FRAGMENTMORE);
    layoutIds.put(R.layout.fragment_network_tables, LAYOUT_FRAGMENTNETWORKTABLES);
    layoutIds.put(R.layout.fragment_participant, LAYOUT_FRAGMENTPARTICIPANT);
    layoutIds.put(R.layout.fragment_participant_chat, LAYOUT_FRAGMENTPARTICIPANTCHAT);
    layoutIds.put(R.layout.fragment_poll_result, LAYOUT_FRAGMENTPOLLRESULT);
    layoutIds.put(R.layout.fragment_polls_projector, LAYOUT_FRAGMENTPOLLSPROJECTOR);
    layoutIds.put(R.layout.fragment_portal_event_list, LAYOUT_FRAGMENTPORTALEVENTLIST);
    layoutIds.put(R.layout.fragment_question_projector, LAYOUT_FRAGMENTQUESTIONPROJECTOR);
    layoutIds.put(R.layout.fragment_reaction, LAYOUT_FRAGMENTREACTION);
    layoutIds.put(R.layout.fragment_scan_more, LAYOUT_FRAGMENTSCANMORE);
    layoutIds.put(R.layout.fragment_scheduled, LAYOUT_FRAGMENTSCHEDULED);
    layoutIds.put(R.layout.fragment_session_details, LAYOUT_FRAGMENTSESSIONDETAILS);
    layoutIds.put(R.layout.fragment_session_feedback, LAYOUT_FRAGMENTSESSIONFEEDBACK);
    layoutIds.put(R.layout.fragment_sessions, LAYOUT_FRAGMENTSESSIONS);
    layoutIds.put(R.layout.fragment_ticket_signin, LAYOUT_FRAGMENTTICKETSIGNIN);
    layoutIds.put(R.layout.fragment_user_details, LAYOUT_FRAGMENTUSERDETAILS);
    layoutIds.put(R.layout.home_page_tab, LAYOUT_HOMEPAGETAB);
    layoutIds.put(R.layout.image_dialog, LAYOUT_IMAGEDIALOG);
    layoutIds.put(R.layout.item_add_time, LAYOUT_ITEMADDTIME);
    layoutIds.put(R.layout.item_chat, LAYOUT_ITEMCHAT);
    layoutIds.put(R.layout.item_chats, LAYOUT_ITEMCHATS);
    layoutIds.put(R.layout.item_custom_form, LAYOUT_ITEMCUSTOMFORM);
    layoutIds.put(R.layout.item_exhibitor, LAYOUT_ITEMEXHIBITOR);
    layoutIds.put(R.layout.item_handout, LAYOUT_ITEMHANDOUT);
    layoutIds.put(R.layout.item_meeting, LAYOUT_ITEMMEETING);
    layoutIds.put(R.layout.item_networking_card, LAYOUT_ITEMNETWORKINGCARD);
    layoutIds.put(R.layout.item_participant, LAYOUT_ITEMPARTICIPANT);
    layoutIds.put(R.layout.item_poll_progress, LAYOUT_ITEMPOLLPROGRESS);
    layoutIds.put(R.layout.item_poll_result, LAYOUT_ITEMPOLLRESULT);
    layoutIds.put(R.layout.item_polls, LAYOUT_ITEMPOLLS);
    layoutIds.put(R.layout.item_question, LAYOUT_ITEMQUESTION);
    layoutIds.put(R.layout.item_question_alt, LAYOUT_ITEMQUESTIONALT);
    layoutIds.put(R.layout.item_react, LAYOUT_ITEMREACT);
    layoutIds.put(R.layout.item_registration_detail, LAYOUT_ITEMREGISTRATIONDETAIL);
    layoutIds.put(R.layout.item_reply, LAYOUT_ITEMREPLY);
    layoutIds.put(R.layout.item_session_card, LAYOUT_ITEMSESSIONCARD);
    layoutIds.put(R.layout.item_session_speaker, LAYOUT_ITEMSESSIONSPEAKER);
    layoutIds.put(R.layout.item_session_user, LAYOUT_ITEMSESSIONUSER);
    layoutIds.put(R.layout.item_sessions, LAYOUT_ITEMSESSIONS);
    layoutIds.put(R.layout.item_setting_slot, LAYOUT_ITEMSETTINGSLOT);
    layoutIds.put(R.layout.item_skill, LAYOUT_ITEMSKILL);
    layoutIds.put(R.layout.item_slot, LAYOUT_ITEMSLOT);
    layoutIds.put(R.layout.item_sub_nav_list, LAYOUT_ITEMSUBNAVLIST);
    layoutIds.put(R.layout.item_track, LAYOUT_ITEMTRACK);
    layoutIds.put(R.layout.item_venue, LAYOUT_ITEMVENUE);
    layoutIds.put(R.layout.item_video, LAYOUT_ITEMVIDEO);
    layoutIds.put(R.layout.language_chooser_dialog, LAYOUT_LANGUAGECHOOSERDIALOG);
    layoutIds.put(R.layout.language_chooser_item, LAYOUT_LANGUAGECHOOSERITEM);
    layoutIds.put(R.layout.leads_disabled_alert, LAYOUT_LEADSDISABLEDALERT);
    layoutIds.put(R.layout.login_email_benfits_fragment, LAYOUT_LOGINEMAILBENFITSFRAGMENT);
    layoutIds.put(R.layout.login_id_enter_fragment, LAYOUT_LOGINIDENTERFRAGMENT);
    layoutIds.put(R.layout.login_otp_validator_fragment, LAYOUT_LOGINOTPVALIDATORFRAGMENT);
    layoutIds.put(R.layout.login_update_email_fragment, LAYOUT_LOGINUPDATEEMAILFRAGMENT);
    layoutIds.put(R.layout.material_preview, LAYOUT_MATERIALPREVIEW);
    layoutIds.put(R.layout.nav_list_item, LAYOUT_NAVLISTITEM);
    layoutIds.put(R.layout.navigation_view, LAYOUT_NAVIGATIONVIEW);
    layoutIds.put(R.layout.onair_empty_state, LAYOUT_ONAIREMPTYSTATE);
    layoutIds.put(R.layout.onboarding_content, LAYOUT_ONBOARDINGCONTENT);
    layoutIds.put(R.layout.onboarding_page_indicator, LAYOUT_ONBOARDINGPAGEINDICATOR);
    layoutIds.put(R.layout.page_app_bar, LAYOUT_PAGEAPPBAR);
    layoutIds.put(R.layout.profile_edit, LAYOUT_PROFILEEDIT);
    layoutIds.put(R.layout.profile_edit_camera_options_dialog, LAYOUT_PROFILEEDITCAMERAOPTIONSDIALOG);
    layoutIds.put(R.layout.profile_view_address, LAYOUT_PROFILEVIEWADDRESS);
    layoutIds.put(R.layout.profile_view_description, LAYOUT_PROFILEVIEWDESCRIPTION);
    layoutIds.put(R.layout.profile_view_email, LAYOUT_PROFILEVIEWEMAIL);
    layoutIds.put(R.layout.profile_view_phone, LAYOUT_PROFILEVIEWPHONE);
    layoutIds.put(R.layout.profile_view_skills, LAYOUT_PROFILEVIEWSKILLS);
    layoutIds.put(R.layout.profile_view_social_links, LAYOUT_PROFILEVIEWSOCIALLINKS);
    layoutIds.put(R.layout.progress_dialog, LAYOUT_PROGRESSDIALOG);
    layoutIds.put(R.layout.section_embedded, LAYOUT_SECTIONEMBEDDED);
    layoutIds.put(R.layout.section_testimonial_item, LAYOUT_SECTIONTESTIMONIALITEM);
    layoutIds.put(R.layout.session_drawer_header, LAYOUT_SESSIONDRAWERHEADER);
    layoutIds.put(R.layout.slot_time_picker, LAYOUT_SLOTTIMEPICKER);
    layoutIds.put(R.layout.social_profile_edit_text, LAYOUT_SOCIALPROFILEEDITTEXT);
    layoutIds.put(R.layout.social_profile_spinner_drop_down, LAYOUT_SOCIALPROFILESPINNERDROPDOWN);
    layoutIds.put(R.layout.social_profile_spinner_selected_item, LAYOUT_SOCIALPROFILESPINNERSELECTEDITEM);
    layoutIds.put(R.layout.textview, LAYOUT_TEXTVIEW);
    layoutIds.put(R.layout.ticket_plan_item, LAYOUT_TICKETPLANITEM);
    // This is the last of the 131 puts. Afterwards layoutIds.size() is 131, provided no key was
    // repeated, because a repeated key overwrites its entry instead of adding one.
    layoutIds.put(R.layout.widget_image_with_text_carousel, LAYOUT_WIDGETIMAGEWITHTEXTCAROUSEL);
  }

  /**
   * Builds a new list on every call, so a caller may keep or change it without affecting later
   * calls. The entries are the base adapters mapper from the data binding library and the mapper
   * in the commons package. This mapper returns null for any layout not in layoutIds, so such
   * layouts can only be bound by another mapper, such as these.
   */
  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // Capacity 2 matches the two adds below, so the list never resizes while it is filled.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    // A fully qualified name is needed because this class has the same simple name,
    // DataBinderMapperImpl, as both entries.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // A fresh instance is created on every call; none is cached in a field.
    result.add(new com.zoho.backstageandroid.commons.DataBinderMapperImpl());
    return result;
  }

  /**
   * Resolves a binding for a single root view. Control flows in this order: resource id to local
   * index through layoutIds, the null-tag check, the group from the index, then one switch per
   * group. Group 2 is passed on to getDataBinderByTag. Every case either returns a new binding or
   * throws, so no case falls through to the next. Null comes back only for an unknown resource id
   * or an index that no case matches.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, the resource id of R.layout.item_chat yields 72 here. A resource id that was
    // never put yields SparseIntArray's default of 0.
    int localizedLayoutId = layoutIds.get(layoutId);
    // Only a positive index marks a known layout, so every tag check and exception below applies
    // to this mapper's layouts alone. Any other id goes straight to the final return null, without
    // reading the tag.
    if(localizedLayoutId > 0) {
      // The tag is read once and used both for the comparison and for the error message.
      final Object tag = view.getTag();
      if(tag == null) {
        // A known layout whose root view has no tag fails here with a RuntimeException, before any
        // group logic runs. The IllegalArgumentException in the cases is therefore thrown only for
        // tags that exist but do not match.
        throw new RuntimeException("view must have a tag");
      }
      // Layout ids are handled in groups of 50; the third group is resolved separately.
      int group = (localizedLayoutId - 1) / 50;
      // Group 0 holds indices 1 to 50. If none of its cases matches, control leaves this block,
      // the later group tests are false, and the method returns null.
      if(group == 0) {
        switch(localizedLayoutId) {
          // Worked example: activity_account_settings maps to 1, and (1 - 1) / 50 = 0, so group 0
          // and this case apply.
          case  LAYOUT_ACTIVITYACCOUNTSETTINGS: {
            // The string literal is the receiver of equals, so the test works for a tag of any
            // type. A tag that is not a String, or a String with a different suffix such as _1,
            // compares unequal and leads to the throw.
            if("layout/activity_account_settings_0".equals(tag)) {
              return new ActivityAccountSettingsBinding(component, view);
            }
            // The message names the layout resource, not the binding class. It appends the
            // received tag by string concatenation, which uses the tag's toString.
            throw new IllegalArgumentException("The tag for activity_account_settings is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYAPPSETTINGS: {
            if("layout/activity_app_settings_0".equals(tag)) {
              return new ActivityAppSettingsBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_app_settings is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYATTENDEES: {
            if("layout/activity_attendees_0".equals(tag)) {
              return new ActivityAttendeesBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_attendees is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYBASEEVENT: {
            if("layout/activity_base_event_0".equals(tag)) {
              return new ActivityBaseEventBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_base_event is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYBOOTHINFO: {
            if("layout/activity_booth_info_0".equals(tag)) {
              return new ActivityBoothInfoBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_booth_info is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYCHANGETIMEZONE: {
            if("layout/activity_change_time_zone_0".equals(tag)) {
              return new ActivityChangeTimeZoneBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_change_time_zone is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYCHAT: {
            if("layout/activity_chat_0".equals(tag)) {
              return new ActivityChatBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_chat is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYCUSTOMLINK: {
            if("layout/activity_custom_link_0".equals(tag)) {
              return new ActivityCustomLinkBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_custom_link is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYEDITPROFILE: {
            if("layout/activity_edit_profile_0".equals(tag)) {
              return new ActivityEditProfileBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_edit_profile is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYEVENTBASE: {
            if("layout/activity_event_base_0".equals(tag)) {
              return new ActivityEventBaseBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_event_base is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYHANDOUT: {
            if("layout/activity_handout_0".equals(tag)) {
              return new ActivityHandoutBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_handout is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYLOGIN: {
            if("layout/activity_login_0".equals(tag)) {
              return new ActivityLoginBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYMYTICKET: {
            if("layout/activity_my_ticket_0".equals(tag)) {
              return new ActivityMyTicketBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_my_ticket is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYONBOARDING: {
            if("layout/activity_onboarding_0".equals(tag)) {
              return new ActivityOnboardingBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_onboarding is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYPANELIST: {
            if("layout/activity_panelist_0".equals(tag)) {
              return new ActivityPanelistBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_panelist is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYPDFVIEWER: {
            if("layout/activity_pdf_viewer_0".equals(tag)) {
              return new ActivityPdfViewerBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_pdf_viewer is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYPOLLSUBMIT: {
            if("layout/activity_poll_submit_0".equals(tag)) {
              return new ActivityPollSubmitBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_poll_submit is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYPOLLS: {
            if("layout/activity_polls_0".equals(tag)) {
              return new ActivityPollsBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_polls is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYPORTALMAIN: {
            if("layout/activity_portal_main_0".equals(tag)) {
              return new ActivityPortalMainBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_portal_main is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYPRIVACYPOLICY: {
            if("layout/activity_privacy_policy_0".equals(tag)) {
              return new ActivityPrivacyPolicyBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_privacy_policy is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYPROFILEEDIT: {
            if("layout/activity_profile_edit_0".equals(tag)) {
              return new ActivityProfileEditBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_profile_edit is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYQUESTIONS: {
            if("layout/activity_questions_0".equals(tag)) {
              return new ActivityQuestionsBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_questions is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYSESSIONJOIN: {
            if("layout/activity_session_join_0".equals(tag)) {
              return new ActivitySessionJoinBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_session_join is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYSETTINGS: {
            if("layout/activity_settings_0".equals(tag)) {
              return new ActivitySettingsBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_settings is invalid. Received: " + tag);
          }
          // app_settings_item is index 25, and (25 - 1) / 50 = 0. The groups are fixed ranges of
          // 50 indices, not shares of the list.
          case  LAYOUT_APPSETTINGSITEM: {
            if("layout/app_settings_item_0".equals(tag)) {
              return new AppSettingsItemBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for app_settings_item is invalid. Received: " + tag);
          }
          case  LAYOUT_BOTTOMSHEETDIALOGWRAPPER: {
            if("layout/bottom_sheet_dialog_wrapper_0".equals(tag)) {
              return new BottomSheetDialogWrapperBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for bottom_sheet_dialog_wrapper is invalid. Received: " + tag);
          }
          case  LAYOUT_CITYCHOOSERDIALOG: {
            if("layout/city_chooser_dialog_0".equals(tag)) {
              return new CityChooserDialogBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for city_chooser_dialog is invalid. Received: " + tag);
          }
          case  LAYOUT_CITYCHOOSERITEM: {
            if("layout/city_chooser_item_0".equals(tag)) {
              return new CityChooserItemBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for city_chooser_item is invalid. Received: " + tag);
          }
          case  LAYOUT_CUSTOMSPEAKALERT: {
            if("layout/custom_speak_alert_0".equals(tag)) {
              return new CustomSpeakAlertBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for custom_speak_alert is invalid. Received: " + tag);
          }
          case  LAYOUT_CUSTOMSPINNERSELECTEDITEM: {
            if("layout/custom_spinner_selected_item_0".equals(tag)) {
              return new CustomSpinnerSelectedItemBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for custom_spinner_selected_item is invalid. Received: " + tag);
          }
          case  LAYOUT_CUSTOMSTREAMDISABLE: {
            if("layout/custom_stream_disable_0".equals(tag)) {
              return new CustomStreamDisableBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for custom_stream_disable is invalid. Received: " + tag);
          }
          // dialog_book_meeting_success has index 32. Its tag string follows the layout name in
          // the same pattern as every other case.
          case  LAYOUT_DIALOGBOOKMEETINGSUCCESS: {
            if("layout/dialog_book_meeting_success_0".equals(tag)) {
              // The layout dialog_book_meeting_success is bound with
              // DialogBookMeetingSuccessBindingImpl. Only the resource name appears in the tag and in
              // the message, not the class name.
              return new DialogBookMeetingSuccessBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for dialog_book_meeting_success is invalid. Received: " + tag);
          }
          case  LAYOUT_DRAWERHEADER: {
            if("layout/drawer_header_0".equals(tag)) {
              return new DrawerHeaderBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for drawer_header is invalid. Received: " + tag);
          }
          case  LAYOUT_EMPTYSTATENEW: {
            if("layout/empty_state_new_0".equals(tag)) {
              return new EmptyStateNewBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for empty_state_new is invalid. Received: " + tag);
          }
          case  LAYOUT_EVENTLIST: {
            if("layout/event_list_0".equals(tag)) {
              return new EventListBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for event_list is invalid. Received: " + tag);
          }
          case  LAYOUT_EVENTLISTITEM: {
            if("layout/event_list_item_0".equals(tag)) {
              return new EventListItemBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for event_list_item is invalid. Received: " + tag);
          }
          case  LAYOUT_EVENTLISTINGITEMHEADER: {
            if("layout/event_listing_item_header_0".equals(tag)) {
              return new EventListingItemHeaderBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for event_listing_item_header is invalid. Received: " + tag);
          }
          case  LAYOUT_EVENTOVER: {
            if("layout/event_over_0".equals(tag)) {
              return new EventOverBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for event_over is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTAVAILABILITY: {
            if("layout/fragment_availability_0".equals(tag)) {
              return new FragmentAvailabilityBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_availability is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTBOOKMEETING: {
            if("layout/fragment_book_meeting_0".equals(tag)) {
              return new FragmentBookMeetingBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_book_meeting is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTCHATMORE: {
            if("layout/fragment_chat_more_0".equals(tag)) {
              return new FragmentChatMoreBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_chat_more is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTCHATS: {
            if("layout/fragment_chats_0".equals(tag)) {
              return new FragmentChatsBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_chats is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTCOMPLETEDEVENTLIST: {
            if("layout/fragment_completed_event_list_0".equals(tag)) {
              return new FragmentCompletedEventListBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_completed_event_list is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTCUSTOMPAGE: {
            if("layout/fragment_custom_page_0".equals(tag)) {
              return new FragmentCustomPageBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_custom_page is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTDIRECTCHAT: {
            if("layout/fragment_direct_chat_0".equals(tag)) {
              return new FragmentDirectChatBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_direct_chat is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTEXHIBITOR: {
            if("layout/fragment_exhibitor_0".equals(tag)) {
              return new FragmentExhibitorBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_exhibitor is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTFEEDBACK: {
            if("layout/fragment_feedback_0".equals(tag)) {
              return new FragmentFeedbackBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_feedback is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTMEETINGMORE: {
            if("layout/fragment_meeting_more_0".equals(tag)) {
              return new FragmentMeetingMoreBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_meeting_more is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTMEETINGSETTINGS: {
            if("layout/fragment_meeting_settings_0".equals(tag)) {
              return new FragmentMeetingSettingsBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_meeting_settings is invalid. Received: " + tag);
          }
          // Index 50, the final case of group 0. The tag and the message use the resource name
          // fragment_meetings, while the object built is MeetingsFragmentBinding, whose word order
          // differs.
          case  LAYOUT_FRAGMENTMEETINGS: {
            if("layout/fragment_meetings_0".equals(tag)) {
              return new MeetingsFragmentBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_meetings is invalid. Received: " + tag);
          }
        }
      }
      // With group 0, control reaches this point only when no group-0 case matched. The group
      // tests are separate ifs rather than else-ifs, so each one is evaluated in turn.
      if(group == 1) {
        switch(localizedLayoutId) {
          // The parentheses around each label in this switch do not change it; the labels are the
          // same compile-time constants as in group 0. Worked example: fragment_mic_request maps
          // to 51, and (51 - 1) / 50 = 1.
          case (LAYOUT_FRAGMENTMICREQUEST): {
            if("layout/fragment_mic_request_0".equals(tag)) {
              return new FragmentMicRequestBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_mic_request is invalid. Received: " + tag);
          }
          case (LAYOUT_FRAGMENTMODULECHAT): {
            if("layout/fragment_module_chat_0".equals(tag)) {
              return new FragmentModuleChatBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_module_chat is invalid. Received: " + tag);
          }
          case (LAYOUT_FRAGMENTMORE): {
            if("layout/fragment_more_0".equals(tag)) {
              return new FragmentMoreBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_more is invalid. Received: " + tag);
          }
          case (LAYOUT_FRAGMENTNETWORKTABLES): {
            if("layout/fragment_network_tables_0".equals(tag)) {
              return new FragmentNetworkTablesBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_network_tables is invalid. Received: " + tag);
          }
          case (LAYOUT_FRAGMENTPARTICIPANT): {
            if("layout/fragment_participant_0".equals(tag)) {
              return new FragmentParticipantBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_participant is invalid. Received: " + tag);
          }
          case (LAYOUT_FRAGMENTPARTICIPANTCHAT): {
            if("layout/fragment_participant_chat_0".equals(tag)) {
              return new FragmentParticipantChatBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_participant_chat is invalid. Received: " + tag);
          }
          case (LAYOUT_FRAGMENTPOLLRESULT): {
            if("layout/fragment_poll_result_0".equals(tag)) {
              return new FragmentPollResultBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_poll_result is invalid. Received: " + tag);
          }
          case (LAYOUT_FRAGMENTPOLLSPROJECTOR): {
            if("layout/fragment_polls_projector_0".equals(tag)) {
              return new FragmentPollsProjectorBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_polls_projector is invalid. Received: " + tag);
          }
          case (LAYOUT_FRAGMENTPORTALEVENTLIST): {
            if("layout/fragment_portal_event_list_0".equals(tag)) {
              return new FragmentPortalEventListBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_portal_event_list is invalid. Received: " + tag);
          }
          case (LAYOUT_FRAGMENTQUESTIONPROJECTOR): {
            if("layout/fragment_question_projector_0".equals(tag)) {
              return new FragmentQuestionProjectorBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_question_projector is invalid. Received: " + tag);
          }
          case (LAYOUT_FRAGMENTREACTION): {
            if("layout/fragment_reaction_0".equals(tag)) {
              return new FragmentReactionBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_reaction is invalid. Received: " + tag);
          }
          case (LAYOUT_FRAGMENTSCANMORE): {
            if("layout/fragment_scan_more_0".equals(tag)) {
              return new FragmentScanMoreBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_scan_more is invalid. Received: " + tag);
          }
          case (LAYOUT_FRAGMENTSCHEDULED): {
            if("layout/fragment_scheduled_0".equals(tag)) {
              return new FragmentScheduledBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_scheduled is invalid. Received: " + tag);
          }
          case (LAYOUT_FRAGMENTSESSIONDETAILS): {
            if("layout/fragment_session_details_0".equals(tag)) {
              return new FragmentSessionDetailsBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_session_details is invalid. Received: " + tag);
          }
          case (LAYOUT_FRAGMENTSESSIONFEEDBACK): {
            if("layout/fragment_session_feedback_0".equals(tag)) {
              return new FragmentSessionFeedbackBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_session_feedback is invalid. Received: " + tag);
          }
          case (LAYOUT_FRAGMENTSESSIONS): {
            if("layout/fragment_sessions_0".equals(tag)) {
              return new FragmentSessionsBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_sessions is invalid. Received: " + tag);
          }
          case (LAYOUT_FRAGMENTTICKETSIGNIN): {
            if("layout/fragment_ticket_signin_0".equals(tag)) {
              return new FragmentTicketSigninBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_ticket_signin is invalid. Received: " + tag);
          }
          case (LAYOUT_FRAGMENTUSERDETAILS): {
            if("layout/fragment_user_details_0".equals(tag)) {
              return new FragmentUserDetailsBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_user_details is invalid. Received: " + tag);
          }
          // home_page_tab is index 69, and (69 - 1) / 50 = 1, so it is matched in this switch.
          case (LAYOUT_HOMEPAGETAB): {
            if("layout/home_page_tab_0".equals(tag)) {
              return new HomePageTabBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for home_page_tab is invalid. Received: " + tag);
          }
          case (LAYOUT_IMAGEDIALOG): {
            if("layout/image_dialog_0".equals(tag)) {
              return new ImageDialogBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for image_dialog is invalid. Received: " + tag);
          }
          case (LAYOUT_ITEMADDTIME): {
            if("layout/item_add_time_0".equals(tag)) {
              return new ItemAddTimeBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_add_time is invalid. Received: " + tag);
          }
          case (LAYOUT_ITEMCHAT): {
            if("layout/item_chat_0".equals(tag)) {
              return new ItemChatBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_chat is invalid. Received: " + tag);
          }
          case (LAYOUT_ITEMCHATS): {
            if("layout/item_chats_0".equals(tag)) {
              return new ItemChatsBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_chats is invalid. Received: " + tag);
          }
          case (LAYOUT_ITEMCUSTOMFORM): {
            if("layout/item_custom_form_0".equals(tag)) {
              return new ItemCustomFormBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_custom_form is invalid. Received: " + tag);
          }
          case (LAYOUT_ITEMEXHIBITOR): {
            if("layout/item_exhibitor_0".equals(tag)) {
              return new ItemExhibitorBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_exhibitor is invalid. Received: " + tag);
          }
          case (LAYOUT_ITEMHANDOUT): {
            if("layout/item_handout_0".equals(tag)) {
              return new ItemHandoutBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_handout is invalid. Received: " + tag);
          }
          case (LAYOUT_ITEMMEETING): {
            if("layout/item_meeting_0".equals(tag)) {
              return new ItemMeetingBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_meeting is invalid. Received: " + tag);
          }
          case (LAYOUT_ITEMNETWORKINGCARD): {
            if("layout/item_networking_card_0".equals(tag)) {
              return new ItemNetworkingCardBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_networking_card is invalid. Received: " + tag);
          }
          case (LAYOUT_ITEMPARTICIPANT): {
            if("layout/item_participant_0".equals(tag)) {
              return new ItemParticipantBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_participant is invalid. Received: " + tag);
          }
          case (LAYOUT_ITEMPOLLPROGRESS): {
            if("layout/item_poll_progress_0".equals(tag)) {
              return new ItemPollProgressBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_poll_progress is invalid. Received: " + tag);
          }
          case (LAYOUT_ITEMPOLLRESULT): {
            if("layout/item_poll_result_0".equals(tag)) {
              return new ItemPollResultBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_poll_result is invalid. Received: " + tag);
          }
          case (LAYOUT_ITEMPOLLS): {
            if("layout/item_polls_0".equals(tag)) {
              return new ItemPollsBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_polls is invalid. Received: " + tag);
          }
          case (LAYOUT_ITEMQUESTION): {
            if("layout/item_question_0".equals(tag)) {
              return new ItemQuestionBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_question is invalid. Received: " + tag);
          }
          case (LAYOUT_ITEMQUESTIONALT): {
            if("layout/item_question_alt_0".equals(tag)) {
              return new ItemQuestionAltBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_question_alt is invalid. Received: " + tag);
          }
          case (LAYOUT_ITEMREACT): {
            if("layout/item_react_0".equals(tag)) {
              return new ItemReactBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_react is invalid. Received: " + tag);
          }
          case (LAYOUT_ITEMREGISTRATIONDETAIL): {
            if("layout/item_registration_detail_0".equals(tag)) {
              return new ItemRegistrationDetailBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_registration_detail is invalid. Received: " + tag);
          }
          case (LAYOUT_ITEMREPLY): {
            if("layout/item_reply_0".equals(tag)) {
              return new ItemReplyBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_reply is invalid. Received: " + tag);
          }
          case (LAYOUT_ITEMSESSIONCARD): {
            if("layout/item_session_card_0".equals(tag)) {
              return new ItemSessionCardBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_session_card is invalid. Received: " + tag);
          }
          case (LAYOUT_ITEMSESSIONSPEAKER): {
            if("layout/item_session_speaker_0".equals(tag)) {
              return new ItemSessionSpeakerBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_session_speaker is invalid. Received: " + tag);
          }
          case (LAYOUT_ITEMSESSIONUSER): {
            if("layout/item_session_user_0".equals(tag)) {
              return new ItemSessionUserBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_session_user is invalid. Received: " + tag);
          }
          case (LAYOUT_ITEMSESSIONS): {
            if("layout/item_sessions_0".equals(tag)) {
              return new ItemSessionsBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_sessions is invalid. Received: " + tag);
          }
          case (LAYOUT_ITEMSETTINGSLOT): {
            if("layout/item_setting_slot_0".equals(tag)) {
              return new ItemSettingSlotBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_setting_slot is invalid. Received: " + tag);
          }
          case (LAYOUT_ITEMSKILL): {
            if("layout/item_skill_0".equals(tag)) {
              return new ItemSkillBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_skill is invalid. Received: " + tag);
          }
          case (LAYOUT_ITEMSLOT): {
            if("layout/item_slot_0".equals(tag)) {
              return new ItemSlotBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_slot is invalid. Received: " + tag);
          }
          case (LAYOUT_ITEMSUBNAVLIST): {
            if("layout/item_sub_nav_list_0".equals(tag)) {
              return new ItemSubNavListBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_sub_nav_list is invalid. Received: " + tag);
          }
          case (LAYOUT_ITEMTRACK): {
            if("layout/item_track_0".equals(tag)) {
              return new ItemTrackBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_track is invalid. Received: " + tag);
          }
          case (LAYOUT_ITEMVENUE): {
            if("layout/item_venue_0".equals(tag)) {
              return new ItemVenueBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_venue is invalid. Received: " + tag);
          }
          case (LAYOUT_ITEMVIDEO): {
            if("layout/item_video_0".equals(tag)) {
              return new ItemVideoBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_video is invalid. Received: " + tag);
          }
          case (LAYOUT_LANGUAGECHOOSERDIALOG): {
            if("layout/language_chooser_dialog_0".equals(tag)) {
              return new LanguageChooserDialogBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for language_chooser_dialog is invalid. Received: " + tag);
          }
          // Index 100 is the last case of group 1. An index of 101 or more never reaches this
          // switch because its group is at least 2.
          case (LAYOUT_LANGUAGECHOOSERITEM): {
            if("layout/language_chooser_item_0".equals(tag)) {
              return new LanguageChooserItemBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for language_chooser_item is invalid. Received: " + tag);
          }
        }
      }
      // Indices 101 to 131 end up here whatever the tag is, because getDataBinderByTag does the
      // tag comparison for them.
      if(group == 2) {
        // The local index is passed, not the original resource id, because the cases in
        // getDataBinderByTag are the LAYOUT_ constants. The tag is already known to be non-null at
        // this point.
        return getDataBinderByTag(component, view, localizedLayoutId, tag);
      }
    }
    // Reached when layoutIds has no entry for the id, or when the index lies in no tested group or
    // matches no case. For example, a resource id absent from the table gives 0 and comes straight
    // here.
    return null;
  }

  /**
   * Handles a binding built from several root views. It looks up the index and checks the tag of
   * the first view only, then returns null for every input that passes that check. None of the
   * layouts in layoutIds is bound through this overload.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] view,
      int layoutId) {
    // An empty array returns null before any lookup, so no tag check runs and no exception can be
    // thrown for it.
    if(view.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only element 0 is inspected; tags on later views in the array are never read.
      final Object tag = view[0].getTag();
      if(tag == null) {
        // As in the single-view overload, this failure applies only to layouts found in layoutIds.
        throw new RuntimeException("view must have a tag");
      }
    }
    // Unknown layouts, and known layouts whose first view has a tag, both end here.
    return null;
  }

  /**
   * Takes a local index from 101 to 131, not a resource id, plus the tag already read from the
   * view. The method is public, so a direct caller can pass a null tag. The equals test then
   * fails, and the case throws IllegalArgumentException with "Received: null" instead of
   * getDataBinder's RuntimeException. An Android resource id is far above 131, so passing one
   * instead of an index returns null.
   */
  public final ViewDataBinding getDataBinderByTag(DataBindingComponent component, View view, int layoutId,
      Object tag) {
    // There is no group computation here; the switch covers the group-2 indices directly.
    switch(layoutId) {
      // Index 101. getDataBinder sends it here because (101 - 1) / 50 = 2.
      case  LAYOUT_LEADSDISABLEDALERT: {
        if("layout/leads_disabled_alert_0".equals(tag)) {
          return new LeadsDisabledAlertBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for leads_disabled_alert is invalid. Received: " + tag);
      }
      // The tag and the message keep the resource spelling "benfits", and only the class name
      // LoginEmailBenefitsFragmentBinding spells "Benefits". Searching by one spelling will not
      // find the other.
      case  LAYOUT_LOGINEMAILBENFITSFRAGMENT: {
        if("layout/login_email_benfits_fragment_0".equals(tag)) {
          return new LoginEmailBenefitsFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for login_email_benfits_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_LOGINIDENTERFRAGMENT: {
        if("layout/login_id_enter_fragment_0".equals(tag)) {
          return new LoginIdEnterFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for login_id_enter_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_LOGINOTPVALIDATORFRAGMENT: {
        if("layout/login_otp_validator_fragment_0".equals(tag)) {
          return new LoginOtpValidatorFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for login_otp_validator_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_LOGINUPDATEEMAILFRAGMENT: {
        if("layout/login_update_email_fragment_0".equals(tag)) {
          return new LoginUpdateEmailFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for login_update_email_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_MATERIALPREVIEW: {
        if("layout/material_preview_0".equals(tag)) {
          return new MaterialPreviewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for material_preview is invalid. Received: " + tag);
      }
      case  LAYOUT_NAVLISTITEM: {
        if("layout/nav_list_item_0".equals(tag)) {
          return new NavListItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for nav_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_NAVIGATIONVIEW: {
        if("layout/navigation_view_0".equals(tag)) {
          return new NavigationViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for navigation_view is invalid. Received: " + tag);
      }
      case  LAYOUT_ONAIREMPTYSTATE: {
        if("layout/onair_empty_state_0".equals(tag)) {
          return new OnairEmptyStateBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for onair_empty_state is invalid. Received: " + tag);
      }
      case  LAYOUT_ONBOARDINGCONTENT: {
        if("layout/onboarding_content_0".equals(tag)) {
          return new OnboardingContentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for onboarding_content is invalid. Received: " + tag);
      }
      case  LAYOUT_ONBOARDINGPAGEINDICATOR: {
        if("layout/onboarding_page_indicator_0".equals(tag)) {
          return new OnboardingPageIndicatorBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for onboarding_page_indicator is invalid. Received: " + tag);
      }
      case  LAYOUT_PAGEAPPBAR: {
        if("layout/page_app_bar_0".equals(tag)) {
          return new PageAppBarBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for page_app_bar is invalid. Received: " + tag);
      }
      case  LAYOUT_PROFILEEDIT: {
        if("layout/profile_edit_0".equals(tag)) {
          return new ProfileEditBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for profile_edit is invalid. Received: " + tag);
      }
      case  LAYOUT_PROFILEEDITCAMERAOPTIONSDIALOG: {
        if("layout/profile_edit_camera_options_dialog_0".equals(tag)) {
          return new ProfileEditCameraOptionsDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for profile_edit_camera_options_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_PROFILEVIEWADDRESS: {
        if("layout/profile_view_address_0".equals(tag)) {
          return new ProfileViewAddressBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for profile_view_address is invalid. Received: " + tag);
      }
      case  LAYOUT_PROFILEVIEWDESCRIPTION: {
        if("layout/profile_view_description_0".equals(tag)) {
          return new ProfileViewDescriptionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for profile_view_description is invalid. Received: " + tag);
      }
      case  LAYOUT_PROFILEVIEWEMAIL: {
        if("layout/profile_view_email_0".equals(tag)) {
          return new ProfileViewEmailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for profile_view_email is invalid. Received: " + tag);
      }
      case  LAYOUT_PROFILEVIEWPHONE: {
        if("layout/profile_view_phone_0".equals(tag)) {
          return new ProfileViewPhoneBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for profile_view_phone is invalid. Received: " + tag);
      }
      case  LAYOUT_PROFILEVIEWSKILLS: {
        if("layout/profile_view_skills_0".equals(tag)) {
          return new ProfileViewSkillsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for profile_view_skills is invalid. Received: " + tag);
      }
      case  LAYOUT_PROFILEVIEWSOCIALLINKS: {
        if("layout/profile_view_social_links_0".equals(tag)) {
          return new ProfileViewSocialLinksBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for profile_view_social_links is invalid. Received: " + tag);
      }
      case  LAYOUT_PROGRESSDIALOG: {
        if("layout/progress_dialog_0".equals(tag)) {
          return new ProgressDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for progress_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_SECTIONEMBEDDED: {
        if("layout/section_embedded_0".equals(tag)) {
          return new SectionEmbeddedBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for section_embedded is invalid. Received: " + tag);
      }
      case  LAYOUT_SECTIONTESTIMONIALITEM: {
        if("layout/section_testimonial_item_0".equals(tag)) {
          return new SectionTestimonialItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for section_testimonial_item is invalid. Received: " + tag);
      }
      case  LAYOUT_SESSIONDRAWERHEADER: {
        if("layout/session_drawer_header_0".equals(tag)) {
          return new SessionDrawerHeaderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for session_drawer_header is invalid. Received: " + tag);
      }
      case  LAYOUT_SLOTTIMEPICKER: {
        if("layout/slot_time_picker_0".equals(tag)) {
          return new SlotTimePickerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for slot_time_picker is invalid. Received: " + tag);
      }
      case  LAYOUT_SOCIALPROFILEEDITTEXT: {
        if("layout/social_profile_edit_text_0".equals(tag)) {
          return new SocialProfileEditTextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for social_profile_edit_text is invalid. Received: " + tag);
      }
      case  LAYOUT_SOCIALPROFILESPINNERDROPDOWN: {
        if("layout/social_profile_spinner_drop_down_0".equals(tag)) {
          return new SocialProfileSpinnerDropDownBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for social_profile_spinner_drop_down is invalid. Received: " + tag);
      }
      case  LAYOUT_SOCIALPROFILESPINNERSELECTEDITEM: {
        if("layout/social_profile_spinner_selected_item_0".equals(tag)) {
          return new SocialProfileSpinnerSelectedItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for social_profile_spinner_selected_item is invalid. Received: " + tag);
      }
      // Index 129, with the shortest layout name in the table. Its tag is matched exactly like the
      // others.
      case  LAYOUT_TEXTVIEW: {
        if("layout/textview_0".equals(tag)) {
          return new TextviewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for textview is invalid. Received: " + tag);
      }
      case  LAYOUT_TICKETPLANITEM: {
        if("layout/ticket_plan_item_0".equals(tag)) {
          return new TicketPlanItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ticket_plan_item is invalid. Received: " + tag);
      }
      // Index 131, the last case, since (131 - 1) / 50 = 2.
      case  LAYOUT_WIDGETIMAGEWITHTEXTCAROUSEL: {
        if("layout/widget_image_with_text_carousel_0".equals(tag)) {
          return new WidgetImageWithTextCarouselBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for widget_image_with_text_carousel is invalid. Received: " + tag);
      }
    }
    // Reached for any value that is not one of the group-2 constants. This includes indices 1 to
    // 100, which belong to getDataBinder's own switches and are never matched here.
    return null;
  }
}
