package app.messages;

/**
 * The screen that shows the conversation list and owns the adapter's data (MessagesFragment).
 */
public interface MessagesHost {
}
