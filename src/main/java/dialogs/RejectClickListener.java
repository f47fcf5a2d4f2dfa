/*
 * Forwards a click on the warning dialog's reject button to the listener given at construction.
 */
package dialogs;

import android.view.View;
import android.view.View.OnClickListener;

/**
 * The warning dialog's reject button.
 */
public final class RejectClickListener implements OnClickListener
{

public final WarningDialog.Listener listener;

public RejectClickListener(final WarningDialog.Listener listener)
{
this.listener = listener;
}

@Override

public void onClick(final View view)
{
// The clicked view is ignored; every click reports reject.
listener.onReject();
}
}
