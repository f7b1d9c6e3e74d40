/*
 * Turns a partner report request into a file in the public Downloads folder: the API call returns
 * the file's address, startDownload enqueues it with DownloadManager, and checkProgress polls it
 * on a main-thread handler until success or failure. initialize must run before any download
 * starts, because it supplies the DownloadManager. The static id, percentage and weakly held
 * delegate are shared by all callers; each request replaces the delegate, and resetting the id to
 * -1 is what stops the polling loop.
 */
package agc.com.ui.general.service;

import agc.com.GoSellApplication;
import agc.com.rest.GoSellApi;
import agc.com.rx.RxFunctions;
import agc.com.ui.modules.partner.model.PartnerReportModel;
import agc.com.utils.AppUtils;
import agc.com.utils.DateHelper;
import agc.com.utils.LogUtils;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import io.reactivex.observers.DisposableSingleObserver;

import java.lang.ref.WeakReference;
import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.atomic.AtomicLong;

import retrofit2.Response;

/**
 * Downloads the partner's report files into the public Downloads folder with the system
 * DownloadManager. One download runs at a time: its id and percentage are kept here, so a screen
 * opened later can attach itself as the delegate and show the progress.
 */
public class MediaStoreService {

    public interface FileDownloadingDelegate {
        void updateDownloadProgressWith(long progress);

        void downloadFinished(String localFilePath);

        void downloadFailed(String error);
    }

    /**
     * Sent to the server as the report's file type.
     */
    private static final String REPORT_FILE_TYPE = "xlsx";
    /**
     * Delay between two progress polls.
     */
    private static final long PROGRESS_INTERVAL_MILLIS = 500;

    /**
     * -1 while no download runs.
     */
    public static final AtomicLong downloadReportID = new AtomicLong(-1L);
    /**
     * Last polled percentage, from 0 to 100; reset to 0 when a download is enqueued and left
     * unchanged after it ends.
     */
    public static final AtomicLong downloadProgress = new AtomicLong(0L);
    /**
     * Held weakly so a closed screen is not kept alive; a cleared reference only means callbacks
     * are skipped.
     */
    public static WeakReference<FileDownloadingDelegate> fileDownloadingDelegate = new WeakReference<>(null);

    /**
     * Null until initialize is called.
     */
    private static DownloadManager downloadManager;
    /**
     * Bound to the main looper, so polling runs there and its delegate callbacks arrive on the UI
     * thread.
     */
    private static final Handler handler = new Handler(Looper.getMainLooper());

    public static void initialize(Context context) {
        downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
    }

    /**
     * The partner's order and commission report for the dates (null for no bound).
     */
    public static void downloadCommissionByProductReport(Activity activity, Date fromDate, Date toDate, FileDownloadingDelegate delegate) {
        // The dates go through unchanged, and a null date is sent to the server as null.
        requestReport(fromDate, toDate, delegate);
    }

    /**
     * The partner's report for the period ("WEEKLY", "MONTHLY" or "YEARLY"; any other: the day) that contains the date.
     */
    public static void downloadDownlineReport(Activity activity, Date date, String timeFrame, FileDownloadingDelegate delegate) {
        Calendar from = Calendar.getInstance();
        from.setTime(date);
        // Length of the period; a single day when timeFrame matches none of the names.
        int period = Calendar.DAY_OF_MONTH;
        if ("WEEKLY".equals(timeFrame)) {
            period = Calendar.WEEK_OF_YEAR;
            // The week starts on the first weekday of the calendar's default locale.
            from.set(Calendar.DAY_OF_WEEK, from.getFirstDayOfWeek());
        } else if ("MONTHLY".equals(timeFrame)) {
            period = Calendar.MONTH;
            from.set(Calendar.DAY_OF_MONTH, 1);
        } else if ("YEARLY".equals(timeFrame)) {
            period = Calendar.YEAR;
            from.set(Calendar.DAY_OF_YEAR, 1);
        }
        // Every period, the plain day included, starts at midnight.
        from.set(Calendar.HOUR_OF_DAY, 0);
        from.set(Calendar.MINUTE, 0);
        from.set(Calendar.SECOND, 0);
        from.set(Calendar.MILLISECOND, 0);
        // Cloned so that moving the end does not move the start.
        Calendar to = (Calendar) from.clone();
        // For MONTHLY with the 15th of a 30-day month: from becomes the 1st at 00:00:00.000;
        // adding a month and taking off 1 ms gives the 30th at 23:59:59.999.
        to.add(period, 1);
        to.add(Calendar.MILLISECOND, -1);
        requestReport(from.getTime(), to.getTime(), delegate);
    }

