package com.gartavo.qiudai.avchart.model;

/**
 * EventBus event posted once a request to open bottles is answered, so that the user's bag is
 * fetched again.
 */
public class MessageRefreshUserPacketEvent {
}
