package com.garrilix.answer;

/**
 * Ids of the data-binding variables of this module's layouts, the same ids as in the app's BR.
 */
public class BR {
  /**
   * 0 (_all) means every variable changed. The gaps in the ids follow the app's BR. Each id and
   * name must match InnerBrLookup in this module's mapper.
   */
  public static final int _all = 0;

  public static final int click = 2;

  public static final int item = 8;

  public static final int type = 11;

  public static final int withdrawWay = 14;

  public static final int answerType = 15;

  public static final int apiResponse = 16;

  public static final int clickHandler = 17;

  public static final int count = 20;

  public static final int fragment = 21;

  public static final int handler = 22;

  public static final int homeResult = 23;

  public static final int inClick = 24;

  public static final int info = 25;

  public static final int musicOn = 26;

  public static final int proxy = 27;

  public static final int rankClick = 28;

  public static final int response = 29;

  public static final int result = 30;

  public static final int retryable = 31;

  public static final int userRank = 32;

  public static final int viewModel = 33;
}
