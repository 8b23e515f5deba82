/*
 * Holds int identifiers in two groups that work differently. Seven sharedId fields are blank
 * finals set once in a static initializer, so readers fetch them at run time and they cannot serve
 * as switch case labels. The other 156 mbridge fields are compile-time constants that Java copies
 * into each class that reads them, and those classes must be recompiled after an edit. Those
 * constants start at 0x7f0a0281 and rise by one per field in name order. The private constructor
 * keeps the class from being instantiated, so all access is static.
 */
package com.minovex.adsdk.mediation.applovinmax;

public final class R$id {
  /**
   * The fields are declared in alphabetical order, but their values follow the numbering in the
   * names; only the static block below decides which value each gets.
   */
  public static final int sharedIdFive;

  public static final int sharedIdFour;

  public static final int sharedIdOne;

  public static final int sharedIdSeven;

  public static final int sharedIdSix;

  public static final int sharedIdThree;

  /**
   * With no initializer here, each of these finals must be assigned exactly once before class
   * initialization ends, or compilation fails.
   */
  public static final int sharedIdTwo;

  // Assigned at class initialization rather than as compile-time constants.
  static {
    // In hex this is 2131361866 = 0x7f0a0000 + 74 = 0x7f0a004a: the same high half as the mbridge
    // fields, but far below their start at 0x7f0a0281.
    sharedIdOne = 2131361866;
    // The values are not contiguous: Two is 0x7f0a004c, skipping 0x7f0a004b after One, and Seven
    // at 0x7f0a0053 skips 0x51 and 0x52 after Six.
    sharedIdTwo = 2131361868;
    sharedIdThree = 2131361869;
    sharedIdFour = 2131361870;
    sharedIdFive = 2131361871;
    sharedIdSix = 2131361872;
    // The order of these assignments does not matter, since each field gets a literal and none
    // reads another.
    sharedIdSeven = 2131361875;
  }

  /**
   * Placed after the static block; the class is still only a static holder, and this constructor
   * is never called in the code here.
   */
  private R$id() {}

  /**
   * Lowest constant of the mbridge run. A field's value is this plus its position, so
   * mbridge_bt_container, the ninth, is 0x7f0a0281 + 8 = 0x7f0a0289.
   */
  public static final int mbridge_animation_click_view = 0x7f0a0281;

  public static final int mbridge_bottom_finger_bg = 0x7f0a0282;

  public static final int mbridge_bottom_icon_iv = 0x7f0a0283;

  public static final int mbridge_bottom_item_rl = 0x7f0a0284;

  public static final int mbridge_bottom_iv = 0x7f0a0285;

  public static final int mbridge_bottom_play_bg = 0x7f0a0286;

  public static final int mbridge_bottom_ration = 0x7f0a0287;

  public static final int mbridge_bottom_title_tv = 0x7f0a0288;

  /**
   * bt_container and bt_container_root differ only by suffix and take adjacent values, 0x7f0a0289
   * and 0x7f0a028a.
   */
  public static final int mbridge_bt_container = 0x7f0a0289;

  public static final int mbridge_bt_container_root = 0x7f0a028a;

  public static final int mbridge_center_view = 0x7f0a028b;

  public static final int mbridge_choice_frl = 0x7f0a028c;

  public static final int mbridge_choice_one_countdown_tv = 0x7f0a028d;

  public static final int mbridge_cta_layout = 0x7f0a028e;

  public static final int mbridge_ec_layout_center = 0x7f0a028f;

  public static final int mbridge_ec_layout_top = 0x7f0a0290;

  /**
   * The full_ fields run consecutively from 0x7f0a0291 to 0x7f0a029d, thirteen values.
   */
  public static final int mbridge_full_animation_content = 0x7f0a0291;

  public static final int mbridge_full_animation_player = 0x7f0a0292;

  public static final int mbridge_full_iv_close = 0x7f0a0293;

  public static final int mbridge_full_pb_loading = 0x7f0a0294;

  public static final int mbridge_full_player_parent = 0x7f0a0295;

