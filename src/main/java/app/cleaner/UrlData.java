/*
 * Mutable key and URL pair parsed from the url XML resource; toString prints both values.
 */
package app.cleaner;

public class UrlData {
    public String key;
    public String url;

    public String getKey() {
        return key;
    }

    public String getUrl() {
        return url;
    }

    @Override
    public String toString() {
        return "URLData{key='" + key + '\'' +
                ", url='" + url + '\'' +
                '}';
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
