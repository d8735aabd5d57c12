package bravilin.util;

public interface FileTaskListner {

    /**
     * Reports the outcome of a file task as a code and a message.
     */
    void onTasked(int code, String msg);

}
