package ads;

/**
 * Callback of an ad placement: {@code id} echoes the caller's placement code and {@code code} tells
 * what happened (5 no ad shown, 55 ad dismissed, 50 ad failed to show).
 */
public interface AListener {
    /**
     * id lets one listener tell its placements apart.
     */
    void AventListener(int id, int code);
}
