/*
 * Holds the integer ids under which data-binding variables are set on bindings;
 * DataBinderMapperImpl turns the same ids back into names.
 */
package com.zalrelio.marketplace;

/**
 * Binding variable ids; _all is 0 and the rest count up alphabetically from 1.
 */
public class BR {
    /**
     * Id 0 is reserved for a change to every variable of a binding at once.
     */
    public static final int _all = 0;
    public static final int adapter = 1;
    public static final int buyAgainItem = 2;
    public static final int delivery = 3;
    public static final int header = 4;
    public static final int priceSection = 5;
    public static final int recommendation = 6;
    public static final int review = 7;
    public static final int reviews = 8;
    public static final int searchProduct = 9;
    public static final int seller = 10;
    public static final int shoppingCartItem = 11;
    public static final int state = 12;
    public static final int title = 13;
    public static final int variant = 14;
    public static final int variantGroup = 15;
    public static final int viewModel = 16;
    /**
     * DataBinderMapperImpl's name table lists these same 18 ids, so an added id needs an entry
     * there too.
     */
    public static final int wishlistItem = 17;
}
