/*
 * Each call returns ten new random lines; for example draws 5, 8, 42 and 11 give 188****0042
 * 成功借款1200元, amounts running from 100 to 5000 in hundreds.
 */
package loan.kmmob.com.loan2.until;

import java.util.Random;

/**
 * 滚动公告的内容：隐去中间四位的手机号和借款金额
 */
public class MakeRowInfoText {
    public static String[] getStr() {
        Random random = new Random();
        String[] str = new String[10];
        for (int i = 0; i < str.length; i++) {
            str[i] = String.format("1%d%d****%04d 成功借款%d元",
                    3 + random.nextInt(7), random.nextInt(10), random.nextInt(10000), (1 + random.nextInt(50)) * 100);
        }
        return str;
    }
}
