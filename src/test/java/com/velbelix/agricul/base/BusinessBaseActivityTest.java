/*
 * Checks how BusinessBaseActivity ties a screen to the app while it lives. A subclass set up
 * through Robolectric becomes AppHolder's current activity. It receives EventBus events both in
 * its own `@Subscribe` method and in its override of `handleAnyEvent`. After pause, stop and
 * destroy, it gets no further events. Before each test, setUp points xUtils' static `app` field at
 * the Robolectric application by reflection.
 */
package com.velbelix.agricul.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.velbelix.agricul.bean.eventbus.AnyEventType;
import com.velbelix.agricul.bean.eventbus.EventSms;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class BusinessBaseActivityTest {

    /** A screen as the app writes them: its own @Subscribe handler and an override of the base's. */
    public static class Screen extends BusinessBaseActivity {
        /**
         * Both delivery routes append here in arrival order, the SMS code or the event type, so a
         * single list shows that both fired.
         */
        final List<String> events = new ArrayList<>();

        @Subscribe(threadMode = ThreadMode.MainThread)
        public void onSmsEvent(EventSms event) {
            events.add(event.getCode());
        }

        @Override
        public void handleAnyEvent(AnyEventType event) {
            events.add(event.getEventType());
        }
    }

    @Before
    public void setUp() throws Exception {
        // The field is private, hence `setAccessible`; passing null as the target sets a static
        // field.
        Field f = org.xutils.x.Ext.class.getDeclaredField("app");
        f.setAccessible(true);
        f.set(null, RuntimeEnvironment.getApplication());
    }

    @Test
    public void aScreenIsTheCurrentOneAndGetsTheAppsEventsWhileItLives() {
        ActivityController<Screen> controller = Robolectric.buildActivity(Screen.class).setup();
        Screen screen = controller.get();
        assertSame(screen, AppHolder.getActivity());

        EventBus.getDefault().post(new EventSms("482913"));
        EventBus.getDefault().post(new AnyEventType(AnyEventType.EVENT_CART));
        // Idling runs any deliveries queued for the main thread before the list is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[482913, event_cart]", screen.events.toString());

        // After teardown the "000000" event is not recorded, so the size stays 2: the screen no
        // longer receives events once destroyed.
        controller.pause().stop().destroy();
        EventBus.getDefault().post(new EventSms("000000"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, screen.events.size());
    }
}
