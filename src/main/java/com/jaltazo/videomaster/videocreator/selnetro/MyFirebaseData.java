/*
 * Turns incoming push messages into local notifications. onMessageReceived handles data messages
 * by their "type" value: it builds an explicit intent to the splash, category or template screen
 * and copies the ids and names that screen is given. It then calls showBigPictureNotification when
 * an image URL is present, or showBigTextNotification when it is not. A notification-only message
 * that has both a title and a body gets a plain notification that opens the splash screen. Each
 * path registers the same channel on Android 8 and later and posts under a pre-incremented
 * notificationId. onNewToken re-subscribes the device to the topic.
 */
package com.jaltazo.videomaster.videocreator.selnetro;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.text.Html;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

/**
 * Receives push messages and turns them into local notifications on the shared "jaltazo_appchannel"
 * channel.
 */
public class MyFirebaseData extends FirebaseMessagingService {
    /**
     * Starting value; each post pre-increments it, so the first notification uses 135 and the next
     * 136. It lives in the service instance, so a new instance starts again at 135.
     */
    public int notificationId = 134;
    /**
     * Fetched again at the start of each show method rather than kept from creation.
     */
    public NotificationManager notificationManager;

    /**
     * Downloads the image on the calling thread, scales it to the screen width, and posts it in
     * big-picture style with the body reduced to plain text as summary, ticker and content text.
     * The network read blocks until the image arrives or fails, and any other failure is caught
     * and logged, so nothing is posted.
     */
    public final void showBigPictureNotification(String imageUrl, Intent intent, String title, String body) {
        try {
            notificationManager = (NotificationManager) getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
            NotificationCompat.BigPictureStyle bigPictureStyle = new NotificationCompat.BigPictureStyle();
            // Html.fromHtml drops the markup, so "<b>Hi</b>" becomes "Hi".
            String plainMessage = Html.fromHtml(body).toString();
            bigPictureStyle.setSummaryText(plainMessage);

            if (imageUrl != null && !imageUrl.isEmpty()) {
                Bitmap bitmapOriginal = null;
                try {
                    URL url = new URL(imageUrl);
                    HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                    connection.setDoInput(true);
                    connection.connect();
                    // Try-with-resources closes the stream, and the finally block disconnects even
                    // when decoding throws.
                    try (InputStream input = connection.getInputStream()) {
                        // decodeStream gives null for data it cannot decode, which leaves the
                        // notification without a picture.
                        bitmapOriginal = BitmapFactory.decodeStream(input);
                    } finally {
                        connection.disconnect();
                    }
                } catch (Exception e) {
                    // Without a picture the notification is shown without the big image
                }
                if (bitmapOriginal != null) {
                    int imageWidth = bitmapOriginal.getWidth();
                    int imageHeight = bitmapOriginal.getHeight();
                    int screenWidth = getResources().getDisplayMetrics().widthPixels;
                    // The width becomes the screen width and the height keeps the aspect ratio: a
                    // 500x250 image on a 1080-pixel-wide screen scales by 2.16, giving 1080x540.
                    Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmapOriginal, screenWidth, (int) (imageHeight * ((float) screenWidth / (float) imageWidth)), true);
                    bigPictureStyle.bigPicture(scaledBitmap);
                }
            }

            // Stays 0 below Android 8, where no channel is created and the value is not used.
            int importance = 0;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                importance = NotificationManager.IMPORTANCE_DEFAULT;
                // Registering a channel id that already exists does not add a second channel, so
                // calling this on every notification, here and in the other paths, leaves one
                // channel.
                NotificationChannel notificationChannel = new NotificationChannel("jaltazo_appchannel", "jaltazo_appnotif", importance);
                if (notificationManager != null) {
                    notificationChannel.setLightColor(Color.YELLOW);
                    notificationChannel.enableVibration(true);
                    notificationManager.createNotificationChannel(notificationChannel);
                }
            }
            Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

