/*
 * Contract for a wallet balance card: a display name, an int amount, and a WalletType that can be
 * read and replaced.
 */
package com.gartavo.qiudai.wallet.mode;

import com.netease.nim.uikit.mode.WalletType;

/**
 * A balance card of the wallet page: its name and amount follow its wallet type.
 */
public interface WalletItemInterface {

    String getWalletItemName();

    int getWalletNum();

    WalletType getWalletType();

    void setWalletType(WalletType walletType);
}
