/*
 * An activity with no members of its own, inheriting everything from BusinessBaseActivity.
 */
package com.velbelix.agricul.activity;

import com.velbelix.agricul.base.BusinessBaseActivity;

public class PayResultActivity extends BusinessBaseActivity {
}
