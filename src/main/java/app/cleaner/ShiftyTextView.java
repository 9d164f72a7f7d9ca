/*
 * TextView that counts from startNum up to endNum, showing prefix + number + postfix. setRange
 * decides whether to animate: isIncrease compares the two strings and also sets isIntegerMode,
 * which formatDecimal reads afterwards. refresh either sets the final text or starts a
 * ValueAnimator over BigDecimals with DecimalEvaluator. TextUpdateListener formats each frame
 * through formatDecimal, and TextEndListener reports the end to OnEndListener. Numbers stay as
 * strings and BigDecimal, so long values keep all their digits.
 */
package app.cleaner;

import android.animation.TypeEvaluator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.TextView;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.text.DecimalFormat;

@SuppressLint("AppCompatCustomView")
public class ShiftyTextView extends TextView {
    public long duration = 1000;
    public boolean runWhenChange;
    public boolean useCommaFormat;
    public OnEndListener listener;
    public String startNum = "0";
    public String endNum;
    public String prefix = "";
    public String postfix = "";
    public boolean enableAnim = true;
    public boolean isIntegerMode;
    public String lastNum = "0";
    public float minNum;

    public ShiftyTextView(Context context) {
        this(context, null);
    }

    public ShiftyTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    /**
     * Every constructor ends here, and the attribute values replace the field initializers:
     * defaults are 1000 ms, minNum 0.1, and comma format, change check and animation all on. Empty
     * strings become "0" for the start and "" for the rest.
     */
    public ShiftyTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.ShiftyTextview);
        duration = ta.getInt(R.styleable.ShiftyTextview_duration, 1000);
        minNum = ta.getFloat(R.styleable.ShiftyTextview_minNum, 0.1f);
        useCommaFormat = ta.getBoolean(R.styleable.ShiftyTextview_useCommaFormat, true);
        runWhenChange = ta.getBoolean(R.styleable.ShiftyTextview_runWhenChange, true);
        enableAnim = ta.getBoolean(R.styleable.ShiftyTextview_isEnableAnim, true);
        String num = ta.getString(R.styleable.ShiftyTextview_numStart);
        startNum = TextUtils.isEmpty(num) ? "0" : num;
        endNum = ta.getString(R.styleable.ShiftyTextview_numEnd);
        endNum = TextUtils.isEmpty(endNum) ? "" : endNum;
        prefix = ta.getString(R.styleable.ShiftyTextview_prefixString);
        prefix = TextUtils.isEmpty(prefix) ? "" : prefix;
        postfix = ta.getString(R.styleable.ShiftyTextview_postfixString);
        postfix = TextUtils.isEmpty(postfix) ? "" : postfix;

        ta.recycle();
    }

    public void setRange(String startNum, String endNum) {
        this.startNum = startNum;
        this.endNum = endNum;

        // && short-circuits, so parseFloat runs only after isIncrease has accepted endNum as a
        // number. ("0","150") animates; ("0","0.05") shows 0.05 at once, since it is not above
        // 0.1; ("1","2.5") shows 2.5 at once because "1" fails the decimal pattern.
        if (isIncrease(startNum, endNum) && !(Float.parseFloat(this.endNum) <= minNum)) {
            refresh();
        } else {
            setText(prefix + endNum + postfix);
        }
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setMinNumString(float minNum) {
        this.minNum = minNum;
    }

    public void setNumberString(String endNum) {
        setRange("0", endNum);
    }

    public void setPrefixString(String prefix) {
        this.prefix = prefix;
    }

    public void setPostfixString(String postfix) {
        this.postfix = postfix;
    }

    public void setRunWhenChange(boolean runWhenChange) {
        this.runWhenChange = runWhenChange;
    }

    public void setEnableAnim(boolean isEnableAnim) {
        this.enableAnim = isEnableAnim;
    }

    public final boolean isIncrease(String startNum, String endNum) {

        try {
            //判断是否为整数
            isIntegerMode = endNum.matches("-?\\d*") && startNum.matches("-?\\d*");

            // The integer pattern also matches "", so an empty string reaches BigInteger, which
            // throws, and the catch returns false. Outside integer mode a start of exactly "0"
            // with a decimal end, such as ("0","12.5"), is compared directly; any other start must
            // match the decimal pattern too, so ("0.0","1.5") gives false, since "0.0" has no
            // nonzero digit.
            if (isIntegerMode) {
                //两者均为整数，则直接比较
                BigInteger b0 = new BigInteger(endNum);
                BigInteger b1 = new BigInteger(startNum);
                // Equal integers count as increasing, so ("5","5") goes on to refresh; the decimal
                // branches need a strictly larger end.
                return b0.compareTo(b1) >= 0;
            } else {
                //判断结束数字是否有可能为浮点数，startNum是否可能为0以及可能为浮点数
                if ("0".equals(startNum) && endNum.matches("-?[1-9]\\d*.\\d*|-?0.\\d*[1-9]\\d*")) {
                    //开始数字可能为0，结束数字不可能为0及整数，则直接比较
                    BigDecimal b0 = new BigDecimal(endNum);
                    BigDecimal b1 = new BigDecimal(startNum);
                    //如果结果大于零，则返回true
                    return b0.compareTo(b1) > 0;
                } else if (!endNum.matches("-?[1-9]\\d*.\\d*|-?0.\\d*[1-9]\\d*")
                        || !startNum.matches("-?[1-9]\\d*.\\d*|-?0.\\d*[1-9]\\d*")) {
                    //任一数字不是浮点数，返回false
                    return false;
                } else {
                    //两者均为浮点数，则直接比较
                    BigDecimal b0 = new BigDecimal(endNum);
                    BigDecimal b1 = new BigDecimal(startNum);
                    //如果结果大于零，则返回true
                    return b0.compareTo(b1) > 0;
                }
            }
        } catch (Exception e) {
            //不是正常数字，返回false
            e.printStackTrace();
            // Any parse failure ends here as false, so setRange shows endNum without animation.
            return false;
        }
    }

    public void setUseCommaFormat(boolean useCommaFormat) {
        this.useCommaFormat = useCommaFormat;
    }

    /**
     * Static route to the instance formatter, used by TextUpdateListener.
     */
    public static String formatDecimal(ShiftyTextView shiftyTextView, BigDecimal value) {
        return shiftyTextView.formatDecimal(value);
    }

    public void setListener(OnEndListener listener) {
        this.listener = listener;
    }

    public final String formatDecimal(BigDecimal value) {

        StringBuilder numFormat = new StringBuilder();
        if (!isIntegerMode) {
            //提取小数点长度
            String str = endNum.split("\\.")[1];
            int length = 0;
            if (str != null) {
                length = str.length();
            }
            if (useCommaFormat) {
                numFormat.append("#,##0");
            } else {
                numFormat.append("#0");
            }

            if (length > 0) {
                numFormat.append(".");
                for (int i = 0; i < length; i++) {
                    numFormat.append("0");
                }
            }
        } else {
            // With no fraction digits, DecimalFormat rounds in-between values half-even; with
            // commas, 1234.6 shows as "1,235".
            if (useCommaFormat) {
                numFormat.append("#,###");
            } else {
                numFormat.append("#");
            }
        }


        DecimalFormat decimalFormat = new DecimalFormat(numFormat.toString());

        return decimalFormat.format(value);
    }

    public final void refresh() {
        if (enableAnim) {
            //更新两次结束数字相同
            if (runWhenChange) {
                // With runWhenChange on, the same endNum twice in a row skips the animation and
                // sets the final text directly.
                if (lastNum.equals(endNum)) {
                    if (useCommaFormat) {
                        setText(prefix + formatDecimal(new BigDecimal(endNum)) + postfix);
                    } else {
                        setText(prefix + endNum + postfix);
                    }
                    return;
                } else {
                    // Updated only while runWhenChange is on.
                    lastNum = endNum;
                }
            }
            //属性动画更新有小数位的数字，如果String是number类型

            ValueAnimator animator = ValueAnimator.ofObject(new DecimalEvaluator(),
                    new BigDecimal(startNum), new BigDecimal(endNum));
            animator.setDuration(duration);
            // The number changes slowly near both ends and fastest in the middle.
            animator.setInterpolator(new AccelerateDecelerateInterpolator());
            animator.addUpdateListener(new TextUpdateListener(this));
            animator.addListener(new TextEndListener(this));

            animator.start();
        } else {
            // Without animation the final text is set at once; with commas, endNum "1234.5" shows
            // as "1,234.5".
            if (useCommaFormat) {
                setText(prefix + formatDecimal(new BigDecimal(endNum)) + postfix);
            } else {
                setText(prefix + endNum + postfix);
            }
        }
    }

    //动画结束回调
    public interface OnEndListener {
        /**
         * Called by TextEndListener when a count animator ends.
         */
        void onEnd();
    }

    //BigDecimal插值
    public static class DecimalEvaluator implements TypeEvaluator<BigDecimal> {
        @Override
        public BigDecimal evaluate(float fraction, BigDecimal startValue, BigDecimal endValue) {
            // Computes start + (end − start) × fraction, with fraction passed as its decimal
            // string; 0 to 200 at 0.25 gives 50.00, and formatDecimal then sets the digits shown.
            BigDecimal startInt = startValue;
            return startInt.add(endValue.subtract(startInt).multiply(new BigDecimal("" + fraction)));
        }
    }


}
