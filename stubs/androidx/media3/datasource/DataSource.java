/* Stand-in for media3's DataSource (media3 is an Android player library that is not served). */
package androidx.media3.datasource;

/** Reads the bytes of a media URI. */
public interface DataSource {
  /** Makes the data sources that a media source reads through. */
  interface Factory {
    DataSource createDataSource();
  }
}
