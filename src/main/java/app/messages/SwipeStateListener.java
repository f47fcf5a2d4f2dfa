package app.messages;

import android.os.Handler;

import com.daimajia.swipe.SwipeLayout;
import com.ralreza.pelnovel.model.MessageModel;
import com.ralreza.pelnovel.model.UserModel;

/**
 * Swipe callbacks for one row. Only a() and e() act: e() removes the row's click handler, and a()
 * attaches a new one.
 */
public final class SwipeStateListener implements SwipeLayout.k_2 {
    public final MessageAdapter adapter;
    public final MessageViewHolder holder;

    public final UserModel[] users;

    public final MessageModel message;

    @Override
    public final void a() {
        // The no-argument Handler posts to the calling thread's Looper. The click handler is
        // reattached after 100 ms.
        new Handler().postDelayed(new ClickAttachRunnable(this), 100);
    }

    @Override
    public final void b() {
    }

    @Override
    public final void c() {

    }

    @Override
    public final void d() {

    }

    @Override
    public final void e() {
        this.holder.a.setOnClickListener(null);
    }

    @Override
    public final void f() {

    }

    public SwipeStateListener(MessageAdapter adapter, MessageViewHolder holder, UserModel[] users, MessageModel message) {
        this.adapter = adapter;
        this.holder = holder;
        this.users = users;
        this.message = message;
    }
}
