package com.torvotra.www.transport;

/**
 * The reply envelope of the cloud API and of the LAN server: a code (200 is success), a message
 * and the payload.
 */
public class ResponseDto {
    public static final int CODE_OK = 200;

    private int code;
    private String msg;
    private Object data;

    public ResponseDto(int code, String msg, Object data) {
        this.code = code;
        this.msg = msg;
        this.data = data;
    }

    public static ResponseDto createOk(Object data) {
        return new ResponseDto(CODE_OK, "success", data);
    }

    public static ResponseDto createFail(int code, String msg) {
        return new ResponseDto(code, msg, null);
    }

    public int getCode() {
        return code;
    }

    public Object getData() {
        return data;
    }
}
