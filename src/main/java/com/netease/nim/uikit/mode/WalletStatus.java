package com.netease.nim.uikit.mode;

/**
 * Which records of a wallet to list; sent by name with the wallet type. No value of it is named
 * in this tree.
 */
public enum WalletStatus {
}
