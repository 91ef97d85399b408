package request;

/**
 * The numbered config of one ad server request.
 */
public class RequestConfig {

    public final int id;

    public RequestConfig(int id) {
        this.id = id;
    }
}
