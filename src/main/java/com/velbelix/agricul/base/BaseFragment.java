/*
 * Base fragment that inflates its view through xUtils injection, keeps the attached context, and
 * joins EventBus only when its class or a superclass declares an @Subscribe method. onCreate makes
 * that choice through the reflective check in hasSubscriber, and onDestroy unregisters.
 */
package com.velbelix.agricul.base;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import org.xutils.x;

/**
 * Base of the app's fragments: builds the view from the xUtils annotations (@ContentView,
 * @ViewInject, @Event) and registers the fragments that carry @Subscribe methods with EventBus.
 */
public class BaseFragment extends Fragment {

    public Context context;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The isRegistered test keeps away a second register call, which EventBus rejects.
        if (hasSubscriber(getClass()) && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return x.view().inject(this, inflater, container);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    static boolean hasSubscriber(Class<?> c) {
        for (; c != null && c != Object.class; c = c.getSuperclass()) {
            for (java.lang.reflect.Method m : c.getDeclaredMethods()) {
                if (m.isAnnotationPresent(Subscribe.class)) {
                    return true;
                }
            }
        }
        return false;
    }
}
