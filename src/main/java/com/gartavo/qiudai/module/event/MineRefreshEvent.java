package com.gartavo.qiudai.module.event;

/**
 * Asks the mine page to reload the user.
 */
public class MineRefreshEvent {
}
