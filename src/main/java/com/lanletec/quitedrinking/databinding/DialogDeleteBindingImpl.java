/*
 * Builds the dialog_delete binding: mapBindings walks the inflated root and fills an array of
 * three slots, with the root at 0 and the two cards at the slots sViewsWithIds gives them. The
 * private constructor hands the cards to the base class. mDirtyFlags records whether a rebind is
 * pending; invalidateAll sets it and executeBindings clears it.
 */
package com.lanletec.quitedrinking.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;

import com.lanletec.quitedrinking.R;

/**
 * dialog_delete has no variables or expressions, so this binding only maps the root (binding
 * index 0, from its tag "layout/dialog_delete_0") and the two cards with ids.
 */
public class DialogDeleteBindingImpl extends DialogDeleteBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Keys are view ids and values are the slots mapBindings stores each view in; the array
        // size 3 passed below must exceed the largest slot.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.save, 1);
        sViewsWithIds.put(R.id.cancel, 2);
    }

    @NonNull
    private final View mboundView0;

    public DialogDeleteBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private DialogDeleteBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 goes first because the base constructor takes cancel before save, not in slot
        // order.
        super(bindingComponent, root, 0,
                (CardView) bindings[2],
                (CardView) bindings[1]);
        this.mboundView0 = (View) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Starts with every bit set, but the constructor's invalidateAll call narrows it to the one
     * bit this layout uses.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Nothing is bound.
    }
}
