/*
 * Handles a settings-row click by opening the how-to-use page in WebViewActivity, using the
 * how_to_use string resource as the page title.
 */
package app.map;

import android.view.View;
import android.view.View.OnClickListener;

import com.ralreza.pelnovel.R;

public final class HowToUseClickListener implements OnClickListener
{

public final SettingsFragment fragment;

public HowToUseClickListener(final SettingsFragment fragment)
{
this.fragment = fragment;
}

@Override

public void onClick(final View view)
{
SettingsFragment.openWebPage(fragment, "https://website.example/how-to-use.html", fragment.getString(R.string.how_to_use));
}
}
