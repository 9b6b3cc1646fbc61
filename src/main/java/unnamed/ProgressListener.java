package unnamed;

/**
 * Listener for a progress indicator: value updates within a range, plus reset.
 */
public interface ProgressListener {

  /**
   * Called to update the progress indicator.
   */
  void onUpdate(int progress, float min, float max);

  /**
   * Called whenever the progress indicator will be reset.
   */
  void onReset();
}
