/*
 * Handles a settings-row click by opening the privacy policy page in WebViewActivity, using the
 * privacy_policy string resource as the page title.
 */
package app.map;

import android.view.View;
import android.view.View.OnClickListener;

import com.ralreza.pelnovel.R;

public final class PrivacyClickListener implements OnClickListener
{

public final SettingsFragment fragment;

public PrivacyClickListener(final SettingsFragment fragment)
{
this.fragment = fragment;
}

@Override

public void onClick(final View view)
{
SettingsFragment.openWebPage(fragment, "https://website.example/privacy.html", fragment.getString(R.string.privacy_policy));
}
}
