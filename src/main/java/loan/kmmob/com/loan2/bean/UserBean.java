/*
 * Gson fills it from the stored login data by the keys token and credit_money.
 */
package loan.kmmob.com.loan2.bean;

public class UserBean {
    String token;
    int credit_money;

    public String getToken() {
        return token;
    }

    public int getCredit_money() {
        return credit_money;
    }
}
