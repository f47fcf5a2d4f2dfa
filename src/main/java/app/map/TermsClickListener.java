package app.map;

import android.view.View;
import android.view.View.OnClickListener;

import com.ralreza.pelnovel.R;

/**
 * Handles a settings-row click by opening the terms and conditions page in WebViewActivity, using
 * the terms_and_conditions string resource as the page title.
 */
public final class TermsClickListener implements OnClickListener
{

public final SettingsFragment fragment;

public TermsClickListener(final SettingsFragment fragment)
{
this.fragment = fragment;
}

@Override

public void onClick(final View view)
{
SettingsFragment.openWebPage(fragment, "https://website.example/terms.html", fragment.getString(R.string.terms_and_conditions));
}
}
