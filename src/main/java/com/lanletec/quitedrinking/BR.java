/*
 * Integer ids for bindable properties; InnerBrLookup maps them to names.
 */
package com.lanletec.quitedrinking;

public class BR {
  public static final int _all = 0;

  public static final int selected = 1;

  public static final int viewType = 2;
}
