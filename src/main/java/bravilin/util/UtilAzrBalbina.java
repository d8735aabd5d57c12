/*
 * Static helpers shared across the app's screens: a connectivity check, custom toasts, top
 * snackbars with retry callbacks, a random avatar color, file-name URL encoding, HMAC signing, a
 * signed fire-and-forget API call, sign-out and one shared progress dialog. callApiForAction signs
 * its fields with signHmacSha256Base64 and sends them through the client from
 * NewCntBaker.getClient. State lives in static fields: the color list filled on first use, the
 * suffix table, and the single progress dialog that ShowProgressDialog replaces and
 * HideProgressDialog closes.
 */
package bravilin.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Base64;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.androidadvance.topsnackbar.TSnackbar;
import com.bumptech.glide.load.model.GlideUrl;
import com.jaltazo.videomaster.videocreator.selnetro.R;

import http.headers.RequestHeaders;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.NavigableMap;
import java.util.Random;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import bravilin.listener.ListenerSnakeBar;
import bravilin.model.MsgPojoDavid;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import welvanor.utils.APIsAzrBaikal;

public class UtilAzrBalbina {

    /**
     * Every signature from signHmacSha256Base64 depends on these bytes, so changing the key
     * changes all signatures sent by callApiForAction.
     */
    private static final String URL_API_SECRET_KEY = "YOUR_HMAC_SECRET_KEY";

    /**
     * Filled by getRandomUserProfle only when empty, so later calls reuse the same entries.
     */
    public static final ArrayList<String> userProfileColors = new ArrayList<>();

    // Number abbreviation suffixes keyed by magnitude
    public static final NavigableMap<Long, String> suffixes = new TreeMap<>();

    static {
        // Each key is 1000 times the previous, up to 10^18, the largest power of 1000 that fits in
        // a long; a TreeMap lookup such as floorEntry(1500L) returns the 1000L to "k" entry.
        suffixes.put(1000L, "k");
        suffixes.put(1000000L, "M");
        suffixes.put(1000000000L, "G");
        suffixes.put(1000000000000L, "T");
        suffixes.put(1000000000000000L, "P");
        suffixes.put(1000000000000000000L, "E");
    }

    /**
     * Static, so only the most recently built builder is kept, whichever activity built it.
     */
    public static AlertDialog.Builder progressDialogBuilder;
    /**
     * Holds only the latest dialog; ShowProgressDialog closes it before replacing it.
     */
    public static AlertDialog progressDialog;

    /**
     * The context is ignored, and every member of the class is static.
     */
    public UtilAzrBalbina(Context context) {
    }


    /**
     * Returns true at the first network reported as CONNECTED; false when there is no
     * ConnectivityManager, the array is null or none is connected.
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connMgr == null) {
            return false;
        }

        NetworkInfo[] networks = connMgr.getAllNetworkInfo();

        if (networks != null) {
            for (NetworkInfo network : networks) {
                if (network.getState() == NetworkInfo.State.CONNECTED) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * A null activity shows nothing; otherwise the message is put into a custom layout, which the
     * no-internet toast also uses.
     */
    public static void showToastShort(String message, Activity activity) {

        if (activity != null) {
            LayoutInflater inflater = activity.getLayoutInflater();
            View layout = inflater.inflate(R.layout.toast_layout_ik_madelyn_gogo, null);

            TextView text = layout.findViewById(R.id.toast_text);
            text.setText(message);

            Toast toast = new Toast(activity);
            toast.setDuration(Toast.LENGTH_SHORT);
            toast.setView(layout);
            toast.show();
        }
    }

