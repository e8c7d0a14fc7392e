package com.dorrafen.listener;

/**
 * Told when a step fails, with the message to show.
 */
public interface OnFailListener {
    void onFail(String message);
}
