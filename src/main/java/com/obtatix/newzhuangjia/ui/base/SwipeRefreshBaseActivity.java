/*
 * Base activity that links a screen to one RefreshHelper and adds photo, location and receiver
 * support. onCreate sets the layout, binds ButterKnife views and hands the decor view to the
 * helper, so a swipe_refresh_layout triggers requestDataRefresh. onRcvScrollListener comes from
 * the same helper, so the load-more flag set while scrolling is the one that setLoadingMore and
 * setCancleState clear. Camera and album results return through onActivityResult, which copies the
 * images into the cache directory and hands them to takeSuccess. onDestroy releases subscriptions,
 * the progress dialog and any receiver.
 */
package com.obtatix.newzhuangjia.ui.base;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.obtatix.newzhuangjia.App;
import com.obtatix.newzhuangjia.R;
import com.obtatix.newzhuangjia.utils.LogUtils;
import com.obtatix.newzhuangjia.utils.ToastUtil;
import com.obtatix.newzhuangjia.utils.permission.PermissionsUtil;

import org.devio.takephoto.model.TImage;
import org.devio.takephoto.model.TResult;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

import butterknife.ButterKnife;
import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * Base of every screen: shows providerLayoutId() and binds its views before the subclass's
 * onCreate goes on; pull-to-refresh (a view with id swipe_refresh_layout, when the layout has
 * one) and load-more at the end of a list; a progress dialog; broadcast receiving; Rx
 * subscriptions released with the screen; one-shot location; taking photos from the camera or
 * the album (results in takeSuccess).
 */
public abstract class SwipeRefreshBaseActivity extends AppCompatActivity implements RefreshHelper.Host {

    /**
     * These request codes let onActivityResult tell camera results from album results; it ignores
     * any other code.
     */
    private static final int REQUEST_TAKE_PHOTO = 0x7101;
    private static final int REQUEST_TAKE_ALBUM = 0x7102;

    protected Activity mActivity;
    protected Context mContext;
    /**
     * Paging state for subclasses; nothing in this class reads or changes it.
     */
    protected int pageNo = 1;
    protected int pageSize = 10;
    /** Screens without a list of their own pass this (null) to loadError. */
    protected RecyclerView recyclerView;

    /**
     * The same helper answers refreshHelper() for the Host defaults, so refresh, load-more and
     * dialog state live in one place per screen.
     */
    private final RefreshHelper refresh = new RefreshHelper(this);
    private final CompositeSubscription subscriptions = new CompositeSubscription();
    private BroadcastReceiver receiver;
    /**
     * How many picked images onActivityResult keeps; each takeAlbum call sets it before the picker
     * opens.
     */
    private int albumMax = 1;

    /** Calls loadMore() when the list is scrolled to its end, load-more is on and none is running. */
    protected RecyclerView.OnScrollListener onRcvScrollListener = refresh.scrollListener();

