/*
 * Completion listener for the chat message write. Success clears the input box; failure shows a
 * short "Error" toast and leaves the typed text in the box.
 */
package app.ui.listeners;

import android.widget.Toast;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.ralreza.pelnovel.ui.activities.ChatActivity;

public final class MessageSendCallback implements OnCompleteListener<Void> {

    public final ChatActivity activity;

    public MessageSendCallback(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onComplete(@NonNull Task<Void> task) {
        if (task.isSuccessful()) {
            activity.messageInput.setText("");
        } else {
            Toast.makeText(activity, "Error", Toast.LENGTH_SHORT).show();
        }
    }

}
