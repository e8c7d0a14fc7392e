/*
 * Dialog callback whose onConfirm does nothing, for dialogs that only close.
 */
package com.velbelix.agricul.view;

final class NoopDismissAction implements AppDialog.ConfirmCallback {
    @Override
    public void onConfirm() {
    }
}
