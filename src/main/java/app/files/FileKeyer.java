package app.files;

import app.keys.KeyContext;

import java.io.File;

/**
 * Builds keys for files from their path. When includeModified is set, the last-modified time is
 * appended so that a file changed in place gets a different key.
 */
public final class FileKeyer implements KeyFunction {
    public final boolean includeModified;

    public FileKeyer(boolean includeModified) {
        this.includeModified = includeModified;
    }

    @Override
    public String key(Object modelOrFile, KeyContext context) {
        // A non-File argument fails here with ClassCastException; a null argument passes the cast
        // and then fails in keyFor.
        return keyFor((File) modelOrFile, context);
    }

    public String keyFor(File file, KeyContext context) {
        if (includeModified) {
            // File.lastModified returns 0 for a missing file or an I/O error, so such a file keys
            // as "path:0".
            final long m = file.lastModified();

            // For example, path "a/b.txt" with m = 1000 gives "a/b.txt:1000", which differs from
            // the unmodified key "a/b.txt".
            return file.getPath() + ":" + m;
        }

        return file.getPath();
    }
}
