/*
 * An event object with a single private int position field and no constructor or methods.
 */
package com.gartavo.qiudai.module.event;

public class MedalRefreshEvent {

    private int position;
}
