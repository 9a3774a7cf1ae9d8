/*
 * Tests the media picker library against TestMediaStore, a SQLite-backed provider installed under
 * the MediaStore authority. insert() adds a row to the images, video or audio table. data() builds
 * a TMediaData for one loader type, with its photo, video and audio callbacks all feeding the
 * shared results list. awaitResult() takes exactly one entry from that list, and Callbacks asserts
 * that each delivery happens on the main thread. The second test lays out a PhotoSelectAdapter
 * grid with a limit of 2 and clicks three items.
 */
package com.zenlero.digital.media.android.tmediapicke;

import static com.zenlero.digital.kodakphotoframe.android.mobile.TestCustomApplication.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.app.Application;
import android.content.ContentValues;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenlero.digital.media.android.tmediapicke.adapter.PhotoSelectAdapter;
import com.zenlero.digital.media.android.tmediapicke.callbacks.AudioCallbacks;
import com.zenlero.digital.media.android.tmediapicke.callbacks.PhotoCallbacks;
import com.zenlero.digital.media.android.tmediapicke.callbacks.VideoCallbacks;
import com.zenlero.digital.media.android.tmediapicke.loader.LoaderMediaType;
import com.zenlero.digital.media.android.tmediapicke.manager.TMediaData;
import com.zenlero.digital.media.android.tmediapicke.manager.TMediaDataBuilder;
import com.zenlero.digital.media.android.tmediapicke.models.AudioAlbumInfo;
import com.zenlero.digital.media.android.tmediapicke.models.AudioInfo;
import com.zenlero.digital.media.android.tmediapicke.models.PhotoAlbumInfo;
import com.zenlero.digital.media.android.tmediapicke.models.PhotoInfo;
import com.zenlero.digital.media.android.tmediapicke.models.VideoAlbumInfo;
import com.zenlero.digital.media.android.tmediapicke.models.VideoInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The picker reads the device's MediaStore to its callbacks on the main thread; its select grid keeps its limit. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TMediaPickerTest {
    /**
     * Filled by Callbacks and by the max-selected listener. awaitResult() removes what it returns,
     * so each load must leave exactly one entry.
     */
    private final List<Object> results = new ArrayList<>();

    /**
     * Writes the same column set to any table, so every row has bucket columns, an audio title and
     * artist, and a video duration. The bucket id is the name's hashCode, so rows with the same
     * bucket name share it. Returns the new row's Uri, whose last segment is its _id.
     */
    private Uri insert(Uri table, String path, String bucket, long dateAdded) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DATA, path);
        values.put(MediaStore.Images.Media.BUCKET_ID, bucket.hashCode());
        values.put(MediaStore.Images.Media.BUCKET_DISPLAY_NAME, bucket);
        values.put(MediaStore.MediaColumns.DATE_ADDED, dateAdded);
        values.put(MediaStore.Audio.Media.TITLE, "Rain");
        values.put(MediaStore.Audio.Media.ARTIST, "Band");
        values.put(MediaStore.Video.VideoColumns.DURATION, 215000);
        return RuntimeEnvironment.getApplication().getContentResolver().insert(table, values);
    }

    /** Runs the main looper until the loader's worker thread has delivered one result. */
    private Object awaitResult() {
        await(() -> !results.isEmpty());
        // Exactly one callback per load is expected; an extra result or error fails here.
        assertEquals(1, results.size());
        return results.remove(0);
    }

    private TMediaData data(LoaderMediaType type) {
        // The loader type picks what load() and loadAlbum() read. One Callbacks object is given to
        // all three setters, so whichever kind is loaded reports to results.
        TMediaData data = new TMediaDataBuilder(RuntimeEnvironment.getApplication()).setDefLoaderMediaType(type).build();
        Callbacks callbacks = new Callbacks();
        data.setPhotoCallbacks(callbacks);
        data.setVideoCallbacks(callbacks);
        data.setAudioCallbacks(callbacks);
        return data;
    }

    @Test
    public void loadsAlbumsPhotosVideosAndAudioFromTheMediaStore() throws Exception {
        // The provider must be registered before insert(), because inserts go through the
        // ContentResolver to it.
        TestMediaStore.install();
        insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "/sdcard/DCIM/Camera/a.jpg", "Camera", 1);
        insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "/sdcard/Pictures/Screenshots/s.png", "Screenshots", 2);
        insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "/sdcard/DCIM/Camera/b.jpg", "Camera", 3);
        Uri video = insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "/sdcard/DCIM/Camera/v.mp4", "Camera", 4);
        insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, "/sdcard/Music/rain.mp3", "Music", 5);

        // Two photo buckets are expected, with Camera first holding 2 photos. Its cover is b.jpg,
        // whose date_added of 3 is later than a.jpg's 1.
        data(LoaderMediaType.PHOTO_ALBUM).load();
        List<PhotoAlbumInfo> albums = (List<PhotoAlbumInfo>) awaitResult();
        assertEquals(2, albums.size());
        assertEquals("Camera", albums.get(0).getBucketName());
        assertEquals(2, albums.get(0).getCount());
        assertEquals("/sdcard/DCIM/Camera/b.jpg", albums.get(0).getCoverData());

        // loadAlbum filters by bucket name. The Camera photos come newest first, b.jpg (date 3)
        // before a.jpg (date 1), and the assert expects a.jpg's thumbnail data to be its own path.
        data(LoaderMediaType.PHOTO).loadAlbum("Camera");
        List<PhotoInfo> photos = (List<PhotoInfo>) awaitResult();
        assertEquals(Arrays.asList("/sdcard/DCIM/Camera/b.jpg", "/sdcard/DCIM/Camera/a.jpg"),
                Arrays.asList(photos.get(0).getData(), photos.get(1).getThumbnailsData()));

        data(LoaderMediaType.VIDEO).load();
        VideoInfo videoInfo = ((List<VideoInfo>) awaitResult()).get(0);
        // The video id is the _id the provider assigned, which is the last path segment of the Uri
        // that insert() returned.
        assertEquals(video.getLastPathSegment(), videoInfo.getId());

        data(LoaderMediaType.AUDIO).load();
        AudioInfo audio = ((List<AudioInfo>) awaitResult()).get(0);
        // Title, artist and duration come from the columns insert() writes to every row; 215000 is
        // the duration it sets.
        assertEquals("Rain Band 215000 /sdcard/Music/rain.mp3",
                audio.getTitle() + " " + audio.getArtist() + " " + audio.getDuration() + " " + audio.getData());
    }

    @Test
    public void photoGridRefusesOnePhotoOverItsLimit() {
        // A bare Activity hosts the grid. The adapter starts with an empty selected list and a
        // limit of 2.
        Activity activity = Robolectric.setupActivity(Activity.class);
        List<PhotoInfo> photos = Arrays.asList(new PhotoInfo("/a.jpg"), new PhotoInfo("/b.jpg"), new PhotoInfo("/c.jpg"));
        PhotoSelectAdapter adapter = new PhotoSelectAdapter(activity, new ArrayList<>(), 2);
        // Records the limit the listener is called with, so results should hold a single 2.
        adapter.setOnMaxSelectedListener(limit -> results.add(limit));
        adapter.setListData(photos);
        RecyclerView grid = new RecyclerView(activity);
        grid.setLayoutManager(new LinearLayoutManager(activity));
        grid.setAdapter(adapter);
        // Measuring and laying out at 300 by 2000 pixels gives the list room to bind all three
        // rows, so getChildAt(0..2) exist.
        grid.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 300, 2000);
        // Clicks the items in order: the first two are selected, and the third is refused and
        // fires the listener with 2.
        for (int i = 0; i < 3; i++) {
            grid.getChildAt(i).performClick();
        }
        assertEquals(Arrays.asList(photos.get(0), photos.get(1)), adapter.getSelectedPhotoInfoList());
        assertEquals(Arrays.asList((Object) 2), results);
    }

    /** Records each result, checking it arrives on the main thread. */
    private class Callbacks implements PhotoCallbacks, VideoCallbacks, AudioCallbacks {
        /**
         * A delivery on any thread other than the main looper's throws AssertionError here.
         */
        private void add(Object result) {
            assertSame(Looper.getMainLooper().getThread(), Thread.currentThread());
            results.add(result);
        }

        @Override public void onPhotoAlbumResult(List<PhotoAlbumInfo> list) { add(list); }
        @Override public void onPhotoResult(List<PhotoInfo> list) { add(list); }
        @Override public void onVideoResult(List<VideoInfo> list) { add(list); }
        @Override public void onVideoAlbumResult(List<VideoAlbumInfo> list) { add(list); }
        @Override public void onAudioResult(List<AudioInfo> list) { add(list); }
        @Override public void onAudioAlbumResult(List<AudioAlbumInfo> list) { add(list); }
        /**
         * onStarted records nothing, so only final results and errors count toward awaitResult().
         */
        @Override public void onStarted() { }
        /**
         * Errors go to the same list, so a failed load still ends the wait and then fails at the
         * test's cast to a List.
         */
        @Override public void onError(Throwable throwable) { add(throwable); }
    }
}
