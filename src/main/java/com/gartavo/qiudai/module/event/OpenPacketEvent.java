package com.gartavo.qiudai.module.event;

/**
 * Asks to open the luck box red packet.
 */
public class OpenPacketEvent {
}
