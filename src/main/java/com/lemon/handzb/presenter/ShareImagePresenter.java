/*
 * Builds a shareable image from a view snapshot by overlaying a logo QR code, the user ID and a
 * caption. It saves the result as a JPEG and hands the path to a ShareView. The image work runs on
 * the io scheduler and its result arrives on the main thread. imagePath caches the last file, so a
 * later share reuses it while the file exists. loadData separately fetches UserStats for the
 * inherited listener.
 */
package com.lemon.handzb.presenter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;

import com.lemon.hand.AppApplication;
import com.lemon.hand.R;
import com.lemon.hand.StoragePaths;
import com.lemon.handzb.api.ApiClient;
import com.lemon.handzb.exception.ServiceException;
import com.lemon.handzb.manager.QrCodeGenerator;
import com.lemon.handzb.model2.ApiResponse;
import com.lemon.handzb.model2.UserStats;
import com.lemon.handzb.util2.CryptoUtils;
import com.lemon.handzb.util2.DensityUtil;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

public class ShareImagePresenter extends CallbackPresenter<UserStats> {
    private String imagePath;
    private ShareView view;

    private static Observable<String> buildShareObservable(final Context context, final String code, final Bitmap shareBitmap, final Bitmap background) {
        // The QR code is 120 dp square in pixels, with the launcher icon as its logo. The map step
        // draws the overlay and writes the file.
        return QrCodeGenerator.createLogoQrCode(context, code, DensityUtil.dpToPx(context, 120.0f), R.mipmap.ic_launcher)
                .map(qrCode -> composeAndSaveImage(background, context, shareBitmap, (Bitmap) qrCode));
    }

    private static String composeAndSaveImage(Bitmap background, Context context, Bitmap app, Bitmap qrCode) {
        Canvas canvas = new Canvas(background);
        Paint paint = new Paint();
        // The QR code goes in the bottom-right corner with a 30 dp margin. For example, a
        // 1080x1920 background with a 360 px code and a 90 px margin gives left 630 and top 1470.
        int left = background.getWidth() - qrCode.getWidth() - DensityUtil.dpToPx(context, 30.0f);
        int top = background.getHeight() - qrCode.getHeight() - DensityUtil.dpToPx(context, 30.0f);
        canvas.drawBitmap(qrCode, left, top, paint);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setColor(Color.WHITE);
        paint.setTextSize(DensityUtil.spToPx(context, 16.0f));
        // Both texts are centred. The ID baseline sits 5 dp above the QR code, centred on it. The
        // caption baseline sits 45 dp above it, centred across the full width.
        canvas.drawText("ID:" + AppApplication.getInstance().getLoginUserId(),
                left + qrCode.getWidth() / 2,
                top - DensityUtil.dpToPx(context, 5.0f), paint);
        canvas.drawText(context.getString(R.string.msg_scan_to_earn), background.getWidth() / 2,
                top - DensityUtil.dpToPx(context, 45.0f), paint);

        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        background.compress(Bitmap.CompressFormat.JPEG, 40, bos);
        FileOutputStream fos = null;
        // The file name is fixed, so every new share replaces the same file.
        File destination = new File(StoragePaths.pictureDir, CryptoUtils.md5("basksingle") + ".jpg");
        if (destination.exists()) {
            destination.delete();
        }
        try {
            fos = new FileOutputStream(destination);
            fos.write(bos.toByteArray());
            fos.flush();
            fos.close();
        } catch (Exception e) {
            // Rethrown unchecked so Rx routes the failure to showError.
            throw new IllegalStateException(e);
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (Exception ignored) {
                }
            }
            // This runs after success and failure alike, so none of these bitmaps can be used
            // afterwards. When called from share, app and background are the same snapshot copy.
            app.recycle();
            background.recycle();
            qrCode.recycle();
        }
        return destination.getAbsolutePath();
    }

    private void handleResult(ApiResponse<UserStats> response) {
        // A null or unsuccessful response is reported as a ServiceException error instead of data.
        if (response == null || !response.isSuccess()) {
            notifyError(new ServiceException(""));
        } else {
            notifySuccess(response.getData());
        }
    }

    private void onImageSaved(String path) {
        imagePath = path;
        if (view != null) {
            view.showImage(imagePath);
        }
    }

    /**
     * An error ends the image stream without onCompleted, so the loading state is hidden here as
     * well.
     */
    final void showError(Throwable error) {
        if (view != null) {
            view.showError();
            view.hideLoading();
        }
    }

    final void failWithError(Throwable error) {
        notifyError(error);
        notifyComplete();
    }

    final void hideLoading() {
        if (view != null) {
            view.hideLoading();
        }
    }

    final void finishShare() {
        notifyComplete();
    }

    @Override
    public void unsubscribe() {
        super.unsubscribe();
        view = null;
    }

    public void share(final Context context, final String code, final View contentView) {
        // A cached path whose file still exists is shown directly, with no rebuild.
        if (!TextUtils.isEmpty(imagePath) && new File(imagePath).exists()) {
            if (view != null) {
                view.showImage(imagePath);
            }
        } else {
            if (view != null) {
                view.showProgress();
            }
            // A copy of the drawing-cache snapshot becomes the background the QR code is drawn onto.
            contentView.setDrawingCacheEnabled(true);
            // The copy is mutable, which Canvas needs, and independent of the view's drawing
            // cache.
            final Bitmap shareBitmap = contentView.getDrawingCache().copy(Bitmap.Config.ARGB_8888, true);
            // The snapshot serves as both background and app bitmap. The saved path arrives one
            // second later on the main thread, and hideLoading runs on completion.
            addSubscription(Observable.just(shareBitmap)
                    .flatMap(background -> buildShareObservable(context, code, shareBitmap, (Bitmap) background))
                    .delay(1L, TimeUnit.SECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::onImageSaved, this::showError, this::hideLoading));
        }
    }

    public void setView(ShareView view) {
        this.view = view;
    }

    public void loadData() {
        notifyStart();
        addSubscription(ApiClient.getUserStats()
                .subscribe(this::handleResult, this::failWithError, this::finishShare));
    }
}