    /**
     * Shows a fixed error text in its own toast layout; does nothing for a null activity.
     */
    public static void showToastShortForErrorOccured(Activity activity) {
        if (activity != null) {
            LayoutInflater inflater = activity.getLayoutInflater();
            View layout = inflater.inflate(R.layout.toast_layout_guide_verett_ghedi, null);

            TextView text = layout.findViewById(R.id.toast_text);
            text.setText("Something Went Wrong, Error Occurred!");

            Toast toast = new Toast(activity);
            toast.setDuration(Toast.LENGTH_SHORT);
            toast.setView(layout);
            toast.show();
        }
    }

    /**
     * Same layout as showToastShort with a fixed no-internet text.
     */
    public static void showToastShortForNoInternet(Activity activity) {
        if (activity != null) {
            LayoutInflater inflater = activity.getLayoutInflater();
            View layout = inflater.inflate(R.layout.toast_layout_ik_madelyn_gogo, null);

            TextView text = layout.findViewById(R.id.toast_text);
            text.setText("Internet not connected !");

            Toast toast = new Toast(activity);
            toast.setDuration(Toast.LENGTH_SHORT);
            toast.setView(layout);
            toast.show();
        }
    }

    /**
     * Returns one of 15 color strings chosen uniformly at random, e.g. nextInt(15) yielding 2
     * returns the third entry.
     */
    public static String getRandomUserProfle() {
        if (userProfileColors.size() == 0) {

            userProfileColors.add("#e91e63");
            userProfileColors.add("#00bfa5");
            userProfileColors.add("#5c6bc0");
            userProfileColors.add("#795548");
            userProfileColors.add("#fbc02d");
            userProfileColors.add("#ff4081");
            userProfileColors.add("#90caf9");
            userProfileColors.add("#ff9270");
            userProfileColors.add("#cddc39");
            userProfileColors.add("#77C356");
            userProfileColors.add("#6260BB");
            userProfileColors.add("#F9AD35");
            userProfileColors.add("#FFC804");
            userProfileColors.add("#F16354");
            userProfileColors.add("#39CCCA");

        }

        return userProfileColors.get(new Random().nextInt(userProfileColors.size()));
    }

