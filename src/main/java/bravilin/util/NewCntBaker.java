/*
 * Builds one shared Retrofit client on first use and returns that same instance on every later
 * call. The OkHttp builder is made once with 50-second connect and read timeouts and a custom TLS
 * socket factory. If that factory throws, the error is printed and the builder keeps OkHttp's
 * default socket setup. Retrofit then uses the built client, Gson for bodies, and the main thread
 * for callbacks.
 */
package bravilin.util;

import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.util.concurrent.TimeUnit;

import android.os.Handler;
import android.os.Looper;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class NewCntBaker {
    public static Retrofit retrofit = null;
    public static OkHttpClient.Builder httpClientBuilder;

    public static Retrofit getClient() {

        if (httpClientBuilder == null) {
            httpClientBuilder = new OkHttpClient.Builder();
            httpClientBuilder.connectTimeout(50, TimeUnit.SECONDS);
            httpClientBuilder.readTimeout(50, TimeUnit.SECONDS);

            try {
                CustomTLSSocketFactory tlsFactory = new CustomTLSSocketFactory();
                httpClientBuilder.sslSocketFactory(tlsFactory, tlsFactory.systemDefaultTrustManager());
            } catch (KeyManagementException | NoSuchAlgorithmException e) {
                e.printStackTrace();
            }
        }

        // Built only once, so changes made to httpClientBuilder after the first call never reach
        // the client.
        if (retrofit == null) {
            OkHttpClient okHttpClient = httpClientBuilder.build();
            // The api.base.url system property overrides the fallback base URL, and posting
            // callbacks through a main-looper Handler lets callers touch views directly.
            retrofit = new Retrofit.Builder()
                    .baseUrl(System.getProperty("api.base.url", "https://slideshow.example/api/"))
                    .client(okHttpClient)
                    .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }

        return retrofit;
    }
}
