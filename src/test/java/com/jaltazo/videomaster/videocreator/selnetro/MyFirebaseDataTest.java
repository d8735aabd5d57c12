package com.jaltazo.videomaster.videocreator.selnetro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import apiserver.ApiServer;

/**
 * Push messages delivered to the messaging service become notifications that open the screen
 * their type names.
 */
@RunWith(RobolectricTestRunner.class)
public class MyFirebaseDataTest {

    private Intent deliver(RemoteMessage message) {
        MyFirebaseData service = Robolectric.buildService(MyFirebaseData.class).create().get();
        service.onMessageReceived(message);
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> posted = shadowOf(manager).getAllNotifications();
        assertEquals(1, posted.size());
        return shadowOf(posted.get(0).contentIntent).getSavedIntent();
    }

    @Test
    public void openAppMessageWithPictureOpensSplash() {
        ApiServer server = AppTestSupport.server();
        Intent tap = deliver(new RemoteMessage.Builder("jaltazo_app").addData("type", "open_app")
                .addData("image", server.baseUrl().replace("/api/", "/files/home/one.png"))
                .addData("title", "New templates").addData("desc", "<b>Fresh</b> looks").build());
        assertEquals(SplashAppActivity.class.getName(), tap.getComponent().getClassName());
        Notification shown = shadowOf((NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications().get(0);
        assertNotNull(shown.extras.get(Notification.EXTRA_PICTURE));
    }
}
