package com.velbelix.agricul.base;

/**
 * The name the main and the big-picture screens use for the app's screen base.
 */
public class BaseFragmentActivity extends BusinessBaseActivity {
}
