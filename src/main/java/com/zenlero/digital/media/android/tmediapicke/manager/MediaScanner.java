/*
 * Asks the platform media scanner to index files, expanding any directory into the files beneath
 * it. Each scanFiles call builds its own ScannerClient and MediaScannerConnection. The client
 * gathers all files first, then connects, and each completion callback starts the next scan until
 * none are left, when it disconnects. Listeners registered on the shared singleton hear about
 * every completed path from every client.
 */
package com.zenlero.digital.media.android.tmediapicke.manager;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class MediaScanner {

    /**
     * A copy-on-write list lets onScanCompleted iterate while listeners are added or removed; the
     * contains checks keep each listener in it at most once.
     */
    private List<OnMediaScannerListener> onMediaScannerListenerList = new CopyOnWriteArrayList<>();
    private volatile static MediaScanner instance;

    private MediaScanner() {

    }

    /**
     * Takes the class lock on every call, not only the first, so two threads can never both create
     * an instance.
     */
    public static MediaScanner getInstance() {
        synchronized (MediaScanner.class) {
            if (instance == null) {
                instance = new MediaScanner();
            }
        }
        return instance;
    }

    public void scanFile(ScanFile scanFile, Context context) {
        List<ScanFile> scanFiles = new ArrayList<>(1);
        scanFiles.add(scanFile);
        scanFiles(scanFiles, context);
    }

    public void scanFiles(List<ScanFile> mScanFiles, Context context) {
        // Uses the application context so the connection does not hold a caller's activity;
        // concurrent calls each get an independent client.
        ScannerClient scannerClient = new ScannerClient(context.getApplicationContext(), mScanFiles);
        scannerClient.connectAndScan();
    }

    public void addOnMediaScannerListener(OnMediaScannerListener listener) {
        if (!onMediaScannerListenerList.contains(listener))
            onMediaScannerListenerList.add(listener);
    }

    public void removeOnMediaScannerListener(OnMediaScannerListener listener) {
        if (onMediaScannerListenerList.contains(listener))
            onMediaScannerListenerList.remove(listener);
    }

    public class ScannerClient implements MediaScannerConnection.MediaScannerConnectionClient {
        private MediaScannerConnection mediaScanConn;
        private List<ScanFile> scanFiles = null;
        private List<ScanFile> filePaths = null;

        public ScannerClient(Context context, List<ScanFile> scanFiles) {
            this.scanFiles = scanFiles;
            mediaScanConn = new MediaScannerConnection(context, this);
        }

        /**
         * 开始扫描
         */
        public void connectAndScan() {
            // Returns before connecting, so an empty request opens no connection. If every path is
            // missing, filePaths ends up empty and the first scanNext closes the connection at
            // once.
            if (scanFiles == null || scanFiles.isEmpty()) return;

            filePaths = new ArrayList<>();
            for (ScanFile scanFile : scanFiles)
                findFile(scanFile);
            mediaScanConn.connect();
        }

        /**
         * 查找扫描文件
         */
        private void findFile(ScanFile scanFile) {
            // Directories are walked recursively, and every file found takes the directory's
            // mimeType. A missing path is neither a file nor listable, so it adds nothing.
            final File pathFile = new File(scanFile.filePath);
            if (pathFile.isFile()) {
                filePaths.add(scanFile);
            } else {
                final File[] files = pathFile.listFiles();
                if (files != null && files.length > 0) {
                    for (File file : files) {
                        findFile(new ScanFile(file.getAbsolutePath(), scanFile.mimeType));
                    }
                }
            }
        }

        private void scanNext() {
            if (filePaths == null || filePaths.isEmpty()) {
                mediaScanConn.disconnect();
                return;
            }
            // Takes the last pending entry, so gathered files [a, b, c] are scanned c, b, a, with
            // one scan outstanding at a time.
            ScanFile removeScanFile = filePaths.remove(filePaths.size() - 1);
            mediaScanConn.scanFile(removeScanFile.filePath, removeScanFile.mimeType);
        }

        @Override
        public void onMediaScannerConnected() {
            scanNext();
        }

        @Override
        public void onScanCompleted(String path, Uri uri) {
            // The next scan is requested before listeners run, so after the final file they are
            // notified once the connection is already disconnected.
            scanNext();
            for (OnMediaScannerListener onMediaScannerListener : onMediaScannerListenerList) {
                onMediaScannerListener.onScanCompleted(path, uri);
            }
        }
    }

    public interface OnMediaScannerListener {
        public void onScanCompleted(String path, Uri uri);
    }

    public static class ScanFile {
        public ScanFile(String filePath, String mimeType) {
            this.filePath = filePath;
            this.mimeType = mimeType;
        }

        public String filePath;
        public String mimeType;
    }
}
