package bravilin.listener;

/**
 * Action of a snackbar's button; {@code fromWhere} tells the screen which request to repeat.
 */
public interface ListenerSnakeBar {
    /**
     * fromWhere is whatever the screen passed when showing the snackbar; this interface gives it
     * no fixed meaning.
     */
    void SnakeBarClickAction(int fromWhere);
}
