package com.velbelix.agricul.base;

import com.velbelix.agricul.bean.eventbus.AnyEventType;
import com.velbelix.agricul.utils.AppUtils;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

/**
 * Base of the app's screen fragments: the handlers of HandlerFragment, a title bar, the user
 * messages, and the app-wide events (override onEvent).
 */
public class BusinessBaseFragment extends HandlerFragment {

    private TitleBar titleBar;

    /**
     * Puts the title bar on top of this fragment's view (or finds the one its layout holds).
     */
    public void initTitleBar() {
        titleBar = TitleBar.attach(getView(), getActivity());
    }

    public TitleBar getTitleBar() {
        if (titleBar == null) {
            initTitleBar();
        }
        return titleBar;
    }

    /**
     * True while the fragment is on a live screen, so a late reply may still touch its views.
     */
    public boolean isUsable() {
        return isAdded() && getActivity() != null && !getActivity().isFinishing() && getView() != null;
    }

    public void showMessage(String msg) {
        AppUtils.showShortToast(msg);
    }

    public void showError(String msg) {
        AppUtils.showShortToast(msg);
    }

    public void showToast(String msg) {
        AppUtils.showShortToast(msg);
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEvent(AnyEventType event) {
    }
}
