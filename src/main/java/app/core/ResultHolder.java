package app.core;

import callbacks.GenericCallback;

/**
 * Callback of a request whose result nobody reads (the chat's message notification).
 */
public final class ResultHolder implements GenericCallback {
}
