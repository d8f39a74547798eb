// Stand-in for update_app (com.vector.update_app), which no registry serves: own code, only the
// members this app calls. The app supplies the HTTP client that downloads the APK.
package com.vector.update_app;

import java.io.File;

public interface HttpManager {

    /**
     * Downloads url into path/fileName, reporting through callback.
     */
    void download(String url, String path, String fileName, FileCallback callback);

    interface FileCallback {
        /** progress from 0 to 1; total in bytes (-1 when unknown) */
        void onProgress(float progress, long total);

        void onError(String error);

        void onResponse(File file);

        void onBefore();
    }
}
