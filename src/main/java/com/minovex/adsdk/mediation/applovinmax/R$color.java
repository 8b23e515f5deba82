/*
 * Holds 58 int constants, one per color name, in a final class with a private constructor, so it
 * is never instantiated or subclassed. Each field is a compile-time constant, so Java copies its
 * value into every class that reads it, and an edited value reaches callers only after they are
 * recompiled. Values start at 0x7f0600e7 and rise by exactly one per field in name order, so no
 * two fields share a value.
 */
package com.minovex.adsdk.mediation.applovinmax;

public final class R$color {
  /**
   * Private so the class serves only as a holder of static values; nothing, not even a subclass,
   * can create an instance.
   */
  private R$color() {}

  /**
   * First and lowest value of the block. Every later field is this value plus its position, so the
   * fourth field is 0x7f0600e7 + 3 = 0x7f0600ea.
   */
  public static final int mbridge_black = 0x7f0600e7;

  public static final int mbridge_black_66 = 0x7f0600e8;

  public static final int mbridge_black_alpha_50 = 0x7f0600e9;

  public static final int mbridge_cm_feedback_dialog_chice_bg_pressed = 0x7f0600ea;

  /**
   * Despite the color_list suffix this is a plain int like its neighbours, one above the previous
   * field at 0x7f0600eb.
   */
  public static final int mbridge_cm_feedback_rb_text_color_color_list = 0x7f0600eb;

  public static final int mbridge_color_999999 = 0x7f0600ec;

  public static final int mbridge_color_cc000000 = 0x7f0600ed;

  public static final int mbridge_common_white = 0x7f0600ee;

  public static final int mbridge_cpb_blue = 0x7f0600ef;

  public static final int mbridge_cpb_blue_dark = 0x7f0600f0;

  public static final int mbridge_cpb_green = 0x7f0600f1;

  public static final int mbridge_cpb_green_dark = 0x7f0600f2;

  public static final int mbridge_cpb_grey = 0x7f0600f3;

  public static final int mbridge_cpb_red = 0x7f0600f4;

  public static final int mbridge_cpb_red_dark = 0x7f0600f5;

  public static final int mbridge_cpb_white = 0x7f0600f6;

  public static final int mbridge_dd_grey = 0x7f0600f7;

  public static final int mbridge_ee_grey = 0x7f0600f8;

  public static final int mbridge_interstitial_black = 0x7f0600f9;

  public static final int mbridge_interstitial_white = 0x7f0600fa;

  public static final int mbridge_more_offer_list_bg = 0x7f0600fb;

  public static final int mbridge_nativex_cta_txt_nor = 0x7f0600fc;

  public static final int mbridge_nativex_cta_txt_pre = 0x7f0600fd;

  public static final int mbridge_nativex_land_cta_bg_nor = 0x7f0600fe;

  public static final int mbridge_nativex_por_cta_bg_nor = 0x7f0600ff;

  public static final int mbridge_nativex_por_cta_bg_pre = 0x7f060100;

  public static final int mbridge_nativex_sound_bg = 0x7f060101;

  public static final int mbridge_purple_200 = 0x7f060102;

  public static final int mbridge_purple_500 = 0x7f060103;

  public static final int mbridge_purple_700 = 0x7f060104;

  public static final int mbridge_reward_black = 0x7f060105;

  public static final int mbridge_reward_cta_bg = 0x7f060106;

  public static final int mbridge_reward_desc_textcolor = 0x7f060107;

  public static final int mbridge_reward_endcard_hor_bg = 0x7f060108;

  public static final int mbridge_reward_endcard_land_bg = 0x7f060109;

  public static final int mbridge_reward_endcard_line_bg = 0x7f06010a;

  public static final int mbridge_reward_endcard_vast_bg = 0x7f06010b;

  public static final int mbridge_reward_kiloo_background = 0x7f06010c;

  public static final int mbridge_reward_layer_text_bg = 0x7f06010d;

  public static final int mbridge_reward_minicard_bg = 0x7f06010e;

  /**
   * This field and the two suffixed fields below hold three distinct values, 0x7f06010f,
   * 0x7f060110 and 0x7f060111, so code comparing them must not treat the names as one.
   */
  public static final int mbridge_reward_six_black_transparent = 0x7f06010f;

  public static final int mbridge_reward_six_black_transparent1 = 0x7f060110;

  public static final int mbridge_reward_six_black_transparent2 = 0x7f060111;

  public static final int mbridge_reward_title_textcolor = 0x7f060112;

  public static final int mbridge_reward_white = 0x7f060113;

  public static final int mbridge_teal_200 = 0x7f060114;

  public static final int mbridge_teal_700 = 0x7f060115;

  public static final int mbridge_video_common_alertview_bg = 0x7f060116;

  public static final int mbridge_video_common_alertview_cancel_button_bg_default = 0x7f060117;

  public static final int mbridge_video_common_alertview_cancel_button_bg_pressed = 0x7f060118;

  public static final int mbridge_video_common_alertview_cancel_button_textcolor = 0x7f060119;

  public static final int mbridge_video_common_alertview_confirm_button_bg_default = 0x7f06011a;

  public static final int mbridge_video_common_alertview_confirm_button_bg_pressed = 0x7f06011b;

  public static final int mbridge_video_common_alertview_confirm_button_textcolor = 0x7f06011c;

  public static final int mbridge_video_common_alertview_content_textcolor = 0x7f06011d;

  public static final int mbridge_video_common_alertview_feedback_rb_bg = 0x7f06011e;

  public static final int mbridge_video_common_alertview_title_textcolor = 0x7f06011f;

  /**
   * Last and highest value: 0x7f060120 - 0x7f0600e7 = 0x39 = 57 steps, which matches 58 fields
   * with no gaps in between.
   */
  public static final int mbridge_white = 0x7f060120;
}
