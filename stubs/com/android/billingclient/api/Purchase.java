// Stand-in for Google Play Billing Library (not served by Maven Central): a purchase, parsed from its JSON as in the real
// library (public constructor Purchase(json, signature)). The stand-in client reports none unless a test adds one.
package com.android.billingclient.api;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class Purchase {

    public @interface PurchaseState {
        int UNSPECIFIED_STATE = 0;
        int PURCHASED = 1;
        int PENDING = 2;
    }

    private final String originalJson;
    private final String signature;
    private final JSONObject json;

    public Purchase(String jsonPurchaseInfo, String signature) throws JSONException {
        this.originalJson = jsonPurchaseInfo;
        this.signature = signature;
        this.json = new JSONObject(jsonPurchaseInfo);
    }

    public List<String> getProducts() {
        List<String> out = new ArrayList<>();
        JSONArray ids = json.optJSONArray("productIds");
        if (ids != null) {
            for (int i = 0; i < ids.length(); i++) out.add(ids.optString(i));
        } else if (json.has("productId")) {
            out.add(json.optString("productId"));
        }
        return out;
    }

    /** purchaseState in the JSON: 0 purchased, 4 pending (as the real library maps it). */
    public int getPurchaseState() {
        switch (json.optInt("purchaseState", 1)) {
            case 4: return PurchaseState.PENDING;
            case 2: return PurchaseState.UNSPECIFIED_STATE;
            default: return PurchaseState.PURCHASED;
        }
    }

    public long getPurchaseTime() {
        return json.optLong("purchaseTime");
    }

    public String getPurchaseToken() {
        return json.optString("token", json.optString("purchaseToken"));
    }

    public boolean isAcknowledged() {
        return json.optBoolean("acknowledged", true);
    }
}
