/*
 * Streams a download to disk on OkHttp's background thread and relays each result to the main
 * thread through one Handler bound to the main looper. download calls onBefore at once on the
 * caller's thread and queues the request. The OkHttp callback then either reports an error or
 * copies the body in 8 KB chunks, posting throttled progress, and finally posts the finished File.
 * A call posts onError or onResponse, never both.
 */
package com.obtatix.newzhuangjia.widget;

import android.os.Handler;
import android.os.Looper;

import com.vector.update_app.HttpManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads the update APK over OkHttp into path/fileName. Callbacks come on the main thread:
 * onBefore, onProgress (0..1, total bytes) as the bytes arrive, then onResponse or onError.
 */
public class UpdateAppHttpUtil implements HttpManager {

    private final OkHttpClient mClient = new OkHttpClient();
    /**
     * Posts run in order on the main thread, so every onProgress queued during the copy is
     * delivered before the final onResponse.
     */
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    @Override
    public void download(String url, final String path, final String fileName, final FileCallback callback) {
        callback.onBefore();
        mClient.newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                postError(callback, e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) {
                if (!response.isSuccessful()) {
                    response.close();
                    // The HTTP status is appended to the fixed prefix, so a 404 shows that prefix
                    // followed by 404. The response is closed first because no body is read on
                    // this path.
                    postError(callback, "下载失败：" + response.code());
                    return;
                }
                File dir = new File(path);
                dir.mkdirs();
                final File file = new File(dir, fileName);
                ResponseBody body = response.body();
                // OkHttp reports -1 when the length is unknown. Progress then stays 0, and only
                // one onProgress is posted.
                final long total = body.contentLength();
                try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                    byte[] buf = new byte[8192];
                    long done = 0;
                    int lastPercent = -1;
                    int n;
                    while ((n = in.read(buf)) != -1) {
                        out.write(buf, 0, n);
                        done += n;
                        final float progress = total > 0 ? done / (float) total : 0f;
                        int percent = (int) (progress * 100);
                        // Posts only when the whole percent changes. A 10 MB body read in 8 KB
                        // chunks takes about 1280 reads or more, but makes at most 101 posts (0 to
                        // 100).
                        if (percent != lastPercent) {
                            lastPercent = percent;
                            mMainHandler.post(() -> callback.onProgress(progress, total));
                        }
                    }
                } catch (IOException e) {
                    postError(callback, e.getMessage());
                    return;
                }
                mMainHandler.post(() -> callback.onResponse(file));
            }
        });
    }

    private void postError(final FileCallback callback, final String msg) {
        mMainHandler.post(() -> callback.onError(msg));
    }
}
