/*
 * Handles a settings-row click by opening the FAQ page in WebViewActivity, using the faq string
 * resource as the page title.
 */
package app.map;

import android.view.View;
import android.view.View.OnClickListener;

import com.ralreza.pelnovel.R;

public final class FaqClickListener implements OnClickListener
{

public final SettingsFragment fragment;

public FaqClickListener(final SettingsFragment fragment)
{
this.fragment = fragment;
}

@Override

public void onClick(final View view)
{
SettingsFragment.openWebPage(fragment, "https://website.example/faq.html", fragment.getString(R.string.faq));
}
}
