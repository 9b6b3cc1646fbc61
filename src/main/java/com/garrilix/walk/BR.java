package com.garrilix.walk;

/**
 * Ids of the data-binding variables of this module's layouts, the same ids as in the app's BR.
 */
public class BR {
  public static final int _all = 0;

  /**
   * Must match InnerBrLookup in DataBinderMapperImpl, which maps 18 back to this name.
   */
  public static final int clickListener = 18;
}
