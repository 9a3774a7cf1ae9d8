package VideoHandle;

/**
 * Part of the stand-in for EpMedia (an ffmpeg wrapper not served on Maven Central): the outcome of
 * an EpEditor run, reported on the thread that ran it.
 */
public interface OnEditorListener {

    void onSuccess();

    void onFailure();

    void onProgress(float progress);
}
