package bravilin.util;

public interface FileTaskListner {

    /**
     * Reports the outcome of a file task as a code and the saved file's path.
     */
    void onTasked(int code, String path);

}
