/*
 * Lists the four consent states a caller can report: required, not required, obtained, unknown.
 */
package com.lorbenor.ertugrul.ringtones.euform;

public enum CMPStatus {
    REQUIRED,
    NOT_REQUIRED,
    OBTAINED,
    UNKNOWN,
}
