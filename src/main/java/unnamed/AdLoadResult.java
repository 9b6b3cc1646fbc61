package unnamed;

/**
 * The outcome of an ad load in the draw-video feed, handed to DrawAdapter.DrawCallback.onAdLoaded.
 */
public class AdLoadResult {
}
