package com.dorrafen.net;

/**
 * A listener told when its request has been sent.
 */
public interface StartAwareListener {

    void onStart();
}
