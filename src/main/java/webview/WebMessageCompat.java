/*
 * Holds a web message payload as either a string or a byte array, together with the ports sent
 * with it. The string constructor sets type 0 and the byte constructor sets type 1, and each one
 * leaves the other payload field null.
 */
package webview;

import webview.d_2;

import j$.util.Objects;

public class WebMessageCompat {
    public final String data;
    public final byte[] dataBytes;
    public final d_2[] ports;
    public final int type;

    public WebMessageCompat(String data, d_2[] ports) {
        this.data = data;
        this.dataBytes = null;
        this.ports = ports;
        this.type = 0;
    }

    public WebMessageCompat(byte[] data, d_2[] ports) {
        // A byte payload must be non-null, while the string constructor accepts a null string.
        this.dataBytes = (byte[]) Objects.requireNonNull(data);
        this.data = null;
        this.ports = ports;
        this.type = 1;
    }

    /**
     * Returns null for a message built from bytes.
     */
    public String getData() {
        return this.data;
    }
}
