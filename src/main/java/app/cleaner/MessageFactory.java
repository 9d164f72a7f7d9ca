/*
 * Builds android.os.Message objects in three shapes: what; what and obj; and what, arg1, arg2 and
 * obj. When SDK_INT is above 19, each uses the pooled Message.obtain bound to the handler.
 * Otherwise, or if obtain throws, a new Message is filled by hand, and that fallback copies only
 * the payload fields and leaves the target handler unset.
 */
package app.cleaner;

import android.os.Build;
import android.os.Handler;
import android.os.Message;

public class MessageFactory {
    public static Message obtainMessage(Handler handler,int what,Object obj){
        try {
            if (Build.VERSION.SDK_INT>19){
                return  Message.obtain(handler,what,obj);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        Message msg=new Message();
        msg.what=what;
        msg.obj=obj;
        return msg;
    }
    public static Message obtainMessage(Handler handler,int what){
        try {
            if (Build.VERSION.SDK_INT>19){
                return  Message.obtain(handler,what);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        Message msg=new Message();
        msg.what=what;
        return msg;
    }
    public static Message obtainMessage(Handler handler,int what,int one,int two,Object obj){
        try {
            if (Build.VERSION.SDK_INT>19){
                return  Message.obtain(handler,what,one,two,obj);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        Message msg=new Message();
        msg.what=what;
        msg.arg1=one;
        msg.arg2=two;
        msg.obj=obj;
        return msg;
    }
}
