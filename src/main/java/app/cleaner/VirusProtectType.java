/*
 * Protection kinds shown during the virus flow, each with an int code equal to its position and a
 * description string that VirusTransitionTextRunnable puts on screen.
 */
package app.cleaner;

import java.io.Serializable;

public enum VirusProtectType implements Serializable {
    PROTECT(0, "开启实时防护"),
    PASTE(1, "清空并加固剪贴板，防止手机号、地址等隐私泄露"),
    ADDRESS(2, "优化通讯录存储结构");

    public String description;
    public int type;

   private VirusProtectType(int type,String description){
        this.type = type;
        this.description = description;
    }
    public String getDescription() {
        return description;
    }

    public int getType() {
        return type;
    }
}
