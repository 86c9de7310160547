package com.lanletec.quitedrinking.databinding;

import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for dialog_delete, in the form the data binding compiler gives: the base class holds
 * the views with ids, DialogDeleteBindingImpl maps them.
 */
public abstract class DialogDeleteBinding extends ViewDataBinding {

    public final CardView cancel;

    public final CardView save;

    protected DialogDeleteBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                  CardView cancel, CardView save) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cancel = cancel;
        this.save = save;
    }
}
