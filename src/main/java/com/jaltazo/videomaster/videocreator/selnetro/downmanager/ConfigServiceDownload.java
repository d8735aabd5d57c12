/*
 * Fixed download settings served through the ConfigServiceIDownload service. It allows three
 * running tasks and a minimum usable space of 4096, and it builds the connection factory on
 * OkHttp. Each getter call rebuilds its result and stores it in the public field, so those fields
 * hold only what the last call returned.
 */
package com.jaltazo.videomaster.videocreator.selnetro.downmanager;

import com.jaltazo.videomaster.videocreator.selnetro.downmanager.core.InterceptorDownload;
import com.jaltazo.videomaster.videocreator.selnetro.downmanager.core.connection.DwnldConnection;
import com.jaltazo.videomaster.videocreator.selnetro.downmanager.core.connection.OkHttpDwnldConnection;
import com.jaltazo.videomaster.videocreator.selnetro.downmanager.core.service.ConfigServiceIDownload;
import com.jaltazo.videomaster.videocreator.selnetro.downmanager.utils.UtilOKHttp;

import java.util.Collections;
import java.util.List;

public class ConfigServiceDownload implements ConfigServiceIDownload {

    public List<InterceptorDownload> interceptors;
    public DwnldConnection.Factory downloadConnectionFactory;

    @Override
    public int getMaxRunningTaskNumber() {
        // Constant cap of three tasks that may run at once.
        return 3;
    }

    @Override
    public long getMinUsableSpace() {
        // Constant threshold returned as is, with no unit conversion in this class.
        return 4096;
    }

    /**
     * 获取下载连接工程，可以由此修改连接的构造。
     *
     * @return 新建的{@link OkHttpDwnldConnection.Factory}实例。
     */
    @Override
    public DwnldConnection.Factory getDownloadConnectionFactory() {
        // Each call makes a new factory around UtilOKHttp.get() and overwrites the field, so two
        // calls give two distinct factories.
        return downloadConnectionFactory = new OkHttpDwnldConnection.Factory(UtilOKHttp.get());
    }

    /**
     * 下载前中后期的拦截器
     *
     * @return 默认为空集合。
     */
    @Override
    public List<InterceptorDownload> getDownloadInterceptors() {
        // Collections.emptyList() is immutable, so a caller that tries to add an interceptor to
        // this list gets an UnsupportedOperationException.
        this.interceptors = Collections.emptyList();
        return this.interceptors;
    }
}
