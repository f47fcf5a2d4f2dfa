package app.map;

import android.view.View;

import com.ralreza.pelnovel.model.MessageModel;

import java.util.Collections;

import app.util.AesCipher;
import app.util.SnackbarHelper;

public final class ChatMessagesListener
        implements dc.n_2 {

    public final MessagesFragment chatFragment;

    public ChatMessagesListener(final MessagesFragment chatFragment) {
        this.chatFragment = chatFragment;
    }

    @Override
    public final void c(
            final dc.b_2 dataSnapshot) {
        chatFragment.messages.clear();
        if (!dataSnapshot.a_4.q_2
                .isEmpty()) {
            dc.b_2 lastMessageSnapshot = null;
            for (dc.b_2 friendSnapshot :
                    dataSnapshot.b()) {
                friendSnapshot.c();

                // Keep only the last message of each conversation
                for (dc.b_2 messageSnapshot : friendSnapshot.b()) {
                    lastMessageSnapshot = messageSnapshot;
                }

                if(lastMessageSnapshot != null) {
                    lastMessageSnapshot.c();
                    MessageModel message =
                            lastMessageSnapshot.e(MessageModel.class);
                    message.setRead(
                            (Boolean) lastMessageSnapshot.a("isRead").d());

                    try {
                        String encryptedMessage = message.getMessage();
                        chatFragment.getActivity();
                        message.setMessage(AesCipher
                                .decryptHex(
                                        encryptedMessage,
                                        String.valueOf(
                                                Integer.parseInt(
                                                        message.getFrom())
                                                        + Integer
                                                        .parseInt(message.getTo()))));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    message.toString();
                    if (chatFragment.messagesLayout.getVisibility()
                            != View.VISIBLE) {
                        chatFragment.emptyLayout.setVisibility(View.GONE);
                        chatFragment.messagesLayout.setVisibility(View.VISIBLE);
                    }

                    chatFragment.messages.add(message);
                    Collections.sort(chatFragment.messages);
                    Collections.reverse(chatFragment.messages);

                    chatFragment.adapter.notifyDataSetChanged();
                }
            }
        } else {
            MessagesFragment.updateEmptyState(chatFragment);
        }
    }

    @Override
    public final void g(
            dc.c_2 databaseError) {
        MessagesFragment.updateEmptyState(chatFragment);
        SnackbarHelper.showSnackbar(
                chatFragment.rootLayout,
                chatFragment.getActivity(),
                databaseError.b, 4);
    }
}
