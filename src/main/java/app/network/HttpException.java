/*
 * An unchecked exception that carries the failing OkHttp Response, with a message such as "HTTP
 * 404: Not Found" built from the status code and reason phrase.
 */
package app.network;

import okhttp3.Response;

public final class HttpException extends RuntimeException {
    public final Response response;

    public HttpException(Response response) {
        super("HTTP " + response.code() + ": " + response.message());
        this.response = response;
    }
}
