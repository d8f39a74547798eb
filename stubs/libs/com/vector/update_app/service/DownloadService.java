// Stand-in for update_app (com.vector.update_app), which no registry serves: own code, only the
// members this app calls. Only the download callback of the library's service.
package com.vector.update_app.service;

import java.io.File;

public class DownloadService {

    public interface DownloadCallback {
        void onStart();

        /** progress from 0 to 1 */
        void onProgress(float progress, long totalSize);

        void setMax(long totalSize);

        /** @return true when the callback has handled the downloaded file */
        boolean onFinish(File file);

        void onError(String msg);

        boolean onInstallAppAndAppOnForeground(File file);
    }
}
