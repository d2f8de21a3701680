/* Stand-in for media3's DefaultDataSource (media3 is an Android player library that is not served). */
package androidx.media3.datasource;

import android.content.Context;

/** Reads local and network URIs; the stand-in player reads the playlists itself. */
public final class DefaultDataSource implements DataSource {
  public static final class Factory implements DataSource.Factory {
    public Factory(Context context) {}

    @Override public DefaultDataSource createDataSource() {
      return new DefaultDataSource();
    }
  }
}
