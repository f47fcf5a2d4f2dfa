/*
 * Handles a settings-row click by opening the about page in WebViewActivity, using the about
 * string resource as the page title.
 */
package app.map;

import android.view.View;
import android.view.View.OnClickListener;

import com.ralreza.pelnovel.R;

public final class AboutClickListener implements OnClickListener
{

public final SettingsFragment fragment;

public AboutClickListener(final SettingsFragment fragment)
{
this.fragment = fragment;
}

@Override

public void onClick(final View view)
{
SettingsFragment.openWebPage(fragment, "https://website.example/about.html", fragment.getString(R.string.about));
}
}
