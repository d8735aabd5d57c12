/*
 * Drives the messaging service directly with built push messages and checks what it posts through
 * Robolectric's notification manager shadow. The shared helper builds a fresh service, delivers
 * one message, demands exactly one posted notification and hands back the intent saved in its
 * content intent. Each test then asserts which screen a tap opens and, for the category and
 * template cases, builds that screen from the same intent against the test API server. The last
 * test skips the helper because it expects no notification at all.
 */
package com.jaltazo.videomaster.videocreator.selnetro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import bravilin.fragments.FragmenTemplates;
import bravilin.maintopclasses.ActivityTemplateFrag;
import bravilin.maintopclasses.ActivityTempNotif;
import bravilin.maintopclasses.ActivityVideoPlayer;
import bravilin.model.DataLocalTemlateLis;

import apiserver.ApiServer;

/**
 * Push messages delivered to the messaging service become notifications that open the screen
 * their type names; one without the id its screen needs shows nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class MyFirebaseDataTest {

    /**
     * Returns the intent behind the tap rather than the notification. The assertEquals(1, ...)
     * check makes a message that posts nothing, or more than one notification, fail here instead
     * of in the caller.
     */
    private Intent deliver(RemoteMessage message) {
        // create() runs the service's onCreate before the message arrives, as the system would,
        // instead of calling onMessageReceived on a bare instance.
        MyFirebaseData service = Robolectric.buildService(MyFirebaseData.class).create().get();
        service.onMessageReceived(message);
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> posted = shadowOf(manager).getAllNotifications();
        assertEquals(1, posted.size());
        // getSavedIntent reads the Intent stored in the PendingIntent's shadow, since the pending
        // intent itself does not expose its target.
        return shadowOf(posted.get(0).contentIntent).getSavedIntent();
    }

    @Test
    public void openAppMessageWithPictureOpensSplash() {
        ApiServer server = AppTestSupport.server();
        // The image URL is formed by swapping the server's /api/ segment for /files/home/one.png,
        // so the picture comes from the same test server. With a picture, the notification is
        // expected to carry it as EXTRA_PICTURE.
        Intent tap = deliver(new RemoteMessage.Builder("jaltazo_app").addData("type", "open_app")
                .addData("image", server.baseUrl().replace("/api/", "/files/home/one.png"))
                .addData("title", "New templates").addData("desc", "<b>Fresh</b> looks").build());
        assertEquals(SplashAppActivity.class.getName(), tap.getComponent().getClassName());
        // The notification is fetched again because deliver returns only its intent. Index 0 is
        // the single one deliver has already counted.
        Notification shown = shadowOf((NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications().get(0);
        assertNotNull(shown.extras.get(Notification.EXTRA_PICTURE));
    }

    @Test
    public void categoryMessageOpensThatCategorysTemplates() {
        AppTestSupport.server();
        // The image value is empty here. The tap intent must still carry enough for the template
        // screen to list five templates from the test server, the first named Sunset Beach.
        Intent tap = deliver(new RemoteMessage.Builder("jaltazo_app").addData("type", "category").addData("image", "")
                .addData("sub_cat_id", "104").addData("sub_cat_name", "Travel").addData("title", "Travel").addData("desc", "New").build());
        assertEquals(ActivityTemplateFrag.class.getName(), tap.getComponent().getClassName());
        ActivityTemplateFrag screen = Robolectric.buildActivity(ActivityTemplateFrag.class, tap).setup().get();
        // The list fragment sits in frameTemplates, and its recyclerView and adapter fields are
        // read directly.
        FragmenTemplates list = (FragmenTemplates) screen.getSupportFragmentManager().findFragmentById(R.id.frameTemplates);
        // Rows appear only after the list finishes loading, so the test waits for a view holder at
        // position 0 before counting items.
        AppTestSupport.waitFor(() -> list.recyclerView.findViewHolderForAdapterPosition(0) != null);
        assertEquals(5, list.adapter.getItemCount());
        TextView first = list.recyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.txtName);
        assertEquals("Sunset Beach", first.getText().toString());
    }

    @Test
    public void templateMessageOpensThatTemplatesPreview() {
        ApiServer server = AppTestSupport.server();
        // files is the server's static-file root: a base URL ending in /api/ becomes one ending in
        // /files/. Every link in the message therefore points at the same test server.
        String files = server.baseUrl().replace("/api/", "/files/");
        // no picture: the text notification
        Intent tap = deliver(new RemoteMessage.Builder("jaltazo_app").addData("type", "template")
                .addData("template_id", "40").addData("template_name", "Sunset Beach").addData("preview_image", files + "thumbs/blue.png")
                .addData("video_link", files + "video/preview.mp4").addData("video_zip", files + "zips/tpl_trip.zip")
                .addData("title", "Sunset Beach").addData("desc", "New template").build());
        assertEquals(ActivityTempNotif.class.getName(), tap.getComponent().getClassName());
        // ActivityTempNotif is expected to start the preview during setup, and
        // getNextStartedActivity reads that start from the activity's own shadow.
        ActivityTempNotif notif = Robolectric.buildActivity(ActivityTempNotif.class, tap).setup().get();
        Intent preview = shadowOf(notif).getNextStartedActivity();
        assertEquals(ActivityVideoPlayer.class.getName(), preview.getComponent().getClassName());
        // The preview receives the template as a serialized model under the key model. The zip
        // link must arrive unchanged, and the id, sent as the string 40, must arrive as an
        // Integer.
        DataLocalTemlateLis model = (DataLocalTemlateLis) preview.getSerializableExtra("model");
        assertEquals(files + "zips/tpl_trip.zip", model.getVideo_zip());
        assertEquals(Integer.valueOf(40), model.getTemplate_id());
        // Building the player from that intent checks only that its setup does not throw.
        Robolectric.buildActivity(ActivityVideoPlayer.class, preview).setup();
    }

    @Test
    public void categoryMessageWithoutAnIdShowsNothing() {
        // The helper is not used because it asserts exactly one notification. This message has
        // sub_cat_name but no sub_cat_id, and nothing may be posted.
        MyFirebaseData service = Robolectric.buildService(MyFirebaseData.class).create().get();
        service.onMessageReceived(new RemoteMessage.Builder("jaltazo_app").addData("type", "category")
                .addData("sub_cat_name", "Travel").addData("title", "Travel").addData("desc", "New").build());
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        assertTrue(shadowOf(manager).getAllNotifications().isEmpty());
    }
}
