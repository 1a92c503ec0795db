/*
 * Holds the integer ids that the data binding classes use to name bindable variables and
 * properties, one constant per name, numbered from 0 in alphabetical order after _all.
 */
package com.zalrelio.profile;

public class BR {
  /**
   * Id 0 is the data binding library's "every property" id, used when all bound values should
   * refresh at once.
   */
  public static final int _all = 0;

  public static final int carouselItem = 1;

  public static final int concessionaire = 2;

  public static final int concessionaireItem = 3;

  public static final int concessionaireServiceItem = 4;

  public static final int imprint = 5;

  public static final int isVisible = 6;

  public static final int languageSelectionItem = 7;

  public static final int mapper = 8;

  public static final int product = 9;

  public static final int productPrice = 10;

  public static final int productTitle = 11;

  public static final int serviceItem = 12;

  public static final int slItem = 13;

  public static final int title = 14;

  public static final int valueMapper = 15;
}
