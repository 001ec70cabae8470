/*
 * Plain holder for a response status code and message; until the setters are called, code is 0 and
 * message is null.
 */
package unnamed;

public class StatusResult {
    /**
     *          message	响应状态信息
     *          code	响应状态码
     * */
    private int code;
    private String message;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
