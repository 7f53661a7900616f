package app.feed.model;

/**
 * The server's answer: errorCode 0 with its data, or another code with a message.
 */
public class ApiResponse<T> {
    public T data;
    /**
     * The Successful filters pass only 0, and they never read errorMsg.
     */
    public int errorCode;
    public String errorMsg;
}
