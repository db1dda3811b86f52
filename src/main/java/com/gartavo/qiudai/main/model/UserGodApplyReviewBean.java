package com.gartavo.qiudai.main.model;

import java.io.Serializable;

/**
 * The review record of the user's god application.
 */
public class UserGodApplyReviewBean implements Serializable {
}
