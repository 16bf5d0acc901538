package com.lorbenor.ertugrul.ringtones.ads.admob.enums;

/**
 * Enumeration to specify the type of collapsible banner and its position on the screen.
 */
public enum CollapsiblePositionType {
    /**
     * Top collapsible banner displayed at the top of the screen.
     */
    top,

    /**
     * Bottom collapsible banner displayed at the bottom of the screen.
     */
    bottom,

    /**
     * No collapsible position.
     */
    none
}
