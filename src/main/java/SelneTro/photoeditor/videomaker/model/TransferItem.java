package SelneTro.photoeditor.videomaker.model;

/**
 * A transition between photos: its name and its code, which the callers keep in
 * {@code MovieActivity.transition} (0 none, 1 fade, 2 wipe, 3 slide, 4 circle).
 */
public class TransferItem {
    /**
     * A string resource id.
     */
    public final int name;
    /**
     * Any nonzero code makes MovieRenderer fade each photo in.
     */
    public final int transition;

    public TransferItem(int name, int transition) {
        this.name = name;
        this.transition = transition;
    }
}
