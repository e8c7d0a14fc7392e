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

    private ApiError(int code, String errorCode, String message, Throwable cause) {
        super(message, cause);
        this.code = code;
        this.errorCode = errorCode;
    }

    /**
     * A business error (code 100); the first and last arguments (the request, extra data) are not
     * kept.
     */
    public static ApiError create(Object request, String errorCode, String message, Object data) {
        return new ApiError(CODE_BUSINESS, errorCode, message, null);
    }

    /**
     * A transport or parse failure; the cause may be null.
     */
    public static ApiError create(Object cause) {
        Throwable t = cause instanceof Throwable ? (Throwable) cause : null;
        return new ApiError(CODE_NETWORK, null, t != null ? t.getMessage() : null, t);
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
}