    /**
     * Asks the server for the report file; its address comes back as the body.
     */
    private static void requestReport(Date fromDate, Date toDate, FileDownloadingDelegate delegate) {
        // Set before the call so that this request's success or failure reaches this delegate.
        fileDownloadingDelegate = new WeakReference<>(delegate);
        GoSellApi.getGoSellService().getPartnerReport(
                        GoSellApplication.getInstance().getMobileThemeConfig().getShopId(),
                        GoSellApplication.getInstance().getPartnerProfile().getId(),
                        REPORT_FILE_TYPE,
                        AppUtils.getUserChangedLang(),
                        fromDate == null ? null : DateHelper.formatDateToServerFormatEx(fromDate),
                        toDate == null ? null : DateHelper.formatDateToServerFormatEx(toDate))
                .compose(RxFunctions.applyIOSchedulersSingle())
                .subscribe(new DisposableSingleObserver<Response<PartnerReportModel>>() {
                    @Override
                    public void onSuccess(Response<PartnerReportModel> response) {
                        // The report's address is the body field inside the response body; any
                        // other outcome fails with the HTTP status code.
                        if (response.isSuccessful() && response.body() != null && response.body().getBody() != null) {
                            startDownload(response.body().getBody());
                        } else {
                            notifyFailed("Report request failed: " + response.code());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        notifyFailed(e.getMessage());
                    }
                });
    }

    private static void startDownload(String url) {
        Uri uri = Uri.parse(url);
        // The saved file is named after the last path segment of the address.
        DownloadManager.Request request = new DownloadManager.Request(uri)
                .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, uri.getLastPathSegment());
        // Reset before the new id is stored, so a poll never shows the previous download's
        // percentage for this one.
        downloadProgress.set(0L);
        downloadReportID.set(downloadManager.enqueue(request));
        // Polling starts one interval after enqueuing.
        handler.postDelayed(MediaStoreService::checkProgress, PROGRESS_INTERVAL_MILLIS);
    }

    /**
     * Reads the download's state every half second until it has finished or failed.
     */
    private static void checkProgress() {
        long id = downloadReportID.get();
        // -1 means the download ended or failed, so the loop stops here without posting again.
        if (id == -1L) return;
        try (Cursor cursor = downloadManager.query(new DownloadManager.Query().setFilterById(id))) {
            // A download with no row is treated as a failure, which also resets the id.
            if (cursor == null || !cursor.moveToFirst()) {
                notifyFailed("Download not found");
                return;
            }
            int status = cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_STATUS));
            if (status == DownloadManager.STATUS_SUCCESSFUL) {
                // Reset before the callback so polling ends even when no delegate is left.
                downloadReportID.set(-1L);
                FileDownloadingDelegate delegate = fileDownloadingDelegate.get();
                if (delegate != null) {
                    // The delegate receives DownloadManager's local URI string for the file.
                    delegate.downloadFinished(cursor.getString(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_LOCAL_URI)));
                }
                return;
            }
            if (status == DownloadManager.STATUS_FAILED) {
                // The reason column holds DownloadManager's numeric failure reason.
                notifyFailed("Download failed: " + cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_REASON)));
                return;
            }
            long total = cursor.getLong(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));
            long done = cursor.getLong(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));
            // While the total size is unknown no progress is sent; once known, for example 512 of
            // 2048 bytes gives 25.
            if (total > 0) {
                downloadProgress.set(done * 100 / total);
                FileDownloadingDelegate delegate = fileDownloadingDelegate.get();
                if (delegate != null) {
                    delegate.updateDownloadProgressWith(downloadProgress.get());
                }
            }
        }
        // Reached only while the download is neither successful nor failed; the cursor is already
        // closed here.
        handler.postDelayed(MediaStoreService::checkProgress, PROGRESS_INTERVAL_MILLIS);
    }

    private static void notifyFailed(String error) {
        LogUtils.e("MediaStoreService | " + error);
        // Resetting the id stops a running poll at its next tick.
        downloadReportID.set(-1L);
        FileDownloadingDelegate delegate = fileDownloadingDelegate.get();
        if (delegate != null) {
            delegate.downloadFailed(error);
        }
    }
}
