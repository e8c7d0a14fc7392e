/*
 * Runnable that refreshes the given list view only when it reports it can, printing any exception
 * rather than passing it to the running thread.
 */
package com.velbelix.agricul.view;

class ListRefreshTask implements Runnable {
    final PullRefreshBaseListView listView;

    ListRefreshTask(PullRefreshBaseListView listView) {
        this.listView = listView;
    }

    @Override
    public void run() {
        try {
            if (listView.canRefresh()) {
                listView.refresh();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
