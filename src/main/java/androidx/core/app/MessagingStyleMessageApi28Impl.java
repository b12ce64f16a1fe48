package androidx.core.app;

import android.app.Notification;

/**
 * Holds only a static factory. Abstract, so it is never instantiated.
 */
public abstract class MessagingStyleMessageApi28Impl {
    /**
     * Creates new instance of {@link android.app.Notification.MessagingStyle.Message}
     *
     * @param text      The text of this message
     * @param timestamp The time of this message
     * @param sender    The sender of this message
     * @return new instance of {@link android.app.Notification.MessagingStyle.Message}
     */
    public static Notification.MessagingStyle.Message createMessage(
            CharSequence text,
            long timestamp,
            android.app.Person sender) {
        // This Message constructor taking a Person exists only from API 28 on.
        return new Notification.MessagingStyle.Message(
                text,
                timestamp,
                sender
        );
    }
}
