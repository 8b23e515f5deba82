/*
 * Holds six int constants whose values run consecutively from 0x7f0402df to 0x7f0402e4, one per
 * name, in name order.
 */
package com.minovex.adsdk.mediation.applovinmax;

public final class R$attr {
  private R$attr() {}

  public static final int mbridge_click = 0x7f0402df;

  public static final int mbridge_data = 0x7f0402e0;

  public static final int mbridge_effect = 0x7f0402e1;

  public static final int mbridge_effect_strategy = 0x7f0402e2;

  public static final int mbridge_report = 0x7f0402e3;

  public static final int mbridge_strategy = 0x7f0402e4;
}
