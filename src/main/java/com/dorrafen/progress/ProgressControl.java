/*
 * Contract for showing and hiding a loading indicator; ProgressDialogHelper implements it.
 */
package com.dorrafen.progress;

public interface ProgressControl {
    public void showLoading();

    public void hideLoading();
}
