package SelneTro.photoeditor.videomaker.model;

/**
 * A transition between photos: its name and its code, which the callers keep in
 * {@code MovieActivity.duration} (0 none, 1 fade, 2 wipe, 3 slide, 4 circle).
 */
public class TransferItem {
    public final int name;
    public final int duration;

    public TransferItem(int name, int duration) {
        this.name = name;
        this.duration = duration;
    }
}
