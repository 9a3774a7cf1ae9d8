package Jni;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;

import VideoHandle.OnEditorListener;

/**
 * Stand-in for EpMedia's ffmpeg runner (not served on Maven Central). Like EpMedia it runs on the
 * calling thread. There is no ffmpeg to run: it writes the command's input file (the argument after
 * "-i") to its output (the last argument) unchanged.
 */
public class FFmpegCmd {

    /**
     * @param cmds     the ffmpeg command line, one argument each, "ffmpeg" first
     * @param duration length of the input in microseconds, for progress (0: unknown)
     */
    public static void exec(String[] cmds, long duration, OnEditorListener listener) {
        int input = Arrays.asList(cmds).indexOf("-i") + 1;
        try (InputStream in = new FileInputStream(cmds[input]);
             OutputStream out = new FileOutputStream(cmds[cmds.length - 1])) {
            byte[] buffer = new byte[64 * 1024];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            listener.onSuccess();
        } catch (Exception e) {
            listener.onFailure();
        }
    }
}
