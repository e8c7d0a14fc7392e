/*
 * Robolectric tests that open the first goods' detail, tap its mix-buy button and read the loaded
 * goods straight from the mix-buy screen's mixBuyProducts list. One test pages through the list
 * and puts two goods into the cart. The other makes the first load fail with no network and then
 * pulls to load the list again.
 */
package com.velbelix.agricul.activity;

import static com.velbelix.agricul.Screens.find;
import static com.velbelix.agricul.Screens.forgetStarted;
import static com.velbelix.agricul.Screens.next;
import static com.velbelix.agricul.Screens.pull;
import static com.velbelix.agricul.Screens.texts;
import static com.velbelix.agricul.Screens.toasted;
import static com.velbelix.agricul.ShopTestSupport.waitFor;
import static com.velbelix.agricul.ShopTestSupport.withNoNetwork;
import static com.velbelix.agricul.UserSteps.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;

import com.velbelix.agricul.R;
import com.velbelix.agricul.ShopTestSupport.ShopServerRule;
import com.velbelix.agricul.bean.normal.MixBuyProductBean;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * Mix-buy, from a goods' detail: the goods of its factory's template, newest first and page by
 * page, with the template's order quantities; the chosen ones go into the cart.
 */
@RunWith(RobolectricTestRunner.class)
public class MixBuyTest {

    @Rule
    public final ShopServerRule server = new ShopServerRule();

    /**
     * Titles are kept in the order of mixBuyProducts, so the assertions check the order the pages
     * came in as well as what they hold.
     */
    private static List<String> titles(MixBuyGoodActivity screen) {
        List<String> titles = new ArrayList<>();
        for (MixBuyProductBean p : screen.mixBuyProducts) {
            titles.add(p.getTitle());
        }
        return titles;
    }

    @Test
    public void theTemplatesGoodsGoIntoTheCart() throws Exception {
        GoodDetailActivity detail = GoodDetailTest.openFirstGoods();
        // Called before the click so that the screen next returns is the one this click starts.
        forgetStarted();
        click(detail.findViewById(R.id.good_detail_mix_buy));
        MixBuyGoodActivity mix = next(MixBuyGoodActivity.class);
        // The first page holds four goods; the list is null until it has come.
        waitFor(() -> mix.mixBuyProducts != null && mix.mixBuyProducts.size() == 4);
        assertEquals("2起订，1递增", mix.descText.getText().toString());
        assertEquals("[钾肥 25kg, 叶面肥 1L, 有机肥 40kg, 磷酸二铵 50kg]", titles(mix).toString());
        // Pulling with true brings the next page, whose two goods come after the first four: 4 + 2
        // = 6, and subList(4, 6) is that page.
        pull(mix.scrollView, true);
        waitFor(() -> mix.mixBuyProducts.size() == 6);
        assertEquals("[尿素 50kg, 复合肥 40kg]", titles(mix).subList(4, 6).toString());

        // two of them into the cart: the screen closes and the detail's cart count shows 2 lines
        ListView list = (ListView) mix.findViewById(R.id.mix_buy_good_display);
        // The first CheckBox in each of the first two rows is ticked, which chooses those two
        // goods.
        find(list.getChildAt(0), CheckBox.class, null).performClick();
        find(list.getChildAt(1), CheckBox.class, null).performClick();
        click(mix.findViewById(R.id.mix_buy_good_pay));
        waitFor(mix::isFinishing);
        assertTrue(toasted("已加入购物车"));
        waitFor(() -> detail.countButton.getVisibility() == View.VISIBLE && "2".equals(detail.countButton.getText().toString()));
        assertTrue(texts(detail).contains("复合肥 40kg"));
    }

    @Test
    public void aPullAfterAFailedFirstLoadShowsTheGoods() throws Exception {
        GoodDetailActivity detail = GoodDetailTest.openFirstGoods();
        forgetStarted();
        // A one-element array carries the screen opened with the network down out of the lambda,
        // since the lambda cannot assign a local variable.
        MixBuyGoodActivity[] mix = {null};
        withNoNetwork(server, () -> {
            click(detail.findViewById(R.id.good_detail_mix_buy));
            mix[0] = next(MixBuyGoodActivity.class);
        });
        assertTrue(texts(mix[0]).contains("暂无商品"));
        // With the network back, a pull with false loads the first page; before it, only the empty
        // text shows.
        pull(mix[0].scrollView, false);
        waitFor(() -> mix[0].mixBuyProducts.size() == 4);
        assertEquals("钾肥 25kg", titles(mix[0]).get(0));
        assertEquals(View.VISIBLE, mix[0].findViewById(R.id.mix_buy_good_display).getVisibility());
    }
}
