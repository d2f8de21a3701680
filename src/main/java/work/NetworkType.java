/*
 * Lists the network conditions a piece of work can require, from none to connected, unmetered, not
 * roaming, metered or temporarily unmetered.
 */
package work;

public enum NetworkType {
    NOT_REQUIRED,
    CONNECTED,
    UNMETERED,
    NOT_ROAMING,
    METERED,
    TEMPORARILY_UNMETERED
}