  public static final int mbridge_full_rl_close = 0x7f0a0296;

  public static final int mbridge_full_rl_playcontainer = 0x7f0a0297;

  public static final int mbridge_full_tv_display_content = 0x7f0a0298;

  public static final int mbridge_full_tv_display_description = 0x7f0a0299;

  public static final int mbridge_full_tv_display_icon = 0x7f0a029a;

  public static final int mbridge_full_tv_display_title = 0x7f0a029b;

  public static final int mbridge_full_tv_feeds_star = 0x7f0a029c;

  public static final int mbridge_full_tv_install = 0x7f0a029d;

  public static final int mbridge_interstitial_iv_close = 0x7f0a029e;

  public static final int mbridge_interstitial_pb = 0x7f0a029f;

  public static final int mbridge_interstitial_wv = 0x7f0a02a0;

  public static final int mbridge_iv_adbanner = 0x7f0a02a1;

  public static final int mbridge_iv_adbanner_bg = 0x7f0a02a2;

  public static final int mbridge_iv_appicon = 0x7f0a02a3;

  public static final int mbridge_iv_close = 0x7f0a02a4;

  public static final int mbridge_iv_flag = 0x7f0a02a5;

  public static final int mbridge_iv_icon = 0x7f0a02a6;

  public static final int mbridge_iv_iconbg = 0x7f0a02a7;

  public static final int mbridge_iv_link = 0x7f0a02a8;

  public static final int mbridge_iv_logo = 0x7f0a02a9;

  public static final int mbridge_iv_pause = 0x7f0a02aa;

  public static final int mbridge_iv_play = 0x7f0a02ab;

  public static final int mbridge_iv_playend_pic = 0x7f0a02ac;

  public static final int mbridge_iv_sound = 0x7f0a02ad;

  public static final int mbridge_iv_sound_animation = 0x7f0a02ae;

  public static final int mbridge_iv_vastclose = 0x7f0a02af;

  public static final int mbridge_iv_vastok = 0x7f0a02b0;

  public static final int mbridge_layout_bottomLayout = 0x7f0a02b1;

  public static final int mbridge_ll_loading = 0x7f0a02b2;

  public static final int mbridge_ll_playerview_container = 0x7f0a02b3;

  /**
   * The lv_ fields from lv_desc_tv to lv_tv_install take ten consecutive values, 0x7f0a02b4 to
   * 0x7f0a02bd.
   */
  public static final int mbridge_lv_desc_tv = 0x7f0a02b4;

  public static final int mbridge_lv_icon_iv = 0x7f0a02b5;

  public static final int mbridge_lv_item_rl = 0x7f0a02b6;

  public static final int mbridge_lv_iv = 0x7f0a02b7;

  public static final int mbridge_lv_iv_bg = 0x7f0a02b8;

  public static final int mbridge_lv_iv_burl = 0x7f0a02b9;

  public static final int mbridge_lv_iv_cover = 0x7f0a02ba;

  public static final int mbridge_lv_sv_starlevel = 0x7f0a02bb;

  public static final int mbridge_lv_title_tv = 0x7f0a02bc;

  public static final int mbridge_lv_tv_install = 0x7f0a02bd;

  public static final int mbridge_more_offer_ll_item = 0x7f0a02be;

  public static final int mbridge_moreoffer_hls = 0x7f0a02bf;

  public static final int mbridge_my_big_img = 0x7f0a02c0;

  public static final int mbridge_native_ec_controller = 0x7f0a02c1;

  public static final int mbridge_native_ec_layer_layout = 0x7f0a02c2;

  public static final int mbridge_native_ec_layout = 0x7f0a02c3;

  public static final int mbridge_native_endcard_feed_btn = 0x7f0a02c4;

  public static final int mbridge_native_order_camp_controller = 0x7f0a02c5;

  public static final int mbridge_native_order_camp_feed_btn = 0x7f0a02c6;

  public static final int mbridge_native_pb = 0x7f0a02c7;

  public static final int mbridge_native_rl_root = 0x7f0a02c8;

