package com.gartavo.qiudai.main.activity;

/**
 * Step 2 of the older settle-in application (after ApplyStep1Activity's profile): choosing the
 * skill type, which the current application's step 2a does and carries on.
 */
public class ApplyStep2Activity extends ApplyGodV3Step2aActivity {
}
