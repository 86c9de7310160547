/*
 * Checks that DataBinderMapperImpl turns an inflated dialog_delete view into its binding only when
 * the requested layout id and the root's tag agree. Each test inflates a fresh root with
 * inflate(). It then changes the requested layout or the root's tag to reach each outcome of
 * getDataBinder and getLayoutId.
 */
package com.lanletec.quitedrinking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;

import com.lanletec.quitedrinking.databinding.DialogDeleteBindingImpl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The data binding mapper turns the tagged dialog_delete root into its binding. */
@RunWith(RobolectricTestRunner.class)
public class DataBindingTest {

    private final DataBinderMapperImpl mapper = new DataBinderMapperImpl();

    @Test
    public void taggedDeleteDialogRootBindsItsCards() {
        View root = inflate();
        // The inflated root carries the tag layout/dialog_delete_0, the same key the mapper maps
        // back to the layout id below, so the cast to the concrete binding succeeds.
        DialogDeleteBindingImpl binding =
                (DialogDeleteBindingImpl) mapper.getDataBinder(null, root, R.layout.dialog_delete);
        assertSame(root, binding.getRoot());
        assertSame(root.findViewById(R.id.save), binding.save);
        assertSame(root.findViewById(R.id.cancel), binding.cancel);
        assertEquals(R.layout.dialog_delete, mapper.getLayoutId("layout/dialog_delete_0"));
    }

    @Test
    public void otherTagsAndLayoutsAreRefused() {
        View root = inflate();
        assertNull(mapper.getDataBinder(null, root, R.layout.activity_main));
        // A plain View has no tag. For a layout the mapper does not bind, it returns null for that
        // view as well as for the tagged root.
        assertNull(mapper.getDataBinder(null, new View(root.getContext()), R.layout.activity_main));
        root.setTag("layout/dialog_delete_1");
        assertThrows(IllegalArgumentException.class, () -> mapper.getDataBinder(null, root, R.layout.dialog_delete));
        root.setTag(null);
        // With the tag cleared the mapper throws a RuntimeException. The next line pins the exact
        // class, so a subclass such as IllegalArgumentException would fail here.
        RuntimeException noTag = assertThrows(RuntimeException.class,
                () -> mapper.getDataBinder(null, root, R.layout.dialog_delete));
        assertEquals(RuntimeException.class, noTag.getClass());
        // An unknown tag key maps to 0 rather than throwing.
        assertEquals(0, mapper.getLayoutId("layout/activity_main_0"));
    }

    private static View inflate() {
        // The theme wrapper lets the layout's themed attributes resolve, and the null parent
        // returns the root unattached.
        return LayoutInflater.from(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme))
                .inflate(R.layout.dialog_delete, null);
    }
}
