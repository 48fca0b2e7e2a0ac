/*
 * Robolectric tests that check the generated R class against the resources packaged for
 * com.belrenor.sdk, one resource kind per test. Every test reads through the shared application
 * Context and its Resources, both created once per test instance. Only the style test changes
 * state, by setting the theme on that context.
 */
package com.belrenor.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.xmlpull.v1.XmlPullParser;

@RunWith(RobolectricTestRunner.class)
public class RTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final Resources resources = context.getResources();

    @Test
    public void everyIdResolvesToItsOwnGroupAndName() throws Exception {
        int count = 0;
        // Each nested class of R is one resource type, and each of its fields holds an int id, so
        // the simple class name plus the field name must equal the name Resources reports.
        for (Class<?> group : R.class.getDeclaredClasses()) {
            for (Field field : group.getDeclaredFields()) {
                String expected = "com.belrenor.sdk:" + group.getSimpleName() + "/" + field.getName();
                assertEquals(expected, resources.getResourceName(field.getInt(null)));
                count++;
            }
        }
        // The total pins how many ids R declares, so adding or removing any resource fails here
        // until this number changes.
        assertEquals(738, count);
    }

    @Test
    public void stringHasItsText() {
        assertEquals("Cancel", resources.getString(R.string.sdm_btn_cancel));
    }

    @Test
    public void everyLayoutInflatesIntoAParent() throws Exception {
        LayoutInflater inflater = LayoutInflater.from(context);
        for (Field field : R.layout.class.getDeclaredFields()) {
            // A new parent for every layout makes the child count reflect only this inflation;
            // because a root is passed, the inflated view is attached to it.
            FrameLayout parent = new FrameLayout(context);
            inflater.inflate(field.getInt(null), parent);
            assertEquals(1, parent.getChildCount());
        }
    }

    @Test
    public void drawableLoads() {
        Drawable drawable = context.getDrawable(R.drawable.sdm_core_icon_close);
        // The cast fails with ClassCastException if the drawable is not a ColorDrawable.
        assertEquals(Color.TRANSPARENT, ((ColorDrawable) drawable).getColor());
    }

    @Test
    public void colorAndDimenHaveTheirValues() {
        assertEquals(0xFF0244E5, resources.getColor(R.color.sdm_confirm_dialog_0244e5, null));
        float density = resources.getDisplayMetrics().density;
        // Equal to 16 times density means the value scales with density, so at density 2 it is 32;
        // the tolerance absorbs float rounding.
        assertEquals(16 * density, resources.getDimension(R.dimen.sdm_confirm_dialog_margin), 0.01f);
    }

    @Test
    public void styleAppliesAsADialogTheme() {
        context.setTheme(R.style.sdm_system_dialog);
        // The default of false means only the theme or one of its parents can make this true.
        TypedArray values = context.getTheme().obtainStyledAttributes(new int[] {android.R.attr.windowIsFloating});
        assertTrue(values.getBoolean(0, false));
        values.recycle();
    }

    @Test
    public void filePathsParseToPaths() throws Exception {
        XmlResourceParser parser = resources.getXml(R.xml.sdm_file_paths);
        // Skips the document start and any text until the first element tag.
        while (parser.next() != XmlPullParser.START_TAG) {
        }
        assertEquals("paths", parser.getName());
        parser.close();
    }
}
