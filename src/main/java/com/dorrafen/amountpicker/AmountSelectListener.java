/*
 * Contract through which AmountListFragment passes on the tapped amount string, such as "100".
 */
package com.dorrafen.amountpicker;

public interface AmountSelectListener {
    void onAmountSelected(String amount);
}
