package com.obtatix.newzhuangjia.download;

/**
 * Declared as a field type by MainActivity, which never creates or uses one.
 */
public class DownloadManager {
}
