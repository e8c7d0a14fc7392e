/*
 * Closes the activity that hosts the cart fragment when the back view is clicked.
 */
package com.velbelix.agricul.fragment;

import android.view.View;

class CartBackClickListener implements View.OnClickListener {
    final CartFragment fragment;

    CartBackClickListener(CartFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // Needs the fragment to be attached, because getActivity() returns null otherwise.
        fragment.getActivity().finish();
    }
}