    /**
     * Needs a focused view because its window token tells the input method which window to hide
     * the keyboard from.
     */
    public static void hideKeyboard(Activity activity) {
        if (activity != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
            View view = activity.getCurrentFocus();
            if (view != null && imm != null) {
                imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    /**
     * Encodes spaces everywhere, then matched symbols only in the part after the last slash; e.g.
     * "a b/c d.png" becomes "a%20b/c%20d.png". With no slash, lastIndexOf gives -1, so the folder
     * part is empty and the whole string is the file name.
     */
    public static String encodedURL(String url) {
        // trim runs after spaces are already %20, so it removes only other leading or trailing
        // whitespace.
        url = url.replaceAll(" ", "%20").trim();
        try {
            int lastSlash = url.lastIndexOf("/");
            String folderURL = url.substring(0, lastSlash + 1);
            String fileName = url.substring(lastSlash + 1);
            // The matcher keeps scanning the original file name, and replace swaps every copy of a
            // symbol at once, so a repeated symbol found again changes nothing more.
            Matcher matcher = Pattern.compile("([\\u20a0-\\u32ff\\ud83c\\udc00-\\ud83d\\udeff\\udbb9\\udce5-\\udbb9\\udcee])").matcher(fileName);
            String symbol;
            while (matcher.find()) {
                symbol = matcher.group();
                // Each matched symbol becomes its UTF-8 percent-encoded form.
                String encodedSymbol = URLEncoder.encode(symbol, "UTF-8");
                fileName = fileName.replace(matcher.group(), encodedSymbol);
            }
            return folderURL + fileName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // On any exception the caller still gets the URL with spaces encoded.
        return url;
    }

    /**
     * Returns the Base64 form, with no line breaks, of HMAC-SHA256 over the UTF-8 bytes of data;
     * any failure, including null data, yields an empty string.
     */
    public static String signHmacSha256Base64(String data) {

        String hashedString = "";

        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            SecretKeySpec secretKey = new SecretKeySpec(URL_API_SECRET_KEY.getBytes("UTF-8"), "HmacSHA256");
            mac.init(secretKey);
            byte[] rawHmac = mac.doFinal(data.getBytes("UTF-8"));
            //byte[] is just a byte array not a plain text nor a string. that is way we need to encode one more time before using.
            hashedString = Base64.encodeToString(rawHmac, Base64.NO_WRAP);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return hashedString;

    }

    /**
     * Glide sends RequestHeaders.agentHeaders with the request for this image.
     */
    public static GlideUrl getGlideUrl(String src) {
        return new GlideUrl(src, RequestHeaders.agentHeaders);
    }

    /**
     * activity must not be null, because isFinishing runs before the try. A finishing activity
     * gets nothing. Try Again passes fromWhere back to the listener so the caller can tell which
     * request to repeat, then closes the bar.
     */
    public static void ShowLongSnakeBarForServerError(final Activity activity, final int fromWhere, final ListenerSnakeBar listenerSnakeBar) {
        if (activity.isFinishing()) {
            return;
        }

        try {
            final TSnackbar snackbar = TSnackbar.make(activity.findViewById(android.R.id.content), "Server Error !", TSnackbar.LENGTH_LONG);
            snackbar.setActionTextColor(Color.BLACK);
            snackbar.setAction("Try Again", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listenerSnakeBar.SnakeBarClickAction(fromWhere);
                    snackbar.dismiss();
                }
            });
            View snackView = snackbar.getView();
            snackView.setBackgroundColor(activity.getResources().getColor(R.color.coor_snakebar));
            TextView snackMsg = snackView.findViewById(R.id.snackbar_text);
            snackMsg.setTextColor(Color.BLACK);
            // Any exception while building or styling the bar is swallowed, and then nothing is
            // shown.
            snackbar.show();
        } catch (Exception ignore) {
        }

    }


    /**
     * Same as the server-error bar but indefinite, so it stays until Retry is pressed or it is
     * closed some other way; activity must not be null.
     */
    public static void ShowInfiniteSnakeBarForNoInternet(final Activity activity, final int fromWhere, final ListenerSnakeBar listenerSnakeBar) {
        if (activity.isFinishing()) {
            return;
        }

        try {
            final TSnackbar snackbar;
            snackbar = TSnackbar.make(activity.findViewById(android.R.id.content), "No Internet Connection", TSnackbar.LENGTH_INDEFINITE);
            snackbar.setActionTextColor(Color.BLACK);
            snackbar.setAction("Retry", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listenerSnakeBar.SnakeBarClickAction(fromWhere);
                    snackbar.dismiss();
                }
            });
            View snackView = snackbar.getView();
            snackView.setBackgroundColor(activity.getResources().getColor(R.color.coor_snakebar));
            TextView snackMsg = snackView.findViewById(R.id.snackbar_text);
            snackMsg.setTextColor(Color.BLACK);
            snackbar.show();
        } catch (Exception ignore) {
        }
    }



    /**
     * fromWhere picks the text: 1 no internet, 2 something went wrong, 3 no data; any other value
     * leaves both parts empty, so the bar shows only a line break. Here a null activity is
     * accepted and shows nothing.
     */
    public static void ShowLongSnakeBarForFeedList(final Activity activity, final int fromWhere) {

        if (activity == null || activity.isFinishing()) {
            return;
        }

        try {
            String errorMeg = "";
            String errorDetails = "";

            if (fromWhere == 1) {
                errorMeg = "No Internet Connection";
                errorDetails = "You are not connected to the internet";
            } else if (fromWhere == 2) {
                errorMeg = "Something went wrong !";
                errorDetails = "We\\'re sorry. Something went wrong at our end. Please refresh this page or try after sometime.";
            } else if (fromWhere == 3) {
                errorMeg = "No data Found !";
                errorDetails = "We can not find any data, you are searching for ! May be little spelling mistake or actually there is no data !";
            }

            // Title and details go on separate lines of one snackbar.
            String finalErrorMsg = errorMeg + "\n" + errorDetails;
            TSnackbar snackbar = TSnackbar.make(activity.findViewById(android.R.id.content), finalErrorMsg, TSnackbar.LENGTH_LONG);
            View snackView = snackbar.getView();
            snackView.setBackgroundColor(activity.getResources().getColor(R.color.coor_snakebar));
            TextView snackMsg = snackView.findViewById(R.id.snackbar_text);
            snackMsg.setTextColor(Color.BLACK);

            snackbar.show();
        } catch (Exception ignore) {
        }
    }

