/*
 * Content provider used only as an early startup hook. onCreate wires up the download system: it
 * stores the application context, opens the database service, creates and starts the download
 * manager and message center, registers them and the config in PumpFactory, and then initialises
 * the HTTP utility. Every data operation is refused, either by throwing SQLException or by
 * returning null. CacheBean holds one URL's validators and picks the value for the If-Range
 * header.
 */
package com.jaltazo.videomaster.videocreator.selnetro.downmanager;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.net.Uri;
import android.text.TextUtils;

import com.jaltazo.videomaster.videocreator.selnetro.downmanager.core.ManagerDownload;
import com.jaltazo.videomaster.videocreator.selnetro.downmanager.core.MessageCenter;
import com.jaltazo.videomaster.videocreator.selnetro.downmanager.core.service.CenterIMessage;
import com.jaltazo.videomaster.videocreator.selnetro.downmanager.core.service.ConfigServiceIDownload;
import com.jaltazo.videomaster.videocreator.selnetro.downmanager.core.service.ManagerIDownload;
import com.jaltazo.videomaster.videocreator.selnetro.downmanager.utils.UtilOKHttp;
import com.jaltazo.videomaster.videocreator.selnetro.downmanager.utils.UtilReflect;

public class ProviderDownload extends ContentProvider {

    /**
     * Static context set in onCreate, so it stays null until the provider has been created.
     */
    public static Context appContext;

    @Override
    public boolean onCreate() {
        //拿到Context后，尽可能早的初始化数据库
        appContext = getContext();
        // The database is initialised before the managers start, so they can use it at once.
        ServiceDB.init(appContext);

        // Each service is created by reflection, started with the context and then registered, so
        // lookups never see an unstarted manager.
        ManagerDownload downloadManager = UtilReflect.newInstance(ManagerDownload.class);
        downloadManager.start(appContext);
        PumpFactory.addService(ManagerIDownload.class, downloadManager);

        MessageCenter messageCenter = UtilReflect.newInstance(MessageCenter.class);
        messageCenter.start(appContext);
        PumpFactory.addService(CenterIMessage.class, messageCenter);

        // Config is registered without a start call because it has no lifecycle.
        ConfigServiceIDownload config = UtilReflect.newInstance(ConfigServiceDownload.class);
        PumpFactory.addService(ConfigServiceIDownload.class, config);

        // HTTP setup runs last, after the config whose factory getter calls UtilOKHttp.get().
        UtilOKHttp.init(appContext);

        // Returning true tells the platform the provider loaded.
        return true;
    }


    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new SQLException("Not support to update.");
    }


    @Override
    public String getType(Uri uri) {
        // No MIME type is reported for any URI.
        return null;
    }


    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // Inserts are ignored and give back a null URI.
        return null;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection,
                        String[] selectionArgs, String sortOrder) {
        throw new SQLException("Not support to query.");
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        throw new SQLException("Not support to delete.");
    }


    /**
     * 缓存信息
     */
    public static final class CacheBean {
        /**
         * "Last-Modified"响应头字段的值
         */
        public String lastModified;
        /**
         * "ETag"响应头字段的值
         */
        public String eTag;
        /**
         * 对应的Http链接
         */
        public String url;

        /**
         * The argument order (url, lastModified, eTag) differs from the field order, so check
         * positions when calling.
         */
        public CacheBean(String url, String lastModified, String eTag) {
            this.lastModified = lastModified;
            this.eTag = eTag;
            this.url = url;
        }


        /**
         * 获取用于断点续传中属性<b>If-Range</b>的字段值。
         *
         * @return 返回值为"ETag"响应头字段的值，
         * 当值为空时返回"Last-Modified"响应头字段的值
         */
        public String getIfRangeField() {
            // ETag wins when it is non-empty. For example, eTag "" and lastModified "X" give "X",
            // and a null eTag also falls back.
            return TextUtils.isEmpty(eTag) ? lastModified : eTag;
        }
    }
}
