/*
 * Serializable record for one scanned file: name, path, byte size, a numeric category code, a
 * modification time in milliseconds, and several flags for list state.
 */
package app.cleaner;

import android.graphics.drawable.Drawable;

import java.io.Serializable;

public class FileItem implements Serializable {
	public int category;
	public String name;
	public String path;
	public Drawable icon = null;
	public long size;

	public String mediaId = "";
	
	public boolean marked = false;
	public boolean selected = false;
	public boolean checked = false;
	
	public String album = "";
	public String artist = "";
	public long dateModified = 0;
	
	public int order = 0;
	public String extension = "";

	public FileItem() {
	}

	/**
	 * The id argument is not stored, so mediaId keeps its empty default.
	 */
	public FileItem(String id, String data, String title) {
		this.name = title;
		this.path = data;
	}
}
