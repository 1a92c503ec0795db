// Written as the data binding processor writes it into the app (FragmentOffersBindingImpl reads BR._all):
// no binding of the app declares a variable, so it holds only _all.
package com.zalrelio.zalrelio;

public class BR {
    public static final int _all = 0;
}
