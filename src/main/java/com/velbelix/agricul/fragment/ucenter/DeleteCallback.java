/*
 * Refreshes the order list after a successful delete, so the removed order drops out; the fragment
 * is reached through the listener that sent the request.
 */
package com.velbelix.agricul.fragment.ucenter;

import com.velbelix.agricul.api.ResponseCallback;

class DeleteCallback extends ResponseCallback<String>{

    final DeleteClickListener clickListener;

    DeleteCallback(DeleteClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onSuccess(String result, String module) {
        clickListener.fragment.refreshList();
    }
}
