/*
 * Loads key-to-URL pairs from an XML resource named url in a given package, caches them in a
 * static list, and looks up a URL by key.
 */
package app.cleaner;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class UrlConfigLoader {

    public static List<UrlData> cards = null;


    public static UrlData findUrl(Context context, String packageName, String key) {
        // Loading is retried on every call while the list is null or empty, so a missing resource
        // is looked up again each time.
        if (cards == null || cards.isEmpty()) loadUrls(context, packageName);
        if (cards == null) return null;
        Iterator<UrlData> ila = cards.iterator();
        while (ila.hasNext()) {
            UrlData data = ila.next();
            // key must be non-null; the first Node with a matching key wins.
            if (key.equals(data.getKey())) {
                return data;
            }
        }
        return null;
    }

    public static void loadUrls(Context context, String packageName) {
        try {
            PackageManager pm = context.getPackageManager();
            Resources resources = pm.getResourcesForApplication(packageName);
            // getIdentifier returns 0 when no url XML exists; getXml then throws, and the
            // exception is printed.
            int resId = resources.getIdentifier("url", "xml", packageName);
            XmlResourceParser xml = resources.getXml(resId);
            UrlData data = null;
            int eventType = xml.getEventType();
            String node = "Node";
            // Parser event codes: 0 START_DOCUMENT, 1 END_DOCUMENT, 2 START_TAG, 3 END_TAG.
            while (eventType != 1) {
                switch (eventType) {
                    case 0:
                        // The list is replaced at document start, so a reload discards earlier
                        // entries.
                        cards = new ArrayList<UrlData>();
                        break;
                    case 2:
                        if (node.equals(xml.getName())) {
                            data = new UrlData();
                            // Attributes are read by position: the first is the key and the second
                            // is the URL, whatever their names.
                            data.setKey(xml.getAttributeValue(0));
                            data.setUrl(xml.getAttributeValue(1));
                        }
                        break;
                    case 3:
                        if ("Node".equals(xml.getName())) {
                            // The item is added when its Node closes; entries parsed before an
                            // exception stay in the list.
                            cards.add(data);
                            data = null;
                        }
                        break;
                }
                eventType = xml.next();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
