/*
 * Failure reasons a download can end with, covering network loss, file creation, missing file,
 * server faults, low free space, merge failure, missing Content-Length, general failure and
 * exceeding the retry limit.
 */
package com.jaltazo.videomaster.videocreator.selnetro.downmanager;

public enum  CodeError {
    /**
     * 网络不可读
     */
    ERROR_NETWORK_UNAVAILABLE,
    /**
     * 文件创建失败
     */
    ERROR_CREATE_FILE_FAILED,
    /**
     * 请求的文件找不到
     */
    ERROR_FILE_NOT_FOUND,
    /**
     * 服务器未知错误。
     */
    ERROR_UNKNOWN_SERVER_ERROR,
    /**
     * 空闲空间不足
     */
    ERROR_USABLE_SPACE_NOT_ENOUGH,
    /**
     * 合并临时的最后一个文件失败。
     */
    ERROR_MERGE_FILE_FAILED,
    /**
     * 请求响应头中未获得Content-Length。
     */
    ERROR_CONTENT_LENGTH_NOT_FOUND,
    /**
     * 下载失败
     */
    ERROR_DOWNLOAD_FAILED,
    /**
     * 文件下载总是出错，超出限制次数
     */
    ERROR_FILE_OUT_LIMIT
}
