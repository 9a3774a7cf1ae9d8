package VideoHandle;

/**
 * Part of the stand-in for EpMedia (an ffmpeg wrapper not served on Maven Central): a video file
 * and the part of it to keep.
 */
public class EpVideo {
    final String videoPath;
    float clipStart;
    float clipDuration = Float.MAX_VALUE;

    public EpVideo(String videoPath) {
        this.videoPath = videoPath;
    }

    /**
     * Keeps duration seconds from start (seconds).
     */
    public EpVideo clip(float start, float duration) {
        clipStart = start;
        clipDuration = duration;
        return this;
    }
}
