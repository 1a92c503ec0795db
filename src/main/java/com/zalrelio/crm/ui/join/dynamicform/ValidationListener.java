/*
 * Receives overall form validity; DynamicFormsRenderer calls onValidated after every validation
 * pass.
 */
package com.zalrelio.crm.ui.join.dynamicform;

public interface ValidationListener {

    void onValidated(boolean isValid);
}
