// Stand-in for the NetEase NIM SDK: an in-process client and "server" (see com.netease.nimlib.LocalServer).
package com.netease.nimlib.sdk.msg.model;

/** A P2P session of the signed-in account as it stood at its last message (see MsgService.queryRecentContacts). */
public class RecentContact {
    private final String contactId;
    private final String content;

    /**
     * The SDK's RecentContact is an interface that also gives unread count and time.
     */
    public RecentContact(String contactId, String content) {
        this.contactId = contactId;
        this.content = content;
    }

    /** The other side's account. */
    public String getContactId() {
        return contactId;
    }

    /** The text of the last message. */
    public String getContent() {
        return content;
    }
}
