package http.headers;

import com.bumptech.glide.load.model.Headers;

/**
 * Headers sent with the images loaded from the API's server.
 */
public class RequestHeaders {
    /**
     * Glide's default headers as they are; nothing extra is sent.
     */
    public static final Headers agentHeaders = Headers.DEFAULT;
}
