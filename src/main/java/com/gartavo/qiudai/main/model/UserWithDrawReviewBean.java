package com.gartavo.qiudai.main.model;

import java.io.Serializable;

/**
 * The review record of the user's withdrawal account.
 */
public class UserWithDrawReviewBean implements Serializable {
}
