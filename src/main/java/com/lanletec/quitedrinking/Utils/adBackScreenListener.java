/*
 * Single-method callback; implementers supply BackScreen for the caller to invoke.
 */
package com.lanletec.quitedrinking.Utils;

public interface adBackScreenListener {
    void BackScreen();
}
