package com.velbelix.agricul.activity.ucenter;

import static com.velbelix.agricul.Screens.next;
import static com.velbelix.agricul.Screens.pull;
import static com.velbelix.agricul.ShopTestSupport.opened;
import static com.velbelix.agricul.ShopTestSupport.waitFor;
import static com.velbelix.agricul.ShopTestSupport.withNoNetwork;
import static com.velbelix.agricul.UserSteps.click;
import static com.velbelix.agricul.UserSteps.dialog;
import static com.velbelix.agricul.UserSteps.said;
import static com.velbelix.agricul.UserSteps.tap;
import static com.velbelix.agricul.UserSteps.texts;
import static com.velbelix.agricul.activity.ucenter.MeTabSupport.meTab;
import static com.velbelix.agricul.activity.ucenter.MeTabSupport.orders;
import static com.velbelix.agricul.activity.ucenter.MeTabSupport.rows;
import static com.velbelix.agricul.activity.ucenter.MeTabSupport.tapInRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Dialog;
import android.widget.TextView;

import com.velbelix.agricul.R;
import com.velbelix.agricul.ShopTestSupport.ShopServerRule;
import com.velbelix.agricul.activity.MainActivity;
import com.velbelix.agricul.activity.PaymentWayActivity;
import com.velbelix.agricul.bean.normal.uc.Uc_OrderListBean;
import com.velbelix.agricul.view.PullRefreshBaseListView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * My orders, from the me tab's order entries: each tab lists the orders of its states with the
 * actions they allow, each action changes the order on the shop's stand-in and the list follows;
 * all orders come page by page; the refund and after-sales entries list only their orders.
 */
@RunWith(RobolectricTestRunner.class)
public class MyOrdersTest {

    @Rule
    public final ShopServerRule server = new ShopServerRule();

    /** The codes of the orders a list shows, in order. */
    private static List<String> codes(PullRefreshBaseListView orders) {
        List<String> codes = new ArrayList<>();
        for (int i = 1; i < orders.getRefreshableView().getAdapter().getCount(); i++) {
            codes.add(((Uc_OrderListBean.ListBean) orders.getRefreshableView().getAdapter().getItem(i)).getCode());
        }
        return codes;
    }

    /** Taps an order entry of the me tab; my orders opens and its tab shows these orders. */
    private static PullRefreshBaseListView entry(MainActivity main, String entry, String... codes) {
        tap(main, entry);
        PullRefreshBaseListView list = orders(opened(Uc_MyOrderActivity.class));
        waitFor(() -> codes(list).equals(Arrays.asList(codes)));
        return list;
    }

    @Test
    public void eachStatesActionsChangeTheOrderAndTheListFollows() {
        MainActivity main = meTab();
        PullRefreshBaseListView unpaid = entry(main, "待付款", "YST20260003", "YST20260004");
        assertEquals(Arrays.asList("订单编号：YST20260003 待支付 杀虫剂 500ml 付款 删除订单", "订单编号：YST20260004 待支付 尿素 50kg 付款 删除订单"),
                rows(unpaid.getRefreshableView()));
        // 付款: the order's pay code gets the payment screen, for what the order costs
        tapInRow(unpaid, "YST20260004", "付款");
        PaymentWayActivity way = next(PaymentWayActivity.class);
        assertEquals("¥220.00", ((TextView) way.findViewById(R.id.payway_confirm_money)).getText().toString());
        tap(way, "<");
        // 删除订单, once confirmed: the order is gone
        tapInRow(unpaid, "YST20260003", "删除订单");
        Dialog delete = dialog();
        assertEquals("您确定要删除此订单吗？", ((TextView) delete.findViewById(R.id.tvMsg)).getText().toString());
        click(delete.findViewById(R.id.btnConfirm));
        waitFor(() -> codes(unpaid).equals(Arrays.asList("YST20260004")));

        PullRefreshBaseListView shipped = entry(main, "待收货", "YST20260001", "YST20260005", "YST20260006");
        assertEquals("订单编号：YST20260001 待收货 复合肥 40kg 查看物流 延迟收货 确认收货", rows(shipped.getRefreshableView()).get(0));
        // 确认收货, once confirmed: the reward, and the order leaves the tab for 已完成
        tapInRow(shipped, "YST20260001", "确认收货");
        Dialog receipt = dialog();
        click(receipt.findViewById(R.id.btnConfirm));
        waitFor(() -> ShadowDialog.getLatestDialog() != receipt && ShadowDialog.getLatestDialog().isShowing());
        assertEquals("恭喜您!\n主动签收商品获取100积分奖励.", said(dialog()));
        click(dialog().findViewById(R.id.btn_confirm));
        waitFor(() -> codes(shipped).equals(Arrays.asList("YST20260005", "YST20260006")));
        Uc_MyOrderActivity orders = (Uc_MyOrderActivity) shipped.getContext();
        tap(orders, "已完成");
        PullRefreshBaseListView done = orders(orders);
        pull(done, false);
        waitFor(() -> codes(done).contains("YST20260001"));
        assertEquals("订单编号：YST20260001 已完成 复合肥 40kg 查看评价 评价", rows(done.getRefreshableView()).get(0));
    }

    @Test
    public void allMyOrdersComeTenAPageUntilTheLast() throws Exception {
        tap(meTab(), "查看全部");
        PullRefreshBaseListView all = orders(opened(Uc_MyOrderActivity.class));
        waitFor(() -> codes(all).size() == 10);
        assertEquals("YST20260001", codes(all).get(0));
        // a page that failed with no network comes with the next pull
        withNoNetwork(server, () -> pull(all, true));
        pull(all, true);
        waitFor(() -> codes(all).size() == 14);
        assertEquals("YST20260014", codes(all).get(13));
        // the last page: pulling up again loads nothing more
        pull(all, true);
        assertFalse(all.canRefresh());
    }

    @Test
    public void theRefundAndAfterSalesEntriesListOnlyTheirOrders() {
        MainActivity main = meTab();
        entry(main, "退款", "YST20260010", "YST20260011");
        entry(main, "售后", "YST20260012");
    }

    @Test
    public void aDelayedReceiptShowsInTheOrdersTracking() {
        PullRefreshBaseListView shipped = entry(meTab(), "待收货", "YST20260001", "YST20260005", "YST20260006");
        Object shown = shipped.getRefreshableView().getAdapter().getItem(1);
        tapInRow(shipped, "YST20260006", "延迟收货");
        Dialog delay = dialog();
        assertEquals("系统自动收货时间将为您延迟5天，如果5天之内未收到货请致电示例商城", ((TextView) delay.findViewById(R.id.tvMsg)).getText().toString());
        click(delay.findViewById(R.id.btnConfirm));
        // the list is read again
        waitFor(() -> codes(shipped).size() == 3 && shipped.getRefreshableView().getAdapter().getItem(1) != shown);
        tapInRow(shipped, "YST20260006", "查看物流");
        Uc_OrderTrackActivity track = opened(Uc_OrderTrackActivity.class);
        waitFor(() -> texts(track).contains("买家已延长收货时间5天"));
    }
}
