/*
 * Mutable holder for a status code, message and long timestamp, with plain getters and setters and
 * no validation.
 */
package unnamed;

public class StatusInfo {

    /**
     * 状态码
     */
    private int statusCode;

    /**
     * 状态信息
     */
    private String message;

    /**
     * 时间戳
     */
    private long timestamp;

    public void setTimestamp(long timestamp){
        this.timestamp = timestamp;
    }

    public String getMessage() {
        return message;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
