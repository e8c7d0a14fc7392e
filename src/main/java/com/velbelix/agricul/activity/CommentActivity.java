/*
 * Shows a product's comments as one ViewPager page per CommentType passed in the intent, each
 * paired with a radio button, under a bottom bar for adding to the cart or opening it. onCreate
 * reads the good id, spec id, quantity, totals and type list, then hide() builds each button and
 * its page in the same loop. Index i of the group and of the pager therefore refer to the same
 * type, and each button's tag holds that index. fetchComments asks the server for the cart count
 * through CommentCountCallback.
 */
package com.velbelix.agricul.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.TextView;

import com.velbelix.agricul.R;
import com.velbelix.agricul.api.ApiService;
import com.velbelix.agricul.base.BusinessBaseActivity;
import com.velbelix.agricul.bean.normal.CommentAllType;
import com.velbelix.agricul.bean.normal.CommentType;
import com.velbelix.agricul.cache.Navigator;
import com.velbelix.agricul.fragment.CommentFragment;
import com.velbelix.agricul.utils.AppUtils;
import com.velbelix.agricul.view.FNRadioGroup;
import com.velbelix.agricul.view.ShopDisplayUtils;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItem;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;

import java.text.MessageFormat;
import java.util.ArrayList;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

/**
 * 商品评价: the comments of a product, one page per comment type, with the add-to-cart bar of the
 * product detail. "extra_comment_select_key" is the selected spec id and "extra_comment_number" the
 * quantity chosen on the detail screen.
 */
@ContentView(R.layout.screens_comment)
public class CommentActivity extends BusinessBaseActivity {

    @ViewInject(R.id.comment_title_text)
    TextView titleText;

    @ViewInject(R.id.comment_selects)
    FNRadioGroup ratingGroup;

    @ViewInject(R.id.comment_pager)
    ViewPager pager;

    @ViewInject(R.id.comment_cart_count)
    Button countButton;

    private String goodId;
    private String specId;
    private String number;
    /**
     * Totals for the header; may be null when the extra is absent.
     */
    private CommentAllType commentAll;
    private ArrayList<CommentType> types;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        goodId = getStringArg("extra_good_id");
        specId = getStringArg("extra_comment_select_key");
        number = getStringArg("extra_comment_number");
        commentAll = getIntent().getParcelableExtra("extra_comment_all_type");
        types = getIntent().getParcelableArrayListExtra("extra_comment_types");
        // A missing list becomes empty, so hide() adds no buttons or pages and checks nothing.
        if (types == null) {
            types = new ArrayList<CommentType>();
        }
        hide();
        fetchComments();
    }

    @Override
    public void hide() {
        initTitleBar();
        getTitleBar().setTitle(getString(R.string.screens_comment_title));
        // Without totals, the header keeps its layout text.
        if (commentAll != null) {
            titleText.setText(MessageFormat.format(getString(R.string.good_detail_comment_title), commentAll.getAllNum()));
        }
        FragmentPagerItems.Creator pages = FragmentPagerItems.with(this);
        for (int i = 0; i < types.size(); i++) {
            CommentType type = types.get(i);
            // The label for the type's mark plus its count, e.g. a label and "(12)"; it serves as
            // both the button text and the page title.
            String name = getString(ShopDisplayUtils.getCommentLabelRes(type.getMark())) + "(" + type.getCount() + ")";
            RadioButton button = (RadioButton) LayoutInflater.from(this).inflate(R.layout.view_comment_child, null);
            // Button i gets id i + 1 and tag i: the third type has id 3 and tag 2.
            button.setId(i + 1);
            button.setText(name);
            // The tag is the page this button switches to (CommentRatingListener)
            button.setTag(i);
            // Marks up to 5 use the good background, higher marks the bad one.
            button.setBackgroundResource(type.getMark() <= 5 ? R.drawable.bg_comment_good_selector : R.drawable.bg_comment_bad_selector);
            ratingGroup.addView(button);

            // Each page gets the good id and the type's mark, so page i lists the comments of type
            // i.
            Bundle args = new Bundle();
            args.putString("extra_good_id", goodId);
            args.putInt("extra_comment_type", type.getMark());
            pages.add(FragmentPagerItem.of(name, CommentFragment.class, args));
        }
        pager.setAdapter(new FragmentPagerItemAdapter(getSupportFragmentManager(), pages.create()));
        ratingGroup.setOnCheckedChangeListener(new CommentRatingListener(this));
        // Checks the first button when at least one exists; the rating listener is attached just
        // before this.
        if (ratingGroup.getChildCount() > 0) {
            ratingGroup.check(ratingGroup.getChildAt(0).getId());
        }
    }

    /**
     * Refreshes the cart count of the bottom bar.
     */
    void fetchComments() {
        ApiService.fetchCartCount(new CommentCountCallback(this));
    }

    @Event(R.id.comment_add_cart)
    private void onAddCartClick(View v) {
        // isEmpty is true for both null and "", so a missing spec extra also stops here.
        if (TextUtils.isEmpty(specId)) {
            AppUtils.showShortToastRes(R.string.good_detail_no_select);
            return;
        }
        // The quantity is passed exactly as read from the intent.
        ApiService.addToCart(specId, number, new CommentSubmitCallback(this));
    }

    @Event(R.id.comment_go_cart)
    private void onGoCartClick(View v) {
        Navigator.getInstance().openCart();
    }
}