    public abstract int providerLayoutId();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;
        mContext = this;
        // Order matters: the layout must be set before ButterKnife binds and before the helper
        // looks for swipe_refresh_layout.
        setContentView(providerLayoutId());
        ButterKnife.bind(this);
        // The decor view covers the whole window, and a layout without swipe_refresh_layout gets
        // no pull-to-refresh.
        refresh.attach(getWindow().getDecorView());
    }

    @Override
    public RefreshHelper refreshHelper() {
        return refresh;
    }

    public void showProgress() {
        // Skipped once the screen is finishing, so no dialog appears on a screen that is closing.
        if (!isFinishing()) {
            refresh.showProgress(this);
        }
    }

    /** Receives these broadcast actions in handleReceiver until the screen is destroyed. */
    public void registerReceiver(String[] actions) {
        IntentFilter filter = new IntentFilter();
        for (String action : actions) {
            filter.addAction(action);
        }
        // One filter holds all the given actions, and the single receiver forwards each broadcast
        // to handleReceiver on the main thread.
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                handleReceiver(context, intent);
            }
        };
        registerReceiver(receiver, filter);
    }

    /**
     * Ignores broadcasts by default; subclasses that call registerReceiver override it.
     */
    protected void handleReceiver(Context context, Intent intent) {
    }

    public void addSubscription(Subscription s) {
        // onDestroy unsubscribes everything added here.
        subscriptions.add(s);
    }

    /** One location fix: sets App.city and App.province, then getAddrSuccess(); else locationFail(). */
    public void getAddress() {
        try {
            // Uses the application context, so the client does not hold on to this screen.
            final AMapLocationClient client = new AMapLocationClient(getApplicationContext());
            AMapLocationClientOption option = new AMapLocationClientOption();
            // Once mode asks for a single fix, after which the listener destroys the client.
            option.setOnceLocation(true);
            // Address mode is needed for getCity and getProvince to be filled.
            option.setNeedAddress(true);
            client.setLocationOption(option);
            client.setLocationListener(new AMapLocationListener() {
                @Override
                public void onLocationChanged(AMapLocation location) {
                    // Destroyed first, whatever the outcome, since only one fix was wanted.
                    client.onDestroy();
                    // A null location or any error code other than success takes the failure path.
                    if (location != null && location.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
                        App.city = location.getCity();
                        App.province = location.getProvince();
                        getAddrSuccess();
                    } else {
                        locationFail();
                    }
                }
            });
            client.startLocation();
        } catch (Exception e) {
            // Any exception while building or starting the client is reported the same way as a
            // failed fix.
            locationFail();
        }
    }

    /**
     * Hooks for subclasses; both do nothing by default.
     */
    public void getAddrSuccess() {
    }

    public void locationFail() {
    }

    /** Opens the camera; the photo comes back in takeSuccess. */
    public void takePhoto() {
        try {
            // No EXTRA_OUTPUT is given, so the camera returns its picture as a Bitmap in the data
            // extra, which onActivityResult saves.
            startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_TAKE_PHOTO);
        } catch (Exception e) {
            // Reached when no app can handle the capture intent.
            ToastUtil.show("无法打开相机");
        }
    }

    /** Picks one image from the album. */
    public void takeAlbum() {
        // ACTION_PICK returns a single Uri, which matches albumMax of 1.
        albumMax = 1;
        startPicker(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI));
    }

    /** Picks up to max images; images are not cropped. */
    public void takeAlbum(int max, boolean crop) {
        albumMax = max;
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        // Asks for multiple selection only when more than one image is allowed; onActivityResult
        // still trims whatever comes back to albumMax.
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, max > 1);
        startPicker(intent);
    }

    private void startPicker(Intent intent) {
        try {
            startActivityForResult(intent, REQUEST_TAKE_ALBUM);
        } catch (Exception e) {
            ToastUtil.show("无法打开相册");
        }
    }

    /** The images taken or picked, as local files. */
    public void takeSuccess(TResult result) {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Ignores other request codes, cancelled results and null data; the super call has already
        // passed them on.
        if ((requestCode != REQUEST_TAKE_PHOTO && requestCode != REQUEST_TAKE_ALBUM)
                || resultCode != RESULT_OK || data == null) {
            return;
        }
        ArrayList<TImage> images = new ArrayList<>();
        try {
            if (requestCode == REQUEST_TAKE_PHOTO) {
                Bundle extras = data.getExtras();
                // extras.get returns Object, so the type check rejects a missing or non-Bitmap
                // value, and then nothing is saved.
                Object bitmap = extras == null ? null : extras.get("data");
                if (bitmap instanceof Bitmap) {
                    // The bitmap goes to a new cache file as PNG, which is lossless, so the
                    // quality value 100 has no effect.
                    File file = newImageFile(0);
                    OutputStream out = new FileOutputStream(file);
                    ((Bitmap) bitmap).compress(Bitmap.CompressFormat.PNG, 100, out);
                    out.close();
                    images.add(TImage.of(file.getPath(), TImage.FromType.CAMERA));
                }
            } else {
                ArrayList<Uri> uris = new ArrayList<>();
                // Multiple picks arrive as ClipData, while a single pick may come only through
                // getData, so ClipData is checked first.
                if (data.getClipData() != null) {
                    for (int i = 0; i < data.getClipData().getItemCount(); i++) {
                        uris.add(data.getClipData().getItemAt(i).getUri());
                    }
                } else if (data.getData() != null) {
                    uris.add(data.getData());
                }
                // Stops at albumMax: picking 5 images with albumMax 3 copies the first 3, at
                // indexes 0 to 2.
                for (int i = 0; i < uris.size() && i < albumMax; i++) {
                    // Each content Uri is copied into the cache, so takeSuccess gets plain file
                    // paths.
                    images.add(TImage.of(copyToCache(uris.get(i), i), TImage.FromType.OTHER));
                }
            }
        } catch (IOException e) {
            // Any read or write failure drops the whole batch: the user sees a toast and
            // takeSuccess is not called.
            LogUtils.d("take image: " + e);
            ToastUtil.show("图片读取失败");
            return;
        }
        // An empty batch, such as a camera result without a bitmap, calls nothing.
        if (!images.isEmpty()) {
            takeSuccess(new TResult(images));
        }
    }

    private File newImageFile(int index) {
        // Names join the current time and the index, so images copied in the same millisecond
        // still differ, as take_<time>_0.png and take_<time>_1.png.
        return new File(getCacheDir(), "take_" + System.currentTimeMillis() + "_" + index + ".png");
    }

    private String copyToCache(Uri uri, int index) throws IOException {
        File file = newImageFile(index);
        InputStream in = getContentResolver().openInputStream(uri);
        // openInputStream can return null, and treating that as IOException sends it down the same
        // failure path.
        if (in == null) {
            throw new IOException("cannot open " + uri);
        }
        OutputStream out = new FileOutputStream(file);
        byte[] buf = new byte[8192];
        int n;
        // Copies in 8192-byte chunks until read signals the end of the stream.
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        in.close();
        out.close();
        return file.getPath();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Also forwards every permission result to PermissionsUtil.
        PermissionsUtil.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // An unsubscribed CompositeSubscription ends everything added to it, including anything
        // added afterwards.
        subscriptions.unsubscribe();
        // Closes a dialog that is still showing, so it does not outlive the window.
        dismiss();
        // Only set when registerReceiver was called.
        if (receiver != null) {
            unregisterReceiver(receiver);
            receiver = null;
        }
    }
}
