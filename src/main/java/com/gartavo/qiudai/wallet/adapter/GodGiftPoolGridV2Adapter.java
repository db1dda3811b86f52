package com.gartavo.qiudai.wallet.adapter;

/**
 * The grid adapter of a god's gift pool. UserBaseInfoFragment only declares a field of this type and never fills or
 * calls it, so it has no members.
 */
public class GodGiftPoolGridV2Adapter {
}
