/*
 * Runnable that refreshes the host only when it reports it can, printing any exception rather than
 * passing it to the thread running it.
 */
package com.velbelix.agricul.view;

class RefreshTask implements Runnable {
    final PullRefreshHost host;

    RefreshTask(PullRefreshHost host) {
        this.host = host;
    }

    @Override
    public void run() {
        try {
            if (host.canRefresh()) {
                host.refresh();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
