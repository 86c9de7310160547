/*
 * Callback for a two-button dialog: onOk receives a fromDialog flag, and onCancel takes no
 * arguments.
 */
package com.lanletec.quitedrinking.Utils;

public interface TwoButtonDialogListener {

    void onOk(boolean fromDialog);

    void onCancel();
}
