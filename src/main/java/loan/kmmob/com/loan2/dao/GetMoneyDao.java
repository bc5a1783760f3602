/*
 * Keeps the loan term list in a lazily created singleton and sends the two loan requests.
 * loadGetMoneyConfig only posts; the caller must pass the data of a code-0 answer to
 * setGetMoneyConfig, which replaces the list, as LoginActivity does before opening
 * GetMoneyActivity.
 */
package loan.kmmob.com.loan2.dao;

import com.bralavo.altsdk.net.AltRequest;
import com.bralavo.altsdk.net.BackRest;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import loan.kmmob.com.loan2.bean.GetMoneyConfigBean;
import loan.kmmob.com.loan2.until.Config;

public class GetMoneyDao {
    static GetMoneyDao getMoneyDao;
    List<GetMoneyConfigBean> getMoneyConfig = new ArrayList<>();

    public static GetMoneyDao getInstance() {
        if (getMoneyDao == null) {
            getMoneyDao = new GetMoneyDao();
        }
        return getMoneyDao;
    }

    public List<GetMoneyConfigBean> getGetMoneyConfig() {
        return getMoneyConfig;
    }

    public void setGetMoneyConfig(Object data) {
        // data must be a JsonElement holding an array, which BackRest gives for code 0; an empty
        // array yields an empty list.
        getMoneyConfig = new Gson().fromJson((JsonElement) data, new TypeToken<List<GetMoneyConfigBean>>() {
        }.getType());
    }

    public void loadGetMoneyConfig(BackRest.DoInView doInView) {
        AltRequest.post(Config.BASE_URL + "getmoneyconfig", new HashMap<String, Object>(), "getmoneyconfig", doInView);
    }

    public void applyMoney(BackRest.DoInView doInView, Map<String, Object> info) {
        AltRequest.post(Config.BASE_URL + "applymoney", info, "applymoney", doInView);
    }
}
