/*
 * Walks the user centre's address screens under Robolectric against the shop server rule.
 * openAddresses logs in, opens the list from the me tab and waits until the addresses have loaded.
 * The tests open the edit screen from that list, fill in text fields and choose regions through
 * pick. save then confirms and returns the edit screen's result to the list, and the test waits
 * for the list text to change. Assertions read the whole screen text through texts, so order
 * checks compare positions within that text.
 */
package com.velbelix.agricul.activity.ucenter;

import static com.velbelix.agricul.Screens.withText;
import static com.velbelix.agricul.ShopTestSupport.lastToast;
import static com.velbelix.agricul.ShopTestSupport.opened;
import static com.velbelix.agricul.ShopTestSupport.waitFor;
import static com.velbelix.agricul.UserSteps.click;
import static com.velbelix.agricul.UserSteps.dialog;
import static com.velbelix.agricul.UserSteps.returnResult;
import static com.velbelix.agricul.UserSteps.said;
import static com.velbelix.agricul.UserSteps.startAllowed;
import static com.velbelix.agricul.UserSteps.tap;
import static com.velbelix.agricul.UserSteps.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.velbelix.agricul.R;
import com.velbelix.agricul.ShopTestSupport.ShopServerRule;
import com.velbelix.agricul.UserSteps;
import com.velbelix.agricul.activity.MainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Arrays;

/**
 * The delivery addresses, from the user centre's 收货地址: the list with the default on top, adding
 * one through the region pickers, editing one, making one the default and deleting one.
 */
@RunWith(RobolectricTestRunner.class)
public class AddressTest {

    /**
     * A fresh rule instance for each test, because JUnit builds a new test object per method.
     */
    @Rule
    public final ShopServerRule server = new ShopServerRule();

    /**
     * Waits for a name from the loaded data, so tests start only after the list has been fetched;
     * the returned list is the activity that save hands results back to.
     */
    private static Uc_AdrListActivity openAddresses() {
        MainActivity main = startAllowed("13800000001", "123456");
        tap(main, "我的");
        tap(main, "收货地址");
        Uc_AdrListActivity list = opened(Uc_AdrListActivity.class);
        waitFor(() -> texts(list).contains("张农"));
        return list;
    }

    /** Taps the field, waits for its picker and picks the area. */
    private static void pick(Uc_AdrEditActivity edit, int field, String area) {
        // Keeping the alert dialog that was latest before the click lets the wait tell the new
        // picker apart from any earlier one, including the previous field's picker.
        AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
        click(edit.findViewById(field));
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != before);
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        // The item is found by its label in the picker's item array, so the clicked position
        // follows what the picker lists instead of a fixed index.
        shadowOf(picker).clickOnItem(Arrays.asList(shadowOf(picker).getItems()).indexOf(area));
        // Runs whatever the pick posted to the main looper before the caller goes on to the next
        // field.
        UserSteps.idle();
    }

    /**
     * The success dialog must be confirmed before returnResult passes the edit screen's result to
     * the list.
     */
    private static void save(Uc_AdrListActivity list, Uc_AdrEditActivity edit) {
        click(edit.findViewById(R.id.btn_save));
        Dialog done = dialog();
        assertEquals("操作成功", said(done));
        done.findViewById(R.id.btn_confirm).performClick();
        returnResult(list, edit);
    }

    @Test
    public void anAddressIsAddedThroughTheRegionPickers() throws Exception {
        Uc_AdrListActivity list = openAddresses();
        String shown = texts(list);
        // Compares positions in the screen text: the full default line must come before the other
        // address's street line; the message is the whole text, so a failure shows the actual
        // order.
        assertTrue(shown, shown.indexOf("[默认] 张农  13800000001\n河南省郑州市中牟县城关镇城关镇农资路1号") < shown.indexOf("白沙镇农资路1号"));

        tap(list, "添加");
        Uc_AdrEditActivity edit = opened(Uc_AdrEditActivity.class);
        // saving an empty form lists what is missing, and nothing is saved
        click(edit.findViewById(R.id.btn_save));
        Dialog missing = dialog();
        // With every field empty, the dialog lists one line per missing item, each ending in a
        // newline; confirming closes the dialog and leaves the form open.
        assertEquals("收货人不能空\n收货人电话不能空\n详细地址不能空\n请选择一个地方\n", said(missing));
        missing.findViewById(R.id.btn_confirm).performClick();
        // the city before its province
        click(edit.findViewById(R.id.et_city));
        assertEquals("请先选择省", lastToast());

        ((EditText) edit.findViewById(R.id.contactName)).setText("李农");
        ((EditText) edit.findViewById(R.id.contactPhone)).setText("13900000002");
        // Regions are picked top down (province, city, area, street), since a city is refused
        // until a province is set.
        pick(edit, R.id.et_province, "河南省");
        pick(edit, R.id.et_city, "郑州市");
        pick(edit, R.id.et_area, "巩义市");
        pick(edit, R.id.et_street, "米河镇");
        ((EditText) edit.findViewById(R.id.address)).setText("米河镇农资路8号");
        save(list, edit);

        // The row joins the picked regions and the detail line with no separator, so the street
        // name 米河镇 appears twice in a row.
        waitFor(() -> texts(list).contains("李农  13900000002\n河南省郑州市巩义市米河镇米河镇农资路8号"));
    }

    @Test
    public void anAddressIsEditedMadeTheDefaultAndDeleted() throws Exception {
        Uc_AdrListActivity list = openAddresses();
        // The parent of the name-and-phone view is that address's row, so tap looks for the edit
        // button only inside it.
        View row = (View) withText(list.getWindow().getDecorView(), "张农  13800000001").getParent();
        tap(row, "编辑");
        Uc_AdrEditActivity edit = opened(Uc_AdrEditActivity.class);
        // The edit screen opens filled with the saved street of the address being edited.
        assertEquals("白沙镇", ((TextView) edit.findViewById(R.id.et_street)).getText().toString());
        pick(edit, R.id.et_street, "韩寺镇");
        ((EditText) edit.findViewById(R.id.address)).setText("韩寺镇粮站东50米");
        save(list, edit);
        waitFor(() -> texts(list).contains("河南省郑州市中牟县韩寺镇韩寺镇粮站东50米"));

        // tapping an address makes it the default, which then comes first
        tap(list, "张农  13800000001");
        // The expected text starts with the add label, which shows that the new default sits
        // directly below it, at the top of the list.
        waitFor(() -> texts(list).contains("添加\n[默认] 张农  13800000001\n河南省郑州市中牟县韩寺镇"));
        assertEquals("默认地址设置成功！", lastToast());

        // The row is looked up again because the reorder has moved this address to a different
        // position.
        row = (View) withText(list.getWindow().getDecorView(), "张农  13800000001").getParent();
        tap(row, "删除");
        // Waits for the deleted address's street line to leave the screen text.
        waitFor(() -> !texts(list).contains("城关镇农资路1号"));
        assertEquals("地址已删除", lastToast());
    }
}
