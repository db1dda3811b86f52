package com.gartavo.qiudai.wallet.mode;

/**
 * A gift in the user's wallet. No member of it is read in this tree.
 */
public class WalletGift {
}
