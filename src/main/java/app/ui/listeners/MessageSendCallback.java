package app.ui.listeners;

import android.widget.Toast;

import androidx.annotation.NonNull;

import com.ralreza.pelnovel.ui.activities.ChatActivity;

import app.tasks.TaskCompleteListener;
import app.tasks.TaskSource;

public final class MessageSendCallback implements TaskCompleteListener {

    public final ChatActivity activity;

    public MessageSendCallback(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onComplete(@NonNull TaskSource task) {
        if (task.isSuccessful()) {
            activity.messageInput.setText("");
        } else {
            Toast.makeText(activity, "Error", Toast.LENGTH_SHORT).show();
        }
    }

}
