/*
 * Checks that startRefresh calls onPullDownToRefresh once and that a refresh the listener never
 * completes keeps canRefresh true until the view ends it by itself. The main looper advances 9
 * seconds and the refresh still holds, then 2 more, 11 in all, after which canRefresh is false, so
 * the release falls between 9 and 11 seconds.
 */
package com.velbelix.agricul.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.ScrollView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class CommonPullToRefreshScrollViewTest {

    /**
     * Counts pull-down callbacks; the pull-up callback stays empty because only a pull-down
     * refresh is started.
     */
    private int pulls;

    @Test
    public void aRefreshNobodyCompletesIsReleasedAfterTenSeconds() {
        CommonPullToRefreshScrollView view = new CommonPullToRefreshScrollView(RuntimeEnvironment.getApplication());
        view.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                pulls++;
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
            }
        });
        view.startRefresh();
        assertEquals(1, pulls);
        assertTrue(view.canRefresh());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(9));
        assertTrue(view.canRefresh());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(view.canRefresh());
    }
}
