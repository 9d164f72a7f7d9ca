/*
 * Holds six static lists of FileItem lists and six volatile timestamps as process-wide shared
 * state; nothing here fills or clears them.
 */
package app.cleaner;

import java.util.ArrayList;

public class ScanQueues {
    public static ArrayList<ArrayList<FileItem>> firstQueue = new ArrayList<>();
    public static ArrayList<ArrayList<FileItem>> secondQueue = new ArrayList<>();
    public static ArrayList<ArrayList<FileItem>> thirdQueue = new ArrayList<>();
    public static ArrayList<ArrayList<FileItem>> fourthQueue = new ArrayList<>();
    public static ArrayList<ArrayList<FileItem>> fifthQueue = new ArrayList<>();
    public static ArrayList<ArrayList<FileItem>> sixthQueue = new ArrayList<>();
    /**
     * volatile makes each timestamp write visible to other threads at once; the ArrayLists above
     * have no such guarantee and are not synchronized.
     */
    public static volatile long timestamp1 = 0;
    public static volatile long timestamp2 = 0;
    public static volatile long timestamp3 = 0;
    public static volatile long timestamp4 = 0;
    public static volatile long timestamp5 = 0;
    public static volatile long timestamp6 = 0;

}
