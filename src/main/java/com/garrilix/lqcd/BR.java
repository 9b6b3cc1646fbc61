package com.garrilix.lqcd;

/**
 * Ids of the data-binding variables, as the data-binding compiler would generate them for the app.
 * Ids 0 to 14 are fixed by DataBinderMapperImpl's lookup and BrConstants; every module's BR gives a
 * name the same id.
 */
public class BR {
  /**
   * 0 stands for every variable at once: notifying it marks all variables of a binding changed.
   */
  public static final int _all = 0;

  /**
   * Within 1 to 14 the names are in alphabetical order. A name here must keep the same id as in
   * every other module's BR.
   */
  public static final int callback = 1;

  public static final int click = 2;

  public static final int controller = 3;

  public static final int errorDes = 4;

  public static final int errorDescription = 5;

  public static final int index = 6;

  public static final int isOpen = 7;

  public static final int item = 8;

  public static final int parent = 9;

  public static final int resource = 10;

  public static final int type = 11;

  public static final int userRankBean = 12;

  public static final int vm = 13;

  public static final int withdrawWay = 14;

  /**
   * From 15 on the names again run alphabetically, continuing after the fixed range.
   */
  public static final int answerType = 15;

  public static final int apiResponse = 16;

  public static final int clickHandler = 17;

  public static final int clickListener = 18;

  public static final int clickProxy = 19;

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
