/*
 * Builds RemoteMessages from Bundles, hands them to the Robolectric-created service and reads back
 * what it posted through the shadow NotificationManager: a notification message must yield one
 * auto-cancelling notification on the default channel whose tap opens Main_Activity, and a
 * data-only message must yield none.
 */
package com.welnovel.measure.fieldsareameasure;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;

import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MyFirebaseMessagingServiceTest {
    /**
     * Robolectric creates and attaches the service, so getString and system services work; each
     * test gets a fresh one.
     */
    private final MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);

    private List<Notification> posted() {
        Context app = RuntimeEnvironment.getApplication();
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }

    @Test
    public void notificationMessagePostsOneThatOpensTheHomeScreen() {
        Bundle data = new Bundle();
        // "gcm.n.e" set to "1" marks the bundle as a notification message, so the title and body
        // keys below form its notification payload.
        data.putString("gcm.n.e", "1");
        data.putString("gcm.n.title", "Field news");
        data.putString("gcm.n.body", "A new unit is in");
        service.onMessageReceived(new RemoteMessage(data));

        List<Notification> posted = posted();
        assertEquals(1, posted.size());
        Notification notification = posted.get(0);
        assertEquals(service.getString(R.string.default_notification_channel_id), notification.getChannelId());
        assertEquals("Field news", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("A new unit is in", notification.extras.getString(Notification.EXTRA_TEXT));
        assertTrue((notification.flags & Notification.FLAG_AUTO_CANCEL) != 0);
        // The content intent's shadow exposes the Intent it wraps, whose component is the activity
        // a tap would start.
        assertEquals(Main_Activity.class.getName(),
                shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void dataOnlyMessagePostsNone() {
        Bundle data = new Bundle();
        // No gcm.n.* keys, so the message carries data only.
        data.putString("offer", "none");
        service.onMessageReceived(new RemoteMessage(data));
        assertEquals(0, posted().size());
    }
}
