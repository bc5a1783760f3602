/*
 * Holds app-wide static settings; the DAOs read BASE_URL at each request, so changing it redirects
 * later calls.
 */
package loan.kmmob.com.loan2.until;

public class Config {
    public static String LMZX_API_KEY = "YOUR_LMZX_API_KEY";
    public static String LMZX_CALL_BACK = "YOUR_LMZX_CALL_BACK";
    public static String APP_ID = "loan2";
    public static String USER_TOKEN;
    /**
     * 借款服务器地址，默认指向本机
     */
    public static String BASE_URL = "http://localhost:8080/";
}