            // The request code is a random number from 0 to 99, and a mutability flag is required
            // when targeting Android 12 or later, hence FLAG_IMMUTABLE.
            PendingIntent pendingIntent = PendingIntent.getActivity(getApplicationContext(), (int) (Math.random() * 100), intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

            Notification notification = new NotificationCompat.Builder(this, "jaltazo_appchannel")
                    .setSmallIcon(R.drawable.ic_notification_icon_avin)
                    .setTicker(plainMessage)
                    .setColor(ContextCompat.getColor(getApplicationContext(), R.color.colornotif))
                    .setAutoCancel(true)
                    .setContentTitle(title)
                    .setContentIntent(pendingIntent)
                    .setSound(soundUri)
                    .setContentText(plainMessage)
                    .setStyle(bigPictureStyle).build();
            notificationManager.notify(++notificationId, notification);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Posts a notification with the HTML-stripped message as both the collapsed and the expanded
     * text; it does no network work and is used when no image URL is given.
     */
    public final void showBigTextNotification(Intent intent, String title, String messages) {

        try {
            notificationManager = (NotificationManager) getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                int importance = NotificationManager.IMPORTANCE_DEFAULT;

                NotificationChannel notificationChannel = new NotificationChannel("jaltazo_appchannel", "jaltazo_appnotif", importance);

                if (notificationManager != null) {
                    notificationChannel.setLightColor(Color.YELLOW);
                    notificationChannel.enableVibration(true);
                    notificationManager.createNotificationChannel(notificationChannel);
                }

            }

            NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();

            String msg = Html.fromHtml(messages).toString();
            bigTextStyle.bigText(msg);

            PendingIntent pendingIntent = PendingIntent.getActivity(getApplicationContext(), (int) (Math.random() * 100), intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

            Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(this, "jaltazo_appchannel");
            mBuilder.setColor(ContextCompat.getColor(getApplicationContext(), R.color.colornotif));
            mBuilder.setSmallIcon(R.drawable.ic_notification_icon_avin);
            mBuilder.setContentTitle(title);
            mBuilder.setContentText(msg);
            mBuilder.setStyle(bigTextStyle);
            mBuilder.setAutoCancel(true);
            mBuilder.setSound(soundUri);
            mBuilder.setContentIntent(pendingIntent);

            int id = ++notificationId;
            if (notificationManager != null) {
                notificationManager.notify(id, mBuilder.build());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A data message with a "type" key takes this first branch, so any notification payload in the
     * same message is not shown here. Types are matched ignoring case, and an unknown type returns
     * without showing anything.
     */
    @Override
    public void onMessageReceived(@NonNull RemoteMessage remoteMessage) {
        Map<String, String> data = remoteMessage.getData();
        if (data.get("type") != null) {
            String actionType = data.get("type");
            if (actionType != null && !actionType.isEmpty()) {
                // Filled in per type with an explicit component name, so only the named activity
                // can be started by it.
                Intent intent = new Intent();
                if (actionType.equalsIgnoreCase("open_app")) {
                    // The target is named by a string, so a renamed splash class is not caught by
                    // the compiler.
                    intent.setClassName(getApplicationContext(), "com.jaltazo.videomaster.videocreator.selnetro.SplashAppActivity");

                    // A non-empty "image" value selects the picture notification; without one
                    // the text notification is shown.
                    if (!TextUtils.isEmpty(data.get("image"))) {
                        showBigPictureNotification(data.get("image"), intent, data.get("title"), data.get("desc"));
                        return;
                    }
                } else if (actionType.equalsIgnoreCase("category")) {
                    intent.setClassName(getApplicationContext(), "bravilin.maintopclasses.ActivityTemplateFrag");
                    // The id arrives as a string; a push without a numeric id is dropped, as an
                    // unknown type is.
                    try {
                        // Joining with "" turns a missing key into the text "null", which parseInt
                        // rejects, so a missing id ends in the same catch; "12" becomes 12.
                        intent.putExtra("sub_cat_id", Integer.parseInt("" + data.get("sub_cat_id")));
                    } catch (NumberFormatException e) {
                        return;
                    }
                    intent.putExtra("sub_cat_name", data.get("sub_cat_name"));
                    intent.putExtra("type", "notif");

                    if (!TextUtils.isEmpty(data.get("image"))) {
                        showBigPictureNotification(data.get("image"), intent, data.get("title"), data.get("desc"));
                        return;
                    }
                } else if (actionType.equalsIgnoreCase("template")) {
                    intent.setClassName(getApplicationContext(), "bravilin.maintopclasses.ActivityTempNotif");
                    try {
                        // Same rule as the category id: a missing or non-numeric template_id drops
                        // the push.
                        intent.putExtra("template_id", Integer.parseInt("" + data.get("template_id")));
                    } catch (NumberFormatException e) {
                        return;
                    }
                    intent.putExtra("template_name", data.get("template_name"));
                    intent.putExtra("preview_image", data.get("preview_image"));
                    intent.putExtra("video_link", data.get("video_link"));
                    intent.putExtra("video_zip", data.get("video_zip"));

                    if (!TextUtils.isEmpty(data.get("image"))) {
                        showBigPictureNotification(data.get("image"), intent, data.get("title"), data.get("desc"));
                        return;
                    }
                } else {
                    return;
                }
                // Reached by each of the three known types when "image" is empty or missing, with
                // "title" and "desc" taken from the data.
                showBigTextNotification(intent, data.get("title"), data.get("desc"));
            }
        } else if (remoteMessage.getNotification() != null) {

            // A notification payload without a title or a body shows nothing.
            if (remoteMessage.getNotification().getTitle() == null
                    || remoteMessage.getNotification().getBody() == null) {
                return;
            }
            String title = remoteMessage.getNotification().getTitle();
            String msg = remoteMessage.getNotification().getBody();

            try {
                // Opens the splash screen by class and, if it is already in the task, clears the
                // activities above it.
                Intent intent = new Intent(this, SplashAppActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                PendingIntent pendingIntent;

                // Above Android 11 the intent is immutable; on 11 and below it is one-shot, usable
                // once. The fixed request code 2 makes these notifications share one
                // PendingIntent.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.R) {
                    pendingIntent = PendingIntent.getActivity(this, 2, intent, PendingIntent.FLAG_IMMUTABLE);
                } else {
                    pendingIntent = PendingIntent.getActivity(this, 2, intent, PendingIntent.FLAG_ONE_SHOT);
                }

                Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
                NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "jaltazo_appchannel")
                        .setSmallIcon(R.drawable.ic_notification_icon_avin)
                        .setColor(ContextCompat.getColor(getApplicationContext(), R.color.colornotif))
                        .setContentTitle(title)
                        .setContentText(msg)
                        .setAutoCancel(true)
                        .setSound(soundUri)
                        .setContentIntent(pendingIntent);
                NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    int importance = NotificationManager.IMPORTANCE_DEFAULT;
                    NotificationChannel notificationChannel = new NotificationChannel("jaltazo_appchannel", "jaltazo_appnotif", importance);
                    manager.createNotificationChannel(notificationChannel);
                }
                // Uses the same counter as the data-message paths, so ids do not clash within one
                // service instance.
                manager.notify(++notificationId, builder.build());
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

    }

    @Override
    public void onNewToken(@NonNull String token) {
        super.onNewToken(token);
        try {

            // Every new token re-subscribes the device to the "jaltazo_app" topic so topic pushes
            // keep reaching it.
            FirebaseMessaging.getInstance().subscribeToTopic("jaltazo_app");

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
