/*
 * Serializable record of one protection item: its name, position index, VirusProtectType and
 * summary text. Fields are public and also wrapped by plain getters and setters with no checks, so
 * any of them may be null or unset.
 */
package app.cleaner;

import java.io.Serializable;

public class VirusItem implements Serializable {

    public String name;
    public int index;
    public VirusProtectType type;
    public String summary;

    public String getName() {
        return name;
    }

    public int getIndex() {
        return index;
    }

    public VirusProtectType getType() {
        return type;
    }

    public String getSummary() {
        return summary;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setType(VirusProtectType type) {
        this.type = type;
    }
}
