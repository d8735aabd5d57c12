package com.jaltazo.videomaster.videocreator.selnetro.downmanager.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.jaltazo.videomaster.videocreator.selnetro.downmanager.core.service.CenterIMessage;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Hands download changes from the task threads to the enabled listeners on the main thread.
 */
public class MessageCenter implements CenterIMessage {
    private final List<ListenerDownload> listeners = new CopyOnWriteArrayList<>();
    private Handler handler;

    public void start(Context context) {
        handler = new Handler(Looper.getMainLooper());
    }

    @Override
    public void register(ListenerDownload listener) {
        if (!listeners.contains(listener)) listeners.add(listener);
    }

    @Override
    public void unregister(ListenerDownload listener) {
        listeners.remove(listener);
    }

    @Override
    public void notifyProgressChanged(InfoDownload info) {
        handler.post(() -> {
            for (ListenerDownload listener : listeners) listener.dispatch(info);
        });
    }
}
