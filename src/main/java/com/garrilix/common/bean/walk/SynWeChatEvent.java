package com.garrilix.common.bean.walk;

/**
 * The WeChat profile was synchronised (or not) with the user's account.
 */
public class SynWeChatEvent {
    private final boolean synWeChat;

    public SynWeChatEvent(boolean synWeChat) {
        this.synWeChat = synWeChat;
    }

    public boolean isSynWeChat() {
        return synWeChat;
    }
}
