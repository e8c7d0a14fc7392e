package com.dorrafen.http;

/**
 * A failed gateway call. Code 100 is a business error the gateway answered (errorCode and message
 * are its resultCode and resultMessage); any other code is a transport or parse failure.
 */
public class ApiError extends RuntimeException {

    public static final int CODE_BUSINESS = 100;
    public static final int CODE_NETWORK = -1;

    private final int code;
    private final String errorCode;
    private final Object request;
    private final Object data;

    private ApiError(int code, Object request, String errorCode, String message, Object data, Throwable cause) {
        super(message, cause);
        this.code = code;
        this.request = request;
        this.errorCode = errorCode;
        this.data = data;
    }

    /**
     * A business error (code 100).
     */
    public static ApiError create(Object request, String errorCode, String message, Object data) {
        return new ApiError(CODE_BUSINESS, request, errorCode, message, data, null);
    }

    /**
     * A transport or parse failure; the cause may be null.
     */
    public static ApiError create(Object cause) {
        Throwable t = cause instanceof Throwable ? (Throwable) cause : null;
        return new ApiError(CODE_NETWORK, null, null, t != null ? t.getMessage() : null, null, t);
    }

    public int getCode() {
        return code;
    }

    public int getStatus() {
        return code;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public String getResultCode() {
        return errorCode;
    }

    public String getResultMessage() {
        return getMessage();
    }

    public String getErrorMessage() {
        return getMessage();
    }

    public Object getRequest() {
        return request;
    }

    public Object getData() {
        return data;
    }
}
