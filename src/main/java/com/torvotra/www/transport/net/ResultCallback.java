package com.torvotra.www.transport.net;

/**
 * Receives the payload of a successful cloud API reply, or a call to onError for any failure.
 * Both run on the main thread.
 */
public interface ResultCallback {
    void onSuccess(Object data);

    void onError();
}
