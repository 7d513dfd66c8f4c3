/*
 * onSelect receives CANCEL or EXIT, the nested enum's only two values.
 */
package com.talnora.gameexit.callback;

/**
 * The player's choice in the exit dialog.
 */
public interface EfunGameExitListener {

    enum EfunGameExitType {
        CANCEL,
        EXIT
    }

    void onSelect(EfunGameExitType type);
}
