/*
 * Builds three share posters, one for each drawable template in posterIds, with a QR code for the
 * "url" argument drawn onto each. The posters are shown in a ViewPager, and a long press saves the
 * chosen poster as a JPEG. onFirstShow creates the pager and adapter in setupPager, and
 * onViewReady starts loadPosterIds, which delivers all posters at once to showPosters. The
 * subscription field is shared between loading and saving. The dialog field is shared by
 * showPosterMenu, savePosterWithDialog, showResult and showError. onDestroyView cancels the work
 * and recycles every poster bitmap held by the adapter.
 */
package com.lemon.handzb.view.detail;

import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lemon.hand.FragmentThemeAbsorbFansBinding;
import com.lemon.hand.R;
import com.lemon.hand.StoragePaths;
import com.lemon.handzb.manager.QrCodeGenerator;
import com.lemon.handzb.http.SubscriptionUtils;
import com.lemon.handzb.transformer.ScalePageTransformer;
import com.lemon.handzb.util2.DensityUtil;
import com.lemon.handzb.util2.DisplayUtils;
import com.lemon.handzb.util2.Logger;
import com.lemon.handzb.view.adapter.PosterAdapter;
import com.lemon.handzb.view.base.FragmentInfo;
import com.lemon.handzb.view.dialog.superdialog.StatusDialog;
import com.lemon.handzb.view.page.RefreshFragment;
import com.lemon.handzb.widget.adapter.OnPagerItemLongClickListener;

