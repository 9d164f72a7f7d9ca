/*
 * Thin Gson wrappers that build a new Gson per call. fromJson prints and swallows
 * JsonParseException and returns null, so callers must check for null.
 */
package app.cleaner;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

public class JsonUtil {
	
	public static <T> String toJson(T t) {
		Gson gson = new Gson();
		String json = gson.toJson(t);
		return json;
	}
	
	public static <T> T fromJson(String json, Class<T> clz) {
		try {
			Gson gson = new Gson();
			return gson.fromJson(json, clz);
		} catch (JsonParseException e) {
			e.printStackTrace();
		}
		return null;
	}

}