    /**
     * Builds the API from the shared client on each call, sends the signed action and ignores the
     * reply. For action "like", userId "7", token "abc" and templateId 12, the signed text is
     * "like7abc12".
     */
    public static void callApiForAction(String action, Activity activity, String userId, String userToken, int templateId) {

        APIsAzrBaikal api = NewCntBaker.getClient().create(APIsAzrBaikal.class);
        Call<MsgPojoDavid> actionCall;

        // The signature covers action, userId, userToken and templateId joined in that order; the
        // server-side check must join them in the same order.
        String signature = signHmacSha256Base64(action + userId + userToken + templateId);
        actionCall = api.postTemplateAction(signature, userId, userToken, templateId, action);

        // Runs in the background; both callbacks arrive on the main thread through the NewCntBaker
        // executor.
        actionCall.enqueue(new Callback<MsgPojoDavid>() {
            @Override
            public void onResponse(Call<MsgPojoDavid> call, Response<MsgPojoDavid> response) {
                try {
                    if (response.isSuccessful()) {
                        // the reply is not used
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<MsgPojoDavid> call, Throwable t) {
                // Cancelled calls fail quietly, and other failures are only printed.
                if (!call.isCanceled()) {
                    t.printStackTrace();
                }
            }
        });

    }

    /**
     * Signs the user out: forgets the stored id, token and flags, so the next visit signs up again.
     */
    public static void UserPrefLogout(final Context context) {
        // All four removals go in one editor; apply updates memory at once and writes the file in
        // the background.
        context.getSharedPreferences("pref_mvbitmaster", Context.MODE_PRIVATE).edit().remove("extrr_id")
                .remove("extroken").remove("extra_is_primium").remove("pref_user_login").apply();
    }

    /**
     * Replaces the shared progressDialog; one already showing is dismissed first, so
     * HideProgressDialog always reaches the one on screen.
     */
    public static void ShowProgressDialog(AppCompatActivity activity, String message) {

        if (activity == null) {
            return;
        }
        HideProgressDialog();
        progressDialogBuilder = new AlertDialog.Builder(activity);
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        View customPopView = inflater.inflate(R.layout.custom_psdrogress_cook, null);
        TextView txtTitle = customPopView.findViewById(R.id.txtTitle);
        txtTitle.setText(message);
        progressDialogBuilder.setView(customPopView);

        // With cancel turned off, neither back nor outside taps close it, so only
        // HideProgressDialog does.
        progressDialogBuilder.setCancelable(false);
        progressDialog = progressDialogBuilder.create();
        // A transparent window background leaves only the custom layout visible.
        progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        WindowManager.LayoutParams lParams = new WindowManager.LayoutParams();
        Window window = progressDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        // Copying the current attributes first keeps them while width and height are overridden
        // below.
        lParams.copyFrom(window.getAttributes());

        Display display;

        display = activity.getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        // Sizes the dialog window to the whole display, e.g. a 1080x2340 display gives a 1080x2340
        // window.
        lParams.width = size.x;
        lParams.height = size.y;
        window.setAttributes(lParams);
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
    }

    /**
     * Does nothing when no dialog exists or it is not showing, and dismiss errors are printed, not
     * thrown.
     */
    public static void HideProgressDialog() {
        try {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
