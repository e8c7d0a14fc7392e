/*
 * Checks whether the fragment's current url has loaded and, if not, sends message 0 to the
 * fragment's handler.
 */
package com.velbelix.agricul.fragment;

class WebTimeoutRunnable implements Runnable {
    final Uc_WebFragment fragment;

    WebTimeoutRunnable(Uc_WebFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        boolean webOK = fragment.isPageLoaded(fragment.url);
        if (!webOK) {
            // Going through the handler runs the timeout work in WebHandler rather than here.
            fragment.handler.obtainMessage(0).sendToTarget();
        }
    }
}
