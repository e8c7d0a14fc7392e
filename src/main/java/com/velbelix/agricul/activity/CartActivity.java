package com.velbelix.agricul.activity;

import android.os.Bundle;

import com.velbelix.agricul.R;
import com.velbelix.agricul.base.BusinessBaseActivity;
import com.velbelix.agricul.fragment.CartFragment;

import org.xutils.view.annotation.ContentView;

/**
 * The cart outside the tab bar (opened from the product detail). CartFragment shows its own back
 * button for the "extra_cart_type_good" type and goes to the main screen from here.
 */
@ContentView(R.layout.screens_cart)
public class CartActivity extends BusinessBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            CartFragment fragment = new CartFragment();
            Bundle args = new Bundle();
            args.putString("extra_cart_type", "extra_cart_type_good");
            fragment.setArguments(args);
            getSupportFragmentManager().beginTransaction().add(R.id.cart_content, fragment).commit();
        }
    }
}
