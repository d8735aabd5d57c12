package com.jaltazo.videomaster.videocreator.selnetro.downmanager.core.connection;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;

/**
 * One HTTP GET of a download: headers are added before connect(), which answers the status code.
 */
public interface DwnldConnection extends Closeable {
    void addHeader(String name, String value);

    /**
     * Sends the request with the headers added so far and answers the HTTP status, such as 200 or
     * 206.
     */
    int connect() throws IOException;

    String getHeader(String name);

    /** -1 when the answer has no length. */
    long getContentLength();

    InputStream getInputStream();

    /** Makes the connection for a URL. */
    interface Factory {
        DwnldConnection create(String url);
    }
}
