/*
 * Immutable scan result for one file or app that carries its risk and virus details and can be
 * sent through a Parcel. writeToParcel and the Parcel constructor share one fixed field order, and
 * ScanInfoCreator rebuilds instances through that constructor.
 */
package app.cleaner;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

/**
 * 扫描结果信息类，封装了感染应用的相关信息，使用{@link Parcelable}实现跨进程/线程通讯。
 */
public class ScanInfo implements Parcelable {

    public final String packageName;    // 应用包名
    public final String fileName;       // 文件名
    public final String virusName;      // 病毒名
    public final String virusDescription;   // 病毒描述
    public final int fileType;          // 文件类型
    public final int state;             // 风险状态，1 表示有风险
    public final String riskType;       // 风险类别
    public final int riskLevel;         // 风险级别
    public final String suggest;        // 建议
    public static final Parcelable.Creator<ScanInfo> CREATOR = new ScanInfoCreator();

    /**
     * Reads values in exactly the order writeToParcel writes them, which is not the field
     * declaration order; changing only one side shifts every later value.
     */
    public ScanInfo(Parcel in) {
        fileType = in.readInt();
        packageName = in.readString();
        virusDescription = in.readString();
        virusName = in.readString();
        state = in.readInt();
        fileName = in.readString();
        riskType = in.readString();
        riskLevel = in.readInt();
        suggest = in.readString();
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no special content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This sequence is the wire format that the Parcel constructor reads back: fileType first,
        // then strings and ints interleaved as below.
        dest.writeInt(fileType);
        dest.writeString(packageName);
        dest.writeString(virusDescription);
        dest.writeString(virusName);
        dest.writeInt(state);
        dest.writeString(fileName);
        dest.writeString(riskType);
        dest.writeInt(riskLevel);
        dest.writeString(suggest);
    }

    @Override
    public String toString() {
        return "ScanInfo{" +
                "fileType=" + fileType + ", " +
                "packageName='" + packageName + '\'' +
                ", virusName='" + virusName + '\'' +
                ", virusDescription='" + virusDescription + '\'' +
                ", state=" + state +
                ", fileName='" + fileName + '\'' +
                ", riskType='" + riskType + '\'' +
                ", riskLevel=" + riskLevel +
                ", suggest='" + suggest + '\'' + '}';
    }

    /**
     * fileName, riskType and suggest are normalized so that null or empty input becomes an empty
     * string; packageName, virusName and virusDescription are stored as given and may be null.
     */
    public ScanInfo(int fileType, String packageName, String virusName, String virusDescription,
                    int state, String fileName, String riskType, int riskLevel, String suggest) {
        this.fileType = fileType;
        this.packageName = packageName;
        this.virusDescription = virusDescription;
        this.virusName = virusName;
        this.state = state;
        if (!TextUtils.isEmpty(fileName)) {
            this.fileName = fileName;
        } else {
            this.fileName = "";
        }
        if (!TextUtils.isEmpty(riskType)) {
            this.riskType = riskType;
        } else {
            this.riskType = "";
        }
        this.riskLevel = riskLevel;
        if (!TextUtils.isEmpty(suggest)) {
            this.suggest = suggest;
        } else {
            this.suggest = "";
        }
    }



}
