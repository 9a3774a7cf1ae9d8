/*
 * Each load runs one ContentResolver query on a single worker thread and turns the cursor into
 * model objects with a reader method chosen per media type. load or loadAlbum calls onStarted
 * synchronously before the query is queued, and a Handler posts the outcome back on the main
 * looper. The callbacks for the builder's type must be set before load(), because the switch calls
 * them without a null check. A load started after clear() fails, since the executor is shut down
 * and the callbacks are null.
 */
package com.zenlero.digital.media.android.tmediapicke.manager;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

import com.zenlero.digital.kodakphotoframe.android.base.helpers.Constants;
import com.zenlero.digital.kodakphotoframe.android.tmediapicker.R;
import com.zenlero.digital.media.android.tmediapicke.callbacks.AudioCallbacks;
import com.zenlero.digital.media.android.tmediapicke.callbacks.PhotoCallbacks;
import com.zenlero.digital.media.android.tmediapicke.callbacks.VideoCallbacks;
import com.zenlero.digital.media.android.tmediapicke.loader.LoaderMediaType;
import com.zenlero.digital.media.android.tmediapicke.models.AudioInfo;
import com.zenlero.digital.media.android.tmediapicke.models.PhotoAlbumInfo;
import com.zenlero.digital.media.android.tmediapicke.models.PhotoInfo;
import com.zenlero.digital.media.android.tmediapicke.models.VideoInfo;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Consumer;
import java.util.function.Function;

/**
 * Reads the MediaStore on a worker thread, newest first, and hands the results to the callbacks on the
 * main thread: onStarted, then the result or onError. A new load, or clear(), drops the result of the
 * load before it.
 */
public class TMediaData {
    /**
     * DATE_ADDED descending puts the newest media first, which also makes the first row of each
     * bucket its newest image.
     */
    private static final String SORT_ORDER = MediaStore.MediaColumns.DATE_ADDED + " DESC";

    private final Context context;
    private final LoaderMediaType defLoaderMediaType;
    /**
     * One worker runs the queries one at a time, in the order they were queued.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    // Counts loads (main thread only); a result is delivered only if no load or clear came after it
    private int loadCount;
    private PhotoCallbacks photoCallbacks;
    private VideoCallbacks videoCallbacks;
    private AudioCallbacks audioCallbacks;

    TMediaData(Context context, LoaderMediaType defLoaderMediaType) {
        this.context = context.getApplicationContext();
        this.defLoaderMediaType = defLoaderMediaType;
    }

    public void setPhotoCallbacks(PhotoCallbacks photoCallbacks) {
        this.photoCallbacks = photoCallbacks;
    }

    public void setVideoCallbacks(VideoCallbacks videoCallbacks) {
        this.videoCallbacks = videoCallbacks;
    }

    public void setAudioCallbacks(AudioCallbacks audioCallbacks) {
        this.audioCallbacks = audioCallbacks;
    }

    /**
     * Loads all media of the builder's type.
     */
    public void load() {
        // PHOTO goes through loadAlbum with no bucket filter, so it reports through onPhotoResult
        // rather than onPhotoAlbumResult.
        switch (defLoaderMediaType) {
            case PHOTO_ALBUM:
                photoCallbacks.onStarted();
                query(Constants.IMAGE_URI, Constants.ALBUM_PROJECTION, null, null,
                        this::readPhotoAlbums, list -> photoCallbacks.onPhotoAlbumResult(list), e -> photoCallbacks.onError(e));
                break;
            case PHOTO:
                loadAlbum(null);
                break;
            case VIDEO:
                videoCallbacks.onStarted();
                query(Constants.VIDEO_URI, Constants.VIDEO_PROJECTION, null, null,
                        this::readVideos, list -> videoCallbacks.onVideoResult(list), e -> videoCallbacks.onError(e));
                break;
            case AUDIO:
                audioCallbacks.onStarted();
                query(Constants.AUDIO_URI, Constants.AUDIO_PROJECTION, null, null,
                        this::readAudios, list -> audioCallbacks.onAudioResult(list), e -> audioCallbacks.onError(e));
                break;
        }
    }

