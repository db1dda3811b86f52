/*
 * Sent as its name: getMyWallet uses String.valueOf(type), so GOLD_COIN goes out as "GOLD_COIN".
 */
package com.netease.nim.uikit.mode;

/**
 * The three wallets of a user: diamonds, gold coins and gifts. Sent by name.
 */
public enum WalletType {
    DIAMOND,
    GOLD_COIN,
    GIFT
}
