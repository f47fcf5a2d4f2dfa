/*
 * Shows the signed-in user's message list. onCreateView inflates the layout, builds a RecyclerView
 * backed by the shared messages list and a MessageAdapter, and registers a ChatMessagesListener on
 * the database node Messages/userId. updateEmptyState switches between the empty layout and the
 * list layout based on the list size. onDestroyView removes the same listener from the same path,
 * so userId and messagesListener must not change between the two calls.
 */
package app.map;

import static clicks.ClickObservables.clicks;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.ralreza.pelnovel.R;

import java.util.ArrayList;

import app.messages.MessageAdapter;
import app.messages.MessagesHost;
import app.util.UserPreferences;

public class MessagesFragment extends Fragment implements MessagesHost
{

//view containers
public RelativeLayout rootLayout;

public FrameLayout emptyLayout;
public FrameLayout messagesLayout;

//buttons
public ImageButton backButton;
public ImageButton deleteButton;

//texts
public TextView titleText;

public RecyclerView messagesList;
/**
 * A raw list created once per view and passed to the adapter; updateEmptyState decides which
 * layout to show from its size.
 */
public ArrayList messages;
public String userId;
public MessageAdapter adapter;
/**
 * Kept so that onDestroyView can detach exactly the instance registered in onCreateView.
 */
public ChatMessagesListener messagesListener;

public DatabaseReference database;


@Override
public final View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState)
{

//fragment view
final View view = inflater.inflate(R.layout.fragment_messages, container, false);
final Context context = view.getContext();

//views
rootLayout = (RelativeLayout) view.findViewById(R.id.rootLayout);

final Toolbar toolbar = (Toolbar) view.findViewById(R.id.toolbar);
backButton = (ImageButton) view.findViewById(R.id.btnBack);
deleteButton = (ImageButton) view.findViewById(R.id.btnDeleteMessage);

emptyLayout = (FrameLayout) view.findViewById(R.id.emptyMessagesLayout);
messagesLayout = (FrameLayout) view.findViewById(R.id.messagesLayout);

messagesList = (RecyclerView) view.findViewById(R.id.messagesRecylerView);

titleText = (TextView) view.findViewById(R.id.toolbarTitleText);

messages = new ArrayList();

//listener

clicks(backButton).subscribe(new BackButtonListener(this));

// Clicks on the delete button go to RefreshMessagesClickListener, which receives this fragment.
clicks(deleteButton).subscribe(new RefreshMessagesClickListener(this));

//database and variables
userId = UserPreferences.getUserId(getActivity());

database = FirebaseDatabase.getInstance().getReference();

//ui

titleText.setText(getString(R.string.messages));
// The adapter gets the list and this fragment as its MessagesHost, so it must be created after
// messages is initialised.
adapter = new MessageAdapter(getActivity(),messages,this);

// A fixed size lets RecyclerView skip re-measuring itself when the adapter's contents change.
messagesList.setHasFixedSize(true);

LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());

messagesList.setLayoutManager(mLayoutManager);
messagesList.setAdapter(adapter);

// The assignment inside the call stores the listener, so removeEventListener in onDestroyView gets
// the same object; until then the listener receives every change under this user's node.
database.child("Messages").child(userId).addValueEventListener(messagesListener = new ChatMessagesListener(this));

return view;
}

@Override

public final void onAttach(Context context)
{
super.onAttach(context);
}

@Override

public final void onCreate(Bundle savedInstanceState)
{
super.onCreate(savedInstanceState);
}

@Override

public final void onDetach()
{
super.onDetach();
}

@Override

public final void onDestroyView()
{
super.onDestroyView();
// Without this removal the listener would keep receiving updates after the fragment's views are
// gone.
database.child("Messages").child(userId).removeEventListener(messagesListener);
}

/**
 * An empty list (size 0) hides the messages layout and shows the empty layout. Any other size does
 * the reverse.
 */
public static void updateEmptyState(MessagesFragment fragment)
{
if(fragment.messages.size()>0){
	fragment.emptyLayout.setVisibility(View.GONE);
	fragment.messagesLayout.setVisibility(View.VISIBLE);
	}
	else{
		fragment.emptyLayout.setVisibility(View.VISIBLE);
		fragment.messagesLayout.setVisibility(View.GONE);
		}
}

}