    /**
     * Loads the photos of the bucket with this display name (all photos for null) to onPhotoResult.
     */
    public void loadAlbum(String bucketName) {
        photoCallbacks.onStarted();
        // A bucket name is matched through a ? placeholder and passed as an argument, not pasted
        // into the SQL; folders sharing one display name are loaded together.
        String selection = bucketName == null ? null : MediaStore.Images.Media.BUCKET_DISPLAY_NAME + "=?";
        String[] selectionArgs = bucketName == null ? null : new String[]{bucketName};
        query(Constants.IMAGE_URI, Constants.IMAGE_PROJECTION, selection, selectionArgs,
                this::readPhotos, list -> photoCallbacks.onPhotoResult(list), e -> photoCallbacks.onError(e));
    }

    /**
     * Stops loading; no callback is called after this.
     */
    public void clear() {
        // Bumping the counter makes any result already posted, but not yet run, fail its load
        // check and be dropped.
        loadCount++;
        // shutdownNow interrupts a running query and discards queued ones; any later execute
        // throws.
        executor.shutdownNow();
        photoCallbacks = null;
        videoCallbacks = null;
        audioCallbacks = null;
    }

    private <T> void query(Uri uri, String[] projection, String selection, String[] selectionArgs,
                           Function<Cursor, List<T>> reader, Consumer<List<T>> onResult, Consumer<Throwable> onError) {
        // Takes this load's number on the calling thread. E.g. if loads 1 and 2 are both queued,
        // loadCount is 2 when load 1's result runs, so only load 2's result reaches the callbacks.
        final int load = ++loadCount;
        executor.execute(() -> {
            List<T> result = null;
            Throwable error = null;
            // try-with-resources closes the cursor even when the reader throws.
            try (Cursor cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs, SORT_ORDER)) {
                // query can return null; this becomes an error with the error_null_cursor message
                // rather than an empty list.
                if (cursor == null) {
                    error = new IllegalStateException(context.getString(R.string.error_null_cursor));
                } else {
                    result = reader.apply(cursor);
                }
            } catch (RuntimeException e) {
                error = e;
            }
            // Copied into final locals so the posted lambda can capture them.
            final List<T> list = result;
            final Throwable throwable = error;
            mainHandler.post(() -> {
                // The delivery lambdas read the callback fields only now, so this check is what
                // keeps a result from reaching a field that clear() set to null.
                if (load != loadCount) {
                    return;
                }
                if (throwable != null) {
                    onError.accept(throwable);
                } else {
                    onResult.accept(list);
                }
            });
        });
    }

    // Columns are read by their place in the Constants projections
    private List<PhotoAlbumInfo> readPhotoAlbums(Cursor cursor) {
        // Rows are grouped by column 0 in a LinkedHashMap, so albums keep the order of their
        // newest image, and the first row seen for a key supplies the name (column 1) and the
        // cover path (column 2). E.g. rows keyed X, Y, X give album X with count 2, then Y with
        // count 1.
        Map<String, PhotoAlbumInfo> albums = new LinkedHashMap<>();
        while (cursor.moveToNext()) {
            PhotoAlbumInfo album = albums.get(cursor.getString(0));
            if (album == null) {
                album = new PhotoAlbumInfo(cursor.getString(1), cursor.getString(2));
                albums.put(cursor.getString(0), album);
            }
            album.addCount();
        }
        return new ArrayList<>(albums.values());
    }

    private List<PhotoInfo> readPhotos(Cursor cursor) {
        List<PhotoInfo> list = new ArrayList<>();
        while (cursor.moveToNext()) {
            // Keeps only column 2, the same column the album reader uses as the cover file path.
            list.add(new PhotoInfo(cursor.getString(2)));
        }
        return list;
    }

    private List<VideoInfo> readVideos(Cursor cursor) {
        List<VideoInfo> list = new ArrayList<>();
        while (cursor.moveToNext()) {
            // Column 0 becomes the id, column 2 the path and column 4 the duration; these places
            // must match VIDEO_PROJECTION.
            list.add(new VideoInfo(cursor.getString(0), cursor.getString(2), cursor.getLong(4)));
        }
        return list;
    }

    private List<AudioInfo> readAudios(Cursor cursor) {
        List<AudioInfo> list = new ArrayList<>();
        while (cursor.moveToNext()) {
            // The path comes from column 2, the title from 5, the artist from 6 and the duration
            // from 4; these places must match AUDIO_PROJECTION.
            list.add(new AudioInfo(cursor.getString(2), cursor.getString(5), cursor.getString(6), cursor.getLong(4)));
        }
        return list;
    }
}