  public static final int mbridge_nativex_webview_layout = 0x7f0a02c9;

  public static final int mbridge_nativex_webview_layout_webview = 0x7f0a02ca;

  /**
   * order_view_h_lv, order_view_iv_close, order_view_lv and order_viewed_tv sort with the
   * underscore before e, giving 0x7f0a02cb through 0x7f0a02ce.
   */
  public static final int mbridge_order_view_h_lv = 0x7f0a02cb;

  public static final int mbridge_order_view_iv_close = 0x7f0a02cc;

  public static final int mbridge_order_view_lv = 0x7f0a02cd;

  public static final int mbridge_order_viewed_tv = 0x7f0a02ce;

  public static final int mbridge_playercommon_ll_loading = 0x7f0a02cf;

  public static final int mbridge_playercommon_ll_sur_container = 0x7f0a02d0;

  public static final int mbridge_playercommon_rl_root = 0x7f0a02d1;

  /**
   * progress, progressBar and progressBar1 are three separate values, 0x7f0a02d2 to 0x7f0a02d4, so
   * a lookup must use the exact name.
   */
  public static final int mbridge_progress = 0x7f0a02d2;

  public static final int mbridge_progressBar = 0x7f0a02d3;

  public static final int mbridge_progressBar1 = 0x7f0a02d4;

  /**
   * The reward_ fields run from 0x7f0a02d5 to 0x7f0a02e5, seventeen values.
   */
  public static final int mbridge_reward_bottom_widget = 0x7f0a02d5;

  public static final int mbridge_reward_choice_one_like_iv = 0x7f0a02d6;

  public static final int mbridge_reward_click_tv = 0x7f0a02d7;

  public static final int mbridge_reward_cta_layout = 0x7f0a02d8;

  public static final int mbridge_reward_desc_tv = 0x7f0a02d9;

  public static final int mbridge_reward_end_card_item_iv = 0x7f0a02da;

  public static final int mbridge_reward_end_card_item_title_tv = 0x7f0a02db;

  public static final int mbridge_reward_end_card_like_tv = 0x7f0a02dc;

  public static final int mbridge_reward_end_card_more_offer_rl = 0x7f0a02dd;

  public static final int mbridge_reward_end_card_offer_title_rl = 0x7f0a02de;

  public static final int mbridge_reward_icon_riv = 0x7f0a02df;

  public static final int mbridge_reward_logo_iv = 0x7f0a02e0;

  public static final int mbridge_reward_popview = 0x7f0a02e1;

  public static final int mbridge_reward_root_container = 0x7f0a02e2;

  public static final int mbridge_reward_segment_progressbar = 0x7f0a02e3;

  public static final int mbridge_reward_stars_mllv = 0x7f0a02e4;

  public static final int mbridge_reward_title_tv = 0x7f0a02e5;

  public static final int mbridge_rl_content = 0x7f0a02e6;

  public static final int mbridge_rl_mediaview_root = 0x7f0a02e7;

  public static final int mbridge_rl_playing_close = 0x7f0a02e8;

  public static final int mbridge_sound_switch = 0x7f0a02e9;

  public static final int mbridge_sv_starlevel = 0x7f0a02ea;

  public static final int mbridge_tag_icon = 0x7f0a02eb;

  public static final int mbridge_tag_title = 0x7f0a02ec;

  public static final int mbridge_temp_container = 0x7f0a02ed;

  /**
   * textView sorts before text_layout because an uppercase V comes before the underscore, so it
   * takes 0x7f0a02ee and text_layout takes 0x7f0a02ef.
   */
  public static final int mbridge_textView = 0x7f0a02ee;

  public static final int mbridge_text_layout = 0x7f0a02ef;

  public static final int mbridge_textureview = 0x7f0a02f0;

  public static final int mbridge_title_layout = 0x7f0a02f1;

  public static final int mbridge_top_control = 0x7f0a02f2;

