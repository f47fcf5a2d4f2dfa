/*
 * Holds a delete-account dialog Callback so it can be passed to ActivityHelper.deleteAccount as a
 * ResultCallback.
 */
package app.map;

import callbacks.ResultCallback;

public final class CallbackAdapter implements ResultCallback
{

public final DeleteAccountClickListener.Callback callback;

public CallbackAdapter(final DeleteAccountClickListener.Callback callback)
{
this.callback = callback;
}

}
