package SelneTro.photoeditor.videomaker.model;

import java.util.List;

/**
 * The slideshow's photos, in order, as file paths.
 */
public class PhotoSource {
    public final List<String> photos;

    public PhotoSource(List<String> photos) {
        this.photos = photos;
    }

    /**
     * Returns the held list itself, so changes to it reach this source.
     */
    public List<String> getPhotoSource() {
        return photos;
    }
}
