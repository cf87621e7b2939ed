// Stand-in for the Freshchat SDK (not served): the chat/FAQ service can't be had; user and properties are kept. Java: callers use both .user = and setUser().
package com.freshchat.consumer.sdk;

import android.content.Context;
import android.util.Log;
import java.util.HashMap;
import java.util.Map;

public final class Freshchat {
    private static Freshchat instance;
    private final Map<String, String> userProperties = new HashMap<>();
    private FreshchatConfig config;
    private FreshchatUser user;

    private Freshchat() {}

    public static synchronized Freshchat getInstance(Context context) {
        if (instance == null) instance = new Freshchat();
        return instance;
    }

    public Freshchat setUserProperty(String key, String value) {
        userProperties.put(key, value);
        return this;
    }

    public void init(FreshchatConfig config) {
        this.config = config;
    }

    public FreshchatUser getUser() {
        if (user == null) user = new FreshchatUser();
        return user;
    }

    public void setUser(FreshchatUser user) {
        this.user = user;
    }

    /**
     * This stub only logs, like showConversations below, whereas the real Freshchat SDK opens its
     * FAQ and chat screens.
     */
    public static void showFAQs(Context context, FaqOptions options) {
        Log.d("Freshchat", "showFAQs: FAQ service not available");
    }

    public static void showConversations(Context context) {
        Log.d("Freshchat", "showConversations: chat service not available");
    }
}
