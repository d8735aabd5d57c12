/*
 * Wraps an OkHttp request builder and, once connect() has run, its response. Headers go on the
 * builder, connect() runs the call on the calling thread, and the getters read the response.
 */
package com.jaltazo.videomaster.videocreator.selnetro.downmanager.core.connection;

import java.io.IOException;
import java.io.InputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * DwnldConnection over OkHttp.
 */
public class OkHttpDwnldConnection implements DwnldConnection {
    private final OkHttpClient client;
    private final Request.Builder request;
    private Response response;

    public OkHttpDwnldConnection(OkHttpClient client, String url) {
        this.client = client;
        this.request = new Request.Builder().url(url);
    }

    @Override
    public void addHeader(String name, String value) {
        // header() replaces any earlier value of the same name rather than adding a second one.
        request.header(name, value);
    }

    @Override
    public int connect() throws IOException {
        // Blocks until the headers arrive; getHeader, getContentLength and getInputStream need
        // this to have returned.
        response = client.newCall(request.build()).execute();
        return response.code();
    }

    @Override
    public String getHeader(String name) {
        return response.header(name);
    }

    @Override
    public long getContentLength() {
        // OkHttp answers -1 when the length is unknown, which matches the interface's rule.
        return response.body().contentLength();
    }

    @Override
    public InputStream getInputStream() {
        return response.body().byteStream();
    }

    @Override
    public void close() {
        // Does nothing when connect() never ran or threw.
        if (response != null) response.close();
    }

    /** Makes OkHttp connections with one client. */
    public static class Factory implements DwnldConnection.Factory {
        private final OkHttpClient client;

        public Factory(OkHttpClient client) {
            this.client = client;
        }

        @Override
        public DwnldConnection create(String url) {
            return new OkHttpDwnldConnection(client, url);
        }
    }
}