  /**
   * For each suffix the bottom_ and top_ sets share, the top_ value is the bottom_ value plus
   * 0x71, so finger_bg goes from 0x7f0a0282 + 0x71 = 0x7f0a02f3; top_control has no bottom_
   * counterpart.
   */
  public static final int mbridge_top_finger_bg = 0x7f0a02f3;

  public static final int mbridge_top_icon_iv = 0x7f0a02f4;

  public static final int mbridge_top_item_rl = 0x7f0a02f5;

  public static final int mbridge_top_iv = 0x7f0a02f6;

  public static final int mbridge_top_play_bg = 0x7f0a02f7;

  public static final int mbridge_top_ration = 0x7f0a02f8;

  public static final int mbridge_top_title_tv = 0x7f0a02f9;

  /**
   * The tv_ fields fill 0x7f0a02fa to 0x7f0a0305; tv_number and tv_number_layout sit side by side
   * at 0x7f0a0300 and 0x7f0a0301.
   */
  public static final int mbridge_tv_appdesc = 0x7f0a02fa;

  public static final int mbridge_tv_apptitle = 0x7f0a02fb;

  public static final int mbridge_tv_count = 0x7f0a02fc;

  public static final int mbridge_tv_cta = 0x7f0a02fd;

  public static final int mbridge_tv_desc = 0x7f0a02fe;

  public static final int mbridge_tv_install = 0x7f0a02ff;

  public static final int mbridge_tv_number = 0x7f0a0300;

  public static final int mbridge_tv_number_layout = 0x7f0a0301;

  public static final int mbridge_tv_reward_status = 0x7f0a0302;

  public static final int mbridge_tv_title = 0x7f0a0303;

  public static final int mbridge_tv_vasttag = 0x7f0a0304;

  public static final int mbridge_tv_vasttitle = 0x7f0a0305;

  public static final int mbridge_vec_btn = 0x7f0a0306;

  public static final int mbridge_vec_iv_close = 0x7f0a0307;

  public static final int mbridge_vec_iv_icon = 0x7f0a0308;

  public static final int mbridge_vec_tv_desc = 0x7f0a0309;

  public static final int mbridge_vec_tv_title = 0x7f0a030a;

  /**
   * vfpv and vfpv_fl are adjacent values, 0x7f0a030b and 0x7f0a030c.
   */
  public static final int mbridge_vfpv = 0x7f0a030b;

  public static final int mbridge_vfpv_fl = 0x7f0a030c;

  /**
   * The six alertview fields take 0x7f0a030d to 0x7f0a0312 in name order, with contentview before
   * contentview_scrollview.
   */
  public static final int mbridge_video_common_alertview_cancel_button = 0x7f0a030d;

  public static final int mbridge_video_common_alertview_confirm_button = 0x7f0a030e;

  public static final int mbridge_video_common_alertview_contentview = 0x7f0a030f;

  public static final int mbridge_video_common_alertview_contentview_scrollview = 0x7f0a0310;

  public static final int mbridge_video_common_alertview_private_action_button = 0x7f0a0311;

  public static final int mbridge_video_common_alertview_titleview = 0x7f0a0312;

  public static final int mbridge_video_progress_bar = 0x7f0a0313;

  public static final int mbridge_video_templete_container = 0x7f0a0314;

  public static final int mbridge_video_templete_progressbar = 0x7f0a0315;

  public static final int mbridge_video_templete_videoview = 0x7f0a0316;

  public static final int mbridge_video_templete_webview_parent = 0x7f0a0317;

  /**
   * videoview_bg follows all the video_ fields because the underscore after video sorts before v.
   */
  public static final int mbridge_videoview_bg = 0x7f0a0318;

  public static final int mbridge_view_cover = 0x7f0a0319;

  public static final int mbridge_viewgroup_ctaroot = 0x7f0a031a;

  public static final int mbridge_windwv_close = 0x7f0a031b;

  /**
   * Last and highest constant: 0x7f0a031c - 0x7f0a0281 = 0x9b = 155 steps, matching 156 mbridge
   * fields with no gaps.
   */
  public static final int mbridge_windwv_content_rl = 0x7f0a031c;
}
