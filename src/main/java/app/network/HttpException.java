package app.network;

import http.HttpResponse;

public final class HttpException extends RuntimeException {
    public final HttpResponse response;

    public HttpException(HttpResponse response) {
        // The message embeds the status code and text, for example "HTTP 404: Not Found".
        super("HTTP " + response.code() + ": " + response.message());
        this.response = response;
    }
}
