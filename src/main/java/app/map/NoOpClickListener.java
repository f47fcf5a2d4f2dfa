/*
 * Click handler that ignores clicks; the settings location row uses it.
 */
package app.map;

import android.view.View;
import android.view.View.OnClickListener;

public final class NoOpClickListener implements OnClickListener
{

@Override

public void onClick(final View view) {/* NO-OP */}
}
