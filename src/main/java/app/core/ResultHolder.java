package app.core;

import callbacks.GenericCallback;

/**
 * The callback of a request whose reply nobody waits for (the chat's message notification).
 */
public final class ResultHolder implements GenericCallback {
}
