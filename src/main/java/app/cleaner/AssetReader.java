/*
 * Reads a text asset and returns its lines joined without line breaks and trimmed. If opening or
 * reading throws IOException, any partial text is dropped and an empty string is returned.
 */
package app.cleaner;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class AssetReader {
    public static String readAssetText(Context context, String fileName) {
        StringBuilder jsonString = new StringBuilder();
        AssetManager assetManager = context.getAssets();
        BufferedReader bf = null;
        try {
            bf = new BufferedReader(new InputStreamReader(assetManager.open(fileName)));
            String line = "";
            while ((line = bf.readLine()) != null) {
                jsonString.append(line);
            }
        } catch (IOException e) {
            jsonString.delete(0, jsonString.length());
        }
        return jsonString.toString().trim();
    }
}
