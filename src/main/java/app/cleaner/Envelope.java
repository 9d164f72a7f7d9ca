/*
 * Message carrier pairing an integer type code with batch state and extra data.
 */
package app.cleaner;

/** 信封.*/
public class Envelope {
    /**批量处理状态*/
    public BatchState batchState;

    public int type;
    /**扩张数据*/
    public ExtraData extra;
}
