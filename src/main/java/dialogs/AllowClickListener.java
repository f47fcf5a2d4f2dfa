/*
 * Forwards a click on the warning dialog's allow button to the listener given at construction.
 */
package dialogs;

import android.view.View;
import android.view.View.OnClickListener;

/**
 * The warning dialog's allow button.
 */
public final class AllowClickListener implements OnClickListener
{

public final WarningDialog.Listener listener;

public AllowClickListener(final WarningDialog.Listener listener)
{
this.listener = listener;
}

@Override

public void onClick(final View view)
{
// The clicked view is ignored; every click reports allow.
listener.onAllow();
}
}
