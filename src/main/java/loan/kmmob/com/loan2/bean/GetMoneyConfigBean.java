/*
 * Gson fills these fields by matching the JSON keys ID, day, rate, serverRate and withdrawRate of
 * each getmoneyconfig entry.
 */
package loan.kmmob.com.loan2.bean;

/**
 * 提现期限配置，费率为数字字符串
 */
public class GetMoneyConfigBean {
    String ID, day, rate, serverRate, withdrawRate;

    public String getID() {
        return ID;
    }

    public String getDay() {
        return day;
    }

    public String getRate() {
        return rate;
    }

    public String getServerRate() {
        return serverRate;
    }

    public String getWithdrawRate() {
        return withdrawRate;
    }
}
