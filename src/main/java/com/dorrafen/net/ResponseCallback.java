package com.dorrafen.net;

import com.dorrafen.http.ApiError;

/**
 * Turns a gateway answer into a result. parseResult runs off the main thread; deliver and
 * handleError run on it.
 */
public abstract class ResponseCallback<T> {

    /**
     * Checks the envelope: an answer that is not a success becomes a business error (code 100).
     * Subclasses call this first, then read their fields.
     */
    public T parseResult(ApiResponse response) {
        if (!response.isSuccess()) {
            throw ApiError.create(response, response.getString("resultCode"), response.getString("resultMessage"), null);
        }
        return null;
    }

    public abstract void deliver(T result);

    public abstract void handleError(ApiError error);
}
