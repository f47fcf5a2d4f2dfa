package app.map;

import callbacks.ActionCallback;

/**
 * Wraps a DeleteAccountClickListener callback so it can be passed where an ActionCallback is
 * expected.
 */
public final class CallbackAdapter implements ActionCallback
{

public final DeleteAccountClickListener.Callback callback;

public CallbackAdapter(final DeleteAccountClickListener.Callback callback)
{
this.callback = callback;
}

}
