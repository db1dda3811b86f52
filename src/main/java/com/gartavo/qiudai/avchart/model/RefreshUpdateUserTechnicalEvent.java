package com.gartavo.qiudai.avchart.model;

/**
 * EventBus event posted after the user's skills are added or changed.
 */
public class RefreshUpdateUserTechnicalEvent {
}