import rx.Subscriber;
import rx.Subscription;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class PosterFragment extends RefreshFragment implements OnPagerItemLongClickListener {

    private FragmentThemeAbsorbFansBinding binding;
    private Integer[] posterIds = new Integer[]{
      R.drawable.theme1_0, R.drawable.theme2, R.drawable.theme1_1
    };
    private PosterAdapter adapter;
    private Subscription subscription;
    private StatusDialog dialog;

    private void styleTitle() {
        final SpannableString text = new SpannableString(getString(R.string._string_create_theme_share_image));
        // Colours the first six characters black; the string resource must have at least six
        // characters, or setSpan throws.
        text.setSpan(new ForegroundColorSpan(Color.BLACK), 0, 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.tabTitle.setText(text);
    }

    // Draws the QR code onto the poster background at a position depending on the template
    private Bitmap composePosterBitmap(Integer resId, Bitmap bitmap) {
        // decodeResource returns an immutable bitmap, and a Canvas needs a mutable one, so it is
        // copied as ARGB_8888 with mutable set to true.
        final Bitmap poster = BitmapFactory.decodeResource(getResources(), resId)
          .copy(Bitmap.Config.ARGB_8888, true);
        final Canvas canvas = new Canvas(poster);
        final Paint paint = new Paint();
        if (resId == R.drawable.theme1_0) {
            // Every template centres the QR code horizontally; for example, a poster 1080 wide
            // with a 450 wide code gives x = 540 - 225 = 315. theme1_0 places the code 147dp from
            // the top, theme2 places it 160dp above the bottom edge, and any other template places
            // it 110dp above the bottom edge.
            canvas.drawBitmap(bitmap,
              poster.getWidth() / 2 - bitmap.getWidth() / 2,
              DensityUtil.dp2px(getContext(), 147.0F),
              paint);
        } else if (resId == R.drawable.theme2) {
            canvas.drawBitmap(bitmap,
              poster.getWidth() / 2 - bitmap.getWidth() / 2,
              poster.getHeight() - bitmap.getHeight() - DensityUtil.dp2px(getContext(), 160.0F),
              paint);
        } else {
            canvas.drawBitmap(bitmap,
              poster.getWidth() / 2 - bitmap.getWidth() / 2,
              poster.getHeight() - bitmap.getHeight() - DensityUtil.dp2px(getContext(), 110.0F),
              paint);
        }
        return poster;
    }

    /**
     * Each call generates a new 150dp QR code and maps it onto the given template, so one poster
     * bitmap is emitted per id.
     */
    private Observable loadPoster(String url, Integer resId) {
        return QrCodeGenerator
          .createLogoQrCode(getContext(), url, DensityUtil.dp2px(getContext(), 150.0F), R.drawable.book_qr_icon)
          .map(bitmap -> composePosterBitmap(resId, (Bitmap) bitmap));
    }

    void showPosters(List posters) {
        stopRefreshing();
        setRefreshEnabled(false);
        adapter.setItems(posters);
        // Opens on index 1, the middle of the three posters.
        binding.viewPager.setCurrentItem(1);
    }

    /**
     * Called from the menu dialog's show callback; it passes firstSave as true so the dialog
     * already open is reused instead of a new one being created.
     */
    void savePoster(int position, final File file, StatusDialog dialog) {
        savePosterWithDialog(position, file, true);

    }

    /**
     * With firstSave true, this.dialog must already be set by showPosterMenu and is switched to
     * status 4. With firstSave false, a new dialog is created with status 4 and shown.
     */
    private void savePosterWithDialog(int position, final File file, boolean firstSave) {
        if (firstSave) {
            dialog.setStatus(4)
              .setMessage(getString(R.string._string_save_img));
        } else {
            dialog = new StatusDialog(getContext(), 4)
              .setMessage(getString(R.string._string_save_img));
            dialog.show();
        }
        // Takes the bitmap at the long-pressed position and writes it on the io scheduler. The
        // result is held back one second and then delivered on the main thread to showResult or
        // showError. This replaces whatever the subscription field held before.
        subscription = Observable.just(adapter.getItems()
          .get(position))
          .flatMap(bitmap -> buildPosterSave(file, (Bitmap) bitmap))
          .delay(1L, TimeUnit.SECONDS)
          .subscribeOn(Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(success -> showResult((Boolean) success),
            throwable -> showError((Throwable) throwable));
    }

    static Observable buildPosterSave(File file, Bitmap posterBitmap) {
        return Observable.create(subscriber -> writePoster(file, posterBitmap, (Subscriber) subscriber));
    }

    /**
     * createNewFile leaves an existing file in place, and FileOutputStream then truncates it, so a
     * repeat save overwrites the earlier JPEG. Write failures are reported as onNext(false) rather
     * than onError, and onCompleted follows in both cases.
     */
    private static void writePoster(File file, Bitmap posterBitmap, Subscriber callback) {
        FileOutputStream outputStream = null;
        try {
            file.createNewFile();
            outputStream = new FileOutputStream(file);
            // JPEG quality 40 on a scale of 0 to 100.
            posterBitmap.compress(Bitmap.CompressFormat.JPEG, 40, outputStream);
            outputStream.flush();
            outputStream.close();
            callback.onNext(true);
        } catch (Exception e) {
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (Exception ignored) {
                }
            }
            callback.onNext(false);
        }
        callback.onCompleted();
    }

    void showResult(Boolean success) {
        if (success) {
            dialog.setStatus(2)
              .setMessage(getString(R.string._string_save_success))
              .setCancelOnTimeout(true);

        } else {
            dialog.setStatus(1)
              .setMessage(getString(R.string._string_save_failed))
              .setCancelOnTimeout(true);
        }
    }

    void showError(Throwable throwable) {
        dialog.setStatus(1)
          .setMessage(getString(R.string._string_save_failed))
          .setCancelOnTimeout(true);
    }


    static void dismissDialog(StatusDialog dialog) {
        dialog.cancel();
    }

    static void recycleBitmap(Bitmap bitmap) {
        bitmap.recycle();
    }

    public static FragmentInfo newInstance(String title, String url) {
        final Bundle args = new Bundle();
        args.putString("title", title);
        args.putBoolean("swipeback", true);
        args.putString("url", url);
        return new FragmentInfo(PosterFragment.class, args,
          PosterFragment.class.getSimpleName() + System.currentTimeMillis(), false);
    }

    void handleError(Throwable e) {
        Logger.log(e.getMessage());
        stopRefreshing();
        setRefreshEnabled(false);
    }

    private void setupPager() {
        // Screen width minus 120dp. For example, 1080 px at 3x density gives 1080 - 360 = 720,
        // which is passed as position, and 720 * 16 / 10 = 1152 is passed as count.
        final int padding = DisplayUtils.getScreenWidth(getContext()) - DensityUtil.dp2px(getContext(), 120.0F);
        binding.setPosition(padding);
        binding.setCount(padding * 16 / 10);
        ViewPager pager = binding.viewPager;
        adapter = new PosterAdapter(R.layout.item_layout_absorb_fans);
        adapter.setItemLongClickListener(this);
        pager.setAdapter(adapter);
        // A limit of 3 on each side keeps all three poster pages alive instead of rebuilding them
        // on swipe.
        pager.setOffscreenPageLimit(3);
        pager.setPageTransformer(true, new ScalePageTransformer());
    }

    private void showPosterMenu(int position) {
        // The file name depends on the position, so each poster has its own file. If the file
        // already exists, a menu dialog opens, and its show callback saves again through
        // savePoster; otherwise the poster is saved straight away with a new dialog.
        final File file = new File(StoragePaths.dcimDir + "theme" + position + ".jpg");
        if (file.exists()) {
            dialog = new StatusDialog(getContext())
              .setTitle(getString(R.string._string_set_select))
              .setProgressText(getString(R.string._string_save_poster))
              .setProgress(1)
              .setLoading(true)
              .setCaption(getString(R.string._string_share_to_wx))
              .setDismissCallback(statusDialog -> dismissDialog((StatusDialog) statusDialog))
              .setDetail(getString(R.string._string_save_again))
              .setShowCallback(statusDialog -> savePoster(position, file, (StatusDialog) statusDialog));
            dialog.show();
        } else {
            savePosterWithDialog(position, file, false);
        }

    }

    private void loadPosterIds() {
        String url = getArguments().getString("url");
        // The three template ids are delayed one second and each is turned into a composed poster
        // by flatMap. buffer(3) gathers the three posters into one list, so showPosters runs once.
        // A second one-second delay follows, and any error goes to handleError.
        subscription = Observable.from(posterIds)
          .delay(1L, TimeUnit.SECONDS)
          .flatMap(posterId -> loadPoster(url, (Integer) posterId))
          .subscribeOn(Schedulers.io())
          .buffer(3)
          .delay(1L, TimeUnit.SECONDS)
          .subscribeOn(Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(posters -> showPosters((List) posters),
            throwable -> handleError((Throwable) throwable));
    }

    @Override
    protected void onFirstShow() {
        super.onFirstShow();
        setupPager();
    }

    @Override
    protected void onViewReady() {
        super.onViewReady();
        styleTitle();
        loadPosterIds();
    }

    @Override
    protected void onRefresh() {

    }

    @Override
    public void onItemLongClick(ViewGroup container, View item, int position) {
        showPosterMenu(position);
    }


    @Override
    protected void onLoadMore() {

    }

    @Override
    protected View createChildView(LayoutInflater inflater) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_theme_absorb_fans, null, false);
        return binding.getRoot();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setSkipScrollWrap(true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancelling first stops a pending load or save from being delivered after the bitmaps
        // below are recycled.
        SubscriptionUtils.cancelSubscription(subscription);
        if (adapter != null) {
            // adapter stays null if onFirstShow never ran; otherwise each bitmap in it is
            // recycled.
            Observable.from(adapter.getItems())
              .subscribe(bitmap -> recycleBitmap((Bitmap) bitmap));
        }
        System.gc();
    }
}
