/*
 * A click builds an ACTION_SEND intent from the fragment's string resource and starts it from the
 * fragment; the tapped view plays no part.
 */
package app.map;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.ralreza.pelnovel.R;

/**
 * Shares the invite message with its link as plain text, the way the add friend screen invites a
 * contact.
 */
public final class RecommendClickListener implements OnClickListener
{

public final SettingsFragment fragment;

public RecommendClickListener(final SettingsFragment fragment)
{
this.fragment = fragment;
}

@Override

public void onClick(final View view)
{
final Intent intent = new Intent(Intent.ACTION_SEND);
// The link comes after a blank line, so it stands apart from the message text.
intent.putExtra(Intent.EXTRA_TEXT, fragment.getString(R.string.invite_message) + "\n\nhttps://site.example/invite");
// Any app that accepts shared plain text can take it; no chooser is built here.
intent.setType("text/plain");
fragment.startActivity(intent);
}
}
