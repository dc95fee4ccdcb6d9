/*
 * Mutable record of one client's descriptive fields, identified by a key fixed at construction.
 */
package app.model;

public final class ClientInfo {
    public final String key;
    public String label;
    public String[] names;
    public String summary;
    public String[] tags;
    public String hint;
    public String version;

    public ClientInfo(String key) {
        this.key = key;
    }
}
