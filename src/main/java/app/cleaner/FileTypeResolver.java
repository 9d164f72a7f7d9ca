/*
 * Maps a numeric file category to the drawable used as its type icon. Any category not listed
 * falls back to the unknown-type icon.
 */
package app.cleaner;

public class FileTypeResolver {
    public static int resolveTypeIcon(int category) {
        if (category == 10) {
            return R.drawable.space_file_type_folder;
        }
        if (category == 9) {
            // Category 9 gets -1 instead of a drawable, so a caller receives no usable resource id
            // for it.
            return -1;
        }
        if (category == 2) {
            return R.drawable.space_file_type_txt;
        }
        if (category == 15) {
            return R.drawable.space_file_type_pdf;
        }
        if (category == 14) {
            return R.drawable.space_file_type_word;
        }
        if (category == 8) {
            return R.drawable.space_file_type_zip;
        }
        if (category == 5) {
            return R.drawable.space_file_type_video;
        }
        if (category == 4) {
            return R.drawable.space_file_type_pic;
        }
        if (category == 6) {
            return R.drawable.space_file_type_music;
        }
        if (category == 12) {
            return R.drawable.space_file_type_xls;
        }
        if (category == 11) {
            return R.drawable.space_file_type_ppt;
        }
        return R.drawable.space_file_type_unknown;
    }
}
