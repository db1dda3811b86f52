package com.netease.nim.uikit.api.model.session;

import java.io.Serializable;

/**
 * How a chat session screen is set up; handed to the screen as the "customization" extra. The
 * P2P chat uses the kit's common one and changes nothing.
 */
public class SessionCustomization implements Serializable {
}
